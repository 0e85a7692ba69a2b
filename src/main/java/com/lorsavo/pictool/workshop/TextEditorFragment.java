/*
 * Binds TextEditorViewModel, shared with the host activity, to the text_editor_fragment layout.
 * Every change of the model's isSaving value is passed to TextEditorSaveObserver.
 */
package com.lorsavo.pictool.workshop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.ColorPickerBinding;
import app.workshop.editor.TextEditorSaveObserver;
import app.workshop.editor.TextEditorViewModel;

import com.lorsavo.pictool.R;

/**
 * Edits the text, style and colour of the selected text element; on save the element is
 * returned as the activity's result.
 */
public final class TextEditorFragment extends Fragment {
    public ColorPickerBinding mBinding;
    public TextEditorViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to the activity, so the text being edited survives the fragment's view being
        // rebuilt.
        viewModel = new ViewModelProvider(requireActivity()).get(TextEditorViewModel.class);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.text_editor_fragment, container, false);
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        mBinding.setEditViewModel(viewModel);
        // The observer is tied to the view lifecycle and is removed when the view is destroyed, so
        // it never acts on a dead binding.
        viewModel.isSaving.observe(getViewLifecycleOwner(), new TextEditorSaveObserver(this));
        return mBinding.getRoot();
    }
}
