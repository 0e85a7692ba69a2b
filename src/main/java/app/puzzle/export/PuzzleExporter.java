/*
 * Draws a PuzzleView into a 1920-pixel-wide bitmap after clearing its selected, previous, swap and
 * changed-piece state.
 */
package app.puzzle.export;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.ralsanor.photoeditor.features.puzzle.PuzzleView;

public final class PuzzleExporter
{
    public static Bitmap exportBitmap(PuzzleView view) {
        view.selectedPiece = null;
        view.previousPiece = null;
        view.selectedLine = null;
        view.swapPiece = null;
        view.changedPieces.clear();
        view.invalidate();
        float ratio = (float)view.getWidth() / view.getHeight();
        Bitmap result = Bitmap.createBitmap(1920, (int)(1920 / ratio), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Both axes use the width factor, which keeps proportions: a 960x540 view scales by 2 into
        // a 1920x1080 bitmap.
        canvas.scale(1920f / view.getWidth(), 1920f / view.getWidth());
        view.draw(canvas);
        return result;
    }
}
