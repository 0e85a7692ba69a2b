package app.picker;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;

import com.lorsavo.pictool.lib.base.BaseResult;

import captions.Caption;

import emitting.CreatedObservable;

import extractor.Extractor;
import extractor.ExtractorsFactory;

import extractors.FlaggedExtractor;

import json.JsonEncoder;

import media.Bundleable;
import media.RestoredState;

import meme.MemeDetailViewModel;

import reactive.Consumer;

import transport.Transformer;

import app.util.ColorPalette;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * Each constant selects a behaviour through kind; only fromBundle reads it.
 */
public final class MultiTypeHandler implements Consumer, Bundleable.Creator, ExtractorsFactory, Transformer {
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
        // A failed or empty result emits nothing and does not complete the callback here.
        if (result.isSuccess() && result.getData() != null) {
            var cb = PickerPermissions.callback;
            if (cb != null) {
                var locations = ColorPalette.listOf(result.getData());
                ((CreatedObservable.CreateEmitter) cb).onNext(locations);
            }
            // Re-reads the field, so the callback that is current after onNext is the one
            // completed.
            cb = PickerPermissions.callback;
            if (cb != null) {
                ((CreatedObservable.CreateEmitter) cb).onComplete();
            }
        }
    }

    public final Extractor[] defaultExtractors() {
        return new Extractor[]{new FlaggedExtractor(0)};
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map headers) {
        return defaultExtractors();
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Only kind 1 restores RestoredState; every other kind decodes a Caption.
        switch (kind) {
            case 1:
                return new RestoredState(bundle);
            default: {
                // Missing numeric fields fall back to -Float.MAX_VALUE / Integer.MIN_VALUE.
                CharSequence text = bundle.getCharSequence(Caption.keyForField(0));
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(Caption.keyForField(1));
                Layout.Alignment secondAlignment = (Layout.Alignment) bundle.getSerializable(Caption.keyForField(2));
                Bitmap bitmap = (Bitmap) bundle.getParcelable(Caption.keyForField(3));
                float line;
                int lineType;
                // line and lineType are read only as a pair; if either key is missing, both take
                // the fallback.
                if (bundle.containsKey(Caption.keyForField(4)) && bundle.containsKey(Caption.keyForField(5))) {
                    line = bundle.getFloat(Caption.keyForField(4));
                    lineType = bundle.getInt(Caption.keyForField(5));
                } else {
                    line = -3.4028235E38F;
                    lineType = Integer.MIN_VALUE;
                }
                int lineAnchor = bundle.containsKey(Caption.keyForField(6)) ? bundle.getInt(Caption.keyForField(6)) : Integer.MIN_VALUE;
                float position = bundle.containsKey(Caption.keyForField(7)) ? bundle.getFloat(Caption.keyForField(7)) : -3.4028235E38F;
                int positionAnchor = bundle.containsKey(Caption.keyForField(8)) ? bundle.getInt(Caption.keyForField(8)) : Integer.MIN_VALUE;
                int sizeType;
                float sizeValue;
                // sizeValue and sizeType are likewise read only as a pair.
                if (bundle.containsKey(Caption.keyForField(10)) && bundle.containsKey(Caption.keyForField(9))) {
                    sizeValue = bundle.getFloat(Caption.keyForField(10));
                    sizeType = bundle.getInt(Caption.keyForField(9));
                } else {
                    sizeValue = -3.4028235E38F;
                    sizeType = Integer.MIN_VALUE;
                }
                float width = bundle.containsKey(Caption.keyForField(11)) ? bundle.getFloat(Caption.keyForField(11)) : -3.4028235E38F;
                float height = bundle.containsKey(Caption.keyForField(12)) ? bundle.getFloat(Caption.keyForField(12)) : -3.4028235E38F;
                int color;
                boolean colorSet;
                if (bundle.containsKey(Caption.keyForField(13))) {
                    color = bundle.getInt(Caption.keyForField(13));
                    colorSet = true;
                } else {
                    colorSet = false;
                    // -16777216 is 0xFF000000, opaque black in ARGB.
                    color = -16777216;
                }
                // The window colour flag holds only when a colour was actually stored.
                boolean windowColorSet = bundle.getBoolean(Caption.keyForField(14), false) && colorSet;
                int verticalType = bundle.containsKey(Caption.keyForField(15)) ? bundle.getInt(Caption.keyForField(15)) : Integer.MIN_VALUE;
                // shear defaults to 0, not to the sentinel the other floats use.
                float shear = bundle.containsKey(Caption.keyForField(16)) ? bundle.getFloat(Caption.keyForField(16)) : 0.0F;
                return new Caption(text, alignment, secondAlignment, bitmap, line, lineType, lineAnchor, position,
                        positionAnchor, sizeType, sizeValue, width, height, windowColorSet, color, verticalType, shear);
            }
        }
    }

    @Override
    public final Object apply(Object element) {
        var mvl = (MemeDetailViewModel) element;
        // The view model is encoded to JSON and returned as UTF-8 bytes.
        return JsonEncoder.INSTANCE.encode(mvl).getBytes(Charset.forName("UTF-8"));
    }
}
