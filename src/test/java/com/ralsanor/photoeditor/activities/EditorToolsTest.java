/*
 * Tests the photo editor's tool list rows 2, 3, 4, 5 and 8. Each test writes a bitmap to
 * "tools.png" in the cache, opens EditImageActivity on its URI, and taps a row through tool. It
 * then checks the editor's current bitmap, a panel's state or a tool's preview. Finger input is
 * replayed as synthetic MotionEvents by stroke and trace. The manual cut-out reset is confirmed by
 * finding the dialog's OK button by its text. The Magnifier shadow makes show a no-op so the
 * manual cut-out's touch handling can run.
 */
package com.ralsanor.photoeditor.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Magnifier;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.LocalBackend;

import bridavex.ManualFragment;

import com.lorsavo.pictool.R;
import com.ralsanor.photoeditor.features.crop.ManualView;
import com.ralsanor.photoeditor.features.mosaic.MosaicFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import imaging.MosaicBitmaps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import ui.splash.ColorSplashDialogFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The manual cut-out, mosaic, colour splash, adjust and brush tools of the photo editor's tool list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = EditorToolsTest.NoSurfaceMagnifier.class)
public class EditorToolsTest {
    @Rule
    public LocalBackend backend = new LocalBackend();

    /** The host gives the manual cut-out's magnifier popup no surface to show in. */
    @Implements(Magnifier.class)
    public static class NoSurfaceMagnifier {
        /**
         * The empty body turns every show call into a no-op, so no popup is ever attempted.
         */
        @Implementation
        protected void show(float sourceCenterX, float sourceCenterY, float magnifierCenterX, float magnifierCenterY) {
        }
    }

