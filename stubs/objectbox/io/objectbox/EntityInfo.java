package io.objectbox;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/** Stand-in for ObjectBox on Arm Linux, which it has no native library for: an entity's metadata. */
public interface EntityInfo<T> {

    Class<T> getEntityClass();

    String getEntityName();

    int getEntityId();

    Property<T>[] getAllProperties();

    Property<T> getIdProperty();

    String getDbName();

    IdGetter<T> getIdGetter();

    CursorFactory<T> getCursorFactory();
}
