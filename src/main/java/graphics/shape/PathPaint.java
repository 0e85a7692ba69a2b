/*
 * Pairs an empty Path with a Paint set up for anti-aliased filled drawing, and leaves the listener
 * unset.
 */
package graphics.shape;

import android.graphics.Paint;
import android.graphics.Path;

public final class PathPaint {

    public final Path path;

    public final Paint paint;

    public Listener listener;


    public PathPaint() {
        this.path = new Path();
        // Flag 1 already turns on anti-aliasing. setAntiAlias below sets the same flag again.
        this.paint = new Paint(1);
        listener = null;
        this.paint.setColor(-16777216);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(1.0f);
    }

    public interface Listener {
    }
}
