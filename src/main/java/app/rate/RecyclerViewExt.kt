package app.rate

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.n_2
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import `as`.u_2
import com.lorsavo.pictool.R
import com.lorsavo.pictool.model.BaseList
import com.facebook.appevents.t_2
import com.google.android.gms.internal.stats.zze
import com.google.android.play.core.assetpacks.o2_2
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.viewmodel.BaseListViewModel
import app.viewmodel.BaseViewModel2
import i6.EventObserver
import i6.ItemAdapter
import i6.ItemAdapterConfig
import i6.ListStateObserver
import i6.LoadMoreListener
import i6.LoadingObserver
import i6.RefreshListener
import i6.RefreshStateListener
import java.util.concurrent.Executors
import jh.z_2
import kotlin.jvm.internal.Ref
import app.zalletix.LooperTask
import ob.m

fun RecyclerView.getOrCreateAdapter() : ItemAdapter {
    // Reuses the current adapter; a non-ItemAdapter adapter makes the cast throw.
    return adapter as ItemAdapter? ?: ItemAdapter().also {
        adapter = it
    }
}

fun RecyclerView.bindBaseList(baseList: BaseList<*>?) {
    val itemAdapter = getOrCreateAdapter()
    // A null list or null data leaves the adapter's items unchanged.
    baseList?.data?.let { data ->
        itemAdapter.t(data)
    }
}

@Suppress("UNCHECKED_CAST")
fun RecyclerView.submitList(list: List<Any?>?) {
    val itemAdapter = getOrCreateAdapter()
    list?.let {
        itemAdapter.t(it as MutableList<Any?>)
        // Layout suppressed by setupLoadMore is lifted once a non-null list arrives, and the task
        // runs on a later pass of the UI message loop.
        if (isLayoutSuppressed) {
            suppressLayout(false)
            post(LooperTask(this, 1))
        }
    }
}

