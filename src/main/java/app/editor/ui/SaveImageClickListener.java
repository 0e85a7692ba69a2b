/*
 * Save handler for the puzzle screen. It checks the write-storage permission; without it, the
 * handler only requests the permission and this click does nothing more. With it, the handler
 * renders the puzzle view twice, once through PuzzleExporter and once through the view's own
 * createBitmap. Both bitmaps then go to the activity's SaveImageTask.
 */
package app.editor.ui;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ralsanor.photoeditor.activities.PuzzleViewActivity;

import app.puzzle.export.PuzzleExporter;

public final class SaveImageClickListener implements View.OnClickListener {
    public final PuzzleViewActivity activity;

    public SaveImageClickListener(PuzzleViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int storagePermissionState = ContextCompat.checkSelfPermission(this.activity.getApplicationContext(),
                "android.permission.WRITE_EXTERNAL_STORAGE");
        boolean granted = storagePermissionState == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            // Request code 3 identifies this request in the activity's permission-result callback.
            ActivityCompat.requestPermissions(this.activity, new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"}, 3);
        }
        if (granted) {
            Bitmap exportedBitmap = PuzzleExporter.exportBitmap(this.activity.puzzleView);
            Bitmap viewBitmap = this.activity.puzzleView.createBitmap();
            // SaveImageTask is an inner class, so it is created through the activity instance. The
            // exported bitmap and the view bitmap reach it in that order.
            this.activity.new SaveImageTask().execute(exportedBitmap, viewBitmap);
        }
    }
}
