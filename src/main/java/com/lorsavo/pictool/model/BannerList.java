/*
 * Holds a list of banners and a ratio string, which start as an empty mutable ArrayList and
 * "H,4:1"; setList keeps the given list reference.
 */
package com.lorsavo.pictool.model;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public final class BannerList {
    private List<Banner> list = new ArrayList<>();
    private String ratio = "H,4:1";

    public final List<Banner> getList() {
        return this.list;
    }

    public final String getRatio() {
        return this.ratio;
    }

    public final void setList(final List<Banner> banners) {
        this.list = banners;
    }

    public final void setRatio(final String ratio) {
        this.ratio = ratio;
    }
}
