/*
 * Writes Meme entities into an ObjectBox store. put reads each field from the Meme, skips null
 * strings, BitSets and Booleans by giving them property id 0, and streams the values to the native
 * cursor in four collect calls: the first opens the put, and the last carries the entity id and
 * finishes it. The returned id is written back to the Meme before pending sticker relation changes
 * are applied. MemeCursorFactory makes one cursor per transaction, each with its own BitSet
 * converter.
 */
package com.lorsavo.pictool.model;

import com.lorsavo.pictool.db.BitSetObjectBoxConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.BitSet;
import java.util.List;

import io.objectbox.internal.CursorFactory;

public final class MemeCursor extends Cursor {
    /**
     * Property ids of the Meme columns; each value sent to collect is paired with one of these so
     * the store knows which column it fills.
     */
    public static final int hasCollectedProp = 31;
    public static final int localTrayPidProp = 13;
    public static final int shareIdProp = 16;
    public static final int isDefaultProp = 28;
    public static final int hasChangedProp = 29;
    public static final int likeTypeProp = 30;
    public static final int animatedProp = 32;
    public static final int lockedProp = 33;
    public static final int createTimeProp = 21;
    public static final int updateTimeProp = 22;
    public static final int idProp = 23;
    public static final int uIdProp = 24;
    public static final int statusProp = 25;
    public static final int isLocalProp = 9;
    public static final int formatVersionProp = 14;
    public static final int authorProp = 2;
    public static final int nameProp = 3;
    public static final int trayPathProp = 15;
    public static final int trayUrlProp = 11;
    public static final int trayUriProp = 6;
    public static final int trayPidProp = 10;
    public static final int whitelistedProp = 7;
    public final BitSetObjectBoxConverter bitSetConverter;
    public static final MemeEntityInfo.MemeIdGetter memeProperties = MemeEntityInfo.idGetter;

    @Override
    public final long getId(final Object o) {
        // localMid serves as the ObjectBox id; put passes it in its final collect call and then
        // replaces it with the returned id.
        return ((Meme) o).getLocalMid();
    }

    @Override
    public final long put(final Object o) {
        Meme meme = (Meme) o;
        String id = meme.getId();
        // A property id of 0 tells collect to ignore that slot, so a null id is left out of the
        // put rather than stored.
        int idPropId = id != null ? idProp : 0;
        String uId = meme.getUId();
        int uIdPropId = uId != null ? uIdProp : 0;
        BitSet status = meme.getStatus();
        int statusPropId = status != null ? statusProp : 0;
        String trayPid = meme.getTrayPid();
        int trayPidPropId = trayPid != null ? trayPidProp : 0;
        // Flag 1 opens the put, and the id argument stays 0 until the last call. status is
        // converted to its stored form only when it is non-null.
        Cursor.collect400000(cursor, 0L, 1, idPropId, id, uIdPropId, uId, statusPropId,
                statusPropId != 0 ? bitSetConverter.convertToDatabaseValue(status) : null, trayPidPropId, trayPid);

        String author = meme.getAuthor();
        int authorPropId = author != null ? authorProp : 0;
        String trayUri = meme.getTrayUri();
        int trayUriPropId = trayUri != null ? trayUriProp : 0;
        String trayUrl = meme.getTrayUrl();
        int trayUrlPropId = trayUrl != null ? trayUrlProp : 0;
        String trayPath = meme.getTrayPath();
        int trayPathPropId = trayPath != null ? trayPathProp : 0;
        Cursor.collect400000(cursor, 0L, 0, authorPropId, author, trayUriPropId, trayUri, trayUrlPropId, trayUrl,
                trayPathPropId, trayPath);

        String name = meme.getName();
        int namePropId = name != null ? nameProp : 0;
        String shareId = meme.getShareId();
        int shareIdPropId = shareId != null ? shareIdProp : 0;
        // The numeric slots carry the timestamps, local tray id, like type, animated and locked
        // values; the unused slots are passed with id 0.
        Cursor.collect313311(cursor, 0L, 0, namePropId, name, shareIdPropId, shareId, 0, null, 0, null,
                createTimeProp, meme.getCreateTime(), updateTimeProp, meme.getUpdateTime(), localTrayPidProp,
                meme.getLocalTrayPid(), likeTypeProp, meme.getLike_type(), animatedProp, meme.getAnimated(),
                lockedProp, meme.getLocked(), 0, 0.0F, 0, 0.0);

        Boolean whitelisted = meme.isWhitelisted();
        int whitelistedPropId = whitelisted != null ? whitelistedProp : 0;
        // Flag 2 finishes the put with localMid. Booleans are stored as 1 or 0, and a null
        // whitelisted sends id 0 with value 0, so nothing is written for it.
        long collect = Cursor.collect313311(cursor, meme.getLocalMid(), 2, 0, null, 0, null, 0, null, 0, null,
                formatVersionProp, meme.getFormatVersion(), hasCollectedProp, meme.getHas_collected() ? 1L : 0L,
                whitelistedPropId, whitelistedPropId != 0 && whitelisted.booleanValue() ? 1L : 0L, isLocalProp,
                meme.isLocal() ? 1 : 0, isDefaultProp, meme.isDefault() ? 1 : 0, hasChangedProp,
                meme.getHasChanged() ? 1 : 0, 0, 0.0F, 0, 0.0);
        // Writing the returned id back makes a later put of the same Meme update that row instead
        // of adding a new one.
        meme.setLocalMid(collect);
        // Records on the Meme the store it was put into, before the sticker relation below is
        // applied.
        meme.__boxStore = boxStoreForEntities;

        // Pending sticker relation changes are written through a cursor on the sticker box.
        List<Sticker> stickers = meme.stickers;
        checkApplyToManyToDb(stickers, Sticker.class);
        return collect;
    }

    public static final class MemeCursorFactory implements CursorFactory<Meme> {
        @Override
        public final Cursor<Meme> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreAlias) {
            // ObjectBox calls this to get a cursor bound to a given transaction and native cursor
            // handle.
            return new MemeCursor(tx, cursorHandle, boxStoreAlias);
        }
    }


    public MemeCursor(Transaction transaction, long cursorHandle, BoxStore boxStoreAlias) {
        super(transaction, cursorHandle, MemeEntityInfo.INSTANCE, boxStoreAlias);
        bitSetConverter = new BitSetObjectBoxConverter();
    }
}
