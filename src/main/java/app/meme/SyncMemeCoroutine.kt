package app.meme

import app.home.MemeUploader
import app.viewmodel.StateLiveData
import com.lorsavo.pictool.model.Meme
import ui.dialog.ProgressInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun syncMeme(meme: Meme) {
    val id = meme.id!!
    // Skips memes the uploader already tracks, avoiding a duplicate upload.
    if (MemeUploader.memesById[id] != null) {
        return
    }
    val progress = StateLiveData(ProgressInfo())
    MemeUploader.uploadMemeToServer(meme, progress)
}

/**
 * Launched when the detail page of an edited own pack is left.
 */
class SyncMemeCoroutine(
    private val meme: Meme,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The uploader sets its progress value, which LiveData allows only on the main thread.
        withContext(Dispatchers.Main) { syncMeme(meme) }
    }
}
