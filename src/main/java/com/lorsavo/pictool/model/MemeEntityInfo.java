/*
 * Describes the Meme entity to ObjectBox through a singleton holding one Property per stored
 * field, an ordered array of all of them, the id property, names, the entity id, a cursor factory,
 * an id getter and a to-many relation to Sticker. Static initialisation order carries the design.
 * INSTANCE is created before the Property fields because each one takes it as owner. The array and
 * the relation are assigned last in the static block, once every field exists. Each property's
 * ordinal equals its index in __ALL_PROPERTIES, and getIdProperty depends on that.
 */
package com.lorsavo.pictool.model;

import com.lorsavo.pictool.db.BitSetObjectBoxConverter;

import java.util.BitSet;
import java.util.List;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

/**
 * ObjectBox 实体
 */
public final class MemeEntityInfo implements EntityInfo<Meme> {

    /**
     * Returned by getCursorFactory; ObjectBox uses it to create cursors that read and write Meme
     * objects.
     */
    public static final MemeCursor.MemeCursorFactory cursorFactory = new MemeCursor.MemeCursorFactory();

    public static final MemeIdGetter idGetter = new MemeIdGetter();

    /**
     * Must stay above every Property field, since each passes it as owner; moving it below them
     * would be an illegal forward reference.
     */
    public static final MemeEntityInfo INSTANCE = new MemeEntityInfo();

    /**
     * Arguments are owner, ordinal, model property id, Java type and name: ordinal 0 is this
     * property's index in __ALL_PROPERTIES, while 30 is its id, which does not follow ordinal
     * order.
     */
    public static final Property<Meme> likeType = new Property<>(INSTANCE, 0, 30, int.class, "like_type");

    public static final Property<Meme> hasCollected = new Property<>(INSTANCE, 1, 31, boolean.class, "has_collected");

    public static final Property<Meme> createTime = new Property<>(INSTANCE, 2, 21, long.class, "createTime");

    public static final Property<Meme> updateTime = new Property<>(INSTANCE, 3, 22, long.class, "updateTime");

    public static final Property<Meme> idProperty = new Property<>(INSTANCE, 4, 23, String.class, "id");

    public static final Property<Meme> uIdProperty = new Property<>(INSTANCE, 5, 24, String.class, "uId");

    /**
     * The extra arguments mark it as not the id (false), give the database name "status", and
     * attach BitSetObjectBoxConverter so the entity holds a BitSet while the column type is
     * String.
     */
    public static final Property<Meme> statusProperty = new Property<>(INSTANCE, 6, 25, String.class, "status", false, "status", BitSetObjectBoxConverter.class, BitSet.class);

    /**
     * Ordinal jumps from 6 to 8 because ordinal 7 is the id property localMid, built in the static
     * block.
     */
    public static final Property<Meme> localTrayPid = new Property<>(INSTANCE, 8, 13, long.class, "localTrayPid");

    public static final Property<Meme> trayPid = new Property<>(INSTANCE, 9, 10, String.class, "trayPid");

    public static final Property<Meme> author = new Property<>(INSTANCE, 10, 2, String.class, "author");

    public static final Property<Meme> trayUri = new Property<>(INSTANCE, 11, 6, String.class, "trayUri");

    public static final Property<Meme> trayUrl = new Property<>(INSTANCE, 12, 11, String.class, "trayUrl");

    public static final Property<Meme> trayPath = new Property<>(INSTANCE, 13, 15, String.class, "trayPath");

    public static final Property<Meme> name = new Property<>(INSTANCE, 14, 3, String.class, "name");

    public static final Property<Meme> shareId = new Property<>(INSTANCE, 15, 16, String.class, "shareId");

    /**
     * Boxed Boolean unlike the other flags, so this column can hold null.
     */
    public static final Property<Meme> isWhitelisted = new Property<>(INSTANCE, 16, 7, Boolean.class, "isWhitelisted");

    public static final Property<Meme> formatVersion = new Property<>(INSTANCE, 17, 14, long.class, "formatVersion");

    public static final Property<Meme> isLocal = new Property<>(INSTANCE, 18, 9, boolean.class, "isLocal");

    public static final Property<Meme> isDefault = new Property<>(INSTANCE, 19, 28, boolean.class, "isDefault");

    public static final Property<Meme> hasChanged = new Property<>(INSTANCE, 20, 29, boolean.class, "hasChanged");

    public static final Property<Meme> animated = new Property<>(INSTANCE, 21, 32, int.class, "animated");

    public static final Property<Meme> locked = new Property<>(INSTANCE, 22, 33, int.class, "locked");

    /**
     * Assigned in the static block; its order must match the ordinals, because getIdProperty reads
     * index 7.
     */
    public static final Property<Meme>[] __ALL_PROPERTIES;

    public static final RelationInfo<Meme, Sticker> stickersRelation;

    static {
        // the id property is only listed in the property array
        Property<Meme> localMidProperty = new Property<>(INSTANCE, 7, 12, long.class, "localMid", true, "localMid");
        // Order mirrors ordinals 0 to 22, with localMid at index 7 as the only property built with
        // the id flag set to true.
        __ALL_PROPERTIES = new Property[] {
            likeType,
            hasCollected,
            createTime,
            updateTime,
            idProperty,
            uIdProperty,
            statusProperty,
            localMidProperty,
            localTrayPid,
            trayPid,
            author,
            trayUri,
            trayUrl,
            trayPath,
            name,
            shareId,
            isWhitelisted,
            formatVersion,
            isLocal,
            isDefault,
            hasChanged,
            animated,
            locked
        };
        // Reading StickerEntityInfo.INSTANCE here starts that class's static initialisation if it
        // has not run yet.
        StickerEntityInfo stickerInfo = StickerEntityInfo.INSTANCE;
        ToManyGetter<Meme> relationGetter = new ToManyGetter<Meme>() {
            @Override
            public List<Sticker> getToMany(Meme entity) {
                // Returns the entity's own stickers field, not a copy, so ObjectBox works on the
                // list the Meme holds.
                return entity.stickers;
            }
        };
        // The final 4 is this relation's id; it is unrelated to Sticker's entity id, which is also
        // 4.
        stickersRelation = new RelationInfo<>(INSTANCE, stickerInfo, relationGetter, 4);
    }

    @Override
    public Property<Meme>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<Meme> getEntityClass() {
        return Meme.class;
    }

    @Override
    public String getEntityName() {
        return "Meme";
    }

    @Override
    public CursorFactory<Meme> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public String getDbName() {
        // Same string as getEntityName, so the stored entity name equals the class name.
        return "Meme";
    }

    @Override
    public Property<Meme> getIdProperty() {
        // Index 7 holds localMidProperty; reordering the array without changing this index would
        // return a different property.
        return __ALL_PROPERTIES[7];
    }

    @Override
    public int getEntityId() {
        // Model entity id; Project uses 2 and Sticker uses 4.
        return 3;
    }

    @Override
    public IdGetter<Meme> getIdGetter() {
        return idGetter;
    }

    public static final class MemeIdGetter implements IdGetter<Meme> {
        @Override
        public long getId(Meme object) {
            // Reads localMid, the same field the id property at index 7 describes.
            return object.getLocalMid();
        }
    }

}
