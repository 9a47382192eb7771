package json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Parses JSON with one shared Gson.
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    /** The object of type (a class or a TypeToken's type) that json describes. */
    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
