/*
 * Drawing screen that hands the drawing back to its caller. onCreate wires each tool button, seek
 * bar and colour swatch of activity_drawing to a listener that receives this activity, and those
 * listeners call back into the public helpers here. Views are found once and cached by id. The
 * tools panel slides between open and closed by its vertical offset in dp. The save button renders
 * the DrawView to PNG and ends the activity with the bytes as its result.
 */
package com.divyanshu.draw.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.divyanshu.draw.widget.DrawView;
import com.lorsavo.pictool.R;

import java.io.ByteArrayOutputStream;

import app.draw.listeners.AlphaSeekListener;
import app.draw.listeners.BlackColorListener;
import app.draw.listeners.BlueColorListener;
import app.draw.listeners.BrownColorListener;
import app.draw.listeners.ClearCanvasListener;
import app.draw.listeners.ClearDrawListener;
import app.draw.listeners.ColorPaletteToggleListener;
import app.draw.listeners.DrawToolsToggleListener;
import app.draw.listeners.GreenColorListener;
import app.draw.listeners.PinkColorListener;
import app.draw.listeners.RedColorListener;
import app.draw.listeners.StrokeWidthSeekListener;
import app.draw.listeners.ToolsToggleListener;
import app.draw.listeners.UndoListener;
import app.draw.listeners.YellowColorListener;

/**
 * Stand-in for the unserved AndroidDraw library's screen. p0 = cached findViewById, q0 = marks the
 * chosen colour swatch, r0 = opens (true) or closes (false) the tools panel, s0 = dp to px. Save
 * returns the drawing to the caller as PNG bytes in EXTRA_BITMAP with RESULT_OK.
 */
public class DrawingActivity extends AppCompatActivity {
    public static final String EXTRA_BITMAP = "bitmap";
    /**
     * Keyed by view id. A null lookup is stored too, but get then returns null, so that lookup
     * simply repeats next time.
     */
    private final SparseArray<View> views = new SparseArray<>();
    /**
     * Null until the first q0 call.
     */
    private ImageView selectedSwatch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawing);
        // The tools panel starts closed: only its button row shows.
        p0(R.id.draw_tools).setTranslationY(s0(56));
        p0(R.id.image_draw_width).setOnClickListener(new ToolsToggleListener(this));
        p0(R.id.image_draw_opacity).setOnClickListener(new DrawToolsToggleListener(this));
        p0(R.id.image_draw_color).setOnClickListener(new ColorPaletteToggleListener(this));
        p0(R.id.image_draw_undo).setOnClickListener(new ClearDrawListener(this));
        p0(R.id.image_draw_redo).setOnClickListener(new UndoListener(this));
        p0(R.id.image_draw_clear).setOnClickListener(new ClearCanvasListener(this));
        ((SeekBar) p0(R.id.seekBar_width)).setOnSeekBarChangeListener(new StrokeWidthSeekListener(this));
        ((SeekBar) p0(R.id.seekBar_opacity)).setOnSeekBarChangeListener(new AlphaSeekListener(this));
        p0(R.id.image_color_black).setOnClickListener(new BlackColorListener(this));
        p0(R.id.image_color_red).setOnClickListener(new RedColorListener(this));
        p0(R.id.image_color_yellow).setOnClickListener(new YellowColorListener(this));
        p0(R.id.image_color_green).setOnClickListener(new GreenColorListener(this));
        p0(R.id.image_color_blue).setOnClickListener(new BlueColorListener(this));
        p0(R.id.image_color_pink).setOnClickListener(new PinkColorListener(this));
        p0(R.id.image_color_brown).setOnClickListener(new BrownColorListener(this));
        // Black starts marked because DrawView's paint options start at Color.BLACK.
        q0(this, (ImageView) p0(R.id.image_color_black));
        p0(R.id.image_draw_save).setOnClickListener(v -> save());
    }

    private void save() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ((DrawView) p0(R.id.draw_view)).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, png);
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_BITMAP, png.toByteArray()));
        finish();
    }

    public View p0(int id) {
        View view = views.get(id);
        if (view == null) {
            view = findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    /**
     * Uses the screen density. For example, 56 dp on a density-2.0 screen gives 112 px, and 0
     * gives 0 on any screen.
     */
    public final float s0(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Resets the previous swatch to scale 1 before enlarging the new one, so only one swatch is
     * enlarged at a time. Picking the same swatch again leaves it at 1.5.
     */
    public static void q0(DrawingActivity activity, ImageView swatch) {
        if (activity.selectedSwatch != null) {
            activity.selectedSwatch.setScaleX(1f);
            activity.selectedSwatch.setScaleY(1f);
        }
        swatch.setScaleX(1.5f);
        swatch.setScaleY(1.5f);
        activity.selectedSwatch = swatch;
    }

    public static void r0(DrawingActivity activity, View panel, boolean open) {
        // Animates from the panel's current offset, so a toggle during a running animation starts
        // where the panel stands. Open ends at 0, and closed ends 56 dp down, the same offset
        // onCreate sets.
        panel.animate().translationY(open ? activity.s0(0) : activity.s0(56)).setDuration(200).start();
    }
}