    private static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    /** A white picture with a red square in its middle. */
    private static Bitmap picture() {
        // The red square covers 25..74 on both axes: 50 x 50, centred in the 100 x 100 picture.
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int y = 25; y < 75; y++) {
            for (int x = 25; x < 75; x++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        return bitmap;
    }

    private static EditImageActivity open(Bitmap bitmap) throws Exception {
        // Every call overwrites the same cache file with the new bitmap.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tools.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditImageActivity.class)
                .putExtra("imageUri", Uri.fromFile(file).toString());
        EditImageActivity activity = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Taps the tool of the given row of the tool list and returns the fragment the tool opened under the tag. */
    private static Fragment tool(EditImageActivity activity, int position, String tag) {
        // Scrolling first gives the row a view holder; otherwise the lookup below would return
        // null.
        activity.toolList.scrollToPosition(position);
        idle();
        activity.toolList.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.wrapTool).performClick();
        idle();
        // Tools that open a panel inside the activity rather than a fragment are tapped with a
        // null tag, and the test then inspects the activity.
        return tag == null ? null : activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** A finger moved through the given points (x, y pairs) of the view. */
    private static void stroke(View view, float... points) {
        // All events share this down time, and their event times step with the array index, so
        // each event is later than the one before.
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i += 2) {
            // The first point presses down and every later point is a move, in the view's own
            // coordinates.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // points needs an even length of at least 2; an odd length makes points[i + 1] throw.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i, action, points[i], points[i + 1], 0));
        }
        // The up event repeats the last point, so the finger lifts where it stopped.
        int last = points.length - 2;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + points.length, MotionEvent.ACTION_UP, points[last], points[last + 1], 0));
        idle();
    }

    /** A square traced from (left, top) to (right, bottom). */
    private static void trace(View view, float left, float top, float right, float bottom) {
        // Ends on (left, top) twice: the outline is closed, and one more move lands on the start
        // point before the lift.
        stroke(view, left, top, right, top, right, bottom, left, bottom, left, top, left, top);
    }

    @Test
    public void manualCutOutKeepsTheTracedArea() throws Exception {
        EditImageActivity activity = open(picture());
        ManualFragment manual = (ManualFragment) tool(activity, 2, "ManualFragment");
        // The 80 x 80 trace from 10 to 90 encloses the red square at 25..74 with a white margin
        // around it.
        trace(manual.binding.cropView, 10, 10, 90, 90);
        // The toolbar shows only once a stroke exists; the reset test checks it hides again.
        assertEquals(View.VISIBLE, manual.binding.toolbar.getVisibility());

        manual.binding.confirmButton.performClick();
        idle();
        // Confirming removes the fragment from the manager.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ManualFragment"));
        Bitmap cut = activity.photoEditorView.getCurrentBitmap();
        // the transparent rest is trimmed away: about the traced 80 x 80
        assertTrue(cut.getWidth() > 60 && cut.getWidth() < 90);
        // The centre of the cut lies inside the red square, which is fully opaque, so no alpha
        // masking is needed here.
        assertEquals(Color.RED, cut.getPixel(cut.getWidth() / 2, cut.getHeight() / 2));
    }

    @Test
    public void manualCutOutResetDropsTheEarlierStrokes() throws Exception {
        EditImageActivity activity = open(picture());
        ManualFragment manual = (ManualFragment) tool(activity, 2, "ManualFragment");
        ManualView view = manual.binding.cropView;
        // The first trace, 5..95, is larger than the second one.
        trace(view, 5, 5, 95, 95);

        manual.binding.resetButton.performClick();
        idle();
        // Reset asks for confirmation in a dialog; the latest dialog Robolectric recorded is
        // searched for its OK button.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Button ok = find(dialog, activity.getString(R.string.ok));
        ok.performClick();
        idle();
        // After OK the view has no strokes and the toolbar is hidden, as before any stroke.
        assertTrue(view.strokes.isEmpty());
        assertEquals(View.GONE, manual.binding.toolbar.getVisibility());

        // This trace is 40 x 40, so a cut narrower than 45 shows that the 90 x 90 trace was
        // dropped.
        trace(view, 30, 30, 70, 70);
        manual.binding.confirmButton.performClick();
        idle();
        Bitmap cut = activity.photoEditorView.getCurrentBitmap();
        // only the second, smaller trace is cut out
        assertTrue(cut.getWidth() < 45);
    }

    /**
     * Depth-first search for the first shown Button whose text equals text; returns null if there
     * is none. contentEquals compares against the CharSequence directly.
     */
    private static Button find(View root, String text) {
        if (root instanceof Button && root.isShown() && text.contentEquals(((Button) root).getText())) {
            return (Button) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                Button found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void mosaicBrushShowsTheMosaicAlongTheStroke() throws Exception {
        // one-pixel stripes: the mosaic blocks differ from them
        Bitmap stripes = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 100; y++) {
            for (int x = 0; x < 100; x++) {
                // Even columns are black and odd columns white, so neighbouring pixels always
                // differ; the changed flag below checks that the mosaic really alters them.
                stripes.setPixel(x, y, x % 2 == 0 ? Color.BLACK : Color.WHITE);
            }
        }
        // The expected result is computed from the untouched stripes with the same helper the tool
        // is checked against.
        Bitmap mosaic = MosaicBitmaps.createMosaic(stripes);
        EditImageActivity activity = open(stripes);
        MosaicFragment fragment = (MosaicFragment) tool(activity, 5, "MosaicFragment");

        // the brush is never thinner than 25
        ((SeekBar) fragment.requireView().findViewById(R.id.mosaicSize)).setProgress(0);
        View view = fragment.mosaicView;
        // A horizontal stroke across the whole width of the mosaic view at mid-height.
        stroke(view, 0, view.getHeight() / 2f, view.getWidth(), view.getHeight() / 2f);
        // Progress 0 still yields a 25-pixel stroke, the lower bound noted above.
        assertEquals(25f, fragment.mosaicView.strokes.peek().paint.getStrokeWidth(), 0f);

        fragment.requireView().findViewById(R.id.imgSave).performClick();
        // Saving is asynchronous; the loop polls up to 50 times at 100 ms until the fragment is
        // removed.
        for (int i = 0; i < 50 && activity.getSupportFragmentManager().findFragmentByTag("MosaicFragment") != null; i++) {
            Thread.sleep(100);
            idle();
        }
        Bitmap result = activity.photoEditorView.getCurrentBitmap();
        boolean changed = false;
        // Only x 20..79 on row 50 are compared, away from the stroke's ends at the picture edges.
        for (int x = 20; x < 80; x++) {
            assertEquals(mosaic.getPixel(x, 50), result.getPixel(x, 50));
            // changed turns true if any compared pixel differs from the stripes, so the test fails
            // when the mosaic equals its input.
            changed |= mosaic.getPixel(x, 50) != stripes.getPixel(x, 50);
        }
        assertTrue(changed);
    }

    @Test
    public void colourSplashOpensFromTheToolListAndGreysThePreview() throws Exception {
        EditImageActivity activity = open(picture());
        // Row 8 opens the colour splash as a dialog fragment found by its tag.
        ColorSplashDialogFragment splash = (ColorSplashDialogFragment) tool(activity, 8, "ColorSplashDialogFragment");
        splash.rvColorBrush.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        Bitmap preview = ((BitmapDrawable) splash.imgPreview.getDrawable()).getBitmap();
        int pixel = preview.getPixel(50, 50);
        // Equal red, green and blue mean the preview's centre, inside the red square, is grey; not
        // white rules out a blank preview.
        assertEquals(Color.red(pixel), Color.green(pixel));
        assertEquals(Color.green(pixel), Color.blue(pixel));
        assertNotEquals(Color.WHITE, pixel);
    }

    @Test
    public void adjustSliderDarkensThePhoto() throws Exception {
        EditImageActivity activity = open(picture());
        // The adjust tool shows a layout in the activity rather than a fragment, so no tag is
        // passed.
        tool(activity, 3, null);
        assertEquals(View.VISIBLE, activity.adjustLayout.getVisibility());
        // 50 leaves the photo as it is; 25 halves its brightness
        activity.adjustSeekBar.setProgress(25);
        activity.findViewById(R.id.imgSaveAdjust).performClick();
        idle();
        assertEquals(View.GONE, activity.adjustLayout.getVisibility());
        int corner = activity.photoEditorView.getCurrentBitmap().getPixel(5, 5);
        // Corner (5, 5) is white, 255; half brightness gives about 128, with 1 allowed for
        // rounding, and red equal to blue keeps the pixel grey.
        assertTrue(Math.abs(Color.red(corner) - 128) <= 1 && Color.red(corner) == Color.blue(corner));
    }

    @Test
    public void brushPaintsInTheChosenColourAndSize() throws Exception {
        EditImageActivity activity = open(picture());
        tool(activity, 4, null);
        RecyclerView colours = activity.findViewById(R.id.rvColorBush);
        // the seventh swatch is #2196F3
        colours.findViewHolderForAdapterPosition(6).itemView.performClick();
        SeekBar size = activity.findViewById(R.id.brushSize);
        // never thinner than 5 px
        size.setProgress(0);
        // The progress change reaches brushSize at once, clamped to the lower bound of 5.
        assertEquals(5f, activity.photoEditorView.brushSize, 0f);
        size.setProgress(40);

        // The image rectangle is the picture's area inside the view, so the stroke spans exactly
        // the picture's width at its vertical centre.
        RectF image = activity.photoEditorView.getImageRect();
        stroke(activity.photoEditorView, image.left, image.centerY(), image.right, image.centerY());
        // Progress 40 gives 45 here, 5 more than the progress, just as progress 0 gave 5.
        assertEquals(45f, activity.photoEditorView.strokes.peek().paint.getStrokeWidth(), 0f);
        activity.findViewById(R.id.imgSaveBrush).performClick();
        idle();
        // (10, 50) lies on the stroke's row in the white margin left of the red square, and now
        // holds the chosen blue.
        assertEquals(Color.parseColor("#2196F3"), activity.photoEditorView.getCurrentBitmap().getPixel(10, 50));
        // Saving burns the strokes into the bitmap and empties the stroke list.
        assertTrue(activity.photoEditorView.strokes.isEmpty());
    }
}
