/*
 * A zero-argument Kotlin lambda object whose d() returns a new LruCache capped at three entries;
 * CacheServiceImpl passes INSTANCE to lazy to build its cache.
 */
package com.lorsavo.pictool.lib.router;

import androidx.collection.LruCache;

import xp.a_2;

import kotlin.jvm.internal.Lambda;

public final class CacheMapFactory extends Lambda implements a_2 {
    public static final CacheMapFactory INSTANCE = new CacheMapFactory();

    public CacheMapFactory() {
        super(0);
    }

    @Override
    public final Object d() {
        return new LruCache<>(3);
    }
}
