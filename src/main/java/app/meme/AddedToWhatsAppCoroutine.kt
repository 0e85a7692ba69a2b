package app.meme

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched after WhatsApp accepted a pack: reports the download to the server.
 */
class AddedToWhatsAppCoroutine(
    private val viewModel: ZendeLixViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.checkAddTask()
    }
}
