/*
 * Shows a dialog with a preview of a supplied bitmap above a list of colour brushes; picking a
 * brush redraws the preview as a greyscale copy of the original. onCreateView inflates the layout,
 * shows the original image and connects the brush adapter back to this fragment. onActivityCreated
 * sets the window animation, and onStart sets the window layout and background.
 */
package ui.splash;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsavo.pictool.R;

import brush.ColorBrushAdapter;
import brush.ColorSplashListener;

public class ColorSplashDialogFragment extends DialogFragment implements ColorSplashListener {
    /**
     * Must be set before the view is created, because onCreateView and onColorSelected both read
     * it without a null check.
     */
    public Bitmap imgaeOriginal;
    public RecyclerView rvColorBrush;

    public ImageView imgPreview;

    @Override // brush.ColorSplashListener
    public final void onColorSelected(String color) {
        // The colour argument is not read here. Each pick draws the whole original through the
        // filter into a new bitmap of the same size, so repeated picks do not compound.
        Bitmap bitmapGrayScale = Bitmap.createBitmap(this.imgaeOriginal.getWidth(), this.imgaeOriginal.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapGrayScale);
        ColorMatrix colorMatrix = new ColorMatrix();
        // A saturation of zero maps every pixel to grey while keeping its alpha.
        colorMatrix.setSaturation(0.0f);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(this.imgaeOriginal, 0.0f, 0.0f, paint);
        this.imgPreview.setImageBitmap(bitmapGrayScale);
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override // androidx.fragment.app.DialogFragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These window requests come before the inflated view becomes the dialog's content,
        // because a window feature can only be requested before content is set.
        this.getDialog().getWindow().requestFeature(1);
        this.getDialog().getWindow().setFlags(1024, 1024);
        View layoutView = inflater.inflate(R.layout.color_splash, container, false);
        this.imgPreview = (ImageView) layoutView.findViewById(R.id.preview);
        this.rvColorBrush = (RecyclerView) layoutView.findViewById(R.id.rvColorBush);
        this.imgPreview.setImageBitmap(this.imgaeOriginal);
        this.rvColorBrush.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        this.rvColorBrush.setHasFixedSize(true);
        // Passing this fragment as the listener sends brush picks to onColorSelected.
        ColorBrushAdapter colorBrushAdapter = new ColorBrushAdapter(getContext(), this);
        this.rvColorBrush.setAdapter(colorBrushAdapter);
        return layoutView;
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        // getDialog can be null, for example when the fragment is not shown as a dialog; the
        // window is then left unchanged.
        if (dialog != null) {
            dialog.getWindow().setLayout(-1, -1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(-16777216));
        }
    }
}
