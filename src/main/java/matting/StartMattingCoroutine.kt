package matting

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MattingViewModel.startMatting() {
    // The whole worker, uploads included, runs under Dispatchers.b.
    withContext(Dispatchers.b) { startMattingWorker(this@startMatting) }
}
