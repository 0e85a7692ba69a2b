package com.lorsavo.pictool.model;

import com.lorsavo.pictool.db.BitSetObjectBoxConverter;

import java.util.BitSet;

import sn.d_2;
import sn.g_2;

import un.f_2;

/**
 * ObjectBox 实体
 */
public final class MemeEntityInfo implements d_2<Meme> {

    /**
     * cursorFactory, idGetter and INSTANCE must stay above the property fields. Static fields
     * initialize in textual order, and every property below is built with INSTANCE, which would
     * still be null if declared later.
     */
    public static final MemeCursor.MemeCursorFactory cursorFactory = new MemeCursor.MemeCursorFactory();

    public static final MemeIdGetter idGetter = new MemeIdGetter();

    public static final MemeEntityInfo INSTANCE = new MemeEntityInfo();

    public static final g_2<Meme> likeType = new g_2<>(INSTANCE, 0, 30, int.class, "like_type");

    public static final g_2<Meme> hasCollected = new g_2<>(INSTANCE, 1, 31, boolean.class, "has_collected");

    public static final g_2<Meme> createTime = new g_2<>(INSTANCE, 2, 21, long.class, "createTime");

    public static final g_2<Meme> updateTime = new g_2<>(INSTANCE, 3, 22, long.class, "updateTime");

    public static final g_2<Meme> idProperty = new g_2<>(INSTANCE, 4, 23, String.class, "id");

    public static final g_2<Meme> uIdProperty = new g_2<>(INSTANCE, 5, 24, String.class, "uId");

    /**
     * status uses the converter form of the constructor and is stored as a BitSet through
     * BitSetObjectBoxConverter. Its int, 25, continues the run 21 to 24 taken by the second ints
     * above it.
     */
    public static final g_2<Meme> statusProperty = new g_2<>(INSTANCE, 25, "status", "status", BitSetObjectBoxConverter.class, BitSet.class);

    public static final g_2<Meme> localTrayPid = new g_2<>(INSTANCE, 8, 13, long.class, "localTrayPid");

    public static final g_2<Meme> trayPid = new g_2<>(INSTANCE, 9, 10, String.class, "trayPid");

    public static final g_2<Meme> author = new g_2<>(INSTANCE, 10, 2, String.class, "author");

    public static final g_2<Meme> trayUri = new g_2<>(INSTANCE, 11, 6, String.class, "trayUri");

    public static final g_2<Meme> trayUrl = new g_2<>(INSTANCE, 12, 11, String.class, "trayUrl");

    public static final g_2<Meme> trayPath = new g_2<>(INSTANCE, 13, 15, String.class, "trayPath");

    public static final g_2<Meme> name = new g_2<>(INSTANCE, 14, 3, String.class, "name");

    public static final g_2<Meme> shareId = new g_2<>(INSTANCE, 15, 16, String.class, "shareId");

    public static final g_2<Meme> isWhitelisted = new g_2<>(INSTANCE, 16, 7, Boolean.class, "isWhitelisted");

    public static final g_2<Meme> formatVersion = new g_2<>(INSTANCE, 17, 14, long.class, "formatVersion");

    public static final g_2<Meme> isLocal = new g_2<>(INSTANCE, 18, 9, boolean.class, "isLocal");

    public static final g_2<Meme> isDefault = new g_2<>(INSTANCE, 19, 28, boolean.class, "isDefault");

    public static final g_2<Meme> hasChanged = new g_2<>(INSTANCE, 20, 29, boolean.class, "hasChanged");

    public static final g_2<Meme> animated = new g_2<>(INSTANCE, 21, 32, int.class, "animated");

    public static final g_2<Meme> locked = new g_2<>(INSTANCE, 22, 33, int.class, "locked");

    public static final g_2<Meme>[] __ALL_PROPERTIES;

    public static final xn.b_2<Meme, Sticker> stickersRelation;

    static {
        // the id property is only listed in the property array
        g_2<Meme> localMidProperty = new g_2<>(INSTANCE, 7, 12, "localMid", "localMid");
        // Entries follow each constructor's first int, from 0 to 22, with status in slot 6 and
        // localMid in slot 7.
        __ALL_PROPERTIES = new g_2[] {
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
        // Reading StickerEntityInfo.INSTANCE here makes that class initialize before the relation
        // is built.
        StickerEntityInfo stickerInfo = StickerEntityInfo.INSTANCE;
        f_2<Meme> relationGetter = new f_2<Meme>() {
        };
        // The relation is built last, once INSTANCE and the property array both exist.
        stickersRelation = new xn.b_2<>(INSTANCE, relationGetter);
    }

    @Override
    public g_2<Meme>[] B() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<Meme> D() {
        return Meme.class;
    }

    @Override
    public String E() {
        return "Meme";
    }

    @Override
    public un.a_2<Meme> F() {
        return cursorFactory;
    }

    /**
     * Each entity class returns a different value here: Project 2, Meme 3, Sticker 4.
     */
    @Override
    public int L() {
        return 3;
    }

    @Override
    public un.b_2<Meme> l() {
        return idGetter;
    }

    /**
     * The id comes from localMid, which is listed only in __ALL_PROPERTIES. An argument that is
     * not a Meme fails the cast with ClassCastException.
     */
    public static final class MemeIdGetter implements un.b_2 {
        @Override
        public long a(Object object) {
            return ((Meme) object).getLocalMid();
        }
    }

}
