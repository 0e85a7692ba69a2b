package matting

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MattingViewModel.startMatting() {
    // The whole worker, uploads included, runs under Dispatchers.IO.
    withContext(Dispatchers.IO) { startMattingWorker(this@startMatting) }
}
