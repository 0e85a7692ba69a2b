/*
 * Helpers shared by the pack tests. localPack writes one small PNG per sticker to the cache,
 * attaches each by file URI, marks the pack changed and saves it to ObjectBox. find collects views
 * of a type depth-first. servedName re-reads a pack's server name until it matches.
 */
package app.meme

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import app.auth.AuthManager
import app.home.MemeUploader
import backend.idleMainLooper
import com.lorsavo.pictool.model.Meme
import com.lorsavo.pictool.model.Sticker
import java.io.File
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/** An own pack stored on the device, as the pack editor leaves it. */
fun localPack(name: String, stickers: Int): Meme {
    val meme = Meme(name = name, author = "me", isLocal = true, trayUri = "file:///android_asset/image/tray.png")
    meme.setUId(AuthManager.getInstance().userId)
    repeat(stickers) { i ->
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "$name-$i.png")
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        // Each sticker gets its own red channel, i*20 mod 256; for example i=13 wraps to 4.
        bitmap.eraseColor(Color.rgb(i * 20 % 256, 80, 160))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        meme.addSticker(Sticker().apply { localUri = Uri.fromFile(file).toString() })
    }
    // The pack is marked changed so later code treats it as edited.
    meme.hasChanged = true
    meme.saveToObjectBox()
    return meme
}

fun <T : View> find(view: View, type: Class<T>): List<T> =
    if (type.isInstance(view)) listOf(type.cast(view)!!)
    else if (view is ViewGroup) (0 until view.childCount).flatMap { find(view.getChildAt(it), type) }
    else emptyList()

/** The pack's name on the server, read after each looper settle until it is the expected one (20 tries). */
fun servedName(shareId: String, expected: String): String? {
    var name: String? = null
    // At most 20 fetches. Once the name matches, the remaining passes do nothing, and the last
    // read is returned even if it never matched.
    repeat(20) {
        if (name != expected) {
            idleMainLooper()
            name = runBlocking { MemeUploader.memeService.getZendeLix(shareId).data!!.name }
        }
    }
    return name
}
