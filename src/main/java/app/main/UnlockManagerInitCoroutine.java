/*
 * Loads the saved unlock map into UnlockManager.unlocks. It reads the "UNLOCK" string, parses it
 * as JSON into a Map, and falls back to an empty LinkedHashMap. invoke runs that body at once on
 * the calling thread, and a creates a fresh instance for a continuation; neither step suspends.
 */
package app.main;

import kotlin.ResultKt;

import com.lorsavo.pictool.util.UnlockManager;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.StringsKt;

import json.JsonMapper;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import app.storage.KeyValueStore;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import rp.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.lorsavo.pictool.util.UnlockManager$init$1", f = "UnlockManager.kt", l = {}, m = "invokeSuspend")
public final class UnlockManagerInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public UnlockManagerInitCoroutine(Continuation<? super UnlockManagerInitCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    // Restores the saved unlock map, or starts with an empty one
    @Override
    public final Object f(Object obj) {
        // Rethrows when the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        UnlockManager unlockManager = UnlockManager.INSTANCE;
        KeyValueStore preferences = KeyValueStore.INSTANCE;
        UnlockManager unlockManager2 = UnlockManager.INSTANCE;
        // The value comes from KeyValueStore.kv.d for "UNLOCK"; a null or blank string skips
        // parsing entirely.
        String str = KeyValueStore.kv.d("UNLOCK");
        boolean isBlank = str == null || StringsKt.isBlank(str);
        Object parsed = null;
        if (!isBlank) {
            JsonMapper jsonHelper = JsonMapper.INSTANCE;
            try {
                // Parse errors are printed and swallowed, which leaves parsed null so the fallback
                // applies. Keys and values are not type-checked.
                parsed = JsonMapper.mapper.readValue(str, Map.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Map map = (Map) parsed;
        // The field is replaced, not merged, so any entries held before this call are dropped.
        UnlockManager.unlocks = map == null ? new LinkedHashMap<>() : map;
        return Unit.INSTANCE;
    }

    // Ignores the scope. It builds a new instance around the continuation, runs its body once with
    // Unit and returns Unit.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        UnlockManagerInitCoroutine unlockInitCoroutine = new UnlockManagerInitCoroutine(continuation);
        Unit unit = Unit.INSTANCE;
        unlockInitCoroutine.f(unit);
        return unit;
    }

    // Returns a new instance bound to the continuation; the first argument is ignored.
    @Override
    public final Continuation<Unit> a(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UnlockManagerInitCoroutine((Continuation) continuation);
    }
}
