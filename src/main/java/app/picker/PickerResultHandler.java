/*
 * Groups several unrelated callbacks in one class, used through singleton instances that all
 * behave the same. onActivityResult delivers the system picker's reply to
 * PickerPermissions.callback. blob_concat joins a cursor's blobs, fromBundle restores a
 * PercentageRating, and evaluate rejects every ID3 frame.
 */
package app.picker;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import emitting.CreatedObservable;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class PickerResultHandler implements ActivityResultCallback, Bundleable.Creator, Id3Decoder.FramePredicate {
    public static final PickerResultHandler ACTIVITY_RESULT = new PickerResultHandler();
    public static final PickerResultHandler BLOB_CONCAT = new PickerResultHandler();
    public static final PickerResultHandler SELECTION_HANDLER = new PickerResultHandler();
    public static final PickerResultHandler RESTORE_HANDLER = new PickerResultHandler();
    public static final PickerResultHandler TOUCH_FILTER = new PickerResultHandler();

    @Override
    public final void onActivityResult(Object element) {
        ActivityResult result = (ActivityResult) element;
        // Any result, including a cancel, still reaches the completion below, so the subscriber
        // finishes even when nothing was picked.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getData() != null) {
            var cb = PickerPermissions.callback;
            if (cb != null) {
                var locations = CollectionsKt.listOf(result.getData().getData());
                ((CreatedObservable.CreateEmitter) cb).onNext(locations);
            }
        }
        var cb = PickerPermissions.callback;
        if (cb != null) {
            ((CreatedObservable.CreateEmitter) cb).onComplete();
        }
    }

    public final Object apply(Object element) {
        return blob_concat((Cursor) element);
    }

    /**
     * A first pass reads column 0 of each remaining row from the cursor's current position and
     * sums the lengths. A second pass copies the blobs back to back into one array. For example,
     * blobs of 3 and 5 bytes give an 8-byte result with the second blob starting at offset 3. An
     * empty or already exhausted cursor yields a zero-length array.
     */
    public static byte[] blob_concat(Cursor cursor) {
        var bs = new ArrayList<byte[]>();
        var s = 0;
        while (cursor.moveToNext()) {
            byte[] data = cursor.getBlob(0);
            bs.add(data);
            s += data.length;
        }
        var arr = new byte[s];
        var cp = 0;
        for (int i = 0; i < bs.size(); i++) {
            var tmp = bs.get(i);
            System.arraycopy(tmp, 0, arr, cp, tmp.length);
            cp += tmp.length;
        }
        return arr;
    }

    @Override
    public final Bundleable fromBundle(Bundle var) {
        // The stored type field must be 1, or checkArgument rejects the bundle. A rate of -1
        // restores an unrated PercentageRating.
        Assertions.checkArgument(var.getInt(Util.intToStringMaxRadix(0), -1) == 1);
        float rate = var.getFloat(Util.intToStringMaxRadix(1), -1);
        return rate == -1 ? new PercentageRating() : new PercentageRating(rate);
    }

    @Override
    public final boolean evaluate(int width, int height, int histSize, int numPixels, int nSamples) {
        return false;
    }
}
