package app.image

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CacheSizeCalculator {
    /**
     * Bytes held in the app's internal and external cache folders, the image cache among them.
     */
    suspend fun calculate(context: Context): Long = withContext(Dispatchers.IO) {
        listOfNotNull(context.cacheDir, context.externalCacheDir).sumOf { dir ->
            dir.walkBottomUp().filter { it.isFile }.sumOf { it.length() }
        }
    }
}
