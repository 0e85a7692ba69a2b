// Stands in for ObjectBox's native engine on Arm (no objectbox-linux JNI library is served there): an
// in-memory store per store directory, with the members the app and objectbox-java's Box, ToMany, ToOne and
// BoxStoreBuilder call.
package io.objectbox;

import io.objectbox.exception.DbException;
import io.objectbox.sync.SyncClient;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Keeps every store's data in memory only, in a static map keyed by the canonical directory path,
 * so stores built on one directory share their committed tables and all data is gone when the
 * process ends, unlike ObjectBox, which keeps it in database files in that directory. Each
 * directory has one ReentrantLock that serializes writers from beginTx until
 * unregisterTransaction. A write transaction works on a copy of the committed tables, and that
 * copy copies each table only on its first write.
 */
public class BoxStore implements Closeable {
    private static final Map<String, Data> DATA_BY_DIRECTORY = new HashMap<>();
    private static final AtomicLong HANDLES = new AtomicLong();
    private static BoxStore defaultStore;

    final boolean debugRelations;
    final ThreadLocal<Transaction> activeTx = new ThreadLocal<>();
    volatile int commitCount;

    final Data data;
    private final long handle = HANDLES.incrementAndGet();
    private final Map<Class<?>, EntityInfo<?>> entityInfos = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new ConcurrentHashMap<>();
    private volatile boolean closed;
    private SyncClient syncClient;

    BoxStore(BoxStoreBuilder builder) {
        debugRelations = builder.debugRelations;
        for (EntityInfo<?> info : builder.entityInfoList) {
            entityInfos.put(info.getEntityClass(), info);
        }
        String path = getCanonicalPath(builder.directory);
        synchronized (DATA_BY_DIRECTORY) {
            data = DATA_BY_DIRECTORY.computeIfAbsent(path, p -> new Data());
        }
    }

    static synchronized void setDefault(BoxStore store) {
        if (defaultStore != null) {
            throw new IllegalStateException("Default store was already built before");
        }
        defaultStore = store;
    }

    static String getCanonicalPath(File directory) {
        try {
            return directory.getCanonicalPath();
        } catch (IOException e) {
            throw new DbException("Could not verify dir", e);
        }
    }

    /**
     * This is fixed to false here, whereas ObjectBox asks its native library whether it was built
     * with sync.
     */
    public static boolean isSyncAvailable() {
        return false;
    }

    /**
     * This is fixed to false here, as isSyncAvailable is.
     */
    public static boolean isSyncServerAvailable() {
        return false;
    }

    String getDbName(Class<?> entityClass) {
        return getEntityInfo(entityClass).getDbName();
    }

    @SuppressWarnings("unchecked")
    <T> EntityInfo<T> getEntityInfo(Class<T> entityClass) {
        EntityInfo<T> info = (EntityInfo<T>) entityInfos.get(entityClass);
        if (info == null) {
            throw new IllegalArgumentException(entityClass + " is not a known entity");
        }
        return info;
    }

    public Transaction beginTx() {
        checkOpen();
        if (data.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("A write transaction is already open in this thread");
        }
        data.writeLock.lock();
        return new Transaction(this, HANDLES.incrementAndGet() << 1, commitCount);
    }

