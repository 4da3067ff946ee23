package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.welnevia.app.tzzyzsbd.base.MyApp;

/**
 * Key/value store. MMKV cannot load its native library here, so the keys live in the
 * SharedPreferences file "mmkv". Every put* takes the value first and the key second.
 */
public class MmkvUtils {

    private static SharedPreferences sp() {
        return MyApp.getInstance().getSharedPreferences("mmkv", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static int getInt(String key, int def) {
        Object v = sp().getAll().get(key);
        return v instanceof Boolean ? ((Boolean) v ? 1 : 0) : sp().getInt(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static void putString(String value, String key) {
        sp().edit().putString(key, value).apply();
    }

    public static void putInt(int value, String key) {
        sp().edit().putInt(key, value).apply();
    }

    public static void putBoolean(boolean value, String key) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static void put(boolean value, String key) {
        putBoolean(value, key);
    }
}
