/*
 * LoadMoreCoroutine is the function object that starts doLoadMore for its view model and context
 * on the given continuation. doLoadMore marks loading and awaits the request from
 * buildLoadMoreRequest. It then clears the loading flag and loadMoreJob before checking for an
 * error, so both outcomes reset them.
 */
package app.viewmodel

import android.content.Context
import com.lorsavo.pictool.model.BaseList
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import toast.Toasts

/**
 * The coroutine that BaseListViewModel.loadMore launches.
 */
class LoadMoreCoroutine(private val viewModel: BaseListViewModel, private val context: Context, completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { viewModel.doLoadMore<Any>(context) }.startCoroutineUninterceptedOrReturn(completion)
}

suspend fun <T : Any> BaseListViewModel.doLoadMore(context: Context) {
    loadingMoreState.value = true
    val rsp = buildLoadMoreRequest()!!.invoke(context)
    loadMoreJob = null
    loadingMoreState.value = false
    if(rsp.hasError) {
        errorState.value = true
        Toasts.makeText(context, rsp.error.errorMsg).show()
        return
    }

    listUpdates.value = rsp.data!!
    // Items are appended only if listState already holds a list, and refresh is called either way.
    val list = rsp.data as BaseList<T>?
    if(list != null) {
        listState.value?.append(list)
        listState.value?.data?.addAll((rsp.data!! as BaseList<T>).fixData)
    }
    listState.refresh()
}
