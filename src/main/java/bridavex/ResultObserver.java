/*
 * Watches a Boolean flag in ManualViewModel and, when it becomes true, delivers the matting
 * result. If the fragment has a cropListener, the view's result bitmap is passed through
 * StickerBitmapUtils.cropTransparentEdges and then handed to onCropped. A false value, or a
 * missing listener, does nothing. This observer does not dismiss the dialog.
 */
package bridavex;

import android.graphics.Bitmap;

import androidx.lifecycle.Observer;

import app.ui.binding.BaseManualMattingBinding;
import app.sticker.touch.StickerBitmapUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ResultObserver implements Observer {
    public final ManualFragment fragment;

    public ResultObserver(ManualFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        ManualFragment owner = fragment;
        Boolean it = (Boolean) o;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // A null value throws here, so the observed LiveData must hold a real Boolean.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (it) {
            CropFragment.CropListener cropListener = owner.cropListener;
            // The listener is checked before the binding is touched, so without a listener the
            // view is never asked for its result bitmap.
            if (cropListener != null) {
                BaseManualMattingBinding manualBinding = owner.binding;
                if (manualBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                Bitmap resultBitmap = manualBinding.cropView.getResultBitmap();
                // The result bitmap must not be null, because it is fed into the trimming call. A
                // null result throws here instead.
                Intrinsics.checkNotNullExpressionValue(resultBitmap, "mBinding.cropView.resultBitmap");
                cropListener.onCropped(StickerBitmapUtils.cropTransparentEdges(resultBitmap));
            }
        }
    }
}
