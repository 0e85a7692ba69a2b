/*
 * Implements ARouter's SerializationService over an LRU cache owned by the service instance.
 * object2Json stores the instance under a fresh random UUID string and returns that string.
 * parseObject or json2Object later take the object back out by that key, so a key resolves only
 * through the same service instance.
 */
package com.lorsavo.pictool.lib.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.UUID;

import kotlin.Lazy;

import androidx.collection.LruCache;

/**
 * Passes objects between routes through an in-memory cache instead of real JSON:
 * the "json" handed out is only a random key into the cache.
 */
@Route(path = "/service/json")
public final class CacheServiceImpl implements SerializationService {
    /**
     * Built on the first getCache() call and limited to three entries, so a fourth pending object
     * evicts the least recently used one, whose key then yields null.
     */
    public final Lazy cache = LazyKt.lazy(CacheMapFactory.INSTANCE);

    @Override
    public final void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final String object2Json(Object instance) {
        Intrinsics.checkNotNullParameter(instance, "instance");
        final String uniquePath = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uniquePath, "randomUUID().toString()");
        getCache().put(uniquePath, instance);
        return uniquePath;
    }

    @Override
    public final <T> T parseObject(String input, Type clazz) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        if (input != null) {
            // each cached object can be taken out only once
            Object value = getCache().get(input);
            getCache().remove(input);
            // A missing, evicted or already taken key gives null; the requested type plays no part
            // in the lookup.
            return (T) value;
        }
        return null;
    }

    @Override
    public final <T> T json2Object(String input, Class<T> clazz) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        return parseObject(input, clazz);
    }

    public final LruCache<String, Object> getCache() {
        return (LruCache<String, Object>) this.cache.getValue();
    }

}
