/*
 * Runs one of two jobs chosen by kixy. For 0 it treats its target as a ProjectFragment and shows
 * first-use guides, one per run: the add-element guide while its flag is unset, and otherwise the
 * edit guide on the last element. For any other value it treats its target as a PrefStringList and
 * writes the whole list into its preferences as one string under the list's key.
 */
package app.workshop.editor

import app.databinding.StickerPickerBinding
import com.lorsavo.pictool.workshop.ProjectFragment
import com.binioter.guideview.e_2
import com.whensunset.sticker.DecorationElement
import flags.FlagStore
import storage.PrefStringList
import util.Utils

/**
 * kind_workshop_task must match kixy: a ProjectFragment for 0, and a PrefStringList for any other
 * value, or the cast in run throws ClassCastException.
 */
class WorkshopTask(private val kind_workshop_task: Any,
                   private val kixy: Int) : Runnable {

    override fun run() {

        when(kixy) {
            // first-use guides for adding and then editing elements
            0 -> {

                val fragment = kind_workshop_task as ProjectFragment
                val context = fragment.getHostContext()
                val binding = fragment.fragmentWorkshopBinding
                val hasGuideAdd = FlagStore.has("project_add")
                var continueOK = false

                if (!hasGuideAdd) {
                    // The flag is marked before the guide is built and shown, so later runs see it
                    // set no matter how this guide ends.
                    FlagStore.mark("project_add")
                    val guide = e_2()
                    guide.g((binding.stickerList as StickerPickerBinding).groupOne)
                    guide.c(150)
                    guide.d(20)
                    guide.e(10)
                    guide.f(RedoUndoGuideDismissListener(context, binding))
                    guide.a(AddElementGuidePage())
                    val controller = guide.b()
                    val activity = Utils.getBaseActivity(context)
                    controller.c(activity, null)
                    // Because continueOK is set here, the edit guide is never shown on the same
                    // run as the add guide.
                    continueOK = true
                }

                if (!continueOK) {
                    // With no elements there is nothing to point at, so no edit guide is shown.
                    if (fragment.fragmentWorkshopBinding.decorationContainer.elementList.size > 0) {

                        val des = fragment.fragmentWorkshopBinding.decorationContainer
                        val elementList = des.elementList
                        // The cast throws if the last element is not a DecorationElement.
                        val last = elementList.last()
                                as DecorationElement

                        val context_des = fragment.getHostContext()
                        val hasGuideEdit = FlagStore.has("project_edit")
                        if (!hasGuideEdit) {
                            FlagStore.mark("project_edit")
                            val guide_edit = e_2()
                            guide_edit.g(last.mDecorationView)
                            guide_edit.c(180)
                            guide_edit.d(20)
                            guide_edit.e(5)
                            guide_edit.a(EditElementGuidePage())
                            guide_edit.b().c(Utils.getBaseActivity(context_des), null)
                        }
                    }
                }
            }

            // stores the list with the separator after every entry
            else -> {

                val prefList = kind_workshop_task as PrefStringList

                // Holds the list's lock while it is read, so other code that locks the same list
                // cannot change it during the loop.
                synchronized(prefList.items) {
                    val editor = prefList.preferences.edit()
                    val key = prefList.key
                    val builder = StringBuilder()
                    // For items a and b with separator ",", the stored string is "a,b,", and an
                    // empty list stores an empty string.
                    for (s in prefList.items) {
                        builder.append(s)
                        builder.append(prefList.separator)
                    }
                    // commit() writes at once on this thread, and its boolean result is not
                    // checked.
                    editor.putString(key, builder.toString()).commit()
                }
            }
        }
    }
}
