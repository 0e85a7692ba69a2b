/*
 * Shares an image into the receiver screen and drives its pack sheet by calling the sheet's
 * callbacks directly. Choosing a pack must store the image as that pack's last sticker, then start
 * the editor and the pack detail. After a recreate, the screen must hold one sheet whose gallery
 * callback finishes it.
 */
package com.lorsavo.pictool.share

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.meme.MemeListSheet
import app.storage.BoxStores
import com.lorsavo.pictool.model.Meme
import com.lorsavo.pictool.model.Sticker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageReceiverTest {

    @Test
    fun aSharedImageBecomesAStickerOfTheChosenPackAndOpensTheEditor() {
        // The pack is saved first, so it has a localMid to read it back by after the sheet's
        // callback.
        val pack = Meme(name = "Mine").apply { saveToObjectBox() }
        val image = Uri.parse("content://com.example.gallery/images/5")
        val share = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, image)
        val activity = Robolectric.buildActivity(ImageReceiverActivity::class.java, share).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag(MemeListSheet.fragmentTag) as MemeListSheet

        sheet.callback!!.invoke(pack)

        // Reloads the pack from the store rather than using the object passed in, so the check
        // fails unless the sticker was written.
        val stored = BoxStores.INSTANCE.memeBox.get(pack.localMid)
        val sticker: Sticker = stored.stickers.last()
        assertEquals(image.toString(), sticker.imageUrl)
        // The shadow hands back the newest start first: the editor, then the pack detail under it.
        val editor = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("com.lorsavo.pictool.workshop.ProjectActivity", editor.component!!.className)
        assertTrue(editor.getBooleanExtra("toEdit", false))
        assertEquals(image.toString(), editor.getStringExtra("uriStr"))
        val detail = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("com.lorsavo.pictool.meme.ZendeLixActivity", detail.component!!.className)
    }

    @Test
    fun turningTheScreenKeepsOneWorkingSheet() {
        val share = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.example.gallery/images/5"))
        val controller = Robolectric.buildActivity(ImageReceiverActivity::class.java, share).setup()
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val sheets = controller.get().supportFragmentManager.fragments.filterIsInstance<MemeListSheet>()
        // Exactly one sheet must remain after the recreate, neither lost nor doubled.
        assertEquals(1, sheets.size)
        sheets[0].galleryCallback!!.invoke()
        assertTrue(controller.get().isFinishing)
    }
}
