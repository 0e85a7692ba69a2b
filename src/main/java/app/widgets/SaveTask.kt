package app.widgets

import appcontext.AppContextHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger
import toast.Toasts

/**
 * The API test screen's call: fetches the first page of hot packs and shows what came back.
 */
class SaveTask(
    private val viewModel: NetworkViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val rsp = viewModel.api.getHotMemes(null, null)
        val text = if (rsp.hasError) "Error ${rsp.error.status}: ${rsp.error.errorMsg}" else "${rsp.data?.data?.size ?: 0} packs"
        AppLogger.e(text)
        Toasts.make(AppContextHolder.context, text).show()
    }
}
