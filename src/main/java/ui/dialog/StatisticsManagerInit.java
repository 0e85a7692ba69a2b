package ui.dialog;

import firebase.auth.api.q3_2;

import app.storage.KeyValueStore;

import com.lorsavo.pictool.lib.model.StatisticsManager;

import java.util.Iterator;
import java.util.List;

import js.q_2;

import rp.i_2;

/**
 * Coroutine body that loads the saved recent keys into StatisticsManager.recentKeys.
 */
@rp.e_2(c = "com.lorsavo.pictool.lib.model.StatisticsManager$init$1", f = "StatisticsManager.kt", l = {}, m = "invokeSuspend")
public final class StatisticsManagerInit extends i_2 implements xp.p_2 {

    @Override
    public final Object f(Object obj) {
        String value;

        q3_2.w(obj);

        // Put each stored comma-separated key into the map.
        value = KeyValueStore.INSTANCE.getString(StatisticsManager.recentKeysStorageKey);
        // If nothing is stored, the map is left as it is. Every key maps to "", so only the keys
        // carry meaning, and a repeated key stays a single entry.
        if (null != value) {
            Iterator<String> it = ((List<String>) q_2.o0(value, new char[]{','})).iterator();
            while (it.hasNext()) {
                StatisticsManager.recentKeys.put(it.next(), "");
            }
        }

        return lp.p_2.a;
    }

    public StatisticsManagerInit(pp.d_2<? super StatisticsManagerInit> continuation) {
        super(2, (pp.d_2) continuation);
    }

    @Override
    public final pp.d_2<lp.p_2> a(Object obj, pp.d_2<?> continuation) {
        return (pp.d_2<lp.p_2>) (pp.d_2) new StatisticsManagerInit((pp.d_2) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Runs the body at once on a fresh instance and returns Unit. Nothing here suspends.
        StatisticsManagerInit task = new StatisticsManagerInit((pp.d_2) continuation);
        lp.p_2 unit = lp.p_2.a;
        task.f(unit);
        return unit;
    }
}
