/*
 * Writes Sticker entities into an ObjectBox store. put sends the fields in four collect calls,
 * opened by flag 1 and finished by flag 2 with the sticker's localSid, and skips each null string
 * or BitSet by giving it property id 0. The id returned by the last call is written back to the
 * Sticker. StickerCursorFactory gives ObjectBox a new cursor, with its own BitSet converter, for
 * each transaction.
 */
package com.lorsavo.pictool.model;

import com.lorsavo.pictool.db.BitSetObjectBoxConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.BitSet;

import io.objectbox.internal.CursorFactory;

public final class StickerCursor extends Cursor {
    /**
     * Property ids of the Sticker columns; each collect argument pair is one of these ids and its
     * value.
     */
    public static final int pIdProp = 9;
    public static final int localPidProp = 11;
    public static final int localUriProp = 3;
    public static final int imageUrlProp = 4;
    public static final int imagePathProp = 14;
    public static final int parentSidProp = 13;
    public static final int formatVersionProp = 12;
    public static final int createTimeProp = 18;
    public static final int updateTimeProp = 19;
    public static final int idProp = 20;
    public static final int uIdProp = 21;
    public static final int likeTypeProp = 28;
    public static final int hasCollectedProp = 29;
    public static final int statusProp = 22;
    public static final int sizeProp = 24;
    public static final int parentIdProp = 25;
    public static final int animatedProp = 30;
    public static final int orderProp = 31;
    public final BitSetObjectBoxConverter bitSetConverter;
    public static final StickerEntityInfo.StickerIdGetter stickerProperties = StickerEntityInfo.idGetter;

    @Override
    public final long getId(final Object o) {
        // localSid is the store id: put passes it in its final call and replaces it with the
        // returned id.
        return ((Sticker) o).getLocalSid();
    }

    @Override
    public final long put(final Object o) {
        Sticker sticker = (Sticker) o;
        String id = sticker.getId();
        int idPropId = id != null ? idProp : 0;
        String uId = sticker.getUId();
        int uIdPropId = uId != null ? uIdProp : 0;
        BitSet status = sticker.getStatus();
        int statusPropId = status != null ? statusProp : 0;
        String parentSid = sticker.getParentSid();
        int parentSidPropId = parentSid != null ? parentSidProp : 0;
        // The status BitSet is converted only when it is non-null; otherwise its slot goes out
        // with id 0 and a null value.
        Cursor.collect400000(cursor, 0L, 1, idPropId, id, uIdPropId, uId, statusPropId,
                statusPropId != 0 ? bitSetConverter.convertToDatabaseValue(status) : null, parentSidPropId, parentSid);

        String pId = sticker.getPId();
        int pIdPropId = pId != null ? pIdProp : 0;
        String localUri = sticker.getLocalUri();
        int localUriPropId = localUri != null ? localUriProp : 0;
        String imageUrl = sticker.getImageUrl();
        int imageUrlPropId = imageUrl != null ? imageUrlProp : 0;
        String imagePath = sticker.getImagePath();
        int imagePathPropId = imagePath != null ? imagePathProp : 0;
        // Flag 0 marks a middle call that only adds values to the open put.
        Cursor.collect400000(cursor, 0L, 0, pIdPropId, pId, localUriPropId, localUri, imageUrlPropId, imageUrl,
                imagePathPropId, imagePath);

        // Collecting data to store in database table
        String parentId = sticker.getParentId();
        int parentIdPropId = parentId != null ? parentIdProp : 0;
        // Carries parentId plus the long and int fields: timestamps, format version, like type,
        // order and animated; the remaining slots go out with id 0.
        Cursor.collect313311(cursor, 0L, 0, parentIdPropId, parentId, 0, null, 0, null, 0, null, createTimeProp,
                sticker.getCreateTime(), updateTimeProp, sticker.getUpdateTime(), formatVersionProp,
                sticker.getFormatVersion(), likeTypeProp, sticker.getLike_type(), orderProp, sticker.getOrder(),
                animatedProp, sticker.getAnimated(), 0, 0.0F, 0, 0.0);
        // The finishing call sends localPid, size and has_collected as 1 or 0, and its fourth long
        // slot is unused. A localSid of 0 makes the store assign a new id.
        long collect = Cursor.collect004000(cursor, sticker.getLocalSid(), 2, localPidProp, sticker.getLocalPid(),
                sizeProp, sticker.getSize(), hasCollectedProp, sticker.getHas_collected() ? 1L : 0L, 0, 0L);
        sticker.setLocalSid(collect);
        return collect;
    }

    public static final class StickerCursorFactory implements CursorFactory<Sticker> {
        @Override
        public final Cursor<Sticker> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreAlias) {
            return new StickerCursor(tx, cursorHandle, boxStoreAlias);
        }
    }


    public StickerCursor(Transaction transaction, long cursorHandle, BoxStore boxStoreAlias) {
        super(transaction, cursorHandle, StickerEntityInfo.INSTANCE, boxStoreAlias);
        bitSetConverter = new BitSetObjectBoxConverter();
    }
}
