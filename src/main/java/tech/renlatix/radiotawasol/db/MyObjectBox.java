/*
 * Builds the binary ObjectBox model for the single EntityInformation entity and returns a
 * BoxStoreBuilder set up with it. getModel records the last entity, index and relation ids, then
 * describes the entity's ten properties. These property ids match those in EntityInformation_.
 */
package tech.renlatix.radiotawasol.db;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

public class MyObjectBox {

    /**
     * Callers configure and build the store from this builder; it already holds the model bytes
     * and the entity info.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(EntityInformation_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Entity id 3 matches __ENTITY_ID in EntityInformation_ and the entity declared below.
        // Index and relation markers are 0 because the model has neither.
        modelBuilder.lastEntityId(3, 5842157120545847020L);
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        // The entity must be described before build() serializes the model.
        buildEntityEntityInformation(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityEntityInformation(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("EntityInformation");
        // lastPropertyId is 10 with the same pair as the website property, the highest property
        // id.
        entityBuilder.id(3, 5842157120545847020L).lastPropertyId(10, 2828477510946811941L);
        // PropertyType.Long pairs with long.class and PropertyType.String with String.class in
        // EntityInformation_. PropertyFlags.ID appears only on id, the property marked as ID there.
        entityBuilder.property("id", PropertyType.Long).id(1, 7656860972479513827L).flags(PropertyFlags.ID);
        entityBuilder.property("facebook", PropertyType.String).id(2, 8899637227878560407L);
        entityBuilder.property("instagram", PropertyType.String).id(3, 937208039881512614L);
        entityBuilder.property("telegram", PropertyType.String).id(4, 4989682813650057796L);
        entityBuilder.property("phone1", PropertyType.String).id(5, 2051226146696971992L);
        entityBuilder.property("phone2", PropertyType.String).id(6, 2389344740221325759L);
        entityBuilder.property("email", PropertyType.String).id(7, 8593415819014108403L);
        entityBuilder.property("channel_frequency", PropertyType.String).id(8, 4774505582081508310L);
        entityBuilder.property("stream_link", PropertyType.String).id(9, 7162581432582468916L);
        entityBuilder.property("website", PropertyType.String).id(10, 2828477510946811941L);
        // Closes the entity description so build() can serialize the model.
        entityBuilder.entityDone();
    }
}
