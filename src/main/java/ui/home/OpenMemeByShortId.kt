/*
 * Resolves a shared short id to a meme through the home view model's service and opens it, showing
 * the server's error message as a toast on failure.
 */
package ui.home

import android.content.Context
import analytics.Analytics
import app.meme.MemeRouter.MemeRoutes
import coroutine.CoroutineHelpers
import toast.Toasts

class OpenMemeByShortId(
    private val viewModel: HomeViewModel,
    private val shortId: String,
    private val context: Context
) {
    suspend fun run() {
        CoroutineHelpers.withViewModel(viewModel) {
            val rsp = viewModel.memeService.getZendeLix(shortId)
            if (rsp.hasError) {
                Toasts.makeText(context, rsp.error.errorMsg).show()
                return@withViewModel
            }
            // A response without an error is taken to carry data; a null body here throws.
            val meme = rsp.data!!
            MemeRoutes.openZendeLix(context, meme)
            // Logged only when the lookup succeeded, after the meme is opened.
            Analytics.instance.logEvent("open_shared_link", mapOf("shortId" to "$shortId"))
        }
    }
}
