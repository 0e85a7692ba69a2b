/*
 * One class serves several roles, and its instances differ only by kind. As a Consumer, accept
 * turns a successful BaseResult into a one-item Uri list, pushes it to the emitter held in
 * PickerPermissions.callback, then completes that emitter. As a Bundleable creator, fromBundle
 * rebuilds either a PlaybackException or a Cue from keys made by Util.intToStringMaxRadix. apply
 * ignores kind and serializes any object to UTF-8 JSON bytes.
 */
package app.picker;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;

import com.lorsavo.pictool.lib.base.BaseResult;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.util.Util;

import emitting.CreatedObservable;

import json.JsonMapper;

import io.reactivex.functions.Consumer;

import kotlin.collections.CollectionsKt;

import java.nio.charset.Charset;

public final class MultiTypeHandler implements Consumer, Bundleable.Creator {
    /**
     * Kinds run from 0 to 4, but only fromBundle reads kind, and every kind except 1 decodes a
     * Cue. PickerPermissionAction subscribes TYPE_TEXT_BUNDLE to picker results.
     */
    public static final MultiTypeHandler TYPE_TEXT_BUNDLE = new MultiTypeHandler(0);
    public static final MultiTypeHandler TYPE_LAYOUT_BUNDLE = new MultiTypeHandler(1);
    public static final MultiTypeHandler TYPE_ROUTE_BUNDLE = new MultiTypeHandler(2);
    public static final MultiTypeHandler TYPE_PARAGRAPH_BUNDLE = new MultiTypeHandler(3);
    public static final MultiTypeHandler TYPE_IMAGE_BUNDLE = new MultiTypeHandler(4);
    // Selects what fromBundle restores.
    public final int kind;

    public MultiTypeHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object element) {
        BaseResult result = (BaseResult) element;
        // A failed result or null data emits nothing and does not complete the emitter, so its
        // subscriber keeps waiting.
        if (result.isSuccess() && result.getData() != null) {
            // callback is assigned only by the lambda given to CreatedObservable in
            // PickerPermissions; while it is null the picked item is dropped.
            var cb = PickerPermissions.callback;
            if (cb != null) {
                // Whatever object getData holds is turned into text with String.valueOf and parsed
                // as one Uri, so the list always has exactly one element.
                var locations = CollectionsKt.listOf(Uri.parse(String.valueOf(result.getData())));
                ((CreatedObservable.CreateEmitter) cb).onNext(locations);
            }
            // The field is read again rather than reusing cb, so completion goes to whichever
            // emitter is current after onNext returns.
            cb = PickerPermissions.callback;
            if (cb != null) {
                ((CreatedObservable.CreateEmitter) cb).onComplete();
            }
        }
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Only kind 1 restores a PlaybackException; every other kind decodes a Cue.
        switch (kind) {
            case 1:
                return PlaybackException.CREATOR.fromBundle(bundle);
            default: {
                // Missing numeric fields fall back to -Float.MAX_VALUE / Integer.MIN_VALUE.
                CharSequence text = bundle.getCharSequence(Util.intToStringMaxRadix(0));
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(Util.intToStringMaxRadix(1));
                Layout.Alignment secondAlignment = (Layout.Alignment) bundle.getSerializable(Util.intToStringMaxRadix(2));
                Bitmap bitmap = (Bitmap) bundle.getParcelable(Util.intToStringMaxRadix(3));
                float line;
                int lineType;
                // Line value and line type are restored only as a pair; if either key is missing,
                // both take the unset defaults.
                if (bundle.containsKey(Util.intToStringMaxRadix(4)) && bundle.containsKey(Util.intToStringMaxRadix(5))) {
                    line = bundle.getFloat(Util.intToStringMaxRadix(4));
                    lineType = bundle.getInt(Util.intToStringMaxRadix(5));
                } else {
                    line = -3.4028235E38F;
                    lineType = Integer.MIN_VALUE;
                }
                int lineAnchor = bundle.containsKey(Util.intToStringMaxRadix(6)) ? bundle.getInt(Util.intToStringMaxRadix(6)) : Integer.MIN_VALUE;
                float position = bundle.containsKey(Util.intToStringMaxRadix(7)) ? bundle.getFloat(Util.intToStringMaxRadix(7)) : -3.4028235E38F;
                int positionAnchor = bundle.containsKey(Util.intToStringMaxRadix(8)) ? bundle.getInt(Util.intToStringMaxRadix(8)) : Integer.MIN_VALUE;
                int sizeType;
                float sizeValue;
                // Text size takes its value from key 10 and its type from key 9, the reverse of
                // the line pair's order; both keys must be present.
                if (bundle.containsKey(Util.intToStringMaxRadix(10)) && bundle.containsKey(Util.intToStringMaxRadix(9))) {
                    sizeValue = bundle.getFloat(Util.intToStringMaxRadix(10));
                    sizeType = bundle.getInt(Util.intToStringMaxRadix(9));
                } else {
                    sizeValue = -3.4028235E38F;
                    sizeType = Integer.MIN_VALUE;
                }
                float width = bundle.containsKey(Util.intToStringMaxRadix(11)) ? bundle.getFloat(Util.intToStringMaxRadix(11)) : -3.4028235E38F;
                float height = bundle.containsKey(Util.intToStringMaxRadix(12)) ? bundle.getFloat(Util.intToStringMaxRadix(12)) : -3.4028235E38F;
                int color;
                boolean colorSet;
                // colorSet records whether key 13 was present, so the window color is applied only
                // when a color was actually stored.
                if (bundle.containsKey(Util.intToStringMaxRadix(13))) {
                    color = bundle.getInt(Util.intToStringMaxRadix(13));
                    colorSet = true;
                } else {
                    colorSet = false;
                    color = -16777216;
                }
                // The flag at key 14 counts only when key 13 exists; for example, a true flag with
                // no stored color leaves the cue's window color unset.
                boolean windowColorSet = bundle.getBoolean(Util.intToStringMaxRadix(14), false) && colorSet;
                int verticalType = bundle.containsKey(Util.intToStringMaxRadix(15)) ? bundle.getInt(Util.intToStringMaxRadix(15)) : Integer.MIN_VALUE;
                // Shear defaults to 0 degrees, not to the unset value the other float fields use.
                float shear = bundle.containsKey(Util.intToStringMaxRadix(16)) ? bundle.getFloat(Util.intToStringMaxRadix(16)) : 0.0F;
                Cue.Builder cue = new Cue.Builder().setText(text).setTextAlignment(alignment).setMultiRowAlignment(secondAlignment)
                        .setBitmap(bitmap).setLine(line, lineType).setLineAnchor(lineAnchor).setPosition(position)
                        .setPositionAnchor(positionAnchor).setTextSize(sizeValue, sizeType).setSize(width)
                        .setBitmapHeight(height).setVerticalType(verticalType).setShearDegrees(shear);
                if (windowColorSet) {
                    cue.setWindowColor(color);
                }
                return cue.build();
            }
        }
    }

    /**
     * Converts any object to JSON text through JsonMapper and encodes it as UTF-8 bytes; kind
     * plays no part.
     */
    public final Object apply(Object element) {
        var mvl = element;
        return JsonMapper.INSTANCE.toJson(mvl).getBytes(Charset.forName("UTF-8"));
    }
}
