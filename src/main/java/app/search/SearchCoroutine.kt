/*
 * Runs an image search inside the view model's runRequest block. It first moves the keyword within
 * the persisted search history, then picks a language, stores the service result in imageResult
 * and refreshes the history.
 */
package app.search

import appcontext.AppContextHolder
import api.supportedLanguages
import app.storage.KeyValueStore
import coroutine.runRequest

suspend fun search(
    viewModel: SearchImageViewModel
) {
    viewModel.runRequest {
        // A null keyword ends the block before the history or the service is touched.
        val query = viewModel.keyword.value ?: return@runRequest
        viewModel.searchHistory.value?.apply {
            keywordsHistory?.let { history ->
                // move the keyword to the end and keep at most 10 entries
                history.remove(query)
                history.add(query)
                if (history.size > 10)
                    history.removeFirst()
                KeyValueStore.putObject("SEARCH_HISTORY", viewModel.searchHistory.value)
            }
        }

        // The device's language is sent only if it appears in supportedLanguages; for example, an
        // unlisted code falls back to "en".
        val ret = AppContextHolder.context.resources.configuration.locale.language
        viewModel.imageResult.value = viewModel.service.search(
            query,
            if (!supportedLanguages.contains(ret)) "en" else ret,
            200
        )
        viewModel.searchHistory.refresh()
    }
}
