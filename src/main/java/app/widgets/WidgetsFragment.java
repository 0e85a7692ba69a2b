/*
 * Inflates the fragment_widgets data-binding layout, ties the binding to the view lifecycle and
 * returns its root view. Once the activity is created, it obtains a WidgetsViewModel scoped to
 * this fragment but keeps no reference to it. The binding field holds the inflated binding from
 * onCreateView onward.
 */
package app.widgets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.AnimatedScrollBinding;

import kotlin.jvm.internal.Intrinsics;

public final class WidgetsFragment extends Fragment {
    public static final Companion companion = new Companion();
    public AnimatedScrollBinding binding;

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // get creates the view model on first call and returns the same one afterwards while this
        // fragment's scope lives. The result is discarded here.
        new ViewModelProvider(this).get(WidgetsViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
            Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        AnimatedScrollBinding animatedScrollBinding = (AnimatedScrollBinding) DataBindingUtil.inflate(
                layoutInflater, com.lorsavo.pictool.R.layout.fragment_widgets, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(animatedScrollBinding, "inflate(inflater,container,false)");
        this.binding = animatedScrollBinding;
        // Binding to the view lifecycle owner, not the fragment, keeps LiveData observers from
        // outliving the view.
        animatedScrollBinding.setLifecycleOwner(getViewLifecycleOwner());
        AnimatedScrollBinding animatedScrollBinding2 = this.binding;
        // binding was assigned just above. The else path throws
        // UninitializedPropertyAccessException naming binding, and the throw null after it is
        // never reached.
        if (animatedScrollBinding2 != null) {
            View root = animatedScrollBinding2.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public static final class Companion {
    }
}
