/*
 * Tracks objects reported with a caught throwable, but only while the enabled flag is set. The
 * throwable is also analyzed and saved, but only when BaseFrameBinding reports itself enabled too.
 * reportCrash and isTracked share the static weak set, so a reported object stays tracked until it
 * is garbage-collected.
 */
package app.crash;

import app.instrumentation.ExceptionAnalyzer;
import app.instrumentation.InstrumentData;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import sdk.BaseFrameBinding;

public final class CrashShield {
    public static final CrashShield instance = null;
    public static boolean enabled = false;
    /**
     * Backed by a WeakHashMap, so membership does not keep an object alive.
     */
    public static final Set<Object> trackedObjects = Collections.newSetFromMap(new WeakHashMap<>());

    @JvmStatic
    public static final void reportCrash(Throwable throwable, Object o) {
        Intrinsics.checkNotNullParameter(o, "o");
        if (!enabled) {
            return;
        }
        trackedObjects.add(o);
        BaseFrameBinding baseFrameBinding = BaseFrameBinding.INSTANCE;
        // Tracking does not depend on this check; analysis and persistence do.
        if (BaseFrameBinding.isEnabled()) {
            ExceptionAnalyzer.analyze(throwable);
            new InstrumentData(throwable, InstrumentData.Type.CrashShield).save();
        }
    }

    @JvmStatic
    public static final boolean isTracked(Object o) {
        Intrinsics.checkNotNullParameter(o, "o");
        return trackedObjects.contains(o);
    }
}
