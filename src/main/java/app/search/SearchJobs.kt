package app.search

import android.content.Context
import com.lorsavo.pictool.web.model.PixabayImage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched by the keyboard search action of the search panel.
 */
class SearchCoroutine(
    private val viewModel: EditorViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        search(viewModel)
    }
}

/**
 * Launched by a click on a search hit.
 */
class ItemSelectedCoroutine(
    private val item: PixabayImage,
    private val viewModel: EditorViewModel,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onItemSelected(item, viewModel, context)
    }
}
