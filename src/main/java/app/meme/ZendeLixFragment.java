/*
 * Detail page fragment. onCreateView inflates the fragment_meme_detail binding, and
 * onActivityCreated then takes ZendeLixViewModel and MemeViewModel from the activity's
 * ViewModelProvider, binds the first to the page, lets the base activity observe its state and
 * watches anchorView. onCreateView must run first, since onActivityCreated throws when binding is
 * still null. onResume schedules the guide task for the user's own meme, and onDestroy may start a
 * background sync of a changed meme.
 */
package app.meme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.auth.AuthManager;
import app.databinding.PageBinding;
import app.remote.AppPrefs;
import app.viewmodel.BaseActivity;
import com.lorsavo.pictool.model.Meme;
import appcontext.AppContextHolder;
import util.Utils;
import kotlin.jvm.internal.Intrinsics;

public final class ZendeLixFragment extends Fragment {
    public static final Companion Companion = new Companion();

    public ZendeLixViewModel viewModel;

    public MemeViewModel memeViewModel;

    public PageBinding binding;

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Scoped to the activity, so other fragments of the same activity get these same view
        // model instances.
        this.viewModel = new androidx.lifecycle.ViewModelProvider(this.requireActivity()).get(ZendeLixViewModel.class);
        this.memeViewModel = new androidx.lifecycle.ViewModelProvider(this.requireActivity()).get(MemeViewModel.class);
        BaseActivity activity = Utils.getBaseActivity(this.requireActivity());
        ZendeLixViewModel vm = this.viewModel;
        if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        activity.observeState(vm);
        PageBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ZendeLixViewModel vm2 = this.viewModel;
        if (vm2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        binding.setViewModel(vm2);
        ZendeLixViewModel vm3 = this.viewModel;
        if (vm3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Tied to the view lifecycle owner, so the observer stops with the fragment's view rather
        // than the fragment.
        vm3.anchorView.observe(this.getViewLifecycleOwner(), new ZendeLixMenuObserver(this));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false; the returned root view is attached to the container by the
        // fragment machinery.
        PageBinding inflated = (PageBinding) DataBindingUtil.inflate(layoutInflater, com.lorsavo.pictool.R.layout.fragment_meme_detail, viewGroup, false);
        this.binding = inflated;
        // The binding's lifecycle owner is the view lifecycle, matching the observer set up in
        // onActivityCreated.
        inflated.setLifecycleOwner(this.getViewLifecycleOwner());
        PageBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        return binding.getRoot();
    }

    /**
     * The sync is started only when the user is logged in, auto sync is on, and the meme is the
     * user's own and changed. It also needs the id to be non-null and to pass the StringsKt.isBlank check. A
     * null view model just skips this.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        ZendeLixViewModel vm = this.viewModel;
        if (vm != null) {
            // A null AppContextHolder.context throws here, before any meme or sync check.
            if (AppContextHolder.context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            Meme d2 = vm.meme.d();
            if (d2 != null) {
                boolean syncEnabled = AuthManager.Companion.getInstance().isLoggedIn() && AppPrefs.autoSync;
                if (syncEnabled && d2.isSelf() && d2.getHasChanged()) {
                    String id = d2.getId();
                    if (id != null && !kotlin.text.StringsKt.isBlank(id)) {
                        // GlobalScope lets the sync keep running after this fragment is gone; the
                        // meme instance itself is handed to SyncMemeCoroutine.
                        coroutines.CoroutineLauncherKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, null, 0, new SyncMemeCoroutine(d2, null), 3);
                    }
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ZendeLixViewModel vm = this.viewModel;
        if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Meme d2 = vm.meme.d();
        // A null meme counts as not the user's own, so no guide is scheduled.
        if (d2 == null ? false : d2.isSelf()) {
            PageBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // Posted on the root view with a 50 ms delay, so ZendeLixTask kind 0 runs on the main
            // thread after onResume returns, with this fragment as its target.
            binding.getRoot().postDelayed(new ZendeLixTask(this, 0), 50L);
        }
    }

    public static final class Companion {

    }
}
