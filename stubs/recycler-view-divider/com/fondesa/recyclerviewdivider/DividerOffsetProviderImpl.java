/* Stand-in for recycler-view-divider 3.x (com.github.fondesa): whether dividers also stand at the outer sides. */
package com.fondesa.recyclerviewdivider;

public final class DividerOffsetProviderImpl {

    public final boolean areSideDividersVisible;

    public DividerOffsetProviderImpl() {
        this(false);
    }

    public DividerOffsetProviderImpl(boolean areSideDividersVisible) {
        this.areSideDividersVisible = areSideDividersVisible;
    }
}
