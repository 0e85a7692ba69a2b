/* Stand-in for recycler-view-divider 3.x (com.github.fondesa): the insets at the start and end of every divider. */
package com.fondesa.recyclerviewdivider;

public final class InsetProviderImpl {

    public final int insetStart;

    public final int insetEnd;

    public InsetProviderImpl(int insetStart, int insetEnd) {
        this.insetStart = insetStart;
        this.insetEnd = insetEnd;
    }
}
