/*
 * Feedback screen: inflates fragment_feedback and binds a FeedbackViewModel scoped to this
 * activity. The view model is passed to BaseActivity's observeState before it is handed to the
 * layout.
 */
package com.lorsavo.pictool.setting;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorsavo.pictool.R;

import app.databinding.FeedbackFormBinding;
import app.viewmodel.BaseActivity;
import app.viewmodel2.FeedbackViewModel;

/**
 * The feedback form at "/setting/feedback".
 */
@Route(path = "/setting/feedback")
public final class FeedbackActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FeedbackFormBinding binding = DataBindingUtil.setContentView(this, R.layout.fragment_feedback);
        // With a lifecycle owner set, LiveData read by the layout updates the views while this
        // activity is started.
        binding.setLifecycleOwner(this);
        FeedbackViewModel viewModel = new ViewModelProvider(this).get(FeedbackViewModel.class);
        observeState(viewModel);
        binding.setFeedbackViewModel(viewModel);
    }
}
