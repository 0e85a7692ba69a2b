// Stands in for ObjectBox's native engine on Arm: a read transaction sees the committed state of its store
// as it was when it began (or was renewed); a write transaction works on its own copy, which commit makes
// the committed state.
package io.objectbox;

import java.io.Closeable;
import java.util.HashSet;
import java.util.Set;

public class Transaction implements Closeable {
    static boolean TRACK_CREATION_STACK;

    private final long transaction;
    private final BoxStore store;
    private final boolean readOnly;
    private volatile boolean closed;
    private boolean recycled;
    BoxStore.Tables tables;
    final Set<Integer> changedEntityIds = new HashSet<>();

    /**
     * The initialCommitCount argument is ignored here, unlike ObjectBox, which keeps it so the
     * transaction can tell whether later commits have made it obsolete.
     */
    public Transaction(BoxStore store, long transaction, int initialCommitCount) {
        this.store = store;
        this.transaction = transaction;
        // BoxStore hands read transactions odd handles
        readOnly = (transaction & 1) == 1;
        tables = readOnly ? store.data.committed : store.data.committed.copy();
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("Transaction is closed");
        }
    }

    public synchronized void close() {
        if (!closed) {
            closed = true;
            store.unregisterTransaction(this);
        }
    }

    public void commit() {
        checkOpen();
        if (readOnly) {
            throw new IllegalStateException("Read transactions may not be committed");
        }
        store.data.committed = tables;
        tables = tables.copy();
        int[] entityIds = changedEntityIds.stream().mapToInt(Integer::intValue).toArray();
        changedEntityIds.clear();
        store.txCommitted(this, entityIds);
    }

    public void commitAndClose() {
        commit();
        close();
    }

    public void abort() {
        checkOpen();
        tables = readOnly ? store.data.committed : store.data.committed.copy();
        changedEntityIds.clear();
    }

    public void recycle() {
        checkOpen();
        recycled = true;
    }

    public void renew() {
        checkOpen();
        recycled = false;
        tables = store.data.committed;
    }

    public <T> Cursor<T> createCursor(Class<T> entityClass) {
        checkOpen();
        EntityInfo<T> info = store.getEntityInfo(entityClass);
        return info.getCursorFactory().createCursor(this, Cursor.nextHandle(), store);
    }

    public BoxStore getStore() {
        return store;
    }

    public boolean isRecycled() {
        return recycled;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    long internalHandle() {
        return transaction;
    }
}
