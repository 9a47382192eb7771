// Stand-in for the riddle library (com.stark.riddle.lib), which no registry serves here.
package com.stark.riddle.lib.model.db.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import stark.common.basic.inf.IRetCallback;

/**
 * Reads one table (id, kind, des, key) of the database in the assets, riddle.db. Items of a kind are
 * ordered by id and indexed from 0. Queries run on an io thread; callbacks run on the main thread.
 */
public class DaoHelper<T> {

    private static final String DB_NAME = "riddle.db";

    /** Makes an item from a row of (id, kind, des, key). */
    public interface RowReader<T> {
        T read(Cursor cursor);
    }

    private interface Query<R> {
        R run(SQLiteDatabase db);
    }

    private final String table;
    private final RowReader<T> reader;

    public DaoHelper(String table, RowReader<T> reader) {
        this.table = table;
        this.reader = reader;
    }

    /** The kinds, in the order of their first item. */
    public void getKinds(IRetCallback<List<String>> callback) {
        query(callback, db -> {
            List<String> kinds = new ArrayList<>();
            try (Cursor cursor = db.rawQuery("SELECT kind FROM " + table + " GROUP BY kind ORDER BY MIN(id)", null)) {
                while (cursor.moveToNext()) {
                    kinds.add(cursor.getString(0));
                }
            }
            return kinds;
        });
    }

    /** At most limit items of kind from index offset. */
    public void getByKind(String kind, int offset, int limit, IRetCallback<List<T>> callback) {
        query(callback, db -> list(db, "kind = ?", new String[]{kind}, limit, offset));
    }

    /** The item of kind at index, or null past the end. */
    public void get(String kind, int index, IRetCallback<T> callback) {
        query(callback, db -> {
            List<T> items = list(db, "kind = ?", new String[]{kind}, 1, index);
            return items.isEmpty() ? null : items.get(0);
        });
    }

    /** At most count items of kind whose id is not in excludedIds, from index offset among them. */
    public void get(String kind, List<Integer> excludedIds, int count, int offset, IRetCallback<List<T>> callback) {
        StringBuilder where = new StringBuilder("kind = ?");
        String[] args = new String[excludedIds.size() + 1];
        args[0] = kind;
        for (int i = 0; i < excludedIds.size(); i++) {
            where.append(i == 0 ? " AND id NOT IN (?" : ", ?");
            args[i + 1] = String.valueOf(excludedIds.get(i));
        }
        if (!excludedIds.isEmpty()) {
            where.append(")");
        }
        query(callback, db -> list(db, where.toString(), args, count, offset));
    }

    /** The number of items of kind. */
    public void getCount(String kind, IRetCallback<Integer> callback) {
        query(callback, db -> {
            try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + table + " WHERE kind = ?", new String[]{kind})) {
                cursor.moveToFirst();
                return cursor.getInt(0);
            }
        });
    }

    private List<T> list(SQLiteDatabase db, String where, String[] args, int limit, int offset) {
        List<T> items = new ArrayList<>();
        try (Cursor cursor = db.query(table, new String[]{"id", "kind", "des", "key"}, where, args,
                null, null, "id", offset + "," + limit)) {
            while (cursor.moveToNext()) {
                items.add(reader.read(cursor));
            }
        }
        return items;
    }

    private static <R> void query(IRetCallback<R> callback, Query<R> query) {
        Schedulers.io().scheduleDirect(() -> {
            R ret;
            try (SQLiteDatabase db = open()) {
                ret = query.run(db);
            }
            AndroidSchedulers.mainThread().scheduleDirect(() -> callback.onResult(ret));
        });
    }

    /** Opens the database, copied from the assets on first use. */
    private static synchronized SQLiteDatabase open() {
        Context context = Utils.getApp();
        File file = context.getDatabasePath(DB_NAME);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(DB_NAME); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int bytesRead; (bytesRead = in.read(buf)) > 0; ) {
                    out.write(buf, 0, bytesRead);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }
}
