package matting

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun MattingViewModel.cancel() {
    // Sends the current matting record as is, like done().
    MattingViewModel.mattingApi.updateMatting(matting)
}

/** The cancel() call as the block that the binding launches. */
class MattingCancelCoroutine(
    private val viewModel: MattingViewModel,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.cancel()
}
