/*
 * Configures a RecyclerView around one shared ItemAdapter: each helper fetches the adapter already
 * set or installs a new one through getOrCreateAdapter, so the helpers can run in any order and
 * act on the same instance. Items arrive through bindBaseList and submitList, layout and dividers
 * through setLayoutManager and setDivider, while footer and empty views are bound to a view model
 * and dragging and load-more go through the adapter's modules. bindRefreshLayout ties a
 * SmartRefreshLayout to a BaseListViewModel's refresh and load-more listeners and observes its
 * loading, error and list state with the lifecycle owner behind the view's context.
 */
@file:JvmName("RecyclerViewExt")

package app.rate

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lorsavo.pictool.R
import com.lorsavo.pictool.model.BaseList
import com.fondesa.recyclerviewdivider.DividerItemDecoration
import com.fondesa.recyclerviewdivider.DividerOffsetProviderImpl
import com.fondesa.recyclerviewdivider.Dividers
import com.fondesa.recyclerviewdivider.DrawableProviderImpl
import com.fondesa.recyclerviewdivider.InsetProviderImpl
import com.fondesa.recyclerviewdivider.SizeProviderImpl
import com.fondesa.recyclerviewdivider.StaggeredDividerItemDecoration
import com.fondesa.recyclerviewdivider.TintProviderImpl
import com.fondesa.recyclerviewdivider.VisibilityProviderImpl
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.viewmodel.BaseListViewModel
import app.viewmodel.BaseViewModel2
import adapter.ItemAdapterConfig
import i6.EventObserver
import i6.ItemAdapter
import i6.ListStateObserver
import i6.LoadMoreListener
import i6.LoadingObserver
import i6.RefreshListener
import i6.RefreshStateListener
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref
import app.zalletix.LooperTask
import com.chad.library.adapter.base.listener.OnItemDragListener
import selection.StickerSelection

/**
 * The LifecycleOwner that a view's context stands for, unwrapping ContextWrappers down to it.
 */
private fun lifecycleOwnerOf(context: Context): LifecycleOwner {
    // Walks baseContext links until a LifecycleOwner is found, so a theme wrapper around an
    // activity yields the activity; if the chain ends at a plain context, the final cast throws
    // ClassCastException.
    var current = context
    while (current !is LifecycleOwner && current is ContextWrapper) {
        current = current.baseContext
    }
    return current as LifecycleOwner
}

fun RecyclerView.getOrCreateAdapter() : ItemAdapter {
    // An adapter already set must be an ItemAdapter or the cast throws; with none, a new one is
    // installed once and reused by every helper here.
    return adapter as ItemAdapter? ?: ItemAdapter().also {
        adapter = it
    }
}

fun RecyclerView.bindBaseList(baseList: BaseList<*>?) {
    val itemAdapter = getOrCreateAdapter()
    // A null list or null data leaves the adapter's items unchanged.
    baseList?.data?.let { data ->
        itemAdapter.setList(data)
    }
}

@Suppress("UNCHECKED_CAST")
fun RecyclerView.submitList(list: List<Any?>?) {
    val itemAdapter = getOrCreateAdapter()
    list?.let {
        itemAdapter.setList(it)
        // Layout may have been suppressed, for example by setupLoadMore; once items arrive it is
        // resumed, and LooperTask(this, 1) is posted to run later on the view's thread.
        if (isLayoutSuppressed) {
            suppressLayout(false)
            post(LooperTask(this, 1))
        }
    }
}

/**
 * A grid of spanCount columns (a plain list without it), laid out sideways when horizontal is true.
 */
fun RecyclerView.setLayoutManager(spanCount: Int?, reverseLayout: Boolean?, horizontal: Boolean?) {
    val orientation = if (horizontal == true) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL
    // A spanCount of 1 or less, or null, gives a linear list; spanCount 3 with horizontal true
    // gives a sideways grid of 3 spans. A null reverseLayout means false, and any existing manager
    // is replaced.
    layoutManager = if (spanCount != null && spanCount > 1) {
        GridLayoutManager(context, spanCount, orientation, reverseLayout ?: false)
    } else {
        LinearLayoutManager(context, orientation, reverseLayout ?: false)
    }
}

