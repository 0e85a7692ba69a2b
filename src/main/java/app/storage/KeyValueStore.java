/*
 * Static helpers that read strings from and write typed values to one shared MMKV instance. A null
 * value turns into a call that takes only the key instead of a typed write.
 */
package app.storage;

import appcontext.AppContextHolder;

import com.tencent.mmkv.MMKV;

import json.JsonMapper;

/**
 * Key-value storage backed by MMKV.
 */
public final class KeyValueStore {
    public static final KeyValueStore INSTANCE = new KeyValueStore();

    public static final MMKV kv;


    static {
        // Runs once when the class is first used and reads AppContextHolder.context, so that
        // context has to be set before any getter or setter is called.
        MMKV.k(AppContextHolder.context);
        kv = MMKV.f();
    }

    // ------------------------------------------------------------------------
    // getters

    public static String getString(String key) {
        return kv.e(key, null);
    }

    // setters ---

    public static void putObject(String key, Object value) {
        if (value == null) {
            kv.l(key);
        } else {
            // Objects are turned into JSON text first and then stored through the same call
            // putString uses.
            String json = JsonMapper.INSTANCE.toJson(value);
            kv.i(key, json);
        }
    }

    public static void putInt(String key, Integer value) {
        if (value == null) {
            kv.l(key);
        } else {
            kv.h(key, value);
        }
    }

    public static void putBoolean(String key, Boolean value) {
        if (value == null) {
            kv.l(key);
        } else {
            kv.j(key, value);
        }
    }

    public static void putString(String key, String value) {
        if (value == null) {
            kv.l(key);
        } else {
            kv.i(key, value);
        }
    }
}
