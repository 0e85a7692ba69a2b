package matting

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun MattingViewModel.done() {
    // Sends the current matting record as is, like cancel().
    MattingViewModel.mattingApi.updateMatting(matting)
}

/** The done() call as the block that the binding launches. */
class MattingDoneCoroutine(
    private val viewModel: MattingViewModel,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.done()
}
