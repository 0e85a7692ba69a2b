/*
 * Decodes the intent's photo once. After the first layout pass, it creates the deform wrapper at
 * the view's size and selects the Face tool. Choosing a tool resets the deformation, replaces the
 * handle stickers and may show a first-use tip. Releasing the level bar turns its position into a
 * signed level and runs that tool's deform task. Done draws the deform view into a bitmap, writes
 * it as a PNG to the cache directory and finishes with its file Uri. The tasks and tip listeners
 * reach the shared public fields through the host objects or the activity itself.
 */
package app.editor.face;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.lorsavo.pictool.R;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import dm.DrawableSticker;
import dm.StickerView;

/**
 * Reshapes the photo given as the intent's data: Face slims along an outline, Hip pulls or pushes
 * the sides of a region, Bust bloats (or wrinkles) two round regions. The handles mark where; the
 * level bar sets how much. Done returns the result as a PNG file Uri.
 */
public class FaceEditorActivity extends AppCompatActivity {
    /**
     * Values held in the tool field; they choose the handle layout, the tip text and the deform
     * task.
     */
    public static final int TOOL_FACE = 0;
    public static final int TOOL_HIP = 1;
    public static final int TOOL_BUST = 2;

    /** Hands the activity to the deform tasks. */
    public static final class FaceEditorTaskHost {
        public final FaceEditorActivity activity;

        public FaceEditorTaskHost(FaceEditorActivity activity) {
            this.activity = activity;
        }
    }

    /** Hands the activity to the reset task. */
    public static final class ResetEditorHost {
        public final FaceEditorActivity activity;

