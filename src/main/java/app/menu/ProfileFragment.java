package app.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.auth.AuthManager;

import com.lorsavo.pictool.BR;
import com.lorsavo.pictool.R;

/**
 * The profile card (fragment_profile): the signed-in user's portrait and name; the settings button
 * opens /app/setting and the card goes through the login gate.
 */
public final class ProfileFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setVariable(BR.auth, AuthManager.getInstance());
        binding.setVariable(BR.viewModel, new ViewModelProvider(this).get(ImageViewModel.class));
        return binding.getRoot();
    }
}
