/*
 * Suspend lambda body that loads StatisticsManager's stored recent keys. It reads the string saved
 * under the manager's TAG, splits it on commas and puts each piece into the recent-keys map with
 * an empty value.
 */
package ui.dialog;

import kotlin.ResultKt;

import app.storage.KeyValueStore;

import com.lorsavo.pictool.lib.model.StatisticsManager;

import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import rp.i_2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lorsavo.pictool.lib.model.StatisticsManager$init$1", f = "StatisticsManager.kt", l = {}, m = "invokeSuspend")
public final class StatisticsManagerInit extends i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    @Override
    public final Object f(Object obj) {
        String value;

        // Rethrows if the result passed in is a failure, before any work is done.
        ResultKt.throwOnFailure(obj);

        // Put each stored comma-separated key into the map.
        value = KeyValueStore.INSTANCE.getString(StatisticsManager.INSTANCE.getTAG());
        if (null != value) {
            // Case-sensitive with limit 0, so the string is split on every comma: "a,b" puts keys
            // "a" and "b", and a missing value adds nothing.
            Iterator<String> it = ((List<String>) StringsKt.split(value, new char[]{','}, false, 0)).iterator();
            while (it.hasNext()) {
                StatisticsManager.INSTANCE.getRecentKeys().put(it.next(), "");
            }
        }

        return kotlin.Unit.INSTANCE;
    }

    public StatisticsManagerInit(kotlin.coroutines.Continuation<? super StatisticsManagerInit> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Creates a fresh instance bound to the given continuation.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new StatisticsManagerInit((kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Runs the body at once on a new instance and returns Unit, so loading completes before
        // invoke returns.
        StatisticsManagerInit task = new StatisticsManagerInit((kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        task.f(unit);
        return unit;
    }
}
