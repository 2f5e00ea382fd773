package json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON text to and from objects with Gson.
 */
public class JsonUtil {
    private static final Gson gson = new Gson();

    public static String toJson(Object value) {
        return gson.toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    /**
     * For generic types, e.g. new TypeToken&lt;List&lt;String&gt;&gt;() {}.getType().
     */
    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
