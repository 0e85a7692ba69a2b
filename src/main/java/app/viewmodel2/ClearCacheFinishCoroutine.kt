/*
 * Clears Glide's disk cache on the IO dispatcher, then recomputes the displayed cache size.
 */
package app.viewmodel2

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SettingViewModel.ClearCacheFinishCoroutine(context: Context) {
    withContext(Dispatchers.IO) {
        ClearGlideCacheCoroutine()
    }

    calCacheSize(context)
}