    public Transaction beginReadTx() {
        checkOpen();
        return new Transaction(this, HANDLES.incrementAndGet() << 1 | 1, commitCount);
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("Store is closed");
        }
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }

    public void unregisterTransaction(Transaction transaction) {
        if (!transaction.isReadOnly() && data.writeLock.isHeldByCurrentThread()) {
            data.writeLock.unlock();
        }
    }

    /**
     * entityTypeIdsAffected is ignored and no data observers are notified; each box is only told
     * of the commit, whereas ObjectBox also publishes those entity type ids to its observers.
     */
    void txCommitted(Transaction tx, int[] entityTypeIdsAffected) {
        synchronized (this) {
            commitCount++;
        }
        for (Box<?> box : boxes.values()) {
            box.txCommitted(tx);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        return (Box<T>) boxes.computeIfAbsent(entityClass, c -> new Box<>(this, c));
    }

    public void runInTx(Runnable runnable) {
        Transaction tx = activeTx.get();
        if (tx != null) {
            if (tx.isReadOnly()) {
                throw new IllegalStateException("Cannot run a write transaction inside a read transaction");
            }
            runnable.run();
            return;
        }
        tx = beginTx();
        activeTx.set(tx);
        try {
            runnable.run();
            tx.commit();
        } finally {
            activeTx.remove();
            tx.close();
        }
    }

    public void runInReadTx(Runnable runnable) {
        Transaction tx = activeTx.get();
        if (tx != null) {
            runnable.run();
            return;
        }
        tx = beginReadTx();
        activeTx.set(tx);
        try {
            runnable.run();
        } finally {
            activeTx.remove();
            for (Box<?> box : boxes.values()) {
                box.readTxFinished(tx);
            }
            tx.close();
        }
    }

    long internalHandle() {
        return handle;
    }

    public boolean isDebugRelations() {
        return debugRelations;
    }

    long panicModeRemoveAllObjects(int entityId) {
        Transaction tx = beginTx();
        try {
            long count = tx.tables.rows(entityId).size();
            tx.tables.writableRows(entityId).clear();
            tx.commit();
            return count;
        } finally {
            tx.close();
        }
    }

    public SyncClient getSyncClient() {
        return syncClient;
    }

    void setSyncClient(SyncClient syncClient) {
        this.syncClient = syncClient;
    }

    /** The committed state of one store directory and its single writer. */
    static final class Data {
        final ReentrantLock writeLock = new ReentrantLock();
        volatile Tables committed = new Tables();
    }

    /**
     * Rows (entity type id -> object id -> property id -> value), id sequences and standalone relations
     * (relation id -> source id -> target ids). A write transaction works on a copy that copies each table
     * on its first write; a committed Tables is never changed again.
     */
    static final class Tables {
        final Map<Integer, TreeMap<Long, Map<Integer, Object>>> rows = new HashMap<>();
        final Map<Integer, Long> lastIds = new HashMap<>();
        final Map<Integer, TreeMap<Long, TreeSet<Long>>> links = new HashMap<>();
        final Map<Integer, Integer> linkSources = new HashMap<>();
        private final Set<Integer> ownRows = new HashSet<>();
        private final Set<Integer> ownLinks = new HashSet<>();

        Tables copy() {
            Tables copy = new Tables();
            copy.rows.putAll(rows);
            copy.lastIds.putAll(lastIds);
            copy.links.putAll(links);
            copy.linkSources.putAll(linkSources);
            return copy;
        }

        TreeMap<Long, Map<Integer, Object>> rows(int entityId) {
            TreeMap<Long, Map<Integer, Object>> table = rows.get(entityId);
            return table != null ? table : new TreeMap<>();
        }

        TreeMap<Long, Map<Integer, Object>> writableRows(int entityId) {
            if (ownRows.add(entityId)) {
                rows.put(entityId, new TreeMap<>(rows(entityId)));
            }
            return rows.get(entityId);
        }

        TreeMap<Long, TreeSet<Long>> links(int relationId) {
            TreeMap<Long, TreeSet<Long>> relation = links.get(relationId);
            return relation != null ? relation : new TreeMap<>();
        }

        TreeMap<Long, TreeSet<Long>> writableLinks(int relationId, int sourceEntityId) {
            if (ownLinks.add(relationId)) {
                TreeMap<Long, TreeSet<Long>> relation = new TreeMap<>();
                links(relationId).forEach((source, targets) -> relation.put(source, new TreeSet<>(targets)));
                links.put(relationId, relation);
                linkSources.put(relationId, sourceEntityId);
            }
            return links.get(relationId);
        }

        long assignId(int entityId, long id) {
            long last = lastIds.getOrDefault(entityId, 0L);
            if (id == 0) {
                id = last + 1;
                lastIds.put(entityId, id);
            } else if (id > last) {
                throw new IllegalArgumentException("ID is higher or equal to internal ID sequence: " + id
                        + " (vs. " + (last + 1) + "). Use ID 0 (zero) to insert new objects.");
            }
            return id;
        }

        boolean remove(int entityId, long id) {
            for (Map.Entry<Integer, Integer> source : new ArrayList<>(linkSources.entrySet())) {
                if (source.getValue() == entityId && links(source.getKey()).containsKey(id)) {
                    writableLinks(source.getKey(), entityId).remove(id);
                }
            }
            return rows(entityId).containsKey(id) && writableRows(entityId).remove(id) != null;
        }

        List<Long> linked(int relationId, long id, boolean backlink) {
            List<Long> ids = new ArrayList<>();
            if (!backlink) {
                ids.addAll(links(relationId).getOrDefault(id, new TreeSet<>()));
            } else {
                links(relationId).forEach((source, targets) -> {
                    if (targets.contains(id)) {
                        ids.add(source);
                    }
                });
            }
            return ids;
        }
    }
}
