/*
 * Shows a refreshable list page backed by MyCollectionViewModel, inflated from
 * fragment_my_collecton as a RefreshListBinding. onCreateView inflates the binding, keeps it in a
 * field, ties it to the view lifecycle, starts a refresh and returns the root. onActivityCreated,
 * which the fragment lifecycle runs after onCreateView, then sets the view model as the binding's
 * item. Both methods throw if the binding field is still null.
 */
package app.meme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lorsavo.pictool.R;

import app.databinding.RefreshListBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MyCollectionFragment extends Fragment {
    public static final Companion companion = new Companion();
    /**
     * Set only in onCreateView; each later read checks it for null and throws if it is unset.
     */
    public RefreshListBinding binding;

    @Override // androidx.fragment.app.Fragment
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Scoped to this fragment's ViewModelStore rather than the activity's.
        MyCollectionViewModel myCollectionViewModel = new ViewModelProvider(this).get(MyCollectionViewModel.class);
        RefreshListBinding refreshListBinding = this.binding;
        if (refreshListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (myCollectionViewModel != null) {
            refreshListBinding.setItem(myCollectionViewModel);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        int includeId = RefreshListBinding.sIncludeId;
        ViewDataBinding inflated = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_my_collecton, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, container, false)");
        RefreshListBinding refreshListBinding = (RefreshListBinding) inflated;
        // Stored before any other use, since onActivityCreated and every later read throw while it is null.
        this.binding = refreshListBinding;
        // Using the view lifecycle owner ties LiveData observation in the layout to the fragment's
        // view, not to the fragment object.
        refreshListBinding.setLifecycleOwner(getViewLifecycleOwner());
        RefreshListBinding refreshListBinding2 = this.binding;
        if (refreshListBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The refresh starts while the view is being created, before onActivityCreated sets the
        // view model on the binding.
        refreshListBinding2.mRefresh.autoRefresh();
        RefreshListBinding refreshListBinding3 = this.binding;
        if (refreshListBinding3 != null) {
            View view = refreshListBinding3.getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "binding.root");
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public static final class Companion {
    }
}
