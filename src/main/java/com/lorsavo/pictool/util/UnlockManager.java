/*
 * Keeps a process-wide map from keys to unlock counts. The map is loaded once from the key-value
 * store under "UNLOCK" when the class is first used, and written back whole each time the app goes
 * to the background.
 */
package com.lorsavo.pictool.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.StringsKt;

import json.JsonMapper;

import app.storage.KeyValueStore;

public final class UnlockManager {
    public static Map<String, Integer> unlocks;
    public static final UnlockManager INSTANCE = new UnlockManager();

    /**
     * Replaces any earlier count for the key. The change stays in memory only until the next
     * background save, so it is lost if the process is killed before then.
     */
    public final void putUnlock(String key, int times) {
        Intrinsics.checkNotNullParameter(key, "key");
        unlocks.put(key, Integer.valueOf(times));
    }

    static {
        Map<String, Integer> stored;
        Map<String, Integer> linkedHashMap = new LinkedHashMap<>();
        unlocks = linkedHashMap;
        String value = KeyValueStore.kv.getString("UNLOCK");
        stored = null;
        if (value != null) {
            // A blank saved string is treated as no saved data.
            if (!StringsKt.isBlank(value) ? false : true) {
                value = null;
            }
            if (value != null) {
                try {
                    stored = JsonMapper.mapper.readValue(value, Map.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (stored != null) {
            linkedHashMap = stored;
        }
        unlocks = linkedHashMap;
        // Persist the unlock counts whenever the app goes to the background
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public final void onAppBackground() {
                KeyValueStore.INSTANCE.putObject("UNLOCK", UnlockManager.unlocks);
            }
        });
    }
}
