/*
 * Shares one Gson instance for all conversions between objects and JSON.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> List<T> fromJsonArray(String json, Class<T> clazz) {
        List<T> list = null;
        // Any parse exception is swallowed. The exception and a null result (for example from
        // empty input) both turn into a new empty ArrayList, so fromJsonArray never returns null.
        try {
            list = GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        } catch (Exception ignored) {
        }
        return list == null ? new ArrayList<>() : list;
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
