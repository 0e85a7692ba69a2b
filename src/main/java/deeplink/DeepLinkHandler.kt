package deeplink

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.remote.RemoteConfigInit
import kotlinx.coroutines.launch
import ui.home.HomeViewModel
import ui.home.OpenMemeByShortId

/**
 * Opens a shared pack link. The link is appConfig.shareLinkFormat with the pack's shareId in
 * place of %s; a link of another form gives its last path segment as the id.
 */
object DeepLinkHandler {

    @JvmStatic
    fun handle(activity: FragmentActivity, uri: Uri) {
        val shortId = shortIdOf(uri) ?: return
        val viewModel = ViewModelProvider(activity)[HomeViewModel::class.java]
        viewModel.viewModelScope.launch {
            OpenMemeByShortId(viewModel, shortId, activity).run()
        }
    }

    @JvmStatic
    fun shortIdOf(uri: Uri): String? {
        val link = uri.toString()
        val format = RemoteConfigInit.appConfig?.shareLinkFormat
        val at = format?.indexOf("%s") ?: -1
        if (format != null && at >= 0) {
            val prefix = format.substring(0, at)
            val suffix = format.substring(at + 2)
            if (link.length > prefix.length + suffix.length && link.startsWith(prefix) && link.endsWith(suffix)) {
                return link.substring(prefix.length, link.length - suffix.length)
            }
        }
        return uri.lastPathSegment?.takeIf { it.isNotBlank() }
    }
}
