/*
 * Describes the Sticker entity to ObjectBox through a singleton with one Property per stored
 * field, an ordered property array, the id property localSid and an id getter. Its layout matches
 * MemeEntityInfo: INSTANCE precedes the Property fields that use it as owner, and the array is
 * built last in the static block. Ordinals equal array indices 0 to 18. Meme's stickersRelation
 * uses INSTANCE as its target.
 */
package com.lorsavo.pictool.model;

import com.lorsavo.pictool.db.BitSetObjectBoxConverter;

import java.util.BitSet;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox 实体
 */
public final class StickerEntityInfo implements EntityInfo<Sticker> {

    public static final StickerCursor.StickerCursorFactory cursorFactory = new StickerCursor.StickerCursorFactory();

    public static final StickerIdGetter idGetter = new StickerIdGetter();

    /**
     * Must stay above the Property fields that pass it as owner; below them it would be an illegal
     * forward reference.
     */
    public static final StickerEntityInfo INSTANCE = new StickerEntityInfo();

    /**
     * Ordinal 0 is the array index; 28 is the model property id, which does not follow ordinal
     * order.
     */
    public static final Property<Sticker> likeType = new Property<>(INSTANCE, 0, 28, int.class, "like_type");

    public static final Property<Sticker> hasCollected = new Property<>(INSTANCE, 1, 29, boolean.class, "has_collected");

    public static final Property<Sticker> createTime = new Property<>(INSTANCE, 2, 18, long.class, "createTime");

    public static final Property<Sticker> updateTime = new Property<>(INSTANCE, 3, 19, long.class, "updateTime");

    public static final Property<Sticker> idProperty = new Property<>(INSTANCE, 4, 20, String.class, "id");

    public static final Property<Sticker> uIdProperty = new Property<>(INSTANCE, 5, 21, String.class, "uId");

    /**
     * Stored as a String column and exposed as a BitSet through BitSetObjectBoxConverter; the
     * database name is "status".
     */
    public static final Property<Sticker> statusProperty = new Property<>(INSTANCE, 6, 22, String.class, "status", false, "status", BitSetObjectBoxConverter.class, BitSet.class);

    /**
     * Ordinal 8 follows 6 because ordinal 7 is the id property localSid.
     */
    public static final Property<Sticker> formatVersion = new Property<>(INSTANCE, 8, 12, long.class, "formatVersion");

    public static final Property<Sticker> parentSid = new Property<>(INSTANCE, 9, 13, String.class, "parentSid");

    /**
     * localPid is a long, while pId below is a String; they are separate columns with ids 11 and
     * 9.
     */
    public static final Property<Sticker> localPid = new Property<>(INSTANCE, 10, 11, long.class, "localPid");

    public static final Property<Sticker> pId = new Property<>(INSTANCE, 11, 9, String.class, "pId");

    public static final Property<Sticker> localUri = new Property<>(INSTANCE, 12, 3, String.class, "localUri");

    public static final Property<Sticker> imageUrl = new Property<>(INSTANCE, 13, 4, String.class, "imageUrl");

    public static final Property<Sticker> imagePath = new Property<>(INSTANCE, 14, 14, String.class, "imagePath");

    public static final Property<Sticker> size = new Property<>(INSTANCE, 15, 24, long.class, "size");

    public static final Property<Sticker> parentId = new Property<>(INSTANCE, 16, 25, String.class, "parentId");

    public static final Property<Sticker> order = new Property<>(INSTANCE, 17, 31, int.class, "order");

    public static final Property<Sticker> animated = new Property<>(INSTANCE, 18, 30, int.class, "animated");

    public static final Property<Sticker>[] __ALL_PROPERTIES;

    static {
        // the id property is only listed in the property array
        Property<Sticker> localSidProperty = new Property<>(INSTANCE, 7, 10, long.class, "localSid", true, "localSid");
        // Order mirrors ordinals 0 to 18; localSid sits at index 7, which getIdProperty reads.
        __ALL_PROPERTIES = new Property[] {
            likeType,
            hasCollected,
            createTime,
            updateTime,
            idProperty,
            uIdProperty,
            statusProperty,
            localSidProperty,
            formatVersion,
            parentSid,
            localPid,
            pId,
            localUri,
            imageUrl,
            imagePath,
            size,
            parentId,
            order,
            animated
        };
    }

    @Override
    public Property<Sticker>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<Sticker> getEntityClass() {
        return Sticker.class;
    }

    @Override
    public String getEntityName() {
        return "Sticker";
    }

    @Override
    public CursorFactory<Sticker> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public String getDbName() {
        return "Sticker";
    }

    @Override
    public Property<Sticker> getIdProperty() {
        // Index 7 is localSidProperty; shifting entries without changing this index would return a
        // different property.
        return __ALL_PROPERTIES[7];
    }

    @Override
    public int getEntityId() {
        // Model entity id; Meme uses 3 and Project uses 2.
        return 4;
    }

    @Override
    public IdGetter<Sticker> getIdGetter() {
        return idGetter;
    }

    public static final class StickerIdGetter implements IdGetter<Sticker> {
        @Override
        public long getId(Sticker object) {
            // Reads localSid, the same field the id property describes.
            return object.getLocalSid();
        }
    }

}
