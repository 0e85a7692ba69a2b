/*
 * Downloads the selected image's web-format URL through downloadAsSticker and passes the data to
 * the view model as a success.
 */
package app.search

import android.content.Context
import app.main.downloadAsSticker
import com.lorsavo.pictool.lib.base.BaseResult
import com.lorsavo.pictool.web.model.PixabayImage

suspend fun onItemSelected(
    item: PixabayImage,
    viewModel: SearchImageViewModel,
    context: Context
) {
    downloadAsSticker(item.webformatURL, true, false).also { result ->
        if (result.hasError)
            // On an error the view model is not notified.
            return
        viewModel.onImageDownloaded(context, BaseResult.success(result.data))
    }
}
