package app.viewmodel2

import android.content.Context
import app.viewmodel.withProgress

/**
 * The progress indicator stays up until the disk cache is cleared.
 */
suspend fun SettingViewModel.ClearCacheCoroutine(context: Context) {
    withProgress {
        ClearCacheFinishCoroutine(context)
    }
}
