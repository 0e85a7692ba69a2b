/*
 * Base view for SmartRefreshLayout headers and footers that wraps another view. Most callbacks go
 * straight to the wrapped component when there is one. With only a plain view, the wrapper answers
 * from that view's SmartRefreshLayout.LayoutParams, such as its background colour and spinner
 * style. When a footer wraps a header or the reverse, onStateChanged translates states to the
 * wrapped side's kind, and the constructor may mirror the wrapped view. getView and equals both
 * identify the component by the view it exposes.
 */
package app.refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * 刷新头部/底部的包装基类：把回调转发给被包装的组件，
 * 没有被包装的组件时按被包装视图的布局参数处理。
 */
@SuppressWarnings({"unused"})
public abstract class RefreshComponentWrapper extends RelativeLayout implements RefreshComponent {
    //<editor-fold desc="field">
    public View wrappedView;
    // Cache filled by getSpinnerStyle; while it is null the style is worked out again on each
    // call.
    public SpinnerStyle spinnerStyle;
    // Null when the wrapped view is not a RefreshComponent; the callbacks then do nothing, return
    // a default, or read wrappedView.
    public RefreshComponent wrappedComponent;
    //</editor-fold>

    //<editor-fold desc="constructor" >
    public RefreshComponentWrapper(Context context, @Nullable AttributeSet attrs) {
        // Used when inflating from XML: wrappedView and wrappedComponent stay null, so getView
        // returns this wrapper and no callback forwards anything unless a subclass sets the
        // fields.
        super(context, attrs, 0);
    }

    // A component is wrapped only when the view implements RefreshComponent; otherwise only the plain view
    // is kept.
    public RefreshComponentWrapper(View wrappedView) {
        // Takes the wrapped view's context; the wrapped view is not added as a child here.
        super(wrappedView.getContext(), null, 0);
        this.wrappedView = wrappedView;
        this.wrappedComponent = wrappedView instanceof RefreshComponent ? (RefreshComponent) wrappedView : null;
        // When this wrapper and the wrapped component are the opposite kinds RefreshFooter and RefreshHeader and
        // the style is SpinnerStyle.MatchLayout, the wrapped view is mirrored vertically.
        if (this instanceof RefreshFooter && wrappedComponent instanceof RefreshHeader && wrappedComponent.getSpinnerStyle() == SpinnerStyle.MatchLayout) {
            // Mirroring happens only with MatchLayout, but onStateChanged translates states for
            // every opposite-kind pairing.
            wrappedComponent.getView().setScaleY(-1);
        } else if (this instanceof RefreshHeader && wrappedComponent instanceof RefreshFooter && wrappedComponent.getSpinnerStyle() == SpinnerStyle.MatchLayout) {
            wrappedComponent.getView().setScaleY(-1);
        }
    }
    //</editor-fold>