        public ResetEditorHost(FaceEditorActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Null until the posted layout callback in onCreate builds it at the deform view's size.
     */
    public CGEDeformFilterWrapper deformWrapper;
    public StickerView stickerView;
    public DeformView surfaceView;
    /**
     * The signed level last applied; reset puts it back to 0.
     */
    public int deformLevel;
    public int tool = TOOL_FACE;
    private Bitmap bitmap;
    private SeekBar levelBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_editor);
        stickerView = findViewById(R.id.face_sticker_view);
        surfaceView = findViewById(R.id.face_surface_view);
        levelBar = findViewById(R.id.face_level);
        // A missing Uri, a failed open or an undecodable stream all give null, and each ends the
        // activity.
        bitmap = load(getIntent().getData());
        if (bitmap == null) {
            Toast.makeText(this, R.string.face_no_image, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // getWidth and getHeight are 0 before layout, so the wrapper and the first tool wait for a
        // posted runnable.
        surfaceView.post(() -> {
            deformWrapper = CGEDeformFilterWrapper.create(surfaceView.getWidth(), surfaceView.getHeight(), 16f);
            surfaceView.setImage(bitmap, deformWrapper);
            selectTool(TOOL_FACE);
        });
        findViewById(R.id.face_tool_face).setOnClickListener(v -> selectTool(TOOL_FACE));
        findViewById(R.id.face_tool_hip).setOnClickListener(v -> selectTool(TOOL_HIP));
        findViewById(R.id.face_tool_bust).setOnClickListener(v -> selectTool(TOOL_BUST));
        findViewById(R.id.face_reset).setOnClickListener(v -> reset());
        findViewById(R.id.face_close).setOnClickListener(v -> finish());
        findViewById(R.id.face_done).setOnClickListener(v -> done());
        levelBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The deform runs only when the bar is released, not while it is dragged. The
                // bar's midpoint maps to zero: with max 100, progress 80 gives level 30 and
                // progress 20 gives -30.
                applyLevel(seekBar.getProgress() - seekBar.getMax() / 2);
            }
        });
    }

    private Bitmap load(Uri uri) {
        if (uri == null) {
            return null;
        }
        // try-with-resources closes the stream. A Uri that cannot be opened or read raises
        // IOException or SecurityException, which yields null.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /** Places the tool's handles in the middle of the photo; the first use of a tool shows its tip. */
    public void selectTool(int tool) {
        this.tool = tool;
        // Clears the previous tool's deformation and centres the level bar before the new handles
        // go in.
        reset();
        stickerView.getStickers().clear();
        float cx = surfaceView.getWidth() / 2f;
        float cy = surfaceView.getHeight() / 2f;
        if (tool == TOOL_BUST) {
            // Bust gets two handles a sixth of the width either side of centre; for example, width
            // 600 puts them at 200 and 400.
            addHandle(cx - surfaceView.getWidth() / 6f, cy, 10);
            addHandle(cx + surfaceView.getWidth() / 6f, cy, 11);
        } else {
            addHandle(cx, cy, 0);
        }
        // Each tool has its own first-use key. Because the default is true, the tip shows until
        // that key is stored as false.
        String key = tool == TOOL_FACE ? "first_face" : tool == TOOL_HIP ? "first_hip" : "first_boob";
        SharedPreferences prefs = getSharedPreferences("PHOTO_EDITOR_PRO_2020", 0);
        if (prefs.getBoolean(key, true)) {
            showTip(tool);
        }
    }

    private void addHandle(float x, float y, int type) {
        DrawableSticker handle = new DrawableSticker(ContextCompat.getDrawable(this, R.drawable.face_handle), type);
        Matrix matrix = new Matrix();
        // Shifting by half the handle's size puts its centre, rather than its top-left corner, on
        // (x, y).
        matrix.postTranslate(x - handle.getWidth() / 2f, y - handle.getHeight() / 2f);
        handle.setMatrix(matrix);
        stickerView.addSticker(handle);
    }

    private void showTip(int tool) {
        View view = getLayoutInflater().inflate(R.layout.dialog_face_tip, null);
        ((TextView) view.findViewById(R.id.face_tip_text)).setText(
                tool == TOOL_FACE ? R.string.face_tip_face : tool == TOOL_HIP ? R.string.face_tip_hip : R.string.face_tip_bust);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        View ok = view.findViewById(R.id.face_tip_ok);
        if (tool == TOOL_FACE) {
            ok.setOnClickListener(new FaceTipDismissListener(this, dialog));
        } else if (tool == TOOL_HIP) {
            ok.setOnClickListener(new HipTipDismissListener(this, dialog));
        } else {
            ok.setOnClickListener(new BoobTipDismissListener(this, dialog));
        }
        dialog.show();
    }

    /** Deforms at each handle by level steps; a negative level works the other way. */
    public void applyLevel(int level) {
        deformLevel = level;
        FaceEditorTaskHost host = new FaceEditorTaskHost(this);
        float width = surfaceView.getWidth();
        float height = surfaceView.getHeight();
        if (tool == TOOL_FACE) {
            // Only the Face and Hip tasks receive the level as an argument; the Bloat task gets
            // just the host and the view size.
            new OutlineDeformTask(host, level, width, height).run();
        } else if (tool == TOOL_HIP) {
            new EdgeDeformTask(host, level, width, height).run();
        } else {
            new BloatDeformTask(host, width, height).run();
        }
        // Forces a redraw, so onDraw reads the updated mesh.
        surfaceView.invalidate();
    }

    public void reset() {
        deformLevel = 0;
        // The midpoint matches level 0 in the seek listener's mapping. Setting progress in code
        // does not call onStopTrackingTouch, so no deform runs here.
        levelBar.setProgress(levelBar.getMax() / 2);
        new DeformResetTask(new ResetEditorHost(this)).run();
    }

    private void done() {
        // One-slot array handed to BitmapHolderCallback; DeformView.getResultBitmap calls its
        // callback before returning.
        Bitmap[] result = new Bitmap[1];
        surfaceView.getResultBitmap(new BitmapHolderCallback(result));
        // The timestamp in the name keeps successive saves from overwriting one another in the
        // cache directory.
        File file = new File(getCacheDir(), "face_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            result[0].compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(this, R.string.face_save_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // The caller gets a file Uri to the cached PNG.
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        finish();
    }
}
