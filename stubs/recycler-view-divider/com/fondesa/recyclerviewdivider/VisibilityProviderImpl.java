/* Stand-in for recycler-view-divider 3.x (com.github.fondesa): whether the divider after the last line shows. */
package com.fondesa.recyclerviewdivider;

public final class VisibilityProviderImpl {

    public final boolean isLastDividerVisible;

    public VisibilityProviderImpl() {
        this(false);
    }

    public VisibilityProviderImpl(boolean isLastDividerVisible) {
        this.isLastDividerVisible = isLastDividerVisible;
    }
}
