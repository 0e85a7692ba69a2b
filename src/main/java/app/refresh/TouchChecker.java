/*
 * Wraps SmartUtil's refresh and load-more checks at anchor. enabled affects only the load-more
 * check, and a non-null parent answers instead, so a chain of checkers is resolved at its last
 * link.
 */
package app.refresh;

import android.graphics.PointF;
import android.view.View;

import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * 判断触摸点处的内容视图能否下拉或上拉；设置了 parent 时交给 parent 判断。
 */
public final class TouchChecker {
    public boolean enabled = true;
    public TouchChecker parent;
    public PointF anchor;

    public final boolean canPullDown(View content) {
        return parent != null ? parent.canPullDown(content) : SmartUtil.canRefresh(content, anchor);
    }

    public final boolean canPullUp(View content) {
        return parent != null ? parent.canPullUp(content) : SmartUtil.canLoadMore(content, anchor, enabled);
    }
}
