/*
 * Read-only banner record with an image URL, a jump URL and an int type; the constructor sets both
 * URLs to empty strings and type stays 0.
 */
package com.lorsavo.pictool.model;

import androidx.annotation.Keep;

@Keep
public final class Banner {
    private final String imageUrl;
    private final String jumpUrl;
    private int type;

    public Banner() {
        this.imageUrl = "";
        this.jumpUrl = "";
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getJumpUrl() {
        return this.jumpUrl;
    }

    public final int getType() {
        return this.type;
    }
}
