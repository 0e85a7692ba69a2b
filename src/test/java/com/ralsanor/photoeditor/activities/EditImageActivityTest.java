/*
 * Drives the photo editor activity under Robolectric with native graphics. The open helper writes
 * a generated PNG to the app cache, starts the activity on the picture's file URI and runs the
 * main looper; the tool helper then taps a row of the tool list. The crop test picks a fixed
 * ratio, saves, and checks that the current bitmap is square. The cut-out test opens the automatic
 * matting panel twice, cancelling once and confirming once. The static open, tool and idle helpers
 * are also called from EditorTextTest.
 */
package com.ralsanor.photoeditor.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BaseMattingBinding;

import backend.LocalBackend;

import bridavex.CropFragment;

import com.lorsavo.pictool.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import matting.MattingFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditImageActivityTest {
    @Rule
    public LocalBackend backend = new LocalBackend();

    /**
     * Advances the main looper five times by 200 ms, one simulated second in all, so that delayed
     * posts and callbacks queued by earlier callbacks both get run.
     */
    static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    /** Idles the main looper until the condition holds (work runs on background threads too). */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Sleeping lets background threads finish, and idling then delivers the results they
        // posted to the main thread; after at most 100 rounds of 100 ms, about ten seconds of real
        // time, the final assert fails the test.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** A white picture with a red square in its middle. */
    private static String picture(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        // For a 200 x 100 picture the red square covers x 50..149 and y 25..74, since the bounds
        // are a quarter and three quarters of each side with integer division.
        for (int y = height / 4; y < height * 3 / 4; y++) {
            for (int x = width / 4; x < width * 3 / 4; x++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        // The file name is fixed, so each call overwrites the previous picture in the cache
        // directory.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the red and white pixels decode back unchanged; the quality
            // value 100 has no effect for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The activity takes the picture from the "imageUri" extra as a string file URI.
        return Uri.fromFile(file).toString();
    }

    static EditImageActivity open(int width, int height) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditImageActivity.class)
                .putExtra("imageUri", picture(width, height));
        // setup drives the activity through create, start, resume and visible, so its views exist
        // before the test taps them.
        EditImageActivity activity = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Taps the tool of the given row of the tool list. */
    static void tool(EditImageActivity activity, int position) {
        // Returns null for a row that is not laid out, so callers must scroll far rows into view
        // first.
        RecyclerView.ViewHolder holder = activity.toolList.findViewHolderForAdapterPosition(position);
        holder.itemView.findViewById(R.id.wrapTool).performClick();
        idle();
    }

    @Test
    public void cropToARatio() throws Exception {
        EditImageActivity activity = open(200, 100);
        tool(activity, 0);
        CropFragment crop = (CropFragment) activity.getSupportFragmentManager().findFragmentByTag("CropFragment");
        RecyclerView ratios = crop.requireView().findViewById(R.id.fixed_ratio_list);
        // the second entry is 1:1
        ratios.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.aspect_ratio_preview).performClick();
        crop.requireView().findViewById(R.id.imgSave).performClick();
        // Saving the crop finishes asynchronously; the fragment leaves the manager once the result
        // has been applied.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("CropFragment") == null);
        Bitmap cropped = activity.photoEditorView.getCurrentBitmap();
        // A 1:1 crop of a 200 x 100 photo can be at most as wide as the shorter side, 100, hence
        // both checks.
        assertEquals(cropped.getWidth(), cropped.getHeight());
        assertTrue(cropped.getWidth() <= 100);
    }

    @Test
    public void automaticCutOutKeepsTheFigureOnDoneAndNothingOnCancel() throws Exception {
        EditImageActivity activity = open(100, 100);
        // Kept by reference so that assertSame can later prove cancel left the very same bitmap in
        // place.
        Bitmap original = activity.photoEditorView.getCurrentBitmap();

        tool(activity, 1);
        MattingFragment cancelled = (MattingFragment) activity.getSupportFragmentManager().findFragmentByTag("MattingFragment");
        // The mask is computed off the main thread; both buttons are pressed only after the mask
        // exists and processing has ended.
        waitFor(() -> cancelled.viewModel.maskBitmap.d() != null && !cancelled.viewModel.isProcessing.d());
        // cancel sits on undoButton, done on redoButton (cancelListener / doneListener)
        cancelled.binding.undoButton.performClick();
        idle();
        assertSame(original, activity.photoEditorView.getCurrentBitmap());

        tool(activity, 1);
        // Looked up again because the cancelled instance was removed; this is a new fragment.
        MattingFragment done = (MattingFragment) activity.getSupportFragmentManager().findFragmentByTag("MattingFragment");
        waitFor(() -> done.viewModel.maskBitmap.d() != null && !done.viewModel.isProcessing.d());
        BaseMattingBinding binding = done.binding;
        binding.redoButton.performClick();
        idle();
        Bitmap cut = activity.photoEditorView.getCurrentBitmap();
        assertNotSame(original, cut);
        // the white ground is cut away: the result is trimmed to about the red square
        assertTrue(cut.getWidth() < 80);
        // ORing with 0xFF000000 forces full alpha, so the check compares only the colour even if
        // the matting left the centre partly transparent.
        assertEquals(Color.RED, cut.getPixel(cut.getWidth() / 2, cut.getHeight() / 2) | 0xFF000000);
    }
}
