package app.drawing.path;

import android.graphics.Path;

import java.io.Serializable;

/**
 * 路径命令
 *
 */
public interface PathCommand extends Serializable {

    /**
     * 应用
     *
     * @param path 路径
     */
    void applyTo(Path path);
}
