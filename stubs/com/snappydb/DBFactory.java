// Stand-in for SnappyDB DBFactory: opens the file-backed key-value store (see DB).
package com.snappydb;

import android.content.Context;

import java.io.File;

public class DBFactory {
    /** The store in the app's files folder, subfolder "snappydb". */
    public static DB open(Context context) throws SnappydbException {
        return open(new File(context.getFilesDir(), "snappydb").getPath());
    }

    /** The store in the given folder, created when missing. */
    public static DB open(String folder) throws SnappydbException {
        return new DB(new File(folder));
    }
}
