package tech.renlatix.radiotawasol.db;

import io.objectbox.Box;

import java.util.List;

public class Queries {

    /**
     * Every stored record is removed before the put, so after each call the box holds only this
     * entity.
     */
    public static void insertData(EntityInformation entity) {
        //get boxes
        Box<EntityInformation> box = ObjectBox.get().boxFor(EntityInformation.class);
        //clear previous data if exists
        clearAllData(box);
        //insert data
        box.put(entity);
    }

    /**
     * An empty box yields a new blank entity, never null.
     */
    public static EntityInformation getData() {
        //get Boxes
        Box<EntityInformation> box = ObjectBox.get().boxFor(EntityInformation.class);
        //check if there is available data
        if (box.isEmpty()) return new EntityInformation();

        //get them
        List<EntityInformation> list = box.getAll();
        //get last one
        return list.get(list.size() - 1);
    }

    private static void clearAllData(Box<EntityInformation> box) {
        box.removeAll();
    }
}
