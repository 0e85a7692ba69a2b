package app.meme

import com.lorsavo.pictool.model.Meme

suspend fun deleteMeme(viewModel: MemeViewModel, meme: Meme) {
    // Throws before any request if the meme has no id.
    viewModel.memeService.deleteMeme(meme.id!!)
}
