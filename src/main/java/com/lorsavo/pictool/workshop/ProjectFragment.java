/*
 * Sets up the project editor screen. The fragment takes ProjectEditorViewModel from its activity,
 * binds it to the fragment_workshop layout and forwards element actions on the decoration
 * container to ProjectElementCallback. When the view is created it observes the model's project
 * changes and save events. It then posts a step that opens the project from the activity's intent
 * extras when the model holds none yet, followed by a WorkshopTask. openProject loads or creates
 * the project, may load an image into it, records the first history entry and may start an image
 * pick.
 */
package com.lorsavo.pictool.workshop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.StickerLayoutBaseBinding;
import app.storage.BoxStores;
import app.workshop.editor.ProjectEditorViewModel;
import app.workshop.editor.ProjectElementCallback;
import app.workshop.editor.WorkshopBindingRefresher;
import app.workshop.editor.WorkshopSelectionObserver;
import app.workshop.editor.WorkshopTask;

import com.lorsavo.pictool.R;
import com.lorsavo.pictool.model.Project;

import java.util.ArrayList;

import util.Utils;

/**
 * The project editor: a canvas of image and text elements with undo/redo and save. A project is
 * opened by pId, or started from uriStr (toEdit opens the image editor on it) or from a picked
 * image (selectImage).
 */
public final class ProjectFragment extends Fragment {
    /**
     * Scoped to the activity, so the model and its project outlive a recreated fragment view; this
     * is why the open step checks for an existing project first.
     */
    public ProjectEditorViewModel viewModel;
    public StickerLayoutBaseBinding fragmentWorkshopBinding;

    public final Context getHostContext() {
        return requireContext();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(requireActivity()).get(ProjectEditorViewModel.class);
        fragmentWorkshopBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_workshop, container, false);
        fragmentWorkshopBinding.setLifecycleOwner(getViewLifecycleOwner());
        fragmentWorkshopBinding.setSticker(viewModel);
        // Element actions on the canvas are handed to ProjectElementCallback, which holds a
        // reference to this fragment.
        fragmentWorkshopBinding.decorationContainer.addElementActionListener(new ProjectElementCallback(this));
        return fragmentWorkshopBinding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity observes the model's state.
        Utils.getBaseActivity(requireActivity()).observeState(viewModel);
        viewModel.projectChanged.observe(getViewLifecycleOwner(), new WorkshopBindingRefresher(this));
        viewModel.saveEvent.observe(getViewLifecycleOwner(), new WorkshopSelectionObserver(this));
        // Elements are sized from the canvas width, so the project is opened once it is laid out.
        view.post(() -> {
            if (viewModel.project.d() == null) {
                openProject(requireActivity().getIntent());
            }
        });
        // This is posted after the open step, so it runs after that step in the main-thread queue.
        view.post(new WorkshopTask(this, 0));
    }

    private void openProject(Intent intent) {
        Context context = requireContext();
        // A missing extra gives pId 0, which skips the box lookup, just like any non-positive id.
        long pId = intent.getLongExtra("pId", 0L);
        String uriStr = intent.getStringExtra("uriStr");
        Project project = pId > 0L ? BoxStores.INSTANCE.getProjectBox().get(pId) : null;
        if (project == null) {
            // New project: id 0, the version from resources, the current time, 0L, an empty
            // element list and null.
            project = new Project(0L, context.getResources().getInteger(R.integer.project_version),
                    System.currentTimeMillis(), 0L, new ArrayList<>(), null);
        }
        viewModel.project.j(project);
        // The image from uriStr is added only to a project with no elements, so reopening a stored
        // project does not add it again.
        if (project.getElements().isEmpty() && uriStr != null) {
            viewModel.loadImage(context, Uri.parse(uriStr), intent.getBooleanExtra("toEdit", false), 1.0f);
        }
        // History is pushed after the optional image load, so the first undo state already holds
        // that image.
        viewModel.pushHistory();
        if (intent.getBooleanExtra("selectImage", false)) {
            viewModel.pickImage(context);
        }
    }
}
