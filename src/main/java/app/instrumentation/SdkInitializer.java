/*
 * Implements three callback interfaces with one class that holds no instance state, exposed as two
 * shared instances. e rebuilds a gd.d_2 from up to five Bundle ints, a and f each return a new
 * one-element array holding a td.c_2, and g(true) starts the oa.e_2 and oa.b_2 work at most once.
 */
package app.instrumentation;

import android.net.Uri;
import android.os.Bundle;

import com.facebook.internal.s;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import jd.l_2;
import jd.m;

import y9.z_2;

public final class SdkInitializer implements s.a_2, ed.h_2.a_2, m {
    public static final SdkInitializer INSTANCE = new SdkInitializer();
    public static final SdkInitializer altInstance = new SdkInitializer();

    public final jd.h_2[] a() {
        return new jd.h_2[]{new td.c_2()};
    }

    @Override
    public final ed.h_2 e(Bundle bundle) {
        // Absent keys fall back to 0, 0, 1, 1 and 0 in argument order; a bundle holding only key
        // c(2) with 4 gives (0, 0, 4, 1, 0).
        return new gd.d_2(bundle.containsKey(gd.d_2.c(0)) ? bundle.getInt(gd.d_2.c(0)) : 0, bundle.containsKey(gd.d_2.c(1)) ? bundle.getInt(gd.d_2.c(1)) : 0, bundle.containsKey(gd.d_2.c(2)) ? bundle.getInt(gd.d_2.c(2)) : 1, bundle.containsKey(gd.d_2.c(3)) ? bundle.getInt(gd.d_2.c(3)) : 1, bundle.containsKey(gd.d_2.c(4)) ? bundle.getInt(gd.d_2.c(4)) : 0);
    }

    @Override
    public final jd.h_2[] f(Uri uri, Map map) {
        int ignored = l_2.a;
        return a();
    }

    @Override
    public final void g(boolean z10) {
        if (z10) {
            oa.e_2 tracker = oa.e_2.a;
            Class<oa.e_2> trackerClass = oa.e_2.class;
            synchronized (trackerClass) {
                // If qa.a_2.b reports this class, start-up is skipped; any Throwable inside is
                // handed to qa.a_2.a rather than thrown.
                if (!qa.a_2.b(trackerClass)) {
                    try {
                        // Starts only once
                        if (!oa.e_2.b.getAndSet(true)) {
                            z_2 sdk = z_2.a;
                            if (z_2.c()) {
                                oa.e_2.a();
                            }
                            oa.b_2 scheduler = oa.b_2.a;
                            if (!qa.a_2.b(oa.b_2.class)) {
                                try {
                                    // First run immediately, then every 500 ms on the executor
                                    // held in oa.b_2.c.
                                    oa.b_2.c.scheduleAtFixedRate(oa.b_2.e, 0L, 500, TimeUnit.MILLISECONDS);
                                } catch (Throwable t) {
                                    qa.a_2.a(t, oa.b_2.class);
                                }
                            }
                        }
                    } catch (Throwable t) {
                        qa.a_2.a(t, trackerClass);
                    }
                }
            }
        }
    }
}
