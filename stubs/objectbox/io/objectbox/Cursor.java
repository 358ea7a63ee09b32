package io.objectbox;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for ObjectBox on Arm Linux, which it has no native library for. The generated cursor
 * hands an object's values to the collect calls by property id, under this cursor's handle; the
 * call that carries PUT_FLAG_COMPLETE stores the row in the box.
 */
public abstract class Cursor<T> {

    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 2;

    private static final AtomicLong HANDLES = new AtomicLong();
    private static final Map<Long, Cursor<?>> OPEN = new ConcurrentHashMap<>();

    protected final long cursor;
    private final Box<T> box;
    private Object[] row;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        // Ignores tx and the given handle and takes a process-wide one instead; ObjectBox keeps
        // the native cursor handle passed in.
        this.cursor = HANDLES.incrementAndGet();
        this.box = boxStore.boxFor(entityInfo.getEntityClass());
        OPEN.put(this.cursor, this);
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    /**
     * These calls are native in ObjectBox; here the values gather in a row array, and the complete
     * call stores that row in the box.
     */
    protected static long collect400000(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idStr4, String valueStr4) {
        Cursor<?> open = open(cursor, flags);
        open.set(idStr1, valueStr1);
        open.set(idStr2, valueStr2);
        open.set(idStr3, valueStr3);
        open.set(idStr4, valueStr4);
        return open.complete(keyIfComplete, flags);
    }

    protected static long collect313311(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBytes1, byte[] valueBytes1,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idInt1, int valueInt1,
                                        int idInt2, int valueInt2, int idInt3, int valueInt3,
                                        int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        Cursor<?> open = open(cursor, flags);
        open.set(idStr1, valueStr1);
        open.set(idStr2, valueStr2);
        open.set(idStr3, valueStr3);
        open.set(idBytes1, valueBytes1);
        open.set(idLong1, valueLong1);
        open.set(idLong2, valueLong2);
        open.set(idLong3, valueLong3);
        open.set(idInt1, valueInt1);
        open.set(idInt2, valueInt2);
        open.set(idInt3, valueInt3);
        open.set(idFloat1, valueFloat1);
        open.set(idDouble1, valueDouble1);
        return open.complete(keyIfComplete, flags);
    }

    private static Cursor<?> open(long handle, int flags) {
        Cursor<?> open = OPEN.get(handle);
        if ((flags & PUT_FLAG_FIRST) != 0) open.row = new Object[open.box.getEntityInfo().getAllProperties().length];
        return open;
    }

    private void set(int propertyId, Object value) {
        if (propertyId == 0) return;
        for (Property<T> property : box.getEntityInfo().getAllProperties()) {
            if (property.id == propertyId) row[property.ordinal] = value;
        }
    }

    private long complete(long id, int flags) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) return 0;
        OPEN.remove(cursor);
        return box.store(id, row);
    }
}
