/*
 * Static ObjectBox metadata for the EntityInformation entity: its name, entity id 3, ten Property
 * descriptors, the id getter and the cursor factory. The EntityInfo methods only return these
 * constants. EntityInformationCursor reads its property ids and id getter from here, and
 * MyObjectBox registers __INSTANCE with the store builder.
 */
package tech.renlatix.radiotawasol.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "EntityInformation". Can be used for QueryBuilder and for referencing DB names.
 */
public final class EntityInformation_ implements EntityInfo<EntityInformation> {

    public static final Class<EntityInformation> __ENTITY_CLASS = EntityInformation.class;
    /** The name of the corresponding DB table / box. */
    public static final String __DB_NAME = "EntityInformation";
    /** ID assigned to the entity managed by this instance. */
    public static final int __ENTITY_ID = 3;
    /** Name of the entity managed by this instance. */
    public static final String __ENTITY_NAME = "EntityInformation";

    /**
     * The factory that creates EntityInformationCursor for this entity.
     */
    public static final CursorFactory<EntityInformation> __CURSOR_FACTORY = new EntityInformationCursor.Factory();

    /**
     * Shared with EntityInformationCursor as its ID_GETTER.
     */
    static final EntityInformationIdGetter __ID_GETTER = new EntityInformationIdGetter();

    /** Singleton to conveniently access {@link Property Properties} for referencing. */
    public final static EntityInformation_ __INSTANCE = new EntityInformation_();

    /**
     * Java runs static initializers in textual order, and each Property receives __INSTANCE, so
     * __INSTANCE must stay above these fields. The arguments are the entity info, an ordinal from
     * 0 to 9 matching the position in __ALL_PROPERTIES, a property id from 1 to 10 matching
     * MyObjectBox, the type and the name. For id only, the ID flag is true and the database name
     * is given.
     */
    public static final Property<EntityInformation> id = new Property<EntityInformation>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Property id 2 is the value EntityInformationCursor caches as __ID_facebook; the same holds
     * for each string property through website at 10.
     */
    public static final Property<EntityInformation> facebook = new Property<EntityInformation>(__INSTANCE, 1, 2, String.class, "facebook");
    public static final Property<EntityInformation> instagram = new Property<EntityInformation>(__INSTANCE, 2, 3, String.class, "instagram");
    public static final Property<EntityInformation> telegram = new Property<EntityInformation>(__INSTANCE, 3, 4, String.class, "telegram");
    public static final Property<EntityInformation> phone1 = new Property<EntityInformation>(__INSTANCE, 4, 5, String.class, "phone1");
    public static final Property<EntityInformation> phone2 = new Property<EntityInformation>(__INSTANCE, 5, 6, String.class, "phone2");
    public static final Property<EntityInformation> email = new Property<EntityInformation>(__INSTANCE, 6, 7, String.class, "email");
    public static final Property<EntityInformation> channel_frequency = new Property<EntityInformation>(__INSTANCE, 7, 8, String.class, "channel_frequency");
    public static final Property<EntityInformation> stream_link = new Property<EntityInformation>(__INSTANCE, 8, 9, String.class, "stream_link");
    public static final Property<EntityInformation> website = new Property<EntityInformation>(__INSTANCE, 9, 10, String.class, "website");

    /**
     * The array order must match the ordinals above, with id at index 0 and website at index 9.
     */
    @SuppressWarnings("unchecked")
    public final static Property<EntityInformation>[] __ALL_PROPERTIES = new Property[]{
        id,
        facebook,
        instagram,
        telegram,
        phone1,
        phone2,
        email,
        channel_frequency,
        stream_link,
        website
    };
    public final static Property<EntityInformation> __ID_PROPERTY = id;

    @Override
    public Class<EntityInformation> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Property<EntityInformation>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<EntityInformation> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public IdGetter<EntityInformation> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<EntityInformation> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the public id field directly rather than through an accessor.
     */
    static final class EntityInformationIdGetter implements IdGetter<EntityInformation> {
        @Override
        public long getId(EntityInformation object) {
            return object.id;
        }
    }

}
