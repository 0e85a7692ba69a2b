package app.puzzle.model;

import android.graphics.drawable.Drawable;

/**
 * One photo of a collage and the layout area it fills.
 */
public final class PuzzlePiece {
    public Drawable drawable;
    public int area;

    public PuzzlePiece(Drawable drawable, int area) {
        this.drawable = drawable;
        this.area = area;
    }
}
