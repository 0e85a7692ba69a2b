package search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.PixabaySearchBinding;
import app.search.EditorViewModel;

import com.lorsavo.pictool.R;

/**
 * The web image search screen: a keyword field, the hits of the last search, and a pick returns
 * the downloaded sticker to the caller.
 */
public final class SearchFragment extends Fragment {
    public EditorViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(requireActivity()).get(EditorViewModel.class);
        PixabaySearchBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_image, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setEditorViewModel(viewModel);
        return binding.getRoot();
    }
}
