/*
 * Stand-in for Tencent MMKV (com.tencent:mmkv), whose native libmmkv has no Linux build. It keeps
 * each store as a properties file in <files dir>/mmkv/<id>.properties, written on every change, so
 * values survive a restart. Members keep the names the app calls them by: k = initialize,
 * f = defaultMMKV, a = decodeBool, b = decodeInt, c = decodeLong, d/e/getString = decodeString,
 * g/h/i/j = encode, l = removeValueForKey.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public final class MMKV {
    private static File rootDir;

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        }
    }

    public static String k(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv");
        rootDir.mkdirs();
        return rootDir.getAbsolutePath();
    }

    /** Opens the default store from its file. */
    public static MMKV f() {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(new File(rootDir, "mmkv.default.properties"));
    }

    public synchronized boolean a(String key, boolean defaultValue) {
        String v = values.getProperty(key);
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public synchronized int b(String key) {
        String v = values.getProperty(key);
        return v == null ? 0 : Integer.parseInt(v);
    }

    public synchronized long c(String key) {
        String v = values.getProperty(key);
        return v == null ? 0L : Long.parseLong(v);
    }

    public String d(String key) {
        return e(key, null);
    }

    public synchronized String e(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    public String getString(String key) {
        return e(key, null);
    }

    public boolean g(String key, long value) {
        return put(key, Long.toString(value));
    }

    public boolean h(String key, int value) {
        return put(key, Integer.toString(value));
    }

    public boolean i(String key, String value) {
        return put(key, value);
    }

    public boolean j(String key, boolean value) {
        return put(key, Boolean.toString(value));
    }

    public synchronized void l(String key) {
        if (values.remove(key) != null) {
            save();
        }
    }

    private synchronized boolean put(String key, String value) {
        values.setProperty(key, value);
        save();
        return true;
    }

    private void save() {
        file.getParentFile().mkdirs();
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            values.store(out, null);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
        if (!tmp.renameTo(file)) {
            throw new IllegalStateException("cannot replace " + file);
        }
    }
}
