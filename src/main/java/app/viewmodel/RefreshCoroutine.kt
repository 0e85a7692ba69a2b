/*
 * RefreshCoroutine starts doRefresh in the same way as load more. doRefresh resets loadingState
 * and loadJob before the error check. On success it replaces the list rather than extending it.
 */
package app.viewmodel

import android.content.Context
import com.lorsavo.pictool.model.BaseList
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import toast.Toasts

/**
 * The coroutine that BaseListViewModel.load launches.
 */
class RefreshCoroutine(private val viewModel: BaseListViewModel, private val context: Context, completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { viewModel.doRefresh<Any>(context) }.startCoroutineUninterceptedOrReturn(completion)
}

suspend fun <T> BaseListViewModel.doRefresh(context: Context) {
    loadingState.value = true
    val rsp = buildRefreshRequest()!!.invoke(context)
    loadingState.value = false
    loadJob = null
    if(rsp.hasError) {
        errorState.value = true
        Toasts.makeText(context, rsp.error.errorMsg).show()
        return
    }
    listUpdates.value = rsp.data!!
    // A new empty BaseList replaces the old one, so earlier pages are dropped before this
    // response's items and fixData are added.
    listState.value = BaseList()
    // The cast needs no null check, because data already passed !! above.
    val list = rsp.data as BaseList<T>
    listState.value?.append(list)
    listState.value?.data?.addAll(list.fixData)
    listState.refresh()
}
