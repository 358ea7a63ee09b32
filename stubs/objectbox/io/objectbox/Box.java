package io.objectbox;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Stand-in for ObjectBox on Arm Linux, which it has no native library for. A box keeps each object
 * as a row of its property values, put through the entity's generated Cursor, and reads it back
 * through the entity's constructor that takes all properties in model order.
 */
public class Box<T> {

    private final BoxStore store;
    private final EntityInfo<T> entityInfo;
    /**
     * Rows live only in this map, so nothing is written to disk and stored objects disappear with
     * the process. ObjectBox itself keeps them in its database files.
     */
    private final TreeMap<Long, Object[]> rows = new TreeMap<>();
    private long lastId;

    Box(BoxStore store, EntityInfo<T> entityInfo) {
        this.store = store;
        this.entityInfo = entityInfo;
    }

    public synchronized long put(T entity) {
        return entityInfo.getCursorFactory().createCursor(new Transaction(), 0, store).put(entity);
    }

    /** Called by Cursor when a put is complete; an id of 0 makes a new object. */
    synchronized long store(long id, Object[] row) {
        if (id == 0) id = ++lastId;
        row[entityInfo.getIdProperty().ordinal] = id;
        rows.put(id, row);
        return id;
    }

    public synchronized List<T> getAll() {
        List<T> all = new ArrayList<>();
        for (Object[] row : rows.values()) {
            all.add(read(row));
        }
        return all;
    }

    public synchronized long count() {
        return rows.size();
    }

    public synchronized boolean isEmpty() {
        return rows.isEmpty();
    }

    public synchronized void removeAll() {
        rows.clear();
    }

    EntityInfo<T> getEntityInfo() {
        return entityInfo;
    }

    private T read(Object[] row) {
        try {
            for (Constructor<?> constructor : entityInfo.getEntityClass().getConstructors()) {
                if (constructor.getParameterCount() == row.length) {
                    return entityInfo.getEntityClass().cast(constructor.newInstance(row));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + entityInfo.getEntityName(), e);
        }
        throw new IllegalStateException(entityInfo.getEntityName() + " has no all-properties constructor");
    }
}
