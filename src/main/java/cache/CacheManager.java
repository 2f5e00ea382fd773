package cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the last data of a screen under a key so it can show before the network answers.
 * Values stay in memory; Serializable values (texts aside) are also written to the app's cache folder and so
 * outlive the process.
 */
public class CacheManager {
    private static CacheManager instance;

    private final File dir;
    private final Map<String, Object> memory = new HashMap<>();

    private CacheManager(Context context) {
        dir = new File(context.getApplicationContext().getCacheDir(), "CacheManager");
        dir.mkdirs();
    }

    public static synchronized CacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new CacheManager(context);
        }
        return instance;
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public synchronized void put(String key, Object value) {
        if (value == null) {
            remove(key);
            return;
        }
        memory.put(key, value);
        if (value instanceof Serializable && !(value instanceof String)) {
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
                out.writeObject(value);
            } catch (Exception e) {
                file(key).delete();
            }
        } else {
            file(key).delete();
        }
    }

    /**
     * The value put under the key, or null; a text put there is no object (null), as a text is
     * not read back as one.
     */
    public synchronized Object getAsObject(String key) {
        Object value = memory.get(key);
        if (value instanceof String) {
            return null;
        }
        if (value != null || !file(key).exists()) {
            return value;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file(key)))) {
            value = in.readObject();
            memory.put(key, value);
            return value;
        } catch (Exception e) {
            file(key).delete();
            return null;
        }
    }

    public synchronized void remove(String key) {
        memory.remove(key);
        file(key).delete();
    }

    public synchronized void clear() {
        memory.clear();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
