// Stand-in for SnappyDB DB (its native LevelDB store cannot load on the JVM): a key-value store with one JSON file
// (Jackson) per key in a folder, so values survive closing and reopening. Values Jackson cannot write as JSON
// (objects that are not beans) are kept in memory for as long as this DB is open.
package com.snappydb;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class DB {
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    private final File folder;
    private final Map<String, Object> unsaved = new HashMap<>();
    private boolean open = true;

    DB(File folder) throws SnappydbException {
        if (!folder.isDirectory() && !folder.mkdirs()) throw new SnappydbException("Cannot create " + folder);
        this.folder = folder;
    }

    public synchronized void put(String key, Serializable value) throws SnappydbException {
        File file = file(key), tmp = new File(file.getPath() + ".tmp");
        unsaved.remove(key);
        try {
            MAPPER.writeValue(tmp, value);
        } catch (IOException e) {
            tmp.delete();
            file.delete();
            // A value Jackson cannot write is kept only in memory and lost on close, while
            // SnappyDB serializes such objects with Kryo and stores them on disk.
            unsaved.put(key, value);
            return;
        }
        if (!tmp.renameTo(file)) throw new SnappydbException("Cannot write " + key);
    }

    public void putBoolean(String key, boolean value) throws SnappydbException {
        put(key, value);
    }

    public void putInt(String key, int value) throws SnappydbException {
        put(key, value);
    }

    public void putLong(String key, long value) throws SnappydbException {
        put(key, value);
    }

    /** A fresh copy of the value stored under key, read as className. */
    public synchronized <T extends Serializable> T get(String key, Class<T> className) throws SnappydbException {
        if (unsaved.containsKey(key)) {
            try {
                return className.cast(unsaved.get(key));
            } catch (ClassCastException e) {
                throw new SnappydbException("Value of " + key + " is not a " + className.getName(), e);
            }
        }
        File file = file(key);
        if (!file.isFile()) throw new SnappydbException("Failed to get: NotFound: " + key);
        try {
            return MAPPER.readValue(file, className);
        } catch (IOException e) {
            throw new SnappydbException("Cannot read " + key + " as " + className.getName(), e);
        }
    }

    public String get(String key) throws SnappydbException {
        return get(key, String.class);
    }

    public boolean getBoolean(String key) throws SnappydbException {
        return get(key, Boolean.class);
    }

    public int getInt(String key) throws SnappydbException {
        return get(key, Integer.class);
    }

    public long getLong(String key) throws SnappydbException {
        return get(key, Long.class);
    }

    public synchronized void del(String key) throws SnappydbException {
        File file = file(key);
        if (unsaved.remove(key) == null && !file.isFile()) throw new SnappydbException("Failed to delete: NotFound: " + key);
        if (file.isFile() && !file.delete()) throw new SnappydbException("Cannot delete " + key);
    }

    public synchronized boolean isOpen() {
        return open;
    }

    public synchronized void close() {
        open = false;
        unsaved.clear();
    }

    private File file(String key) throws SnappydbException {
        if (!open) throw new SnappydbException("Database is closed");
        if (key == null || key.isEmpty()) throw new SnappydbException("Key must not be empty");
        try {
            return new File(folder, URLEncoder.encode(key, "UTF-8") + ".json");
        } catch (UnsupportedEncodingException e) {
            throw new SnappydbException("Bad key " + key, e);
        }
    }
}
