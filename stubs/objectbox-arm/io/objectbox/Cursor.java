// Stands in for ObjectBox's native engine on Arm: the generated cursors' collect calls gather an object's
// values by property id into a row of its transaction's tables; reads create the entity with its no-arg
// constructor (with none where it has none) and set its fields by property name, through the property's
// converter if it has one.
package io.objectbox;

import io.objectbox.converter.PropertyConverter;
import io.objectbox.exception.DbException;
import io.objectbox.relation.ToMany;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

/**
 * Open cursors are found by handle in a static map, which is how the static collect calls reach
 * their cursor; close removes the entry, so a later collect on that handle throws. One put may
 * span several collect calls: PUT_FLAG_FIRST starts a fresh row and PUT_FLAG_COMPLETE assigns the
 * id and stores the row. Navigation walks the transaction's id-ordered TreeMap of rows, and the
 * reflective lookups in EntityReader are cached per entity class.
 */
public abstract class Cursor<T> implements Closeable {
    /**
     * This is never read here, whereas ObjectBox records each cursor's creation stack while it is
     * set.
     */
    static boolean TRACK_CREATION_STACK;

    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 2;

    private static final AtomicLong HANDLES = new AtomicLong();
    private static final Map<Long, Cursor<?>> OPEN = new ConcurrentHashMap<>();
    private static final Map<Class<?>, EntityReader> READERS = new ConcurrentHashMap<>();

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;
    protected final boolean readOnly;
    protected boolean closed;

