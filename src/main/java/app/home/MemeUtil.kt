/*
 * Uploads a meme and its stickers to the server and reports progress through a shared
 * StateLiveData. Each sticker uploads in its own async job on the IO dispatcher while the meme
 * itself uploads at the same time. After the meme upload and every sticker job succeed, the meme
 * is saved locally, sent to the server as an update or an add, and saved again with the id and
 * shareId the server returns. Every failure path returns false.
 */
package app.home

import app.meme.api.MemeApi as MemeService
import app.storage.BoxStores
import app.viewmodel.StateLiveData
import com.lorsavo.pictool.model.Meme
import com.lorsavo.pictool.network.RetrofitFactory
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import ui.dialog.ProgressInfo

object MemeUploader
{
    @JvmField
    val memeService: MemeService = RetrofitFactory.INSTANCE.api.create(MemeService::class.java)

    @JvmStatic
    suspend fun uploadMemeToServer(meme: Meme, progress: StateLiveData<ProgressInfo>): Boolean
    {
        val progressInfo = ProgressInfo(2, 3)
        // Progress starts at 1 and counts one step per sticker, so 3 stickers give max 4 and
        // progress runs 1, 2, 3, 4 as each sticker finishes.
        progressInfo.max = meme.stickers.size + 1
        progressInfo.progress = 1
        progressInfo.title = "Uploading"
        progress.value = progressInfo

        // Shared by all sticker jobs, which run concurrently on IO threads, so it is only
        // incremented inside a synchronized block.
        val successCount = Ref.IntRef()
        successCount.element = 1

        return withContext(Dispatchers.IO) {

            meme.id?.let {
                // The meme is kept in memesById under its current id while its upload runs.
                synchronized(memesById) { memesById[it] = meme }
            }

            // This list is copy-on-write, so a failing job can iterate and cancel the jobs added
            // so far while other jobs are still being added.
            val jobs = CopyOnWriteArrayList<Deferred<Boolean>>()

            meme.stickers.forEach {
                val job = async {
                    if (!it.uploadToServer()) {
                        progress.value?.state = 5
                        progress.refresh()

                        jobs.forEach {
                            it.cancel()
                        }

                        meme.id?.let {
                            synchronized(memesById) { memesById.remove(it) }
                        }
                        return@async false
                    }

                    val count = synchronized(successCount) { ++successCount.element }
                    progress.value?.state = 3
                    progress.value?.progress = count
                    progress.refresh()

                    BoxStores.INSTANCE.stickerBox.put(it)
                    true
                }
                jobs.add(job)
            }

            if (!meme.uploadToServer()) {
                progress.value?.state = 5
                progress.refresh()

                meme.id?.let {
                    synchronized(memesById) { memesById.remove(it) }
                }
                return@withContext false
            }

            // Each job is awaited after the meme upload, so the meme and its stickers upload
            // concurrently.
            val allStickersUploaded = jobs.map { it.await() }.all { it }
            if (!allStickersUploaded) {
                return@withContext false
            }

            // The meme is saved locally before the server call and saved again after it.
            meme.saveToObjectBox()



            // A meme with an id is updated, otherwise it is added
            val rsp = if (meme.id?.isNotBlank() == true) {
                memeService.updateMeme(meme)
            } else {
                memeService.addMeme(meme)
            }

            if (rsp.hasError) {
                progress.value?.state = 5
                progress.refresh()

                meme.id?.let {
                    synchronized(memesById) { memesById.remove(it) }
                }
                return@withContext false
            }

            meme.hasChanged = false
            // The id and shareId from the server response replace the local values.
            meme.id = rsp.data?.id
            meme.shareId = rsp.data?.shareId

            meme.saveToObjectBox()

            progress.value?.state = 4
            progress.refresh()

            meme.id?.let {
                synchronized(memesById) { memesById.remove(it) }
            }
            true
        }
    }

    // Maps a meme id to the meme, and access is always synchronized on the map itself.
    @JvmField
    val memesById = HashMap<String, Meme>()

}
