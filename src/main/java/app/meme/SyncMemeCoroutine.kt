package app.meme

import app.home.MemeUploader
import app.viewmodel.StateLiveData
import com.lorsavo.pictool.model.Meme
import ui.dialog.ProgressInfo

suspend fun syncMeme(meme: Meme) {
    val id = meme.id!!
    // Skips memes the uploader already tracks, avoiding a duplicate upload.
    if (MemeUploader.memesById[id] != null) {
        return
    }
    val progress = StateLiveData(ProgressInfo())
    MemeUploader.uploadMemeToServer(meme, progress)
}
