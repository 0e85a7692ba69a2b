package app.drawing.path;

import android.graphics.Path;

import kotlin.jvm.internal.Intrinsics;

/**
 * 移动到
 *
 */
public final class MoveToCommand implements PathCommand {
    /**
     * The coordinates are final, so a stored command never changes.
     */
    public final float x;

    public final float y;

    /**
     * 应用
     *
     * @param path 路径
     */
    @Override
    public void applyTo(Path path) {
        Intrinsics.checkParameterIsNotNull(path, "path");

        // Replays the recorded move, which starts a new contour at (x, y).
        path.moveTo(x, y);
    }

    /**
     * 移动到 命令
     *
     * @param x x坐标
     * @param y y坐标
     */
    public MoveToCommand(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
