/*
 * Turns events from a decoration container into edits made through the fragment's view model:
 * opening an editor for an element, duplicating or removing an element in the project's element
 * list, or refilling an element from its data. Each handler that changes an element or the list
 * ends with pushHistory, so the change is recorded after it is applied; the other overrides do
 * nothing.
 */
package app.workshop.editor

import com.lorsavo.pictool.workshop.ProjectFragment
import com.lorsavo.pictool.workshop.widget.ImageElement
import com.whensunset.sticker.DecorationElement
import com.whensunset.sticker.DecorationElementContainerView
import cn.g_2 as BaseElement
import app.text.TextElement

class ProjectElementCallback(private val fragment: ProjectFragment) : DecorationElementContainerView.a_2 {

    override fun g() {

    }

    override fun f() = Unit

    /**
     * The editor is chosen by the element's runtime type, and an element that is neither an
     * ImageElement nor a TextElement is ignored.
     */
    override fun q(element: DecorationElement) {
        if (element is ImageElement) {
            fragment.viewModel.editImage(fragment.getHostContext(), element.mElement)
        } else if (element is TextElement) {
            fragment.viewModel.openTextEditor(fragment.getHostContext(), element.mElement)
        }
    }

    override fun p() {
        fragment.viewModel.pushHistory()
    }

    override fun l(element_view: BaseElement) {
        // The cast throws ClassCastException for any view that is not a DecorationElement.
        val decoration = element_view as DecorationElement
        decoration.fillOrCreateElement(decoration.mElement)
        fragment.viewModel.pushHistory()
    }


    override fun o(element_view: BaseElement) {
        val decoration = element_view as DecorationElement
        decoration.fillOrCreateElement(decoration.mElement)
        fragment.viewModel.pushHistory()
    }

    override fun e(element_view: DecorationElement) {
        val viewModel = fragment.viewModel
        fragment.getHostContext()
        val element = element_view.mElement
        // the copy gets id 0, everything else is taken over
        val newElement = element.copy(0L)
        // Offsets the duplicate from the original, so moveX 0.5 becomes 0.6.
        newElement.moveX = newElement.moveX + 0.1f
        newElement.moveY = newElement.moveY + 0.1f
        // The duplicate's textProperties is set to the result of copy() on the original's value,
        // and stays null when the original has none.
        newElement.textProperties = element.textProperties?.copy()
        // If d() or its elements is null, nothing is added, but l() and pushHistory still run.
        viewModel.project.d()?.elements?.add(newElement)
        viewModel.project.l()
        viewModel.pushHistory()
    }

    override fun i(element_view: BaseElement) {
        val decoration = element_view as DecorationElement
        decoration.fillOrCreateElement(decoration.mElement)
        fragment.viewModel.pushHistory()
    }

    override fun d(element_view: BaseElement) {
        val project = fragment.viewModel.project.d()
        // Removal matches on the element's mElement, and if it is not in the list, history is
        // still pushed.
        project?.elements?.remove((element_view as DecorationElement).mElement)
        fragment.viewModel.project.l()
        fragment.viewModel.pushHistory()
    }

    override fun h(element_view: BaseElement) {
        // Routes through q, so the same type-based editor choice applies.
        q(element_view as DecorationElement)
    }

    override fun a() = Unit

    override fun b() = Unit

    override fun j() = Unit

    override fun k() = Unit

    override fun m() = Unit

    override fun n() = Unit

    override fun c() = Unit

}
