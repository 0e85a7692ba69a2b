/*
 * Stores one user's metadata for a content item, mapped to and from JSON with Jackson. It covers
 * the owner id, upload id, like and collect state, counts, timestamps and a status bit set. The
 * flags isSelf, hasUpload and has_liked are not stored; they are worked out from the stored fields
 * each time they are read.
 */
package app.model;

import com.lorsavo.pictool.lib.util.BitSetDeserializer;
import com.lorsavo.pictool.lib.util.BitSetSerializer;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import app.auth.AuthManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.BitSet;

import kotlin.text.StringsKt;

/**
 * Null fields such as an unset id or uId are left out when Jackson writes JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class UserContentInfo {

    private String id;
    private String uId;
    private boolean has_collected;
    private int like_type;
    private transient int collecte_num;

    private long createTime;

    private long updateTime;

    private transient int like_num;

    /**
     * This custom serializer and deserializer pair is used instead of Jackson's default handling
     * for BitSet.
     */
    @JsonSerialize(using = BitSetSerializer.class)
    @JsonDeserialize(using = BitSetDeserializer.class)
    private BitSet status;

    public final boolean isSelf() {
        // This is true for the signed-in user's own uId or for "GUEST". Because areEqual treats
        // two nulls as equal, a null uId matches only when getUserId also returns null.
        return Intrinsics.areEqual(AuthManager.Companion.getInstance().getUserId(), this.uId) || Intrinsics.areEqual(this.uId, "GUEST");
    }

    public UserContentInfo() {
        this.like_type = 0;
        // Both timestamps start at construction time. They come from two separate clock reads, so
        // they can differ by a millisecond.
        this.createTime = System.currentTimeMillis();
        this.updateTime = System.currentTimeMillis();
        this.status = new BitSet();
    }

    public final int getCollecte_num() {
        return this.collecte_num;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final boolean getHasUpload() {
        String id = this.id;
        // A null, empty or whitespace-only id such as "  " counts as not uploaded.
        return (id == null || StringsKt.isBlank(id)) ? false : true;
    }

    public final boolean getHas_collected() {
        return this.has_collected;
    }

    public final boolean getHas_liked() {
        // Only the value 1 means liked; the default 0 and any other value return false.
        return this.like_type == 1;
    }

    public final String getId() {
        return this.id;
    }

    public final int getLike_num() {
        return this.like_num;
    }

    public final int getLike_type() {
        return this.like_type;
    }

    public final BitSet getStatus() {
        return this.status;
    }

    public final String getUId() {
        return this.uId;
    }

    public final long getUpdateTime() {
        return this.updateTime;
    }

    public final void setCollecte_num(int collecteNum) {
        this.collecte_num = collecteNum;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final void setHas_collected(boolean hasCollected) {
        this.has_collected = hasCollected;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setLike_num(int likeNum) {
        this.like_num = likeNum;
    }

    public final void setLike_type(int likeType) {
        this.like_type = likeType;
    }

    public final void setStatus(BitSet status) {
        // Null is rejected, so status stays non-null, since the constructor starts it as an empty
        // BitSet.
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }

    public final void setUId(String uId) {
        this.uId = uId;
    }

    public final void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
