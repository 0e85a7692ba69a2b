package com.lorsavo.pictool.model;

import com.lorsavo.pictool.db.BitSetObjectBoxConverter;

import java.util.BitSet;

import sn.d_2;
import sn.g_2;

/**
 * ObjectBox 实体
 */
public final class StickerEntityInfo implements d_2<Sticker> {

    public static final StickerCursor.StickerCursorFactory cursorFactory = new StickerCursor.StickerCursorFactory();

    public static final StickerIdGetter idGetter = new StickerIdGetter();

    /**
     * INSTANCE must come before the properties because each one is constructed with it. Declared
     * lower, it would be null when they read it.
     */
    public static final StickerEntityInfo INSTANCE = new StickerEntityInfo();

    public static final g_2<Sticker> likeType = new g_2<>(INSTANCE, 0, 28, int.class, "like_type");

    public static final g_2<Sticker> hasCollected = new g_2<>(INSTANCE, 1, 29, boolean.class, "has_collected");

    public static final g_2<Sticker> createTime = new g_2<>(INSTANCE, 2, 18, long.class, "createTime");

    public static final g_2<Sticker> updateTime = new g_2<>(INSTANCE, 3, 19, long.class, "updateTime");

    public static final g_2<Sticker> idProperty = new g_2<>(INSTANCE, 4, 20, String.class, "id");

    public static final g_2<Sticker> uIdProperty = new g_2<>(INSTANCE, 5, 21, String.class, "uId");

    /**
     * status is stored as a BitSet through BitSetObjectBoxConverter. Its int, 22, follows the
     * second ints 18 to 21 above it.
     */
    public static final g_2<Sticker> statusProperty = new g_2<>(INSTANCE, 22, "status", "status", BitSetObjectBoxConverter.class, BitSet.class);

    public static final g_2<Sticker> formatVersion = new g_2<>(INSTANCE, 8, 12, long.class, "formatVersion");

    public static final g_2<Sticker> parentSid = new g_2<>(INSTANCE, 9, 13, String.class, "parentSid");

    public static final g_2<Sticker> localPid = new g_2<>(INSTANCE, 10, 11, long.class, "localPid");

    public static final g_2<Sticker> pId = new g_2<>(INSTANCE, 11, 9, String.class, "pId");

    public static final g_2<Sticker> localUri = new g_2<>(INSTANCE, 12, 3, String.class, "localUri");

    public static final g_2<Sticker> imageUrl = new g_2<>(INSTANCE, 13, 4, String.class, "imageUrl");

    public static final g_2<Sticker> imagePath = new g_2<>(INSTANCE, 14, 14, String.class, "imagePath");

    public static final g_2<Sticker> size = new g_2<>(INSTANCE, 15, 24, long.class, "size");

    public static final g_2<Sticker> parentId = new g_2<>(INSTANCE, 16, 25, String.class, "parentId");

    public static final g_2<Sticker> order = new g_2<>(INSTANCE, 17, 31, int.class, "order");

    public static final g_2<Sticker> animated = new g_2<>(INSTANCE, 18, 30, int.class, "animated");

    public static final g_2<Sticker>[] __ALL_PROPERTIES;

    static {
        // the id property is only listed in the property array
        g_2<Sticker> localSidProperty = new g_2<>(INSTANCE, 7, 10, "localSid", "localSid");
        // Entries follow each constructor's first int, from 0 to 18, with status in slot 6 and
        // localSid in slot 7.
        __ALL_PROPERTIES = new g_2[] {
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
    public g_2<Sticker>[] B() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<Sticker> D() {
        return Sticker.class;
    }

    @Override
    public String E() {
        return "Sticker";
    }

    @Override
    public un.a_2<Sticker> F() {
        return cursorFactory;
    }

    @Override
    public int L() {
        return 4;
    }

    @Override
    public un.b_2<Sticker> l() {
        return idGetter;
    }

    /**
     * The id comes from localSid, which is listed only in __ALL_PROPERTIES. An argument that is
     * not a Sticker fails the cast with ClassCastException.
     */
    public static final class StickerIdGetter implements un.b_2 {
        @Override
        public long a(Object object) {
            return ((Sticker) object).getLocalSid();
        }
    }

}
