/*
 * Runs a full-screen dialog in which the user paints mosaic strokes over a photo, then writes the
 * result back to the editing activity. `onCreateView` hands `originalBitmap` to `mosaicView` and
 * builds `mosaicBitmap` from it as the backdrop, so `originalBitmap` must be set before the view
 * is created. The seek bar, undo and redo act on the view's shared `strokes`, `undoStack` and
 * `redoStack`. Save runs `SaveMosaicTask`, which composites off the main thread and then updates
 * the host and dismisses. `onDestroy` recycles both bitmaps.
 */
package com.ralsanor.photoeditor.features.mosaic;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import imaging.MosaicBitmaps;

import app.editing.EditingTool;

import drawing.MosaicStrokes;

import com.lorsavo.pictool.R;
import com.ralsanor.photoeditor.activities.EditImageActivity;

import java.util.Iterator;

public class MosaicFragment extends DialogFragment implements MosaicAdapter.MosaicListener {
    /**
     * Single-use task: `onPreExecute` shows the loading overlay, `doInBackground` composites, and
     * `onPostExecute` hands the bitmap to the editor.
     */
    public final class SaveMosaicTask extends AsyncTask<Void, Void, Bitmap> {
        // Draws the mosaic strokes over the original image and lays the result on the mosaic bitmap.
        public Bitmap doInBackground(Void... voidArr) {
            MosaicView mosaicView = MosaicFragment.this.mosaicView;
            Bitmap bitmap = MosaicFragment.this.originalBitmap;
            Bitmap bitmap2 = MosaicFragment.this.mosaicBitmap;
            // The stroke layer is sized to the view, not the image, because stroke paths are in
            // view coordinates.
            int width = mosaicView.getWidth();
            int height = mosaicView.getHeight();
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(createBitmap);
            // The original is stretched to fill the layer before the strokes go on. A stroke whose
            // paint uses DST_OUT clears the original there, so the mosaic drawn beneath later
            // shows through.
            canvas2.drawBitmap(bitmap, null, new RectF(0.0f, 0.0f, (float) width, (float) height), null);
            Iterator<MosaicStrokes.MosaicStroke> it = mosaicView.strokes.iterator();
            while (it.hasNext()) {
                MosaicStrokes.MosaicStroke mosaicStroke = it.next();
                canvas2.drawPath(mosaicStroke.path, mosaicStroke.paint);
            }
            // The output has the original's pixel size. For a 1080x1440 view over a 3000x4000
            // image, the view-sized layer is scaled up about 2.78 times on each axis when drawn
            // below.
            Bitmap createBitmap2 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas3 = new Canvas(createBitmap2);
            // The mosaic must be drawn first as the bottom layer. Drawing it second would cover
            // the whole stroke layer.
            canvas3.drawBitmap(bitmap2, null, new RectF(0.0f, 0.0f, (float) bitmap.getWidth(), (float) bitmap.getHeight()), null);
            canvas3.drawBitmap(createBitmap, null, new RectF(0.0f, 0.0f, (float) bitmap.getWidth(), (float) bitmap.getHeight()), null);
            return createBitmap2;
        }

        public void onPostExecute(Bitmap bitmap) {
            // Skips all work if the fragment was detached or its dialog is gone meanwhile.
            // `setLoading` uses `requireDialog` and would throw otherwise.
            if (!MosaicFragment.this.isAdded() || MosaicFragment.this.getDialog() == null) {
                return;
            }
            MosaicFragment.this.setLoading(false);
            // `host` is cast to `EditImageActivity`, so it must be set to one before saving.
            EditImageActivity editImageActivity = (EditImageActivity) MosaicFragment.this.host;
            editImageActivity.photoEditorView.setImageSource(bitmap);
            editImageActivity.currentTool = EditingTool.NONE;
            // Allows state loss because this callback can arrive after the activity has saved its
            // state.
            MosaicFragment.this.dismissAllowingStateLoss();
        }

        public void onPreExecute() {
            MosaicFragment.this.setLoading(true);
        }
    }

    public RelativeLayout loadingView;
    /**
     * Must hold an `EditImageActivity`; `SaveMosaicTask` casts it.
     */
    public MosaicHost host;
    public MosaicView mosaicView;
    /**
     * Must be assigned before the view is created, and is recycled in `onDestroy`.
     */
    public Bitmap originalBitmap;
    public RecyclerView mosaicRecyclerView;
    public SeekBar mosaicSizeBar;
    /**
     * Built from `originalBitmap` in `onCreateView` and shown behind the strokes; it is the bottom
     * layer of the saved image.
     */
    public Bitmap mosaicBitmap;
    public ImageView backgroundImageView;
    /**
     * Empty marker type; nothing is called through it here.
     */
    public interface MosaicHost {
    }

