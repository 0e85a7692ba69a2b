/*
 * Holds list paging state: whether more pages exist, whether refresh is allowed, and a key/value
 * pair. Equality, hashing and text form are based on the field values.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import hash.HashCodes;

public final class PageState {
    public boolean hasMore;
    public boolean canRefresh;
    public String pageKey;
    public String pageValue;

    public PageState() {
        // The default is no more pages, refresh allowed, and empty key and value strings.
        this(false, true, "", "");
    }

    public PageState(boolean hasMore, boolean canRefresh, String pageKey, String pageValue) {
        Intrinsics.checkNotNullParameter(pageKey, "pageKey");
        Intrinsics.checkNotNullParameter(pageValue, "pageValue");
        this.hasMore = hasMore;
        this.canRefresh = canRefresh;
        this.pageKey = pageKey;
        this.pageValue = pageValue;
    }

    @Override
    public final int hashCode() {
        int hasMoreHash = this.hasMore ? 1 : 0;
        int result = hasMoreHash * 31;
        int canRefreshHash = this.canRefresh ? 1 : 0;
        // Booleans count as 1 or 0. For hasMore=true and canRefresh=false the seed is (0 + 1*31) *
        // 31 = 961. That seed goes with pageKey into HashCodes.mix, and pageValue's hash is added
        // to the result.
        return this.pageValue.hashCode() + HashCodes.mix(this.pageKey, (canRefreshHash + result) * 31, 31);
    }

    @Override
    public final String toString() {
        // The fields are appended after the prefix given to b_2.a, and the text closes with ')'.
        StringBuilder builder = android.support.v4.media.b_2.a("Page(hasMore=");
        builder.append(this.hasMore);
        builder.append(", canRefresh=");
        builder.append(this.canRefresh);
        builder.append(", pageKey=");
        builder.append(this.pageKey);
        builder.append(", pageValue=");
        builder.append(this.pageValue);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageState)) {
            return false;
        }
        PageState pageState = (PageState) obj;
        // All four fields are compared, and the same fields feed hashCode, so equal states hash
        // equally.
        if (this.hasMore != pageState.hasMore || this.canRefresh != pageState.canRefresh || !Intrinsics.areEqual(this.pageKey, pageState.pageKey) || !Intrinsics.areEqual(this.pageValue, pageState.pageValue)) {
            return false;
        }
        return true;
    }
}
