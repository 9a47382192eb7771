/*
 * Supplies the base collect manager with fixed name and key strings and the Gson list type it
 * needs to keep a list of plain strings.
 */
package app.collect;

import androidx.annotation.NonNull;

import java.lang.reflect.Type;
import java.util.List;

import stark.common.basic.collect.BaseCollectManager;

import com.google.gson.reflect.TypeToken;

public class JokeCollectManager extends BaseCollectManager<String> {

    public static JokeCollectManager instance = null;

    @Override
    public String getSpName() {
        return "joke";
    }

    @NonNull
    @Override
    public String getKey() {
        return "key_joke_collect";
    }

    @NonNull
    @Override
    public Type getListType() {
        // The anonymous TypeToken subclass keeps the List<String> element type that erasure would
        // drop, so Gson can rebuild the list.
        return new TypeToken<List<String>>() {
        }.getType();
    }
}
