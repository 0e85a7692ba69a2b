/*
 * Shows the given progress while action runs, then sets ProgressInfo(1) even if action throws.
 */
package app.viewmodel

import ui.dialog.ProgressInfo

suspend fun BaseViewModel2.withProgress(progress: ProgressInfo = ProgressInfo(), action: suspend () -> Unit) {
    this.progress.value = progress
    try {
        action.invoke()
    } finally {
        this.progress.value = ProgressInfo(1)
    }
}
