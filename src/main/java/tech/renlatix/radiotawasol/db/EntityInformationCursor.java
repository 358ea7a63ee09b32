/*
 * An ObjectBox cursor that writes EntityInformation objects to the native store.
 * EntityInformation_ hands out its Factory, which binds a new cursor to a transaction. put reads
 * the nine string properties and passes them in three native collect calls. The first call is
 * flagged PUT_FLAG_FIRST; the last is flagged PUT_FLAG_COMPLETE and returns the stored id, which
 * is written back into entity.id. Property ids and the id getter come from EntityInformation_, so
 * the two classes stay in step.
 */
package tech.renlatix.radiotawasol.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DB entity "EntityInformation".
 */
public final class EntityInformationCursor extends Cursor<EntityInformation> {

  /** Factory to create cursors. */
  static final class Factory implements CursorFactory<EntityInformation> {
    @Override
    public Cursor<EntityInformation> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      // Each cursor belongs to the transaction and native handle it is created with.
      return new EntityInformationCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  /** ID getter. */
  private static final EntityInformation_.EntityInformationIdGetter ID_GETTER = EntityInformation_.__ID_GETTER;


  /**
   * Property ids cached from EntityInformation_: facebook is 2, and so on up to website at 10.
   */
  private final static int __ID_facebook = EntityInformation_.facebook.id;
  private final static int __ID_instagram = EntityInformation_.instagram.id;
  private final static int __ID_telegram = EntityInformation_.telegram.id;
  private final static int __ID_phone1 = EntityInformation_.phone1.id;
  private final static int __ID_phone2 = EntityInformation_.phone2.id;
  private final static int __ID_email = EntityInformation_.email.id;
  private final static int __ID_channel_frequency = EntityInformation_.channel_frequency.id;
  private final static int __ID_stream_link = EntityInformation_.stream_link.id;
  private final static int __ID_website = EntityInformation_.website.id;

  public EntityInformationCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, EntityInformation_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(EntityInformation entity) {
    // Reads entity.id through the getter shared with EntityInformation_.
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its box.
   *
   * @return The ID of the object within its box.
   */
  @Override
  public final long put(EntityInformation entity) {
    String facebook = entity.getFacebook();
    // A null string gets property id 0, which marks the slot as unused, so null fields are not
    // written.
    int __id2 = facebook != null ? __ID_facebook : 0;
    String instagram = entity.getInstagram();
    int __id3 = instagram != null ? __ID_instagram : 0;
    String telegram = entity.getTelegram();
    int __id4 = telegram != null ? __ID_telegram : 0;
    String phone1 = entity.getPhone1();
    int __id5 = phone1 != null ? __ID_phone1 : 0;

    // The first batch carries four id/value string pairs, facebook through phone1. PUT_FLAG_FIRST
    // opens the object being written.
    collect400000(cursor, 0,
          PUT_FLAG_FIRST, __id2, facebook, __id3, instagram, __id4, telegram, __id5, phone1);

    String phone2 = entity.getPhone2();
    int __id6 = phone2 != null ? __ID_phone2 : 0;
    String email = entity.getEmail();
    int __id7 = email != null ? __ID_email : 0;
    String channel_frequency = entity.getChannel_frequency();
    int __id8 = channel_frequency != null ? __ID_channel_frequency : 0;
    String stream_link = entity.getStream_link();
    int __id9 = stream_link != null ? __ID_stream_link : 0;

    // The middle batch, phone2 through stream_link, has flag 0, meaning neither first nor last.
    collect400000(cursor, 0,
          0, __id6, phone2, __id7, email, __id8, channel_frequency, __id9, stream_link);

    String website = entity.getWebsite();
    int __id10 = website != null ? __ID_website : 0;

    // The final call carries website and fills its other slots with id 0. Passing entity.id
    // updates an existing object; an id of 0 gets a new id, which is assigned back so the caller's
    // object learns its id.
    return entity.id = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
          __id10, website, 0, null, 0, null, 0, null,
          0, 0, 0, 0, 0, 0,
          0, 0, 0, 0, 0, 0,
          0, 0, 0, 0);

  }
}
