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

import androidx.fragment.app.k_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsavo.pictool.R;

import brush.ColorBrushAdapter;
import brush.ColorSplashListener;

public class ColorSplashDialogFragment extends k_2 implements ColorSplashListener {
    public Bitmap imgaeOriginal;
    public RecyclerView rvColorBrush;

    public ImageView imgPreview;

    @Override // brush.ColorSplashListener
    public final void onColorSelected(String color) {
        Bitmap bitmapGrayScale = Bitmap.createBitmap(this.imgaeOriginal.getWidth(), this.imgaeOriginal.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapGrayScale);
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0.0f);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(this.imgaeOriginal, 0.0f, 0.0f, paint);
        this.imgPreview.setImageBitmap(bitmapGrayScale);
    }

    @Override // androidx.fragment.app.k_2
    public final void q0(View view, Bundle savedInstanceState) {
    }

    @Override // androidx.fragment.app.k_2
    public final void a0(Bundle savedInstanceState) {
        this.F = true;
        this.G0.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override // androidx.fragment.app.k_2
    public final View e0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.G0.getWindow().requestFeature(1);
        this.G0.getWindow().setFlags(1024, 1024);
        View layoutView = inflater.inflate(R.layout.color_splash, container, false);
        this.imgPreview = (ImageView) layoutView.findViewById(R.id.preview);
        this.rvColorBrush = (RecyclerView) layoutView.findViewById(R.id.rvColorBush);
        this.imgPreview.setImageBitmap(this.imgaeOriginal);
        this.rvColorBrush.setLayoutManager(new LinearLayoutManager(A(), 0, false));
        this.rvColorBrush.setHasFixedSize(true);
        ColorBrushAdapter colorBrushAdapter = new ColorBrushAdapter(A(), this);
        this.rvColorBrush.setAdapter(colorBrushAdapter);
        return layoutView;
    }

    @Override // androidx.fragment.app.k_2
    public final void o0() {
        super.o0();
        Dialog dialog = this.G0;
        if (dialog != null) {
            dialog.getWindow().setLayout(-1, -1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(-16777216));
        }
    }
}
