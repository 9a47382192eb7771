// Stand-in for the stark.common.basic library, which no registry serves here.
package stark.common.basic.collect;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's collection of items, kept across restarts as JSON in the SharedPreferences file
 * getSpName() under getKey(). Items are the same when their JSON is the same.
 */
public abstract class BaseCollectManager<T> {

    private static final Gson GSON = new Gson();
    private List<T> mList;

    public abstract String getSpName();

    public abstract String getKey();

    public abstract Type getListType();

    public List<T> getCollectList() {
        if (mList == null) {
            List<T> stored = GSON.fromJson(getSp().getString(getKey(), null), getListType());
            mList = stored == null ? new ArrayList<>() : stored;
        }
        return mList;
    }

    public boolean isCollect(T item) {
        return indexOf(item) >= 0;
    }

    public void add(T item) {
        if (!isCollect(item)) {
            getCollectList().add(item);
            save();
        }
    }

    public void del(T item) {
        int index = indexOf(item);
        if (index >= 0) {
            mList.remove(index);
            save();
        }
    }

    private int indexOf(T item) {
        String json = GSON.toJson(item);
        List<T> list = getCollectList();
        for (int i = 0; i < list.size(); i++) {
            if (GSON.toJson(list.get(i)).equals(json)) {
                return i;
            }
        }
        return -1;
    }

    private void save() {
        getSp().edit().putString(getKey(), GSON.toJson(mList, getListType())).apply();
    }

    private SharedPreferences getSp() {
        return Utils.getApp().getSharedPreferences(getSpName(), Context.MODE_PRIVATE);
    }
}
