/*
 * Reads and writes named preference files through one stored application context. Strings, ints
 * and booleans are stored directly, and any Serializable object is stored as Base64 text of its
 * Java-serialized bytes. init must run before the string, int and boolean methods, while the two
 * object methods take their own Context.
 */
package com.ailen.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Static access to the app's preference files. init(Context) runs once in the Application.
 */
public class SharedPreferencesUtil {
    private static Context context;

    public static void init(Context c) {
        // Keeps the application context rather than the caller's, so a screen passed in is not
        // held after it ends.
        context = c.getApplicationContext();
    }

    private static SharedPreferences sp(Context c, String file) {
        return c.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /** The stored text, or "" when there is none. */
    public static String getString(String file, String key) {
        // Before init, context is null, so this and the other stored-context methods throw a
        // NullPointerException.
        return sp(context, file).getString(key, "");
    }

    /** A null value removes the key. */
    public static void putString(String file, String key, String value) {
        // apply writes asynchronously, so the value can be read back from memory at once but may
        // not be on disk yet.
        sp(context, file).edit().putString(key, value).apply();
    }

    public static int getInt(String file, String key, int defValue) {
        return sp(context, file).getInt(key, defValue);
    }

    public static void putInt(String file, String key, int value) {
        sp(context, file).edit().putInt(key, value).apply();
    }

    public static void putBoolean(String file, String key, boolean value) {
        sp(context, file).edit().putBoolean(key, value).apply();
    }

    /** The Serializable object stored under key, or null. */
    public static Object getPreferences(Context c, String file, String key) {
        String text = sp(c, file).getString(key, null);
        if (text == null) {
            return null;
        }
        // Reverses putPreferences: the Base64 text becomes bytes and one object is read back from
        // them; a stored class that no longer loads gives null through the catch.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    /** Stores a Serializable object; null clears the key. */
    public static void putPreferences(Context c, String file, String key, Object value) {
        String text = null;
        if (value != null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(value);
            } catch (IOException e) {
                throw new IllegalArgumentException(key + " is not Serializable", e);
            }
            text = Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
        }
        sp(c, file).edit().putString(key, text).apply();
    }
}
