/*
 * AppCompatImageView subclass for XML inflation that adds no behaviour; its constructor passes
 * default style attribute 0 and requires a non-null context.
 */
package com.lorsavo.pictool.lib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

public final class PTImageView extends AppCompatImageView {
    public PTImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