    /**
     * Toggles the overlay and touch blocking together, and needs a live dialog because
     * `requireDialog` throws without one.
     */
    public final void setLoading(boolean isLoading) {
        if (isLoading) {
            // While loading no touches reach this window, so no stroke or button can act during
            // the save.
            this.requireDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            this.loadingView.setVisibility(View.VISIBLE);
        } else {
            this.requireDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            this.loadingView.setVisibility(View.GONE);
        }
    }



    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Turns off the dialog window's open and close animation through the `NoneAnimation`
        // style.
        this.getDialog().getWindow().getAttributes().windowAnimations = R.style.NoneAnimation;
    }

    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A retained instance keeps fields such as `originalBitmap`, which are not in arguments,
        // across configuration changes.
        this.setRetainInstance(true);
    }

    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Feature 1 is `FEATURE_NO_TITLE`, and flag 1024 is `FLAG_FULLSCREEN`. A window feature
        // must be requested before any content is added.
        this.getDialog().getWindow().requestFeature(1);
        this.getDialog().getWindow().setFlags(1024, 1024);
        View inflate = layoutInflater.inflate(R.layout.mosaic_layout, viewGroup, false);
        this.mosaicView = inflate.findViewById(R.id.mosaicView);
        this.mosaicView.setImageBitmap(this.originalBitmap);
        // Gives the view a default mosaic item before the user picks one from the list.
        this.mosaicView.setMosaicItem(new MosaicAdapter.MosaicItem(R.drawable.blue_mosoic, 0, 1));
        this.loadingView = inflate.findViewById(R.id.loadingView);
        this.loadingView.setVisibility(View.GONE);
        this.backgroundImageView = inflate.findViewById(R.id.backgroundView);
        this.mosaicBitmap = MosaicBitmaps.createMosaic(this.originalBitmap);
        this.backgroundImageView.setImageBitmap(this.mosaicBitmap);
        ((SeekBar) inflate.findViewById(R.id.eraseSize)).setVisibility(View.GONE);
        this.mosaicSizeBar = inflate.findViewById(R.id.mosaicSize);
        this.mosaicRecyclerView = inflate.findViewById(R.id.rvMosaic);
        this.mosaicRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        this.mosaicRecyclerView.setHasFixedSize(true);
        this.mosaicRecyclerView.setAdapter(new MosaicAdapter(getContext(), this));
        inflate.findViewById(R.id.imgSave).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // A fresh task per click, since an `AsyncTask` instance can execute only once.
                new SaveMosaicTask().execute(new Void[0]);
            }
        });
        inflate.findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Closing without saving leaves the editor image untouched.
                MosaicFragment.this.dismiss();
            }
        });
        this.mosaicSizeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                // Brush size is progress plus 25, so progress 0 gives 25 and progress 50 gives 75;
                // it never goes below 25.
                MosaicFragment.this.mosaicView.setBrushBitmapSize(i + 25);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Starts a new path and sets both paints up for the new brush size.
            public void onStopTrackingTouch(SeekBar seekBar) {
                MosaicView view = MosaicFragment.this.mosaicView;
                // A new path stops the next touch from continuing the previous stroke.
                view.currentPath = new Path();
                view.isDrawing = false;
                view.erasePaint.setAntiAlias(true);
                view.erasePaint.setDither(true);
                view.erasePaint.setStyle(Paint.Style.FILL);
                view.erasePaint.setStrokeJoin(Paint.Join.ROUND);
                view.erasePaint.setStrokeCap(Paint.Cap.ROUND);
                view.erasePaint.setStrokeWidth(view.brushSize);
                view.erasePaint.setMaskFilter(new BlurMaskFilter(15.0F, BlurMaskFilter.Blur.NORMAL));
                view.erasePaint.setStrokeWidth(view.brushSize);
                // DST_OUT removes destination pixels under the stroke, and the blur mask set above
                // softens its edges.
                view.erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                // The later `setStyle` call wins, so both paints end up as STROKE.
                view.erasePaint.setStyle(Paint.Style.STROKE);
                view.drawPaint.setAntiAlias(true);
                view.drawPaint.setDither(true);
                view.drawPaint.setStyle(Paint.Style.FILL);
                view.drawPaint.setStrokeJoin(Paint.Join.ROUND);
                view.drawPaint.setStrokeCap(Paint.Cap.ROUND);
                view.drawPaint.setStrokeWidth(view.brushSize);
                // SRC_OVER paints normally over what is beneath.
                view.drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                view.drawPaint.setStyle(Paint.Style.STROKE);
                view.drawPaint.setStrokeWidth(view.brushSize);
                view.invalidate();
            }
        });
        // Undo moves the latest stroke to the redo stack and drops it from `strokes`, so the
        // redraw omits it. With an empty stack it does nothing.
        inflate.findViewById(R.id.undo).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MosaicView mosaicView = MosaicFragment.this.mosaicView;
                if (!mosaicView.undoStack.empty()) {
                    MosaicStrokes.MosaicStroke stroke = mosaicView.undoStack.pop();
                    mosaicView.redoStack.push(stroke);
                    mosaicView.strokes.remove(stroke);
                    mosaicView.invalidate();
                }
                mosaicView.undoStack.empty();
            }
        });

        View findViewById = inflate.findViewById(R.id.redo);
        findViewById.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MosaicView mosaicView = MosaicFragment.this.mosaicView;
                if (!mosaicView.redoStack.empty()) {
                    MosaicStrokes.MosaicStroke stroke = mosaicView.redoStack.pop();
                    // Redo puts the stroke back in `strokes` and on the undo stack, so a later
                    // undo can remove it again.
                    mosaicView.strokes.push(stroke);
                    mosaicView.undoStack.push(stroke);
                    mosaicView.invalidate();
                }
                mosaicView.redoStack.empty();
            }
        });
        return inflate;
    }

    public final void onDestroy() {
        super.onDestroy();
        // With a retained instance this runs only when the fragment is finally destroyed, not on
        // rotation. Nothing may draw these bitmaps afterwards.
        this.originalBitmap.recycle();
        this.originalBitmap = null;
        this.mosaicBitmap.recycle();
        this.mosaicBitmap = null;
    }

    public final void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // -1 is `MATCH_PARENT` for both sides, and -16777216 is opaque black (0xFF000000).
            dialog.getWindow().setLayout(-1, -1);
            this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(-16777216));
        }
    }

    public final void onStop() {
        super.onStop();
    }

    public final void onViewCreated(View view, Bundle bundle) {
    }
}
