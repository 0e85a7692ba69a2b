package app.viewmodel2

import android.content.Context
import app.viewmodel.withProgress
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The progress indicator stays up until the disk cache is cleared.
 */
suspend fun SettingViewModel.ClearCacheCoroutine(context: Context) {
    withProgress {
        ClearCacheFinishCoroutine(context)
    }
}

/**
 * The cache clearing as a block that the Java binding hands to launch.
 */
class ClearCacheCoroutine(
    private val viewModel: SettingViewModel,
    private val context: Context,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.ClearCacheCoroutine(context)
}