fun RecyclerView.setDivider(divider: Float?) {
    // A null size leaves the decorations unchanged.
    divider ?: return
    // The branch follows the layout manager present at call time, so setLayoutManager must run
    // first for a staggered grid to get its own decoration.
    when (layoutManager) {
        is StaggeredGridLayoutManager -> {
            val staggeredDivider: StaggeredDividerItemDecoration = context.run {
                // divider is truncated by toInt before conversion, so 1.9 is treated as 1.
                val size: Int? = Dividers.toPx(this.resources, divider.toInt(), 0)
                val drawableOrColor: Int? = 0
                val isRtl = Dividers.isThemeAsSpace(this)
                val drawable: Drawable
                var incompatibleDrawableReason: String? = null
                when (drawableOrColor) {
                    is Int -> drawable = ColorDrawable(drawableOrColor)
                    else -> {
                        val themeDrawable = Dividers.getThemeDrawable(this)
                        if (isRtl) {
                            drawable = themeDrawable ?: Dividers.transparentDrawable()
                        } else {
                            incompatibleDrawableReason =
                                    when (themeDrawable) {
                                        null -> "Can't render the divider without a color. Specify \"recyclerViewDividerDrawable\" or \"android:listDivider\" in the theme or set a color in this StaggeredDividerBuilder."
                                        !is ColorDrawable -> "Can't ensure the correct rendering of a divider drawable which isn't a solid color in a StaggeredGridLayoutManager."
                                        else -> if (Color.alpha(themeDrawable.color) != 255) {
                                            "Can't ensure the correct rendering of a divider color which has alpha in a StaggeredGridLayoutManager."
                                        } else null
                                    }
                            incompatibleDrawableReason?.let { Dividers.logWarning(it) }
                            drawable = themeDrawable ?: Dividers.transparentDrawable()
                        }
                    }
                }
                // The size falls back to the theme size and then to Dividers.toPx(resources, 1, 1)
                // when the earlier values are null.
                StaggeredDividerItemDecoration(
                        isRtl,
                        drawable,
                        size ?: Dividers.getThemeSize(this) ?: Dividers.toPx(this.resources, 1, 1),
                        true,
                        VisibilityProviderImpl(true)
                )
            }
            this.removeItemDecoration(staggeredDivider)
            this.addItemDecoration(staggeredDivider)
        }
        else -> {
            this.context.run {
                val dividerSize: Int? = Dividers.toPx(this.resources, divider.toInt(), 0)
                var size: SizeProviderImpl? = SizeProviderImpl(this, dividerSize)
                // The drawable is the fully transparent ColorDrawable(0); any colour comes from
                // the theme tint read below.
                val drawable = DrawableProviderImpl(ColorDrawable(0))
                val isRtl = Dividers.isThemeAsSpace(this)
                // Insets come from theme attributes and default to 0 px when unset; each
                // TypedArray is recycled right after its one read.
                val insetStartArray = obtainStyledAttributes(intArrayOf(R.attr.recyclerViewDividerInsetStart))
                val insetStart = insetStartArray.getDimensionPixelSize(0, 0)
                insetStartArray.recycle()
                val insetEndArray = obtainStyledAttributes(intArrayOf(R.attr.recyclerViewDividerInsetEnd))
                val insetEnd = insetEndArray.getDimensionPixelSize(0, 0)
                insetEndArray.recycle()
                val inset = InsetProviderImpl(insetStart, insetEnd)
                if (size == null) {
                    size = SizeProviderImpl(this, Dividers.getThemeSize(this))
                }
                val tintArray = obtainStyledAttributes(intArrayOf(R.attr.recyclerViewDividerTint))
                val tintColor = tintArray.getColor(0, -1)
                // -1 means no tint was set in the theme
                val tint: Int? = if (tintColor != -1) tintColor else null
                tintArray.recycle()
                // Combines the insets, size and optional tint read above with default visibility
                // and offset providers.
                val gridDecoration = DividerItemDecoration(
                        isRtl,
                        drawable,
                        inset,
                        size,
                        TintProviderImpl(tint),
                        VisibilityProviderImpl(),
                        DividerOffsetProviderImpl()
                )
                this@setDivider.removeItemDecoration(gridDecoration)
                this@setDivider.addItemDecoration(gridDecoration)
            }
        }
    }
}

fun RecyclerView.setFooterAndEmptyViews(
        model: BaseViewModel2?,
        footerLayout: Int?,
        emptyLayout: Int?,
        adapterConfig: ItemAdapterConfig<*>,
        footerConfig: ItemAdapterConfig<*>?
) {
    // Resolved first, so a context with no LifecycleOwner behind it throws before the adapter is
    // touched.
    val lifecycleOwner = lifecycleOwnerOf(this.context)
    this.getOrCreateAdapter().run {
        // Both configs are registered and given the same model, so item and footer bindings share
        // it.
        addItemConfig(adapterConfig)
        adapterConfig.viewModel = model
        footerConfig?.let {
            this.addItemConfig(it)
            it.viewModel = model
        }
        val inflater = LayoutInflater.from(this@setFooterAndEmptyViews.context)
        // No footer is added once the adapter has one.
        if (footerLayout != null && !hasFooterLayout()) {
            // Inflated with this RecyclerView as parent but not attached, so layout params come
            // from it while the adapter places the view.
            val footerBinding = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    footerLayout,
                    this@setFooterAndEmptyViews,
                    false,
                    null
            )
            footerBinding.lifecycleOwner = lifecycleOwner
            // The model is bound under variable id 9, the same id the empty view uses, and the
            // binding gets lifecycleOwner so it can observe data against it.
            footerBinding.setVariable(9, model)
            val footerView = footerBinding.root
            // All footers share one vertical LinearLayout; only the first one inserts an adapter row.
            addFooterView(footerView)
        }
        // Set empty view if indicated
        if ((emptyLayout ?: 0) > 0) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    emptyLayout!!,
                    this@setFooterAndEmptyViews,
                    false,
                    null
            )
            binding.lifecycleOwner = lifecycleOwner
            binding.setVariable(9, model)
            val view = binding.root
            setEmptyView(view)
        }
    }
}

