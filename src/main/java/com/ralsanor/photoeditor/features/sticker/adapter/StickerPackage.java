package com.ralsanor.photoeditor.features.sticker.adapter;

import android.net.Uri;

import java.util.List;

/**
 * One tab of the sticker panel: its icon and its stickers.
 */
public final class StickerPackage {
    private final Uri icon;
    private final List<?> stickers;

    public StickerPackage(Uri icon, List<?> stickers) {
        this.icon = icon;
        this.stickers = stickers;
    }

    public Uri getIcon() {
        return icon;
    }

    public List<?> getStickers() {
        return stickers;
    }
}
