/*
 * Wraps the default MMKV instance in typed put and get calls behind one shared instance. Each call
 * looks up MMKV.defaultMMKV() again, so MMKV must be initialized before the first read or write.
 * Each getter returns the caller's default when the key holds no value.
 */
package preference;

import com.tencent.mmkv.MMKV;

import java.util.Set;

/**
 * The app's settings store: typed values under string keys in the default MMKV file, which
 * MyApplication initializes at start.
 */
public class PreferenceHelper {
    private static final PreferenceHelper INSTANCE = new PreferenceHelper();

    public static PreferenceHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Fetched per call instead of being kept in a field, so creating INSTANCE at class load does
     * not need MMKV to be ready.
     */
    private MMKV store() {
        return MMKV.defaultMMKV();
    }

    public void putBoolean(String key, boolean value) {
        store().encode(key, value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return store().decodeBool(key, defaultValue);
    }

    public void putString(String key, String value) {
        store().encode(key, value);
    }

    public String getString(String key, String defaultValue) {
        return store().decodeString(key, defaultValue);
    }

    public void putInt(String key, int value) {
        store().encode(key, value);
    }

    public int getInt(String key, int defaultValue) {
        return store().decodeInt(key, defaultValue);
    }

    public void putLong(String key, long value) {
        store().encode(key, value);
    }

    public long getLong(String key, long defaultValue) {
        return store().decodeLong(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return store().decodeFloat(key, defaultValue);
    }

    public void putStringSet(String key, Set<String> value) {
        store().encode(key, value);
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return store().decodeStringSet(key, defaultValue);
    }
}
