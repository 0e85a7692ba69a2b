/*
 * Builds a blurred bitmap off the main thread and sets it as the background of the activity's
 * puzzle view. doInBackground draws the item's drawable into a bitmap one sixteenth of its size,
 * then scales it back up sixteen times. onPostExecute runs on the main thread and wraps the result
 * for the view.
 */
package app.editor.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import com.ralsanor.photoeditor.activities.PuzzleViewActivity;

import app.puzzle.ui.BackgroundAdapter;

/**
 * Makes a blurred copy of a piece's photo and sets it as the collage background: the photo is
 * drawn very small and scaled back up with filtering.
 */
public final class BackgroundLoadTask extends AsyncTask<Void, Void, Bitmap> {
    private final PuzzleViewActivity activity;
    private final BackgroundAdapter.BackgroundItem item;

    public BackgroundLoadTask(PuzzleViewActivity activity, BackgroundAdapter.BackgroundItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        Drawable drawable = item.drawable;
        // The floor of 1 keeps the bitmap valid when the intrinsic size is under 16 or is -1. For
        // example, 1000x600 gives 62x37, and the final bitmap is 992x592.
        int width = Math.max(1, drawable.getIntrinsicWidth() / 16);
        int height = Math.max(1, drawable.getIntrinsicHeight() / 16);
        Bitmap small = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The mutated copy takes the small bounds, so the shared drawable keeps its own bounds.
        // With no constant state, the original drawable is drawn and its bounds change.
        Drawable copy = drawable.getConstantState() != null ? drawable.getConstantState().newDrawable().mutate() : drawable;
        copy.setBounds(0, 0, width, height);
        copy.draw(new Canvas(small));
        return Bitmap.createScaledBitmap(small, width * 16, height * 16, true);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        activity.puzzleView.setBackground(new BitmapDrawable(activity.getResources(), bitmap));
    }
}
