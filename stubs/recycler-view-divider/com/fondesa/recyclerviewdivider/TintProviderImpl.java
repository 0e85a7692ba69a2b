/* Stand-in for recycler-view-divider 3.x (com.github.fondesa): an optional tint for every divider. */
package com.fondesa.recyclerviewdivider;

public final class TintProviderImpl {

    public final Integer tint;

    public TintProviderImpl(Integer tint) {
        this.tint = tint;
    }
}
