/*
 * Makes a project returned by the tray editor the tray of the meme held in the view model. The
 * function stores the project's id, replaces the remote tray URL with a tray downloaded from the
 * project's local URI, then refreshes, invalidates, flags and persists the meme. AddTrayCoroutine
 * runs it as a suspend lambda.
 */
package app.meme

import com.lorsavo.pictool.lib.base.BaseResult
import com.lorsavo.pictool.model.Project
import app.main.downloadAsTray
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun ZendeLixViewModel.addTray(res: BaseResult<Project>) {
    val meme = meme.value!!
    meme.localTrayPid = res.data!!.pId
    this.meme.value!!.trayUrl = null
    // If the project has no localUri, trayUri keeps its old value even though trayUrl was just
    // cleared.
    res.data?.localUri?.let {
        this.meme.value!!.trayUri = downloadAsTray(it).data
    }
    this.meme.refresh()
    this.meme.value?.invalidateTray()
    this.meme.value?.hasChanged = true
    this.meme.value?.saveToObjectBox()
}

/**
 * Launched when the tray editor returns a project: makes it the meme's tray.
 */
class AddTrayCoroutine(
    private val viewModel: ZendeLixViewModel,
    private val res: BaseResult<Project>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.addTray(res)
    }
}