/**
 * Lets the user reorder the items by a long press and drag while editable is true; after each drop
 * onMoved gets all items in their new order.
 */
fun RecyclerView.setEditable(editable: Boolean?, onMoved: ((StickerSelection) -> Unit)?, dragOnLongPress: Boolean?) {
    val itemAdapter = getOrCreateAdapter()
    // A null editable turns dragging off and a null dragOnLongPress keeps long-press dragging on;
    // each call replaces the previous drag listener.
    itemAdapter.draggableModule.isDragEnabled = editable ?: false
    itemAdapter.draggableModule.isDragOnLongPressEnabled = dragOnLongPress ?: true
    itemAdapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
        override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {}

        override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {}

        override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
            // toList copies the adapter's items in their new order, so the selection does not
            // follow later adapter changes.
            onMoved?.invoke(StickerSelection(itemAdapter.data.toList()))
        }
    })
}

fun setupLoadMore(
        recyclerView: RecyclerView,
        enabled: Boolean?,
        onLoadMore: ((ItemAdapter) -> Unit)?,
        suppressLayout: Boolean?
) {
    // The adapter is held in a Ref.ObjectRef and handed with onLoadMore to LoadMoreListener.
    val holder = Ref.ObjectRef<ItemAdapter>()
    val itemAdapter = recyclerView.getOrCreateAdapter()
    holder.element = itemAdapter
    itemAdapter.loadMoreModule.isEnableLoadMore = enabled ?: false
    // Automatic loading at the end of the list is off, and load-more stays off while the items do
    // not fill a page; a null enabled also means off.
    holder.element.loadMoreModule.isAutoLoadMore = false
    holder.element.loadMoreModule.apply {
        isEnableLoadMoreIfNotFullPage = false
    }
    holder.element.loadMoreModule.setOnLoadMoreListener(LoadMoreListener(onLoadMore, holder))
    // true suppresses layout passes until submitList receives items and resumes them; null leaves
    // the current state.
    suppressLayout?.let {
        recyclerView.suppressLayout(it)
    }
}

fun bindRefreshLayout(smartRefreshLayout: SmartRefreshLayout, baseListViewModel: BaseListViewModel?) {
    // With no view model nothing is attached, so earlier listeners stay in place.
    if (baseListViewModel == null) return
    run {
        smartRefreshLayout.setOnRefreshListener(RefreshListener(baseListViewModel, smartRefreshLayout, 0))
        // Also turns load-more on unless it was turned off by hand.
        smartRefreshLayout.setOnLoadMoreListener(RefreshStateListener(baseListViewModel, smartRefreshLayout))

        // The observers use the owner found under the layout's context, so they follow its
        // lifecycle; a context with no owner throws.
        val owner = lifecycleOwnerOf(smartRefreshLayout.getContext())
        baseListViewModel.loadingState.observe(owner, LoadingObserver(smartRefreshLayout))
        baseListViewModel.errorState.observe(owner, EventObserver(smartRefreshLayout, 0))
        baseListViewModel.listState.observe(owner, ListStateObserver(smartRefreshLayout))
    }
}

/**
 * Appends the short class name of [obj], an opening brace and its identity hash, or "null".
 */
fun appendIdentity(obj: Any?, builder: StringBuilder) {
    if (obj == null) {
        builder.append("null")
    } else {
        var classSimpleName = obj.javaClass.simpleName
        // Anonymous classes have an empty simple name, so the text after the last dot of the full
        // name is used, turning app.Foo$1 into Foo$1.
        if (classSimpleName.length <= 0) {
            classSimpleName = obj.javaClass.name
            val lastDot = classSimpleName.lastIndexOf('.')
            if (lastDot > 0) {
                classSimpleName = classSimpleName.substring(lastDot + 1)
            }
        }
        builder.append(classSimpleName)
        builder.append('{')
        // Integer.toHexString gives lowercase hex without leading zeros.
        builder.append(Integer.toHexString(System.identityHashCode(obj)))
    }
}

/**
 * Supplies a new single-thread executor.
 */
class ExecutorSupplier() {

    /**
     * The argument is discarded; this builds the same supplier as the no-argument constructor.
     */
    constructor(ignored: Any?) : this()

    fun zza_2(): Any {
        // Each call returns a new executor typed as Any, so callers must cast it; nothing here
        // keeps or shuts it down.
        return Executors.newSingleThreadExecutor()
    }
}