fun RecyclerView.setDivider(divider: Float?) {
    // A null divider leaves the decorations unchanged.
    divider ?: return
    when (layoutManager) {
        is StaggeredGridLayoutManager -> {
            val staggeredDivider: ob.n_2 = context.run {
                val size: Int? = z3.a_2.h(this.resources, divider.toInt(), 0)
                val drawableOrColor: Int? = 0
                val isRtl = n_2.t(this)
                val drawable: Drawable
                var incompatibleDrawableReason: String? = null
                when (drawableOrColor) {
                    is Int -> drawable = ColorDrawable(drawableOrColor)
                    else -> {
                        val themeDrawable = a0.a_2.j(this)
                        if (isRtl) {
                            drawable = themeDrawable ?: a0.a_2.A()
                        } else {
                            incompatibleDrawableReason =
                                    when (themeDrawable) {
                                        null -> "Can't render the divider without a color. Specify \"recyclerViewDividerDrawable\" or \"android:listDivider\" in the theme or set a color in this ${m::class.java.simpleName}."
                                        !is ColorDrawable -> "Can't ensure the correct rendering of a divider drawable which isn't a solid color in a StaggeredGridLayoutManager."
                                        else -> if (Color.alpha(themeDrawable.color) != 255) {
                                            "Can't ensure the correct rendering of a divider color which has alpha in a StaggeredGridLayoutManager."
                                        } else null
                                    }
                            incompatibleDrawableReason?.let { c0.a_2.o(it) }
                            drawable = themeDrawable ?: a0.a_2.A()
                        }
                    }
                }
                ob.n_2(
                        isRtl,
                        drawable,
                        size ?: u_2.j(this) ?: z3.a_2.h(this.resources, 1, 1),
                        true,
                        sb.b_2(true)
                )
            }
            this.removeItemDecoration(staggeredDivider)
            this.addItemDecoration(staggeredDivider)
        }
        else -> {
            this.context.run {
                val dividerSize: Int? = z3.a_2.h(this.resources, divider.toInt(), 0)
                var size: tb.b_2? = tb.b_2(this, dividerSize)
                val drawable = pb.b_2(ColorDrawable(0))
                val isRtl = n_2.t(this)
                val insetStartArray = obtainStyledAttributes(intArrayOf(R.attr.recyclerViewDividerInsetStart))
                val insetStart = insetStartArray.getDimensionPixelSize(0, 0)
                // Each TypedArray is recycled right after its single read, as the platform
                // requires.
                insetStartArray.recycle()
                val insetEndArray = obtainStyledAttributes(intArrayOf(R.attr.recyclerViewDividerInsetEnd))
                val insetEnd = insetEndArray.getDimensionPixelSize(0, 0)
                insetEndArray.recycle()
                val inset = qb.b_2(insetStart, insetEnd)
                if (size == null) {
                    size = tb.b_2(this, u_2.j(this))
                }
                val tintArray = obtainStyledAttributes(intArrayOf(R.attr.recyclerViewDividerTint))
                val tintColor = tintArray.getColor(0, -1)
                // -1 means no tint was set in the theme
                val tint: Int? = if (tintColor != -1) tintColor else null
                tintArray.recycle()
                val gridDecoration = ob.e_2(
                        isRtl,
                        drawable,
                        inset,
                        size,
                        ub.b_2(tint),
                        ch.e_2(),
                        t_2()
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
        adapterConfig: ItemAdapterConfig,
        footerConfig: ItemAdapterConfig?
) {
    // The context must resolve to a LifecycleOwner, or this cast throws.
    val lifecycleOwner = a0.a_2.b(this.context) as LifecycleOwner
    this.getOrCreateAdapter().run {
        v(adapterConfig)
        adapterConfig.viewModel = model
        footerConfig?.let {
            this.v(it)
            it.viewModel = model
        }
        val inflater = LayoutInflater.from(this@setFooterAndEmptyViews.context)
        // No footer is added while n() is true.
        if (footerLayout != null && !n()) {
            val footerBinding = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    footerLayout,
                    this@setFooterAndEmptyViews,
                    false,
                    null
            )
            footerBinding.lifecycleOwner = lifecycleOwner
            footerBinding.setVariable(9, model)
            val footerView = footerBinding.root
            // All footers share one vertical LinearLayout, created on first use with match_parent
            // width and wrap_content height.
            if (this.e == null) {
                val linearLayout = LinearLayout(footerView.getContext())
                linearLayout.orientation = LinearLayout.VERTICAL
                this.e = linearLayout
                this.e.setLayoutParams(RecyclerView.LayoutParams(-1, -2))
            }
            val position = this.e.childCount
            this.e.addView(footerView, position)
            // Only the first footer inserts an adapter row; later footers grow the existing
            // wrapper. With 10 items and o() true the row goes in at 11; m() true means no insert.
            if (this.e.childCount == 1) {
                val loadMoreOffset = let {
                    when {
                        m() -> -1
                        else -> b.size + (if (o()) 1 else 0)
                    }
                }
                if (loadMoreOffset != -1) notifyItemInserted(loadMoreOffset)
            }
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
            // The count is read before the empty view is installed so that growth can be detected
            // below.
            val itemCount = getItemCount()
            var firstInit = false
            if (f == null) {
                f = FrameLayout(view.getContext())

                val lp = view.layoutParams
                f.layoutParams = lp?.run {
                    ViewGroup.LayoutParams(lp.width, lp.height)
                } ?: ViewGroup.LayoutParams(-1, -1)
                firstInit = true

            } else {
                // Copy the new view's size onto the existing empty layout.
                view.layoutParams?.run {
                    val lp = f.layoutParams
                    lp.width = width
                    lp.height = height
                    f.setLayoutParams(lp)
                }
            }
            // The container holds one empty view at a time; a new one replaces the old.
            f.removeAllViews()
            f.addView(view)
            c = true
            if (firstInit && m()) {
                // A grown count means the empty row appeared at 0; otherwise everything is
                // rebound.
                if (getItemCount() > itemCount) notifyItemInserted(0) else notifyDataSetChanged()
            }
        }
    }
}

fun setupLoadMore(
        recyclerView: RecyclerView,
        enabled: Boolean?,
        onLoadMore: ((ItemAdapter) -> Unit)?,
        suppressLayout: Boolean?
) {
    // The holder lets LoadMoreListener reach the adapter by reference.
    val holder = Ref.ObjectRef<ItemAdapter>()
    val itemAdapter = recyclerView.getOrCreateAdapter()
    holder.element = itemAdapter
    // A null enabled turns load-more off.
    itemAdapter.l().b = enabled ?: false
    holder.element.l().c = false
    holder.element.l().apply {
        i = false
        f = e9.b_2(this, 0)
        g = null
    }
    holder.element.l().h = LoadMoreListener(onLoadMore, holder)
    // A null value leaves layout suppression as it is.
    suppressLayout?.let {
        recyclerView.suppressLayout(it)
    }
}

fun bindRefreshLayout(smartRefreshLayout: SmartRefreshLayout, baseListViewModel: BaseListViewModel<*>?) {
    // With no view model, no listeners or observers are attached.
    if (baseListViewModel == null) return
    run {
        smartRefreshLayout.v0 = RefreshListener(baseListViewModel, smartRefreshLayout, 0)
        smartRefreshLayout.w0 = RefreshStateListener(baseListViewModel, smartRefreshLayout)
        val enabled = smartRefreshLayout.C || !smartRefreshLayout.V
        smartRefreshLayout.C = enabled

        // The observers follow the lifecycle of the owner resolved from the layout's context.
        val owner = a0.a_2.b(smartRefreshLayout.getContext())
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
        // Anonymous classes have an empty simple name, so the part after the last dot of the full
        // name is used, e.g. "a.b.Outer$1" gives "Outer$1".
        if (classSimpleName.length <= 0) {
            classSimpleName = obj.javaClass.name
            val lastDot = classSimpleName.lastIndexOf('.')
            if (lastDot > 0) {
                classSimpleName = classSimpleName.substring(lastDot + 1)
            }
        }
        builder.append(classSimpleName)
        builder.append('{')
        // Only the opening brace is written; the closing one is left to the caller.
        builder.append(Integer.toHexString(System.identityHashCode(obj)))
    }
}

/**
 * Supplies a new single-thread executor.
 */
class ExecutorSupplier() : zze, z_2 {

    constructor(ignored: Any?) : this()

    override fun zza_2(): Any {
        // Each call creates a new single-thread executor.
        val service = Executors.newSingleThreadExecutor(o2_2.a)
        c0.a_2.z(service)
        return service
    }
}
