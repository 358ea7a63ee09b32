package io.objectbox.internal;

/** Stand-in for ObjectBox on Arm Linux, which it has no native library for: reads an entity's id. */
public interface IdGetter<T> {

    long getId(T object);
}
