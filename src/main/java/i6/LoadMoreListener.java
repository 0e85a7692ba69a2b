/*
 * Bridges BaseQuickAdapter's load-more callback to a Kotlin function that receives the adapter.
 */
package i6;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Hands the adapter's load-more request to the binding's callback, if it has one.
 */
public final class LoadMoreListener implements OnLoadMoreListener {

    private final Function1<ItemAdapter, Unit> onLoadMore;

    /**
     * The Ref is read at call time, so the adapter may be assigned after this listener is built;
     * until then the callback receives null.
     */
    private final Ref.ObjectRef<ItemAdapter> holder;

    public LoadMoreListener(Function1<ItemAdapter, Unit> onLoadMore, Ref.ObjectRef<ItemAdapter> holder) {
        this.onLoadMore = onLoadMore;
        this.holder = holder;
    }

    @Override
    public void onLoadMore() {
        // A null callback makes load-more do nothing.
        if (this.onLoadMore != null) {
            this.onLoadMore.invoke(this.holder.element);
        }
    }
}
