package app.remote;

import ad.u_2;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.internal.s;
import com.facebook.internal.s0_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ed.c2_2;
import ed.h_2;
import ed.y0_2;

import g8.g_2;

import ha.e_2;

import java.util.List;
import java.util.Map;

import jd.l_2;
import jd.m;

import td.c0_2;

/**
 * Has no fields, so all four shared instances behave the same. Each method serves a different
 * interface.
 */
public final class AppTasks
        implements OnCompleteListener,
        s.a_2,
        u_2.a_2,
        h_2.a_2,
        m {
    public static final AppTasks defaultInstance = new AppTasks();
    public static final AppTasks backupInstance = new AppTasks();
    public static final AppTasks thirdInstance = new AppTasks();
    public static final AppTasks fourthInstance = new AppTasks();

    @Override
    public final jd.h_2[] f(Uri uri, Map map) {
        int unusedValue = l_2.a;
        return createInterceptors();
    }

    public final jd.h_2[] createInterceptors() {
        // A new one-element array is built on every call, so callers never share one array.
        return new jd.h_2[]{new c0_2()};
    }

    @Override
    public final Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        pc.b_2 encoding = u_2.f;
        // The join yields one row per event; DISTINCT cuts that to one row per transport context
        // that has at least one event.
        return (List) u_2.m(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), z6.d_2.b);
    }

    @Override
    public final void d(Task task) {
        RemoteConfigInit instance = RemoteConfigInit.INSTANCE;
        g_2.j(task, "it");
        // Exceptions from reading the task are printed and swallowed, so completion never throws.
        // The result is only read when the task has no exception.
        try {
            if (task.l() == null) {
                g_2.e(task.m(), Boolean.FALSE);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final h_2 e(Bundle bundle) {
        y0_2 item;
        y0_2.f_2 itemConfig;
        // Missing nested bundles give null. Missing longs default to the sentinel, except keys 9
        // and 13, which default to 0. Ints default to 0 and booleans to false.
        Bundle itemBundle = bundle.getBundle(c2_2.d_2.e(1));
        if (itemBundle == null) {
            item = null;
        } else {
            item = (y0_2) y0_2.h.e(itemBundle);
        }
        long firstTime = bundle.getLong(c2_2.d_2.e(2), -9223372036854775807L);
        long secondTime = bundle.getLong(c2_2.d_2.e(3), -9223372036854775807L);
        long thirdTime = bundle.getLong(c2_2.d_2.e(4), -9223372036854775807L);
        boolean firstFlag = bundle.getBoolean(c2_2.d_2.e(5), false);
        boolean secondFlag = bundle.getBoolean(c2_2.d_2.e(6), false);
        Bundle configBundle = bundle.getBundle(c2_2.d_2.e(7));
        if (configBundle == null) {
            itemConfig = null;
        } else {
            itemConfig = (y0_2.f_2) y0_2.f_2.g.e(configBundle);
        }
        boolean thirdFlag = bundle.getBoolean(c2_2.d_2.e(8), false);
        long fourthTime = bundle.getLong(c2_2.d_2.e(9), 0);
        long fifthTime = bundle.getLong(c2_2.d_2.e(10), -9223372036854775807L);
        int firstIndex = bundle.getInt(c2_2.d_2.e(11), 0);
        int secondIndex = bundle.getInt(c2_2.d_2.e(12), 0);
        long sixthTime = bundle.getLong(c2_2.d_2.e(13), 0);
        c2_2.d_2 result = new c2_2.d_2();
        result.f(c2_2.d_2.s, item, null, firstTime, secondTime, thirdTime, firstFlag, secondFlag, itemConfig, fourthTime, fifthTime, firstIndex, secondIndex, sixthTime);
        // Set after `f(...)` because `f`'s argument list has no slot for this flag.
        result.l = thirdFlag;
        return result;
    }

    @Override
    public final void g(boolean enabled) {
        // Only `true` does anything. A throwable from the call is caught and handed to `qa.a_2.a`
        // instead of propagating.
        if (enabled) {
            e_2 appEvents = e_2.a;
            if (!qa.a_2.b(e_2.class)) {
                try {
                    s0_2.T(ha.d_2.a);
                } catch (Throwable throwable) {
                    qa.a_2.a(throwable, e_2.class);
                }
            }
        }
    }
}
