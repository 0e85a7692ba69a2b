/*
 * Reports a download of the current meme, with id "LOCAL" when it has none, then increments and
 * persists saveToWhatsAppTime.
 */
package app.meme

import app.remote.AppPrefs
import app.storage.KeyValueStore

suspend fun ZendeLixViewModel.checkAddTask() {
    val meme = meme.value!!
    val targetId = meme.id ?: "LOCAL"
    apiService.downloadMeme(targetId)
    ++AppPrefs.saveToWhatsAppTime
    KeyValueStore.putInt("saveToWhatsAppTime", AppPrefs.saveToWhatsAppTime)
}
