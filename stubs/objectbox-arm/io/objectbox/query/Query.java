// Stands in for ObjectBox's native engine on Arm: a built query holds the condition its QueryBuilder put
// together and finds the matching objects in the box's current read (or active) transaction.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Cursor;
import io.objectbox.InternalAccess;

import java.io.Closeable;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Query<T> implements Closeable {
    final Box<T> box;
    private final Predicate<Map<Integer, Object>> condition;
    private volatile boolean closed;

    Query(Box<T> box, Predicate<Map<Integer, Object>> condition) {
        this.box = box;
        this.condition = condition;
    }

    public synchronized void close() {
        closed = true;
    }

    public List<T> find() {
        if (closed) {
            throw new IllegalStateException("This query is closed. Build and use a new one.");
        }
        Cursor<T> reader = InternalAccess.getReader(box);
        try {
            return reader.findMatching(condition);
        } finally {
            InternalAccess.releaseReader(box, reader);
        }
    }
}
