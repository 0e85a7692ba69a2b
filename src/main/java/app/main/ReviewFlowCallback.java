package app.main;

import android.content.Context;
import android.graphics.Point;

import analytics.Analytics;

import com.google.android.play.core.review.ReviewInfo;
import com.google.common.collect.e0_2;
import com.google.common.collect.p_2;
import com.google.common.collect.r_2;

import de.q0_2;

import ed.t0_2;

import g8.Intrinsics;

import java.util.Arrays;
import java.util.List;

import pe.k_2;

import se.d0_2;
import se.n_2;

import util.Utils;

/**
 * Serves unrelated callbacks, so the two fields hold different types depending on which method
 * runs.
 */
public final class ReviewFlowCallback implements nh.a_2, n_2.a_2, k_2.g_2.a_2 {
    public final Object reviewManager;

    public final Object context;

    public ReviewFlowCallback(Object reviewManager, Object context) {
        this.reviewManager = reviewManager;
        this.context = context;
    }

    /**
     * Wraps each track with whether its pixel count fits the smallest format that still fills the
     * viewport.
     */
    @Override
    public final List a(int i, q0_2 trackGroup, int[] trackFormatSupport) {
        k_2.c_2 p = (k_2.c_2) reviewManager;
        int[] ints = (int[]) context;
        e0_2<Integer> ordering = k_2.i;

        int initialIndex = ints[i];
        int maxWidth = p.i;
        int maxHeight = p.j;
        boolean orientationAsScreen = p.k;
        // Smallest pixel count among the formats that still fill the viewport
        int maxDimension = Integer.MAX_VALUE;
        // If either viewport bound is unlimited, no limit is computed and every track counts as
        // within the constraints.
        if (!(maxWidth == Integer.MAX_VALUE) && !(maxHeight == Integer.MAX_VALUE)) {
            int trackIndex = 0;
            while (trackIndex < trackGroup.a) {
                t0_2 format = trackGroup.d_4[trackIndex];
                // Formats with an unknown or non-positive size are skipped in this pass.
                if (format.q <= 0 || format.r <= 0) {
                    trackIndex++;
                } else {
                    int maxX = maxWidth;
                    int maxY = maxHeight;
                    // Axes are swapped when the orientations differ. For example, a 1080x1920
                    // format against a 1920x1080 viewport is compared with a 1080x1920 box.
                    if (orientationAsScreen) {
                        boolean isVideoLandscape = format.q > format.r;
                        boolean isViewportLandscape = maxX > maxY;
                        if (isVideoLandscape != isViewportLandscape) {
                            maxX = maxHeight;
                            maxY = maxWidth;
                        }
                    }

                    Point point;
                    // Fits the format's aspect ratio into the viewport. For example, 1920x1080 in
                    // a 1280x1280 box gives 1280x720.
                    if (format.q * maxY >= format.r * maxX) {
                        int sdkInt = d0_2.a;
                        // Integer division rounding up
                        int roundedY = ((format.r * maxX + format.q - 1) / format.q);
                        point = new Point(maxX, roundedY);
                    } else {
                        int sdkInt = d0_2.a;
                        // Integer division rounding up
                        int roundedX = ((format.q * maxY + format.r - 1) / format.r);
                        point = new Point(roundedX, maxY);
                    }
                    int formatPixelCount = format.q * format.r;
                    // This is a 2% tolerance: a format fills the viewport if each side reaches 98%
                    // of the fitted size. For example, 705 of 720 passes.
                    int boundAdjustedX = (int) (point.x * 0.98f);
                    int boundAdjustedY = (int) (point.y * 0.98f);
                    if (formatPixelCount < maxDimension && format.q >= boundAdjustedX && format.r >= boundAdjustedY) {
                        maxDimension = formatPixelCount;
                    }
                    trackIndex++;
                }
            }
        }

        r_2.b_2 emptyIterator = r_2.b;
        b1.g_2.c(4, "initialCapacity");
        Object[] trackInfos = new Object[4];
        int size = 0;
        for (int trackIndex = 0; trackIndex < trackGroup.a; trackIndex++) {
            t0_2 format = trackGroup.d_4[trackIndex];
            int pixelCount;
            // Unknown dimensions give -1. That fails any computed limit but passes when no limit
            // was found.
            if (format.q == -1 || format.r == -1) {
                pixelCount = -1;
            } else {
                pixelCount = format.q * format.r;
            }
            int trackFormat = trackFormatSupport[trackIndex];
            boolean isWithinMaxConstraints = maxDimension == Integer.MAX_VALUE || (pixelCount != -1 && pixelCount <= maxDimension);
            k_2.h_2 trackInfo = new k_2.h_2(i, trackGroup, trackIndex, p, trackFormat, initialIndex, isWithinMaxConstraints);
            int newSize = size + 1;
            if (trackInfos.length < newSize) {
                // Capacity grows as needed, and size, not the array length, marks the filled part.
                trackInfos = Arrays.copyOf(trackInfos, p_2.b_2.a(trackInfos.length, newSize));
            }
            trackInfos[size] = trackInfo;
            size = newSize;
        }
        // Only the first size elements become the returned list.
        return r_2.t(trackInfos, size);
    }

    @Override
    public final void b(nh.p_2 task) {
        com.google.android.play.core.review.c_2 manager = (com.google.android.play.core.review.c_2) reviewManager;
        Context context = (Context) this.context;
        Intrinsics.j(manager, "$manager");
        Intrinsics.j(context, "$context");
        Intrinsics.j(task, "r");
        // Call completed successfully.
        boolean successful = task.c();
        if (successful) {
            Analytics.INSTANCE.logEvent("rate_to_in_app", null);
            Object obj = task.b();
            Intrinsics.i(obj, "r.result");
            ReviewInfo reviewInfo = (ReviewInfo) obj;
            // The review flow runs on the base activity resolved from the stored context.
            nh.p_2 launchTask = manager.a(Utils.getBaseActivity(context), reviewInfo);
            Intrinsics.i(launchTask, "manager.launchReviewFlow…seActivity(), reviewInfo)");
            launchTask.a(MultiCallbackSingletons.INSTANCE_A);
        } else {
            Analytics.INSTANCE.logEvent("rate_to_in_app_fail", null);
        }
    }

    @Override
    public final void invoke(Object obj) {
        ((fd.b_2) obj).V();
    }
}
