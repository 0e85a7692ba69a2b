/*
 * Observer on a boolean. Every value, true or false, unselects each item in the decoration
 * container's j collection. Only true then hands a StickerSaveTask for the fragment to
 * BaseFrameBinding.run.
 */
package app.workshop.editor;

import androidx.lifecycle.Observer;

import cn.g_2;

import com.lorsavo.pictool.workshop.ProjectFragment;

import app.databinding.StickerLayoutBaseBinding;

import java.util.Iterator;

import tasks.BaseFrameBinding;

public final class WorkshopSelectionObserver implements Observer {
    public final ProjectFragment fragment;

    public WorkshopSelectionObserver(ProjectFragment projectFragment) {
        this.fragment = projectFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ProjectFragment projectFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        StickerLayoutBaseBinding binding = projectFragment.fragmentWorkshopBinding;
        // Clear the selection before the editor is captured
        Iterator<g_2> it = binding.decorationContainer.j.iterator();
        while (it.hasNext()) {
            it.next().unSelect();
        }
        if (bool.booleanValue()) {
            // StickerSaveTask renders, stores and finishes with the project, so a true value here
            // acts as the save trigger.
            BaseFrameBinding.run(new StickerSaveTask(projectFragment));
        }
    }
}
