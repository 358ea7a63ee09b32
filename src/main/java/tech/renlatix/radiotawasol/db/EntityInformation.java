/*
 * A plain data object used twice: Gson fills its private fields from the station API's JSON
 * answer, and ObjectBox stores and reloads it as an entity. Every field is a nullable string that
 * can only be read through a getter, so a key missing from the answer stays null.
 */
package tech.renlatix.radiotawasol.db;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * The station's details as the web API sends them: the field names are the JSON keys of its
 * answer. EntityInformation_, EntityInformationCursor and MyObjectBox describe this entity.
 */
@Entity
public class EntityInformation {

    /**
     * ObjectBox treats an id of 0 as a new object and gives it the next id on put; the tests
     * always pass 0.
     */
    @Id
    public long id;

    private String facebook;
    private String instagram;
    private String telegram;
    private String phone1;
    private String phone2;
    private String email;
    private String channel_frequency;
    private String stream_link;
    private String website;

    /**
     * Gson builds the object through this constructor and then sets the fields from the JSON. The
     * tests use it to store a record whose details are all null.
     */
    public EntityInformation() {
    }

    /**
     * ObjectBox reads objects through this constructor: its parameters follow the model's
     * property order.
     */
    public EntityInformation(long id, String facebook, String instagram, String telegram,
                             String phone1, String phone2, String email,
                             String channel_frequency, String stream_link, String website) {
        this.id = id;
        this.facebook = facebook;
        this.instagram = instagram;
        this.telegram = telegram;
        this.phone1 = phone1;
        this.phone2 = phone2;
        this.email = email;
        this.channel_frequency = channel_frequency;
        this.stream_link = stream_link;
        this.website = website;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getTelegram() {
        return telegram;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public String getEmail() {
        return email;
    }

    public String getChannel_frequency() {
        return channel_frequency;
    }

    public String getStream_link() {
        return stream_link;
    }

    public String getWebsite() {
        return website;
    }
}
