/*
 * Saves a meme and its stickers locally and reports progress through a StateLiveData. Each sticker
 * is saved in an async job started in the caller's scope. The caller's successCount is advanced
 * and shown as the progress after each saved sticker. The meme's stickers are stored in
 * stickerBox, and the meme is stored in ObjectBox only after every save succeeds.
 */
package app.home

import app.storage.BoxStores
import app.viewmodel.StateLiveData
import com.lorsavo.pictool.model.Meme
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ui.dialog.ProgressInfo

// Saves the meme and its stickers locally, reporting each saved sticker
suspend fun CoroutineScope.downloadToWhatsApp(meme: Meme, progress: StateLiveData<ProgressInfo>, successCount: Ref.IntRef): Boolean
{
    val jobs = ArrayList<Deferred<Boolean>>()

    meme.stickers.forEach {
        val job = async {
            // On the first failed sticker, state 5 is set and the jobs added so far are cancelled.
            if (!it.saveToLocal()) {
                progress.value?.state = 5
                progress.refresh()

                jobs.forEach {
                    it.cancel()
                }
                return@async false
            }

            successCount.element++
            progress.value?.state = 3
            progress.value?.progress = successCount.element
            progress.refresh()

            BoxStores.INSTANCE.stickerBox.put(it)
            true
        }
        jobs.add(job)
    }

    // The meme is saved while its sticker jobs are still running.
    if (!meme.saveToLocal()) {
        progress.value?.state = 5
        progress.refresh()

        return false
    }

    // Jobs are awaited in order, and the first one that fails returns false.
    jobs.forEach {
        if (!it.await()) {
            return false
        }
    }

    meme.saveToObjectBox()

    // State 4 is reached only after the meme and every sticker have been saved.
    progress.value?.state = 4
    progress.refresh()

    return true
}
