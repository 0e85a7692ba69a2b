/* Stand-in for recycler-view-divider 3.x (com.github.fondesa): the same drawable for every divider. */
package com.fondesa.recyclerviewdivider;

import android.graphics.drawable.Drawable;

public final class DrawableProviderImpl {

    public final Drawable drawable;

    public DrawableProviderImpl(Drawable drawable) {
        this.drawable = drawable;
    }
}
