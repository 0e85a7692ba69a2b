package app.meme

import android.content.Context

suspend fun ZendeLixViewModel.publishMeme(context: Context)  {
    this.requireLogin(context)
}
