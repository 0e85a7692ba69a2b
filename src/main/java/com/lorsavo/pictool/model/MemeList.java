/*
 * Meme page that also carries ads, a banner list and a tag; getFixData merges the ads into the
 * meme items, each at its own index.
 */
package com.lorsavo.pictool.model;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public final class MemeList extends BaseList<Meme> {
    private List<AdData> ads;
    private BannerList bannerList;
    private Tag tag;

    public MemeList() {
        super(false, false, null, null, null, 31, null);
    }

    public final List<AdData> getAds() {
        return this.ads;
    }

    public final BannerList getBannerList() {
        return this.bannerList;
    }

    public final Tag getTag() {
        return this.tag;
    }

    public final void setTag(final Tag tag) {
        this.tag = tag;
    }

    @Override
    public List<?> getFixData() {
        final List<Object> list = new ArrayList<>();
        list.addAll(getData());
        final List<AdData> ads = this.ads;
        if (ads != null) {
            for (final AdData ad : ads) {
                // Clamps the index to 0..size-1 of the growing list. Example: with 5 items and
                // index 9, min(4, 9) = 4, so the ad goes before the last meme; with no items,
                // min(-1, i) is -1 and max makes it 0.
                list.add(Math.max(0, Math.min(list.size() - 1, ad.getIndex())), ad);
            }
        }
        return list;
    }
}
