package io.objectbox;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ObjectBox on Arm Linux, which it has no native library for: a store that keeps its
 * boxes in memory for the life of the process.
 */
public class BoxStore {

    private final Map<Class<?>, EntityInfo<?>> entities;
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();

    BoxStore(Map<Class<?>, EntityInfo<?>> entities) {
        this.entities = entities;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        // Unregistered classes get a box with null info here; ObjectBox throws instead.
        return (Box<T>) boxes.computeIfAbsent(entityClass,
                type -> new Box<>(this, (EntityInfo<T>) entities.get(type)));
    }
}