    //<editor-fold desc="override" >
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        // The != this check stops a wrapper that points at itself from calling its own method
        // again without end.
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.setPrimaryColors(colors);
        }
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.onInitialized(kernel, height, extendHeight);
        } else if (wrappedView != null) {
            // With no component, initialisation only passes the background colour from
            // SmartRefreshLayout.LayoutParams to the kernel; other parameter types are ignored.
            ViewGroup.LayoutParams lp = wrappedView.getLayoutParams();
            if (lp instanceof SmartRefreshLayout.LayoutParams) {
                // 记录布局参数里的背景色，并按本组件是头部还是底部分别保存
                final int backgroundColor = ((SmartRefreshLayout.LayoutParams) lp).backgroundColor;
                // The kernel matches this wrapper against its header and footer with equals, which
                // compares exposed views, and keeps the colour for the one that matches.
                kernel.requestDrawBackgroundFor(this, backgroundColor);
            }
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout state, int height, int extendHeight) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.onStartAnimator(state, height, extendHeight);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout state, boolean success) {
        // Without a separate wrapped component the result is 0.
        return wrappedComponent != null && wrappedComponent != this ?
                wrappedComponent.onFinish(state, success) : 0;
    }

    @Override
    public void onReleased(@NonNull RefreshLayout state, int height, int extendHeight) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.onReleased(state, height, extendHeight);
        }
    }

    @Override
    public final void onHorizontalDrag(float p, int offset, int height) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.onHorizontalDrag(p, offset, height);
        }
    }

    @Override
    public void onMoving(boolean isDragging, float p, int offset, int height, int max) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.onMoving(isDragging, p, offset, height, max);
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout state, @NonNull RefreshState oldMode, @NonNull RefreshState newMode) {
        RefreshComponent wrappedComponent = this.wrappedComponent;
        if (wrappedComponent != null && wrappedComponent != this) {
            // A footer wrapping a header converts footer states to their header counterparts
            // through toHeader, and a header wrapping a footer does the reverse; states already of
            // the target kind pass through unchanged.
            if (this instanceof RefreshFooter && wrappedComponent instanceof RefreshHeader) {
                if (oldMode.isFooter) {
                    oldMode = oldMode.toHeader();
                }
                if (newMode.isFooter) {
                    newMode = newMode.toHeader();
                }
            } else if (this instanceof RefreshHeader && wrappedComponent instanceof RefreshFooter) {
                if (oldMode.isHeader) {
                    oldMode = oldMode.toFooter();
                }
                if (newMode.isHeader) {
                    newMode = newMode.toFooter();
                }
            }
            if (wrappedComponent != null) {
                wrappedComponent.onStateChanged(state, oldMode, newMode);
            }
        }
    }

    @Override
    public final boolean isSupportHorizontalDrag() {
        // Only a separate wrapped component can report horizontal drag support, and
        // onHorizontalDrag likewise only forwards; both methods are final.
        return wrappedComponent != null && wrappedComponent != this && wrappedComponent.isSupportHorizontalDrag();
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Resolution order: cached style, then the wrapped component, then the params' style, then
        // the first SpinnerStyle.values entry flagged scale for zero or MATCH_PARENT height, and finally
        // SpinnerStyle.Translate.
        // Every result except the component's is cached.
        if (spinnerStyle != null) {
            return spinnerStyle;
        }
        if (wrappedComponent != null && wrappedComponent != this) {
            return wrappedComponent.getSpinnerStyle();
        }
        if (wrappedView != null) {
            ViewGroup.LayoutParams lp = wrappedView.getLayoutParams();
            if (lp instanceof SmartRefreshLayout.LayoutParams) {
                // The style from the params is stored even when it is null, which leaves the cache
                // empty, so the next call repeats the lookup.
                spinnerStyle = ((SmartRefreshLayout.LayoutParams) lp).spinnerStyle;
                if (spinnerStyle != null) {
                    return spinnerStyle;
                }
            }
            if (lp != null) {
                if (lp.height == 0 || lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    for (SpinnerStyle style : SpinnerStyle.values) {
                        if (style.scale) {
                            return spinnerStyle = style;
                        }
                    }
                }
            }
        }
        return spinnerStyle = SpinnerStyle.Translate;
    }

    @Override
    public View getView() {
        // Without a wrapped view the wrapper is its own view, and equals and the kernel's matching
        // compare that view.
        return wrappedView == null ? this : wrappedView;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal to itself through View.equals, and to any RefreshComponent whose getView returns
        // the same object, so two wrappers around one view are equal.
        if (super.equals(obj)) {
            return true;
        }
        if (obj instanceof RefreshComponent) {
            return getView() == ((RefreshComponent) obj).getView();
        }
        return false;
    }
    //</editor-fold>

    // 被包装的组件是 RefreshFooter 时交给它处理
    @SuppressLint("RestrictedApi")
    public final boolean setNoMoreData(boolean enable) {
        // Returns false when the wrapped component is not an RefreshFooter.
        return wrappedComponent instanceof RefreshFooter && ((RefreshFooter) wrappedComponent).setNoMoreData(enable);
    }
}
