/*
 * Dialog fragment that shows imageUri full screen on a black background. It loads the image with
 * Glide into an ImageView that becomes the fragment's view, and imageUri must be set before the
 * view is created or the dialog dismisses itself.
 */
package ui.preview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePreviewDialog extends DialogFragment {

    public Uri imageUri;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Uri uri = imageUri;
        if (uri == null) {
            // Nothing to show: close the dialog.
            dismiss();
            return null;
        }

        Context context = inflater.getContext();
        ImageView imageView = new ImageView(context);
        Context hostContext = getContext();
        // getContext is null once the fragment is detached, so this check throws then.
        Intrinsics.checkNotNull(hostContext);
        View view = new FrameLayout(hostContext);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Dialog dialog = getDialog();
        if (dialog != null) {
            // The title feature must be requested before any content is set on the dialog, or
            // Android throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            if (window != null) {
                // Black fills the area around the image, and below the window is stretched to full
                // screen.
                window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            }
            Window layoutWindow = dialog.getWindow();
            if (layoutWindow != null) {
                layoutWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }

        // Glide.with(this) ties the load to this fragment's lifecycle, so it stops when the
        // fragment is destroyed.
        Glide.with(this)
                .load(imageUri)
                .into(imageView);

        return imageView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
