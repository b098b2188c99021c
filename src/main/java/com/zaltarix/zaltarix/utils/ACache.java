/*
 * Stores Serializable values on disk, one file per key, through a single shared instance. put
 * serializes a value over any earlier file for the key, and getAsObject reads it back. The int and
 * long getters convert whatever Number is stored. Reads and writes are synchronized on the
 * instance, so a read and a write through it do not interleave.
 */
package com.zaltarix.zaltarix.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Small file cache: one Java-serialized file per key in the app's cache folder "ACache".
 */
public class ACache {
    private static ACache instance;
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        // The result of mkdirs is ignored; if the folder cannot be created, later put calls fail
        // and are only logged.
        dir.mkdirs();
    }

    public static synchronized ACache get(Context context) {
        if (instance == null) instance = new ACache(new File(context.getCacheDir(), "ACache"));
        return instance;
    }

    private File file(String key) {
        // Uri.encode escapes characters such as "/", so the key "a/b" becomes the single file name
        // "a%2Fb" rather than a subfolder path.
        return new File(dir, Uri.encode(key));
    }

    public synchronized void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            // A failed write is logged and dropped, and the caller is not told.
            LogUtils.i(e.getMessage());
        }
    }

    /** The stored object, or null when missing or unreadable. */
    public synchronized Object getAsObject(String key) {
        File f = file(key);
        if (!f.isFile()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return in.readObject();
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
            return null;
        }
    }

    /** 0 when missing. */
    public int getAsInteger(String key) {
        Object o = getAsObject(key);
        // intValue narrows any stored Number, so a Long or Double is truncated. A non-number reads
        // as 0, the same as a missing key.
        return o instanceof Number ? ((Number) o).intValue() : 0;
    }

    /** 0 when missing. */
    public long getAsLong(String key) {
        Object o = getAsObject(key);
        return o instanceof Number ? ((Number) o).longValue() : 0L;
    }
}
