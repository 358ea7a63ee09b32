/*
 * Checks the storage rules Queries keeps over ObjectBox. Before any insert, getData still returns
 * an object whose fields are null. A second insert replaces the first, leaving one record with the
 * second's values, nulls included.
 */
package tech.renlatix.radiotawasol.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QueriesTest {

    @Test
    public void storedDetailsSurviveAndASecondInsertReplacesTheFirst() {
        // On an empty store, getData returns an object rather than null, so its getters can be
        // called.
        assertNull(Queries.getData().getStream_link());

        Queries.insertData(new EntityInformation(0, "fb", "ig", "tg", "111", "222", "a@b.c",
                "98.5", "http://first/live", "first.example"));
        Queries.insertData(new EntityInformation(0, null, null, null, "333", "444", null,
                null, "http://second/live", "second.example"));

        EntityInformation stored = Queries.getData();
        assertEquals(1, ObjectBox.get().boxFor(EntityInformation.class).count());
        assertEquals("333", stored.getPhone1());
        assertEquals("444", stored.getPhone2());
        assertEquals("http://second/live", stored.getStream_link());
        assertEquals("second.example", stored.getWebsite());
        // A null in the second insert is kept as null; it is not filled in from the first record.
        assertNull(stored.getFacebook());
    }
}
