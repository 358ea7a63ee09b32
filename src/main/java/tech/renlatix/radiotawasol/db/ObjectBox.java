/*
 * Keeps one static BoxStore built on the application context. get() returns null until init has
 * run, and each later init replaces the stored reference.
 */
package tech.renlatix.radiotawasol.db;

import android.content.Context;

import io.objectbox.BoxStore;

/**
 * Holds the app's one BoxStore. MyApplication opens it before any activity is created.
 */
public class ObjectBox {

    private static BoxStore boxStore;

    public static void init(Context context) {
        boxStore = MyObjectBox.builder()
                .androidContext(context.getApplicationContext())
                .build();
    }

    public static BoxStore get() {
        return boxStore;
    }
}
