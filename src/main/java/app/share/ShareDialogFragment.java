/*
 * Shows a bottom sheet whose button grid is bound to an activity-scoped ShareViewModel.
 * Factory.newInstance logs a share_dialog_show event with the link's share content, stores the
 * callback and LinkInfo on a new fragment and shows it under TAG. onCreateView later copies that
 * LinkInfo into the view model, binds it, ties the binding to the view lifecycle and lets a
 * BaseActivity host observe the view model's state. shareEntity must therefore be set before the
 * view is created.
 */
package app.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import analytics.Analytics;
import app.databinding.ButtonGridBinding;
import app.viewmodel.BaseActivity;
import kotlin.collections.MapsKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import util.Utils;

public final class ShareDialogFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public static final Factory FACTORY = new Factory();
    public static final String TAG = ShareDialogFragment.class.getSimpleName();
    public Function0<Unit> callback;
    public ButtonGridBinding mBinding;
    public LinkInfo shareEntity;
    public ShareViewModel shareViewModel;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with no parent and not attached; the fragment returns its root and the
        // framework attaches it.
        ButtonGridBinding buttonGridBinding = (ButtonGridBinding) DataBindingUtil.inflate(layoutInflater, com.lorsavo.pictool.R.layout.fragment_share_dialog, null, false);
        Intrinsics.checkNotNullExpressionValue(buttonGridBinding, "inflate(inflater)");
        this.mBinding = buttonGridBinding;
        // The view model comes from requireActivity()'s provider, so it is the instance held by that owner
        // rather than one per dialog.
        ShareViewModel viewModel = new ViewModelProvider(requireActivity()).get(ShareViewModel.class);
        this.shareViewModel = viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        LinkInfo entity = this.shareEntity;
        // A fragment created without newInstance has a null entity and throws
        // UninitializedPropertyAccessException here.
        if (entity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("entity");
            throw null;
        }
        // Overwrites whatever entity the shared view model held, so the most recently created
        // dialog decides what gets shared.
        viewModel.shareEntity = entity;
        ButtonGridBinding buttonGridBinding2 = this.mBinding;
        if (buttonGridBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        buttonGridBinding2.setGridModel(viewModel);
        ViewDataBinding viewDataBinding = this.mBinding;
        if (viewDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Using the view lifecycle owner stops bound LiveData updates when the view is destroyed,
        // even if the fragment itself survives.
        viewDataBinding.setLifecycleOwner(getViewLifecycleOwner());
        // observeState is called only when the host resolves to a BaseActivity; otherwise nothing
        // here observes the view model's state.
        androidx.fragment.app.FragmentActivity hostActivity = getActivity();
        if (hostActivity != null) {
            BaseActivity baseActivity = Utils.getBaseActivity(hostActivity);
            if (baseActivity != null) {
                ShareViewModel shareViewModel2 = this.shareViewModel;
                if (shareViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                baseActivity.observeState(shareViewModel2);
            }
        }
        ViewDataBinding viewDataBinding2 = this.mBinding;
        if (viewDataBinding2 != null) {
            View view = viewDataBinding2.getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "mBinding.root");
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * Stateless builder exposed as FACTORY; each call creates and shows a new dialog.
     */
    public static final class Factory {
        public Factory() {
        }

        public final ShareDialogFragment newInstance(BaseActivity baseActivity, LinkInfo linkInfo, Function0<Unit> callback) {
            Intrinsics.checkNotNullParameter(baseActivity, "activity");
            Intrinsics.checkNotNullParameter(callback, "callback");
            // linkInfo is not null-checked but is dereferenced here, so a null value throws before
            // any dialog is created.
            Analytics.INSTANCE.logEvent("share_dialog_show", MapsKt.mapOf(new Pair("content", linkInfo.getShareContent())));
            ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
            shareDialogFragment.callback = callback;
            shareDialogFragment.shareEntity = linkInfo;
            // show commits its transaction asynchronously, so the fragment is returned before
            // onCreateView runs; the fields set above are in place by then.
            shareDialogFragment.show(baseActivity.getSupportFragmentManager(), ShareDialogFragment.TAG);
            return shareDialogFragment;
        }
    }
}
