/*
 * Groups three unrelated callbacks in one stateless class. An ExoPlayer ExtractorsFactory that
 * offers only a TS extractor, a Task completion listener that touches RemoteConfigInit, and a
 * Bundleable.Creator that rebuilds a Timeline.Window from a Bundle.
 */
package app.remote;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class AppTasks
        implements OnCompleteListener,
        Bundleable.Creator,
        ExtractorsFactory {
    /**
     * All four instances have no fields, so they behave the same wherever they are passed.
     */
    public static final AppTasks defaultInstance = new AppTasks();
    public static final AppTasks backupInstance = new AppTasks();
    public static final AppTasks thirdInstance = new AppTasks();
    public static final AppTasks fourthInstance = new AppTasks();

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }

    @Override
    public final Extractor[] createExtractors() {
        // A new array and a new TsExtractor are built on each call, because ExtractorsFactory
        // callers expect fresh instances.
        return new Extractor[]{new TsExtractor()};
    }

    @Override
    public final void onComplete(Task task) {
        // Reading RemoteConfigInit.INSTANCE forces that class's static initialization if it has
        // not run yet.
        RemoteConfigInit instance = RemoteConfigInit.INSTANCE;
        Intrinsics.checkNotNullParameter(task, "it");
        try {
            // The result is read only when the task holds no exception, and anything thrown inside
            // is caught and printed.
            if (task.getException() == null) {
                Intrinsics.areEqual(task.getResult(), Boolean.FALSE);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final Timeline.Window fromBundle(Bundle bundle) {
        MediaItem item;
        MediaItem.LiveConfiguration itemConfig;
        // Keys are field numbers in radix-36 text from Util.intToStringMaxRadix, so 1 is "1", 10
        // is "a", 11 is "b" and 13 is "d".
        Bundle itemBundle = bundle.getBundle(Util.intToStringMaxRadix(1));
        // A missing nested bundle gives a null MediaItem instead of an error.
        if (itemBundle == null) {
            item = null;
        } else {
            item = MediaItem.CREATOR.fromBundle(itemBundle);
        }
        // Missing time keys default to -9223372036854775807, which is Long.MIN_VALUE plus one,
        // while keys 9 and 13 and the int keys 11 and 12 default to 0.
        long firstTime = bundle.getLong(Util.intToStringMaxRadix(2), -9223372036854775807L);
        long secondTime = bundle.getLong(Util.intToStringMaxRadix(3), -9223372036854775807L);
        long thirdTime = bundle.getLong(Util.intToStringMaxRadix(4), -9223372036854775807L);
        boolean firstFlag = bundle.getBoolean(Util.intToStringMaxRadix(5), false);
        boolean secondFlag = bundle.getBoolean(Util.intToStringMaxRadix(6), false);
        Bundle configBundle = bundle.getBundle(Util.intToStringMaxRadix(7));
        if (configBundle == null) {
            itemConfig = null;
        } else {
            itemConfig = MediaItem.LiveConfiguration.CREATOR.fromBundle(configBundle);
        }
        boolean thirdFlag = bundle.getBoolean(Util.intToStringMaxRadix(8), false);
        long fourthTime = bundle.getLong(Util.intToStringMaxRadix(9), 0);
        long fifthTime = bundle.getLong(Util.intToStringMaxRadix(10), -9223372036854775807L);
        int firstIndex = bundle.getInt(Util.intToStringMaxRadix(11), 0);
        int secondIndex = bundle.getInt(Util.intToStringMaxRadix(12), 0);
        long sixthTime = bundle.getLong(Util.intToStringMaxRadix(13), 0);
        Timeline.Window result = new Timeline.Window();
        // The uid is always SINGLE_WINDOW_UID and the manifest is always null, and the arguments
        // must follow set's parameter order.
        result.set(Timeline.Window.SINGLE_WINDOW_UID, item, null, firstTime, secondTime, thirdTime, firstFlag, secondFlag, itemConfig, fourthTime, fifthTime, firstIndex, secondIndex, sixthTime);
        // Set after `set(...)` because its argument list has no slot for this flag.

        result.isPlaceholder = thirdFlag;
        return result;
    }
}
