package coroutine

import app.viewmodel.BaseViewModel2
import appcontext.AppContextHolder
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.CancellationException
import logging.AppLogger

suspend fun BaseViewModel2.runRequest(block: suspend () -> Unit) = CoroutineHelpers.runWith(this, block)

object CoroutineHelpers {

    /**
     * Runs a request block for a view model: loading is true while it runs, and a failure is
     * logged instead of ending the caller.
     */
    suspend fun runWith(viewModel: BaseViewModel2, block: suspend () -> Unit) {
        viewModel.loading.value = true
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.logError("request failed", e)
        } finally {
            viewModel.loading.value = false
        }
    }

    suspend fun withViewModel(viewModel: BaseViewModel2, block: suspend () -> Unit) = runWith(viewModel, block)

    /**
     * The cache file for a downloaded url: <cache>/<dir><md5 of url>[_anim].<ext>. The folder is
     * made; the file itself is not.
     */
    fun cacheFile(url: String, dir: String, animated: Boolean, ext: String): File {
        val md5 = MessageDigest.getInstance("MD5").digest(url.toByteArray())
            .joinToString("") { "%02x".format(it) }
        val file = File(AppContextHolder.context.cacheDir, dir + md5 + (if (animated) "_anim" else "") + "." + ext)
        file.parentFile?.mkdirs()
        return file
    }
}
