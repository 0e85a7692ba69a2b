/*
 * Builds, shows and returns a modal Material dialog for a DialogModel. A choice model gets a
 * single-choice list that reports each tap to the model, plus a positive button. Any other model
 * gets an inflated, data-bound layout: an input layout for text models, or a common layout that
 * expects a confirm config. For those layouts, the model's positive and negative actions are then
 * wrapped so each one dismisses this dialog before running the previous action.
 */
@file:JvmName("DialogFactory")

package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.lorsavo.pictool.R
import databinding.DialogCommonBinding
import databinding.DialogInputBinding
import ui.dialog.ChoiceDialogModel
import ui.dialog.ConfirmDialogConfig
import ui.dialog.DialogModel
import ui.dialog.TextDialogModel
import util.getBaseActivity

fun createDialog(context: Context, model: DialogModel): Dialog {
    return if (model is ChoiceDialogModel) {
        MaterialDialog(context, ModalDialog).apply {
            val choiceModel = model
            val items = choiceModel.choices
            val initialSelection = choiceModel.selectedIndex
            // Each tap is pushed to the model at once, so the positive button reads whatever index
            // the model last stored rather than taking it from the list.
            listItemsSingleChoice(
                items = items,
                initialSelection = initialSelection,
                selection = { _, index, _ -> choiceModel.onSelectionChanged(index) })
            positiveButton {
                it.dismiss()
                model.positiveAction()
            }
            show()
        }
    } else {
        val binding = if (model is TextDialogModel) {
            DialogInputBinding.inflate(LayoutInflater.from(context), null, false).apply {
                // The base activity becomes the binding's lifecycle owner so that observable
                // values in the model refresh the bound views.
                lifecycleOwner = context.getBaseActivity()
                setModel(model)
                // focus the input and bring up the keyboard once the dialog is laid out
                content.postDelayed({
                    content.requestFocus()
                    val imm = content.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(content, InputMethodManager.SHOW_IMPLICIT)
                }, 100)
            }
        } else {
            DialogCommonBinding.inflate(LayoutInflater.from(context), null, false).apply {
                lifecycleOwner = context.getBaseActivity()
                // Every model that is neither a choice nor a text model is cast here, so any other
                // type fails with ClassCastException.
                setModel(model as ConfirmDialogConfig)
            }
        }

        MaterialDialog(context, ModalDialog).apply {
            customView(view = binding.root, scrollable = false)
            cornerRadius(res = R.dimen.dialog_corner)
            show()
        }.also { dialog ->
            val oldNegative = model.negativeAction
            // The old handler is captured first so the new lambda calls the earlier action instead
            // of itself; each call on the same model adds one more wrapping layer.
            model.negativeAction = {
                dialog.dismiss()
                oldNegative()
            }

            val oldPositive = model.positiveAction
            model.positiveAction = {
                dialog.dismiss()
                oldPositive()
            }
        }
    }
}
