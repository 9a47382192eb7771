// Stand-in for the com.stark.guesstv.lib library, which no registry serves here.
package com.stark.guesstv.lib.module;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.stark.guesstv.lib.module.bean.TvActorBean;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

/** The pictures to guess and their names, read from the app's assets (folder guesstv). */
public class GtDataProvider {

    private static final String DIR = "guesstv/";

    public static List<TvActorBean> getTvData() {
        return load("tv.json");
    }

    public static List<TvActorBean> getActorData() {
        return load("actor.json");
    }

    /** The picture imgName decoded, or null when it cannot be read. */
    public static Bitmap getGuessImgBitmap(String imgName) {
        try (InputStream in = Utils.getApp().getAssets().open(DIR + imgName)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    private static List<TvActorBean> load(String file) {
        try (Reader reader = new InputStreamReader(Utils.getApp().getAssets().open(DIR + file), "UTF-8")) {
            return new Gson().fromJson(reader, new TypeToken<List<TvActorBean>>() {
            }.getType());
        } catch (IOException e) {
            throw new IllegalStateException("No guess data " + file, e);
        }
    }
}
