package app.drawing.path;

import android.graphics.Path;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serializable record of one quadTo call. applyTo replays it on a Path.
 */
public final class QuadToCommand implements PathCommand {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    @Override
    public void applyTo(Path path) {
        Intrinsics.checkParameterIsNotNull(path, "path");
        path.quadTo(x1, y1, x2, y2);
    }

    public QuadToCommand(float x1, float y1, float x2, float y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }
}
