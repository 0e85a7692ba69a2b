package app.image

import android.graphics.Bitmap
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageLoader {
    /**
     * Loads url (a web address or a local path) as a bitmap of size by size pixels, or null when
     * it cannot be loaded.
     */
    suspend fun loadBitmap(url: String, size: Int): Bitmap? = withContext(Dispatchers.IO) {
        val scope = this
        suspendCoroutineUninterceptedOrReturn<Bitmap?> { cont ->
            FetchBitmapSuspendLambda(url, size, null).invoke(scope, cont)
        }
    }
}
