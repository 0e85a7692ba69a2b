package app.refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import lm.d_2;
import lm.e_2;

import mm.c_2;

/**
 * 刷新头部/底部的包装基类：把回调转发给被包装的组件，
 * 没有被包装的组件时按被包装视图的布局参数处理。
 */
@SuppressWarnings({"unused"})
public abstract class RefreshComponentWrapper extends RelativeLayout implements lm.a_2 {
    //<editor-fold desc="field">
    public View wrappedView;
    public c_2 spinnerStyle;
    public lm.a_2 wrappedComponent;
    //</editor-fold>

    //<editor-fold desc="constructor" >
    public RefreshComponentWrapper(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    // A component is wrapped only when the view implements lm.a_2; otherwise only the plain view
    // is kept.
    public RefreshComponentWrapper(View wrappedView) {
        super(wrappedView.getContext(), null, 0);
        this.wrappedView = wrappedView;
        this.wrappedComponent = wrappedView instanceof lm.a_2 ? (lm.a_2) wrappedView : null;
        // When this wrapper and the wrapped component are the opposite kinds lm.b_2 and lm.c_2 and
        // the style is c_2.f, the wrapped view is mirrored vertically.
        if (this instanceof lm.b_2 && wrappedComponent instanceof lm.c_2 && wrappedComponent.getSpinnerStyle() == c_2.f) {
            wrappedComponent.getView().setScaleY(-1);
        } else if (this instanceof lm.c_2 && wrappedComponent instanceof lm.b_2 && wrappedComponent.getSpinnerStyle() == c_2.f) {
            wrappedComponent.getView().setScaleY(-1);
        }
    }
    //</editor-fold>

    //<editor-fold desc="override" >
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        // Every forward skips wrappedComponent == this, since calling itself would recurse without
        // end.
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.setPrimaryColors(colors);
        }
    }

    @Override
    public void c(@NonNull d_2 kernel, int height, int extendHeight) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.c(kernel, height, extendHeight);
        } else if (wrappedView != null) {
            // With no component, only the view's SmartRefreshLayout params are used: their colour
            // is recorded.
            ViewGroup.LayoutParams lp = wrappedView.getLayoutParams();
            if (lp instanceof SmartRefreshLayout.j_2) {
                // 记录布局参数里的背景色，并按本组件是头部还是底部分别保存
                final int backgroundColor = ((SmartRefreshLayout.j_2) lp).a;
                // This branch requires the kernel to be a SmartRefreshLayout.k_2, or the cast
                // throws.
                final SmartRefreshLayout.k_2 extraKernel = ((SmartRefreshLayout.k_2) kernel);
                final SmartRefreshLayout layout = (SmartRefreshLayout) extraKernel.getRefreshLayout();
                // The Paint is created once, and only for a nonzero colour.
                if (layout.Q0 == null && backgroundColor != 0) {
                    layout.Q0 = new Paint();
                }
                // equals compares exposed views, so this matches when N0 or O0 shows the same view
                // as this wrapper. The colour goes to W0 or X0 accordingly.
                if (equals(layout.N0)) {
                    layout.W0 = backgroundColor;
                } else if (equals(layout.O0)) {
                    layout.X0 = backgroundColor;
                }
            }
        }
    }

    @Override
    public void e(@NonNull e_2 state, int height, int extendHeight) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.e(state, height, extendHeight);
        }
    }

    @Override
    public int i(@NonNull e_2 state, boolean success) {
        // Returns 0 when nothing is wrapped.
        return wrappedComponent != null && wrappedComponent != this ?
                wrappedComponent.i(state, success) : 0;
    }

    @Override
    public void f(@NonNull e_2 state, int height, int extendHeight) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.f(state, height, extendHeight);
        }
    }

    @Override
    public final void b(float p, int offset, int height) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.b(p, offset, height);
        }
    }

    @Override
    public void g(boolean isDragging, float p, int offset, int height, int max) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.g(isDragging, p, offset, height, max);
        }
    }

    @Override
    public void h(@NonNull e_2 state, @NonNull mm.b_2 oldMode, @NonNull mm.b_2 newMode) {
        lm.a_2 wrappedComponent = this.wrappedComponent;
        if (wrappedComponent != null && wrappedComponent != this) {
            // The modes are converted only for the opposite-kind pairing, the same case in which
            // the constructor mirrors the view.
            if (this instanceof lm.b_2 && wrappedComponent instanceof lm.c_2) {
                if (oldMode.b) {
                    oldMode = oldMode.e();
                }
                if (newMode.b) {
                    newMode = newMode.e();
                }
            } else if (this instanceof lm.c_2 && wrappedComponent instanceof lm.b_2) {
                if (oldMode.a) {
                    oldMode = oldMode.a();
                }
                if (newMode.a) {
                    newMode = newMode.a();
                }
            }
            if (wrappedComponent != null) {
                wrappedComponent.h(state, oldMode, newMode);
            }
        }
    }

    @Override
    public final boolean d() {
        return wrappedComponent != null && wrappedComponent != this && wrappedComponent.d();
    }

    @NonNull
    @Override
    public c_2 getSpinnerStyle() {
        // Resolution order: cached style, then the wrapped component, then the params' style, then
        // the first c_2.g entry flagged b for zero or MATCH_PARENT height, and finally c_2.c.
        // Every result except the component's is cached.
        if (spinnerStyle != null) {
            return spinnerStyle;
        }
        if (wrappedComponent != null && wrappedComponent != this) {
            return wrappedComponent.getSpinnerStyle();
        }
        if (wrappedView != null) {
            ViewGroup.LayoutParams lp = wrappedView.getLayoutParams();
            if (lp instanceof SmartRefreshLayout.j_2) {
                spinnerStyle = ((SmartRefreshLayout.j_2) lp).b;
                if (spinnerStyle != null) {
                    return spinnerStyle;
                }
            }
            if (lp != null) {
                if (lp.height == 0 || lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    for (c_2 style : c_2.g) {
                        if (style.b) {
                            return spinnerStyle = style;
                        }
                    }
                }
            }
        }
        return spinnerStyle = c_2.c;
    }

    @Override
    public View getView() {
        // Returns this wrapper itself when no view is wrapped.
        return wrappedView == null ? this : wrappedView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (super.equals(obj)) {
            return true;
        }
        // Two components count as equal when they expose the same view.
        if (obj instanceof lm.a_2) {
            return getView() == ((lm.a_2) obj).getView();
        }
        return false;
    }
    //</editor-fold>

    // 被包装的组件是 lm.b_2 时交给它处理
    @SuppressLint("RestrictedApi")
    public final boolean a(boolean enable) {
        // Returns false when the wrapped component is not an lm.b_2.
        return wrappedComponent instanceof lm.b_2 && ((lm.b_2) wrappedComponent).a(enable);
    }
}
