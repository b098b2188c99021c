// Stand-in for SnappyDB SnappydbException: a key-value store read or write failed (or the key is missing).
package com.snappydb;

public class SnappydbException extends Exception {
    public SnappydbException(String message) {
        super(message);
    }

    public SnappydbException(String message, Throwable cause) {
        super(message, cause);
    }
}
