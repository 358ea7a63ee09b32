package io.objectbox;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for ObjectBox on Arm Linux, which it has no native library for: builds the in-memory store. */
public class BoxStoreBuilder {

    private final Map<Class<?>, EntityInfo<?>> entities = new HashMap<>();

    /**
     * Ignores the model bytes, which ObjectBox passes to its native store.
     */
    public BoxStoreBuilder(byte[] model) {
    }

    public void entity(EntityInfo<?> entityInfo) {
        entities.put(entityInfo.getEntityClass(), entityInfo);
    }

    public BoxStoreBuilder androidContext(Object context) {
        return this;
    }

    public BoxStore build() {
        return new BoxStore(entities);
    }
}
