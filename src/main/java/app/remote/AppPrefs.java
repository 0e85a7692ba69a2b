/*
 * Holds app-wide preferences as static fields, read once from KeyValueStore.kv when the class is
 * first initialized. firstOpenTime is not read here but computed on first access through
 * FirstOpenTimeProvider.
 */
package app.remote;

import app.storage.KeyValueStore;

import com.tencent.mmkv.MMKV;

import kotlin.Lazy;

public final class AppPrefs {
    public static final AppPrefs INSTANCE = new AppPrefs();

    public static final Lazy firstOpenTime;
    /**
     * These statics are plain mutable fields; nothing in this class writes changes to them back to
     * the store.
     */
    public static int openTime;
    public static int saveToWhatsAppTime;
    public static int hasShowRate;
    public static boolean hasShowNotUninstall;
    public static boolean autoSync;
    public static boolean useSystemPicker;

    static {
        firstOpenTime = kotlin.LazyKt.lazy(app.remote.FirstOpenTimeProvider.INSTANCE);
        KeyValueStore store = KeyValueStore.INSTANCE;
        MMKV kv = KeyValueStore.kv;
        openTime = kv.b("openTime");
        saveToWhatsAppTime = kv.b("saveToWhatsAppTime");
        hasShowRate = kv.b("hasShowRate");
        hasShowNotUninstall = kv.a("hasShowNotUninstall", false);
        autoSync = kv.a("autoSync", true);
        useSystemPicker = kv.a("useSystemPicker", false);
    }
}
