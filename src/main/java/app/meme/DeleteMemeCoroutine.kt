package app.meme

import com.lorsavo.pictool.model.Meme
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun deleteMeme(viewModel: MemeViewModel, meme: Meme) {
    // Throws before any request if the meme has no id.
    viewModel.memeService.deleteMeme(meme.id!!)
}

/**
 * Launched by DeleteMemeAction for a pack that was uploaded: deletes it on the server.
 */
class DeleteMemeCoroutine(
    private val viewModel: MemeViewModel,
    private val meme: Meme,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        deleteMeme(viewModel, meme)
    }
}
