/*
 * Generic page of results plus the paging state needed to fetch further pages: whether more exist,
 * whether refresh is allowed, and a page key and value. getPage packs that state into a PageState,
 * append takes it over from a later page, and reset empties it.
 */
package com.lorsavo.pictool.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.model.PageState;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public class BaseList<T> implements Serializable {
    private boolean hasMore;
    private boolean canRefresh;
    private List<T> data;
    private String pageKey;
    private String pageValue;

    public BaseList() {
        // Mask 31 is binary 11111, so all five defaults apply: hasMore false, canRefresh true, a
        // new empty ArrayList, and empty page key and value.
        this(false, false, null, null, null, 31, null);
    }

    public BaseList(final boolean hasMore, final boolean canRefresh, final List<T> data, final String pageKey, final String pageValue) {
        this.hasMore = hasMore;
        this.canRefresh = canRefresh;
        this.data = data;
        this.pageKey = pageKey;
        this.pageValue = pageValue;
    }

    public final boolean getHasMore() {
        return this.hasMore;
    }

    public final void setHasMore(final boolean hasMore) {
        this.hasMore = hasMore;
    }

    public final boolean getCanRefresh() {
        return this.canRefresh;
    }

    public final void setCanRefresh(final boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public final List<T> getData() {
        return this.data;
    }

    public final void setData(final List<T> list) {
        this.data = list;
    }

    public final String getPageKey() {
        return this.pageKey;
    }

    public final void setPageKey(final String pageKey) {
        this.pageKey = pageKey;
    }

    public final String getPageValue() {
        return this.pageValue;
    }

    public final void setPageValue(final String pageValue) {
        this.pageValue = pageValue;
    }

    public final PageState getPage() {
        // Builds a new PageState on each call, so later setter calls do not change one already
        // returned.
        return new PageState(this.hasMore, this.canRefresh, this.pageKey, this.pageValue);
    }

    public final boolean isEmpty() {
        Collection<T> d = this.data;
        // A null data list counts as empty, the same as a list with no items.
        return d == null || d.isEmpty();
    }

    /**
     * The base version returns data itself. Subclasses may return a mixed list that holds other
     * item types. Left out of JSON, so a cached list reads back as the data that was stored.
     */
    @JsonIgnore
    public List<?> getFixData() {
        return this.data;
    }

    public final void append(final BaseList<? extends T> nextPage) {
        // Only the paging fields come from nextPage; the key, value and both flags are replaced by
        // those of the newer page.
        this.hasMore = nextPage.hasMore;
        this.canRefresh = nextPage.canRefresh;
        this.pageKey = nextPage.pageKey;
        this.pageValue = nextPage.pageValue;
    }

    public final void reset() {
        // Clears the existing list object in place rather than replacing it; canRefresh keeps its
        // current value.
        this.data.clear();
        this.pageValue = "";
        this.pageKey = "";
        this.hasMore = false;
    }

    // Each set bit in mask selects the default value for the matching argument.
    public BaseList(final boolean hasMore, final boolean canRefresh, List list, final String pageKey, final String pageValue, final int n, final DefaultConstructorMarker marker) {
        // Example: n = 12 is binary 01100, so bits 4 and 8 are set; data becomes a new ArrayList
        // and pageKey becomes empty, while hasMore, canRefresh and pageValue keep the passed
        // values.
        this((n & 1) != 0 ? false : hasMore, (n & 2) != 0 ? true : canRefresh, (n & 4) != 0 ? new ArrayList() : list, (n & 8) != 0 ? "" : pageKey, (n & 16) != 0 ? "" : pageValue);
    }
}
