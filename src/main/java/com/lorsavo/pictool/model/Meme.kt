/*
 * Meme is a sticker pack that ObjectBox stores as an entity, with a to-many relation to its
 * Sticker items, and that Jackson serializes. addSticker numbers new stickers, and saveToObjectBox
 * persists the pack together with that relation. splitStickers and sortSticker reshape the sticker
 * list before it is saved. For the tray image, saveToLocal fills trayUri by downloading or
 * rendering one, and uploadToServer then turns trayUri into trayPath, so saveToLocal must succeed
 * first.
 */
package com.lorsavo.pictool.model

import appcontext.AppContextHolder
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.annotation.Keep
import coroutine.CoroutineHelpers.cacheFile as fileFor
import app.upload.UploadUtil
import app.main.downloadAsTray
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.lorsavo.pictool.lib.network.BaseRsp
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnore
import com.torvefen.persistentsearchview.g_2
import app.sticker.touch.saveCompressed
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.relation.ToMany
import app.model.UserContentInfo
import app.remote.RemoteConfigInit
import app.storage.BoxStores
import app.share.LinkInfo

/**
 * Jackson reads backing fields directly and ignores getters, so computed properties such as size
 * and thumbImages are not written.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE)
@Keep
@Entity
data class Meme(
    var localMid: Long = 0,
    var localTrayPid: Long = 0,
    var trayPid: String? = null,
    var author: String? = null,
    var trayUri: String? = null,
    var trayUrl: String? = null,
    var trayPath: String? = null,
    var name: String? = null,
    var shareId: String? = null,
    var isWhitelisted: Boolean? = null,
    var formatVersion: Long = 0,
    var isLocal: Boolean = false,
    var isDefault: Boolean = false,
    @JsonIgnore
    var hasChanged: Boolean = false,
    var animated: Int = 0,
    var locked: Int = 0,
) : UserContentInfo(), LinkInfo {

    val whatsAppName: String
        get() = "${localMid}.png"

    /**
     * The order is set to the count before the add, so a pack numbered 0 and 1 gives the new
     * sticker order 2.
     */
    fun addSticker(sticker: Sticker) {
        sticker.order = stickers.size
        stickers.add(sticker)
    }

    lateinit var stickers: MutableList<Sticker>

    /**
     * stickers starts as a ToMany bound to this entity, and assigning a plain list later sends
     * saveToObjectBox down its relation-rewrite path.
     */
    init {
        stickers = ToMany<Sticker>(this, MemeEntityInfo.stickersRelation)
    }

    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    override fun getLink(): String? =
        RemoteConfigInit.appConfig?.shareLinkFormat?.format(shareId)

    override fun getShareContent(): String =
        "Get this sticker pack here: $link"

    override fun getShareImage(): String? = null

    val tryImage: String?
        get() = trayUri ?: trayUrl

    /**
     * This sums every sticker's size and is 0 for an empty pack.
     */
    val size: Long
        get() = stickers.map { it.size }.fold(0L) { p, c -> p + c }

    val thumbImages: List<String>
        get() {
            // Nulls are dropped before the index filter, so up to 6 non-null images are kept.
            return stickers.map { it.image }.filterNotNull().filterIndexed { i, s -> i < 6 }
        }

    /**
     * With trayUrl cleared, saveToLocal falls back to the first sticker's imageUrl, and with
     * trayPath cleared, uploadToServer uploads again.
     */
    fun invalidateTray() {
        trayUrl = null
        trayPath = null
        saveToObjectBox()
    }

    fun isLegalForWhatsApp(): Boolean {
        // A pack needs at least 3 stickers to count as legal here.
        return stickers.size >= 3
    }

    /**
     * The first put gives a new entity its localMid, which the get below relies on.
     */
    fun saveToObjectBox() {
        BoxStores.INSTANCE.memeBox.put(this)
        if (stickers is ToMany<*>) {
            return
        }

        // stickers is a plain list here, so the stored entity's relation is replaced with it
        val storedMeme = BoxStores.INSTANCE.memeBox.get(localMid)
        storedMeme.stickers.clear()
        storedMeme.stickers.addAll(stickers)
        BoxStores.INSTANCE.memeBox.put(storedMeme)
        // Orders are renumbered to list positions before each sticker is saved.
        stickers.forEachIndexed { i, sticker ->
            sticker.order = i
            sticker.saveToObjectBox()
        }
    }

    fun sortSticker() {
        if (stickers.size <= 1) {
            return
        }
        // A stored meme's ToMany cannot be sorted in place, so the sorted copy replaces its items.
        val sorted = stickers.sortedWith(StickerOrderComparator())
        stickers.clear()
        stickers.addAll(sorted)
    }

    /**
     * For example, 65 stickers split into chunks of 30, 30 and 5: this pack keeps the first 30 and
     * two new packs take the rest.
     */
    fun splitStickers() {
        if (stickers.size <= 30) {
            return
        }
        val tempDefault = isDefault
        val tempStickers = stickers.chunked(30).toMutableList()
        stickers = tempStickers.removeFirst().toMutableList()
        // isDefault is false while the copies are made, so no copy inherits it, and it is restored
        // after the last copy.
        isDefault = false
        saveToObjectBox()
        while (tempStickers.isNotEmpty()) {
            // A copy keeps localMid, so it is cleared to store the copy as a new pack of the same owner.
            val newMeme = copy(localMid = 0)
            // uId is not a constructor parameter, so copy() does not carry it.
            newMeme.uId = uId
            newMeme.stickers = tempStickers.removeFirst().toMutableList()
            newMeme.saveToObjectBox()
            if (tempStickers.isEmpty()) {
                isDefault = tempDefault
                saveToObjectBox()
            }
        }
    }

    suspend fun saveToLocal(): Boolean {
        // An existing local tray is kept as is.
        if (trayUri.isNullOrBlank().not()) {
            return true
        }
        val url = trayUrl ?: stickers.firstOrNull()?.imageUrl ?: return false
        // For animated equal to 100, the tray is drawn from the Lottie composition at url rather
        // than downloaded.
        val rsp: BaseRsp<String> = if (animated == 100) {
            val file = fileFor(url, "stickers/", false, "png")
            val composition = LottieCompositionFactory.fromUrlSync(AppContextHolder.context, url).value
            if (composition != null) {
                val d = LottieDrawable()
                d.setComposition(composition)
                d.bounds = composition.bounds
                // The drawable is scaled so that its bounds fill 96x96; bounds of 512x512 give a
                // scale of 0.1875.
                val bm = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bm)
                canvas.save()
                canvas.scale(
                    canvas.width.toFloat() / d.bounds.width(),
                    canvas.height.toFloat() / d.bounds.height()
                )
                d.draw(canvas)
                canvas.restore()
                bm.saveCompressed(file, Bitmap.CompressFormat.PNG, 102400, 4)
                BaseRsp(data = g_2.g(file))
            } else {
                // If the composition fails to load, an error response makes this method return
                // false.
                BaseRsp.fromStatus(-1)
            }
        } else {
            downloadAsTray(url)
        }
        if (rsp.hasError) return false
        trayUri = rsp.data!!
        return true
    }

    suspend fun uploadToServer(): Boolean {
        if (trayPath.isNullOrBlank().not()) {
            return true
        }
        // A local copy of trayUri shadows the property for the null and blank checks.
        val trayUri = trayUri ?: return false
        if (trayUri.isBlank()) {
            return false
        }
        val u = Uri.parse(trayUri)
        val rsp = UploadUtil.upload(u, 2000, null)
        if (rsp.hasError) return false
        // A stored trayPath makes later calls return early.
        trayPath = rsp.data!!.path
        saveToObjectBox()
        return true
    }

    /**
     * stickers is left out, so printing does not read the relation.
     */
    override fun toString(): String {
        return "Meme(localMid=$localMid, localTrayPid=$localTrayPid, trayPid=$trayPid, author=$author, trayUri=$trayUri, trayUrl=$trayUrl, trayPath=$trayPath, name=$name, shareId=$shareId, isWhitelisted=$isWhitelisted, formatVersion=$formatVersion, isLocal=$isLocal, isDefault=$isDefault, hasChanged=$hasChanged, animated=$animated, locked=$locked)"
    }


}
