package drawing;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * Strokes of the drawing views: each keeps its path and the paint it was drawn with, so the view
 * can replay, undo and redo it.
 */
public final class MosaicStrokes {
    public static final class MosaicStroke {
        public final Path path;
        public final Paint paint;

        public MosaicStroke(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }
}
