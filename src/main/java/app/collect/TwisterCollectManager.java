/*
 * Supplies the base collect manager with fixed name and key strings for a list of Twister items,
 * each override returning a constant.
 */
package app.collect;

import androidx.annotation.NonNull;

import com.stark.riddle.lib.model.bean.Twister;

import java.lang.reflect.Type;
import java.util.List;

import stark.common.basic.collect.BaseCollectManager;

import com.google.gson.reflect.TypeToken;

public class TwisterCollectManager extends BaseCollectManager<Twister> {

    public static TwisterCollectManager instance = null;

    @Override
    public String getSpName() {
        return "twister";
    }

    @NonNull
    @Override
    public String getKey() {
        return "key_twister_collect";
    }

    @NonNull
    @Override
    public Type getListType() {
        // The anonymous TypeToken subclass keeps the Twister element type that erasure would drop,
        // so stored entries come back as a List<Twister>.
        return new TypeToken<List<Twister>>() {
        }.getType();
    }
}
