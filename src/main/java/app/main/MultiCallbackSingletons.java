/*
 * Serves as a stateless callback for three unrelated interfaces. It rebuilds a HeartRating from a
 * Bundle, supplies a FLAC-only extractor set, and logs an analytics event when a Play task
 * completes. The class has no fields, so all eight instances behave identically.
 * ReviewFlowCallback uses INSTANCE_A to listen for the end of the review flow.
 */
package app.main;

import android.net.Uri;
import android.os.Bundle;

import analytics.Analytics;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class MultiCallbackSingletons implements OnCompleteListener, Bundleable.Creator, ExtractorsFactory {
    public static final MultiCallbackSingletons INSTANCE_A = new MultiCallbackSingletons();
    public static final MultiCallbackSingletons INSTANCE_B = new MultiCallbackSingletons();
    public static final MultiCallbackSingletons INSTANCE_C = new MultiCallbackSingletons();
    public static final MultiCallbackSingletons INSTANCE_D = new MultiCallbackSingletons();
    public static final MultiCallbackSingletons INSTANCE_E = new MultiCallbackSingletons();
    public static final MultiCallbackSingletons INSTANCE_F = new MultiCallbackSingletons();
    public static final MultiCallbackSingletons INSTANCE_G = new MultiCallbackSingletons();
    public static final MultiCallbackSingletons INSTANCE_H = new MultiCallbackSingletons();

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Keys are the base-36 strings of 0, 1 and 2, that is "0", "1" and "2". A missing value
        // under "0" reads as -1; that, like any value other than 0, fails checkArgument with
        // IllegalArgumentException.
        Assertions.checkArgument(bundle.getInt(Util.intToStringMaxRadix(0), -1) == 0);
        boolean isRated = bundle.getBoolean(Util.intToStringMaxRadix(1), false);
        // When the flag under "1" is false or absent, the rating is unrated. Otherwise the boolean
        // under "2" (false when absent) goes to the HeartRating constructor.
        return isRated ? new HeartRating(bundle.getBoolean(Util.intToStringMaxRadix(2), false)) : new HeartRating();
    }

    @Override
    public final Extractor[] createExtractors() {
        return new Extractor[]{new FlacExtractor()};
    }

    /**
     * The uri and map arguments are ignored, so every source gets the same single FlacExtractor.
     */
    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }

    @Override
    public final void onComplete(Task task) {
        // The task's outcome is never inspected, so the event is logged whether the launched flow
        // succeeded or failed.
        Intrinsics.checkNotNullParameter(task, "<anonymous parameter 0>");
        Analytics.INSTANCE.logEvent("rate_to_in_app_done", null);
    }
}
