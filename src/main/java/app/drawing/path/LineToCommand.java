/*
 * Serializable path step that replays a straight line to (x, y) on a given Path.
 */
package app.drawing.path;

import android.graphics.Path;

import kotlin.jvm.internal.Intrinsics;

public final class LineToCommand implements PathCommand {
    public final float x;
    public final float y;

    @Override
    public void applyTo(Path path) {
        // A null path fails here before any drawing happens.
        Intrinsics.checkParameterIsNotNull(path, "path");
        path.lineTo(x, y);
    }

    public LineToCommand(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
