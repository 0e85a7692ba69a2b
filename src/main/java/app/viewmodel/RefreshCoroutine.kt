package app.viewmodel

import android.content.Context
import com.lorsavo.pictool.model.BaseList
import toast.Toasts

suspend fun <T> BaseListViewModel<T>.doRefresh(context: Context) {
    loadingState.value = true
    val rsp = buildNextPageRequest().invoke(context)
    // Loading state is reset before the error check, so a failure still ends the loading state.
    loadingState.value = false
    loadJob = null
    if(rsp.hasError) {
        Toasts.makeText(context, rsp.error.errorMsg).show()
        return
    }
    listUpdates.value = rsp.data!!
    // A refresh starts from an empty BaseList, dropping earlier pages before the new data and
    // fixData are added.
    listState.value = BaseList()
    val list = rsp.data as BaseList<T>
    listState.value?.append(list)
    listState.value?.data?.addAll(list.fixData)
    listState.refresh()
}