    private final int entityId;
    private Map<Integer, Object> collected;
    private long position;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        if (tx == null) {
            throw new IllegalArgumentException("Transaction is null");
        }
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
        readOnly = tx.isReadOnly();
        entityId = entityInfo.getEntityId();
        OPEN.put(cursor, this);
    }

    static long nextHandle() {
        return HANDLES.incrementAndGet();
    }

    protected abstract long getId(T entity);

    public abstract long put(T entity);

    /**
     * Only these three collect variants exist here, while ObjectBox's Cursor offers further ones
     * for other mixes of property types.
     */
    protected static long collect313311(long cursor, long keyIfComplete, int flags, int idStr1, String valueStr1,
            int idStr2, String valueStr2, int idStr3, String valueStr3, int idBA1, byte[] valueBA1, int idLong1,
            long valueLong1, int idLong2, long valueLong2, int idLong3, long valueLong3, int idInt1, int valueInt1,
            int idInt2, int valueInt2, int idInt3, int valueInt3, int idFloat1, float valueFloat1, int idDouble1,
            double valueDouble1) {
        return collect(cursor, keyIfComplete, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3, idBA1,
                valueBA1, idLong1, valueLong1, idLong2, valueLong2, idLong3, valueLong3, idInt1, valueInt1, idInt2,
                valueInt2, idInt3, valueInt3, idFloat1, valueFloat1, idDouble1, valueDouble1);
    }

    protected static long collect400000(long cursor, long keyIfComplete, int flags, int idStr1, String valueStr1,
            int idStr2, String valueStr2, int idStr3, String valueStr3, int idStr4, String valueStr4) {
        return collect(cursor, keyIfComplete, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3, idStr4,
                valueStr4);
    }

    protected static long collect004000(long cursor, long keyIfComplete, int flags, int idLong1, long valueLong1,
            int idLong2, long valueLong2, int idLong3, long valueLong3, int idLong4, long valueLong4) {
        return collect(cursor, keyIfComplete, flags, idLong1, valueLong1, idLong2, valueLong2, idLong3, valueLong3,
                idLong4, valueLong4);
    }

    /** Pairs of property id and value; id 0 or a null value leaves the property out of the row. */
    private static long collect(long handle, long keyIfComplete, int flags, Object... pairs) {
        Cursor<?> cursor = OPEN.get(handle);
        if (cursor == null) {
            throw new IllegalStateException("Cursor is closed");
        }
        if (cursor.readOnly) {
            throw new IllegalStateException("Cannot put in a read transaction");
        }
        if ((flags & PUT_FLAG_FIRST) != 0 || cursor.collected == null) {
            cursor.collected = new HashMap<>();
        }
        for (int i = 0; i < pairs.length; i += 2) {
            if ((Integer) pairs[i] != 0 && pairs[i + 1] != null) {
                cursor.collected.put((Integer) pairs[i], pairs[i + 1]);
            }
        }
        if ((flags & PUT_FLAG_COMPLETE) == 0) {
            return 0;
        }
        Map<Integer, Object> values = cursor.collected;
        cursor.collected = null;
        long id = cursor.tx.tables.assignId(cursor.entityId, keyIfComplete);
        values.put(cursor.entityInfo.getIdProperty().id, id);
        cursor.tx.tables.writableRows(cursor.entityId).put(id, Collections.unmodifiableMap(values));
        cursor.tx.changedEntityIds.add(cursor.entityId);
        return id;
    }

    public EntityInfo<T> getEntityInfo() {
        return entityInfo;
    }

    public T get(long key) {
        position = key;
        return read(tx.tables.rows(entityId).get(key));
    }

    public T next() {
        Long key = tx.tables.rows(entityId).higherKey(position);
        return key != null ? get(key) : null;
    }

    public T first() {
        Long key = tx.tables.rows(entityId).ceilingKey(0L);
        return key != null ? get(key) : null;
    }

    /** Used by the stand-in Query: the objects whose row matches the condition, in id order. */
    public List<T> findMatching(Predicate<Map<Integer, Object>> condition) {
        List<T> entities = new ArrayList<>();
        for (Map<Integer, Object> values : tx.tables.rows(entityId).values()) {
            if (condition.test(values)) {
                entities.add(read(values));
            }
        }
        return entities;
    }

    public boolean deleteEntity(long key) {
        if (readOnly) {
            throw new IllegalStateException("Cannot remove in a read transaction");
        }
        boolean removed = tx.tables.remove(entityId, key);
        tx.changedEntityIds.add(entityId);
        return removed;
    }

    public void deleteAll() {
        for (Long key : new ArrayList<>(tx.tables.rows(entityId).keySet())) {
            deleteEntity(key);
        }
    }

    public boolean seek(long key) {
        position = key;
        return tx.tables.rows(entityId).containsKey(key);
    }

    public long count(long maxCount) {
        long count = tx.tables.rows(entityId).size();
        return maxCount > 0 ? Math.min(count, maxCount) : count;
    }

    public synchronized void close() {
        if (!closed) {
            closed = true;
            OPEN.remove(cursor);
        }
    }

    public int getPropertyId(String propertyName) {
        for (Property<T> property : entityInfo.getAllProperties()) {
            if (property.dbName.equals(propertyName)) {
                return property.id;
            }
        }
        throw new DbException("No property " + propertyName + " in " + entityInfo.getEntityName());
    }

    public Transaction getTx() {
        return tx;
    }

    protected <TARGET> Cursor<TARGET> getRelationTargetCursor(Class<TARGET> targetClass) {
        return tx.createCursor(targetClass);
    }

    public void renew() {
        collected = null;
    }

    long internalHandle() {
        return cursor;
    }

    /**
     * The entityId argument is ignored: this scans every row of this cursor's own entity for a
     * relation property equal to key, where ObjectBox passes both to its native lookup.
     */
    List<T> getBacklinkEntities(int entityId, Property<?> relationIdProperty, long key) {
        return findMatching(values -> Long.valueOf(key).equals(values.get(relationIdProperty.id)));
    }

    /**
     * sourceEntityId is ignored here and in getRelationIds; only relationId selects the links, and
     * target ids that have no row are skipped.
     */
    public List<T> getRelationEntities(int sourceEntityId, int relationId, long key, boolean backlink) {
        List<T> entities = new ArrayList<>();
        for (long id : tx.tables.linked(relationId, key, backlink)) {
            T entity = get(id);
            if (entity != null) {
                entities.add(entity);
            }
        }
        return entities;
    }

    public long[] getRelationIds(int sourceEntityId, int relationId, long key, boolean backlink) {
        return tx.tables.linked(relationId, key, backlink).stream()
                .filter(tx.tables.rows(entityId)::containsKey).mapToLong(Long::longValue).toArray();
    }

    public void modifyRelations(int relationId, long key, long[] targetKeys, boolean remove) {
        if (readOnly) {
            throw new IllegalStateException("Cannot change relations in a read transaction");
        }
        Map<Long, TreeSet<Long>> links = tx.tables.writableLinks(relationId, entityId);
        TreeSet<Long> targets = links.computeIfAbsent(key, k -> new TreeSet<>());
        for (long target : targetKeys) {
            if (remove) {
                targets.remove(target);
            } else {
                targets.add(target);
            }
        }
        tx.changedEntityIds.add(entityId);
    }

    protected <TARGET> void checkApplyToManyToDb(List<TARGET> orderedList, Class<TARGET> targetClass) {
        if (orderedList instanceof ToMany) {
            ToMany<TARGET> toMany = (ToMany<TARGET>) orderedList;
            if (toMany.internalCheckApplyToDbRequired()) {
                try (Cursor<TARGET> targetCursor = getRelationTargetCursor(targetClass)) {
                    toMany.internalApplyToDb(this, targetCursor);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private T read(Map<Integer, Object> values) {
        if (values == null) {
            return null;
        }
        EntityReader reader = READERS.computeIfAbsent(entityInfo.getEntityClass(), c -> new EntityReader(entityInfo));
        try {
            T entity = (T) reader.constructor.newInstance();
            Property<T>[] properties = entityInfo.getAllProperties();
            for (int i = 0; i < properties.length; i++) {
                if (reader.fields[i] != null) {
                    Object value = values.get(properties[i].id);
                    if (reader.converters[i] != null) {
                        value = reader.converters[i].convertToEntityProperty(value);
                    }
                    setField(reader.fields[i], entity, value);
                }
            }
            if (reader.boxStoreField != null) {
                reader.boxStoreField.set(entity, boxStoreForEntities);
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new DbException("Could not read a " + entityInfo.getEntityName(), e);
        }
    }

    private static void setField(Field field, Object entity, Object value) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (value == null) {
            // a null property was left out of its row; scalars keep what the constructor set
            if (!type.isPrimitive()) {
                field.set(entity, null);
            }
        } else if (!(value instanceof Number)) {
            field.set(entity, value);
        } else if (type == long.class || type == Long.class) {
            field.set(entity, ((Number) value).longValue());
        } else if (type == int.class || type == Integer.class) {
            field.set(entity, ((Number) value).intValue());
        } else if (type == short.class || type == Short.class) {
            field.set(entity, ((Number) value).shortValue());
        } else if (type == byte.class || type == Byte.class) {
            field.set(entity, ((Number) value).byteValue());
        } else if (type == char.class || type == Character.class) {
            field.set(entity, (char) ((Number) value).intValue());
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(entity, ((Number) value).longValue() != 0);
        } else if (type == float.class || type == Float.class) {
            field.set(entity, ((Number) value).floatValue());
        } else if (type == double.class || type == Double.class) {
            field.set(entity, ((Number) value).doubleValue());
        } else {
            field.set(entity, value);
        }
    }

    /** How objects of one entity class are created and filled from their rows. */
    private static final class EntityReader {
        final Constructor<?> constructor;
        final Field[] fields;
        final PropertyConverter<Object, Object>[] converters;
        final Field boxStoreField;

        @SuppressWarnings("unchecked")
        EntityReader(EntityInfo<?> info) {
            Class<?> entityClass = info.getEntityClass();
            try {
                constructor = noArgConstructor(entityClass);
                Property<?>[] properties = info.getAllProperties();
                fields = new Field[properties.length];
                converters = new PropertyConverter[properties.length];
                for (int i = 0; i < properties.length; i++) {
                    if (!properties[i].isVirtual) {
                        fields[i] = findField(entityClass, properties[i].name);
                    }
                    if (properties[i].converterClass != null) {
                        converters[i] = properties[i].converterClass.getDeclaredConstructor().newInstance();
                    }
                }
                boxStoreField = findField(entityClass, "__boxStore");
            } catch (ReflectiveOperationException e) {
                throw new DbException("Entity " + entityClass.getName() + " cannot be read", e);
            }
        }

        /** The entity's no-arg constructor or, for an entity without one, one that runs no constructor of it. */
        private static Constructor<?> noArgConstructor(Class<?> entityClass) throws NoSuchMethodException {
            try {
                Constructor<?> constructor = entityClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor;
            } catch (NoSuchMethodException e) {
                return sun.reflect.ReflectionFactory.getReflectionFactory()
                        .newConstructorForSerialization(entityClass, Object.class.getDeclaredConstructor());
            }
        }

        private static Field findField(Class<?> type, String name) {
            for (Class<?> c = type; c != null; c = c.getSuperclass()) {
                try {
                    Field field = c.getDeclaredField(name);
                    field.setAccessible(true);
                    return field;
                } catch (NoSuchFieldException e) {
                    // look in the superclass
                }
            }
            return null;
        }
    }
}
