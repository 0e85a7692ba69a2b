/* Stand-in for recycler-view-divider 3.x (com.github.fondesa): the divider size, 1dp when none is given. */
package com.fondesa.recyclerviewdivider;

import android.content.Context;
import android.util.TypedValue;

public final class SizeProviderImpl {

    public final int size;

    public SizeProviderImpl(Context context, Integer size) {
        this.size = size != null ? size : Dividers.toPx(context.getResources(), 1, TypedValue.COMPLEX_UNIT_DIP);
    }
}
