/*
 * Holds the matting screen's state: the processing, saving, uploading, cancel, exit and done
 * flags, the original image and its mask, the brush mode and the last history action, each wrapped
 * by s with a starting value. The companion builds a single MattingApi that every instance shares.
 */
package matting

import analytics.MattingApi
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.s
import com.alibaba.android.arouter.launcher.ARouter
import com.lorsavo.pictool.model.Matting
import com.lorsavo.pictool.upload.IRetrofitFactory
import java.util.UUID

class MattingViewModel : ViewModel() {
    companion object {
        /**
         * Resolved once, when the companion is first used; the cast throws if navigation returns
         * null or another type.
         */
        private val retrofitFactory =
            ARouter.getInstance().build("/network/retrofit").navigation() as IRetrofitFactory

        val mattingApi: MattingApi = retrofitFactory.getRetrofit().create(
            MattingApi::class.java
        )
    }

    //抠图是否处理中
    @JvmField
    val isProcessing = s(false)

    //是否在保存中
    @JvmField
    val isSaving = s(false)

    //是否在上传
    val isUploading = s(false)

    //是否用户取消了matting
    val isCancelled = s(false)

    @JvmField
    val isExiting = s(false)

    @JvmField
    val isDone = s(false)

    //原图
    @JvmField
    val originalBitmap = s<Bitmap?>(null)

    //抠图蒙层
    @JvmField
    val maskBitmap = s<Bitmap?>(null)

    //刷子模式（增加/删除）
    @JvmField
    val brushMode = s(ToolMode.NONE)

    //历史操作动作
    @JvmField
    val historyAction = s(MattingEvent.NONE)
    enum class ToolMode{NONE, ADD,REMOVE}
    enum class MattingEvent{NONE,UNDO,REDO}
    /**
     * Each view model gets its own Matting with a fresh random session_id, the record that
     * startMattingWorker, done() and cancel() send through mattingApi.
     */
    val matting=Matting().apply { session_id= UUID.randomUUID() }
}
