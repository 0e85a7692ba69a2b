/*
 * Base ViewModel that exposes a loading flag and a progress holder, and collects temp files that
 * subclasses add to tempFiles for deletion when the ViewModel is cleared. Finishing goes through
 * finishWithResult, which acts only when the context is a BaseActivity and does nothing for any
 * other context.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorsavo.pictool.lib.base.BaseResult
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import ui.dialog.ProgressInfo

open class BaseViewModel2 : ViewModel() {

    val loading = MutableLiveData(false)

    @JvmField
    val progress = StateLiveData<ProgressInfo>()

    val tempFiles: MutableList<File> = mutableListOf()

    open fun finishWithResult(context: Context, result: BaseResult<*>? = null) {
        (context as? BaseActivity)?.let {
            if (result != null) {
                it.setResultData(result)
            }
            it.finish()
        }
    }

    /**
     * Routes through the open finishWithResult, so a subclass override also applies here.
     */
    fun finishActivity(context: Context) {
        finishWithResult(context)
    }

    /**
     * Final, so subclasses cannot skip temp-file cleanup. Deletion runs in GlobalScope on Dispatchers.IO, and a
     * failure on one file is printed while the rest are still deleted.
     */
    final override fun onCleared() {
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                tempFiles.forEach {
                    try {
                        it.delete()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The list is emptied only after every delete attempt in this block.
                tempFiles.clear()
            }
        }
    }

}
