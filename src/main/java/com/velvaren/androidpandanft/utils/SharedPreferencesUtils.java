/*
 * Lazily created shared wrapper over the private "SharedPs" preferences file, with one Editor
 * reused for every write. Writes commit synchronously and return whether the commit succeeded.
 * Reads return "" or false when the key is absent.
 */
package com.velvaren.androidpandanft.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvaren.androidpandanft.application.MyApplication;

public class SharedPreferencesUtils {

    private volatile static SharedPreferencesUtils ins;

    //SharedPreferences类
    SharedPreferences sharedPs;
    SharedPreferences.Editor editor;

    public SharedPreferencesUtils() {
        // Reads MyApplication.appContext, so the first getInstance call must come after
        // MyApplication.onCreate assigns it.
        sharedPs = MyApplication.appContext.getSharedPreferences("SharedPs", Context.MODE_PRIVATE);
        editor = sharedPs.edit();
    }

    public static SharedPreferencesUtils getInstance() {
        if (ins == null) {
            ins = new SharedPreferencesUtils();
        }

        return ins;
    }

    public boolean putString(String key, String value) {
        editor.putString(key, value);
        // commit writes to disk on the calling thread and returns false if the write fails.
        return editor.commit();
    }

    public boolean putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public String getString(String key) {
        // Absent keys give "". A key stored with a non-string value makes getString throw
        // ClassCastException.
        if (sharedPs.contains(key)) {
            return sharedPs.getString(key, "");
        } else {
            return "";
        }
    }

    public boolean getBoolean(String key) {
        // Absent keys give false, the same result as a stored false.
        if (sharedPs.contains(key)) {
            return sharedPs.getBoolean(key, false);
        } else {
            return false;
        }
    }
}
