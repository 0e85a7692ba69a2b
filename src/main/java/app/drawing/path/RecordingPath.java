/*
 * Path that logs each moveTo, lineTo and quadTo call as a serializable command so the shape can be
 * rebuilt after Java deserialization; reset clears the log and the geometry together. Drawing
 * calls other than these three are not logged.
 */
package app.drawing.path;

import android.graphics.Path;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import kotlin.collections.CollectionsKt;

/**
 * 记录绘制命令的路径，反序列化时按记录的命令重新构建路径
 *
 */
public final class RecordingPath extends Path implements Serializable {
    public final LinkedList<PathCommand> commands = new LinkedList<>();

    /**
     * Path is not Serializable, so only the commands list is restored; it is copied, cleared, then
     * replayed through the overridden methods, which log each command again and rebuild the
     * geometry without duplicating entries.
     */
    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        ois.defaultReadObject();

        ArrayList<PathCommand> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(commands, 10));
        for (PathCommand pathCommand : commands) {
            list.add(pathCommand);
        }
        commands.clear();
        Iterator<PathCommand> iterator = list.iterator();
        while (iterator.hasNext()) {
            iterator.next().applyTo(this);
        }
    }

    @Override
    public void lineTo(float x, float y) {
        commands.add(new LineToCommand(x, y));
        super.lineTo(x, y);
    }

    @Override
    public void moveTo(float x, float y) {
        commands.add(new MoveToCommand(x, y));
        super.moveTo(x, y);
    }

    @Override
    public void quadTo(float x1, float y1, float x2, float y2) {
        commands.add(new QuadToCommand(x1, y1, x2, y2));
        super.quadTo(x1, y1, x2, y2);
    }

    @Override
    public void reset() {
        commands.clear();
        super.reset();
    }
}
