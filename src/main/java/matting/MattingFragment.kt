/*
 * Shows a full-screen dialog that cuts a subject out of a bitmap. onCreateView binds
 * matting_layout to a fragment-scoped MattingViewModel, hands the bitmap to it once and starts
 * matting in a coroutine. The view model then drives the screen through LiveData: brush mode,
 * mask, undo and redo events, a done flag that sends the result to cropListener, and an exit flag
 * that closes the dialog. The caller sets bitmap and cropListener as plain fields, and bitmap must
 * be set before onCreateView for matting to start.
 */
package matting

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.search2.ModeChangeObserver
import app.sticker.touch.StickerBitmapUtils
import app.ui.binding.BaseMattingBinding
import bridavex.CropFragment
import com.lorsavo.pictool.R
import kotlinx.coroutines.launch

/**
 * Full-screen dialog of the automatic cut-out: the model masks `bitmap`, the user adds back or
 * removes parts with the brush, and done hands the cut-out to cropListener.
 */
class MattingFragment : DialogFragment() {
    companion object {
        const val INIT_FLAG = 0
    }

    /** Switch map of the tool modes: ADD 1, REMOVE 2, NONE 3 (see ModeChangeObserver). */
    object ModeMappings {
        /**
         * The array is indexed by ordinal, so the codes stay fixed if the enum is reordered; a
         * constant added later reads 0.
         */
        @JvmField
        val `$SwitchMap$matting$MattingViewModel$ToolMode` = IntArray(MattingViewModel.ToolMode.values().size).also {
            it[MattingViewModel.ToolMode.ADD.ordinal] = 1
            it[MattingViewModel.ToolMode.REMOVE.ordinal] = 2
            it[MattingViewModel.ToolMode.NONE.ordinal] = 3
        }
    }

    @JvmField
    var binding: BaseMattingBinding? = null

    /**
     * Throws NullPointerException if read before onCreateView has set binding.
     */
    val mBinding: BaseMattingBinding
        get() = binding!!

    @JvmField
    var viewModel: MattingViewModel? = null

    @JvmField
    var cropListener: CropFragment.CropListener? = null

    /** Must be set before the view is created. */
    @JvmField
    var bitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment instance, with its bitmap and cropListener fields, is kept across
        // configuration changes instead of being rebuilt.
        retainInstance = true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog!!.window!!.attributes.windowAnimations = R.style.NoneAnimation
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requestFeature only works before the window's content is set, so it runs here, before
        // the view is returned.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val binding: BaseMattingBinding = DataBindingUtil.inflate(inflater, R.layout.matting_layout, container, false)
        this.binding = binding
        val model = ViewModelProvider(this).get(MattingViewModel::class.java)
        viewModel = model
        binding.setViewModel(model)
        binding.lifecycleOwner = this
        // The raw progress value becomes the brush size; releasing the thumb calls resetStroke.
        binding.brushSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                mBinding.mattingView.setBrushBitmapSize(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                mBinding.mattingView.resetStroke()
            }
        })
        model.brushMode.observe(viewLifecycleOwner, ModeChangeObserver(this, 1))
        model.maskBitmap.observe(viewLifecycleOwner, MattingGuideObserver(this))
        model.historyAction.observe(viewLifecycleOwner, Observer { onHistoryAction(it) })
        // A true value with no listener does nothing. This observer never dismisses the dialog;
        // closing is left to isExiting.
        model.isDone.observe(viewLifecycleOwner, Observer { done ->
            val listener = cropListener
            if (done && listener != null) {
                listener.onCropped(StickerBitmapUtils.cropTransparentEdges(mBinding.mattingView.resultBitmap))
            }
        })
        model.isExiting.observe(viewLifecycleOwner, Observer { exiting ->
            if (exiting) {
                // dismissAllowingStateLoss still closes the dialog after the host has saved its
                // state, where dismiss would throw.
                dismissAllowingStateLoss()
            }
        })
        // The mask is made once per view model; a recreated view keeps it.
        if (model.originalBitmap.d() == null && bitmap != null) {
            model.originalBitmap.j(bitmap)
            // viewModelScope ties the job to the view model, so it is cancelled when the model is
            // cleared, not when the view goes away.
            model.viewModelScope.launch { model.startMatting() }
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // Runs in onStart, once the dialog window exists, to stretch the window over the whole
            // screen and replace its background.
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            it.setBackgroundDrawable(ColorDrawable(-16777216))
        }
    }

    /**
     * UNDO pops a stroke from undoStack, parks it on redoStack and drops it from strokeStack. REDO
     * moves it back onto strokeStack and undoStack. An empty stack or NONE does nothing. With
     * strokes A then B, UNDO removes B from the drawing and REDO restores it.
     */
    private fun onHistoryAction(action: MattingViewModel.MattingEvent) {
        val view = mBinding.mattingView
        when (action) {
            MattingViewModel.MattingEvent.UNDO -> if (!view.undoStack.empty()) {
                val stroke = view.undoStack.pop()
                view.redoStack.push(stroke)
                view.strokeStack.remove(stroke)
                view.invalidate()
            }
            MattingViewModel.MattingEvent.REDO -> if (!view.redoStack.empty()) {
                val stroke = view.redoStack.pop()
                view.strokeStack.push(stroke)
                view.undoStack.push(stroke)
                view.invalidate()
            }
            MattingViewModel.MattingEvent.NONE -> {}
        }
    }
}
