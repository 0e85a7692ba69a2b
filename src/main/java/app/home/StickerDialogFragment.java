/*
 * Shows one sticker in a dialog inflated from fragment_sticker_dialog through data binding, and
 * closes itself when the view model's loading2 reports true. Callers set the public viewModel, and
 * optionally sticker, before the view is created. onCreateView binds both into the layout and
 * registers a kind-0 ViewModelObserver, which calls loading2.j(false) and then dismiss.
 */
package app.home;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.databinding.StickerItemBinding;
import app.meme.ZendeLixViewModel;
import com.lorsavo.pictool.R;
import com.lorsavo.pictool.model.Sticker;
import kotlin.jvm.internal.Intrinsics;

public final class StickerDialogFragment extends DialogFragment {
    public static final Companion COMPANION = new Companion();
    /**
     * TAG is the name of the nested Companion class, not of the fragment class itself.
     */
    public static final String TAG = Companion.class.getName();
    /**
     * Null until onCreateView runs; read it through getBinding, which throws instead of returning
     * null.
     */
    public StickerItemBinding binding;
    /**
     * Must be set before onCreateView, which throws naming "viewModel" while it is null, whether
     * or not a sticker was given.
     */
    public ZendeLixViewModel viewModel;
    public Sticker sticker;

    public StickerDialogFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 1, 2132018048");
        }
        // The style is applied in onCreate so that it is in place before DialogFragment builds its
        // dialog.
        setStyle(1, R.style.TransDialogStyle);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        StickerItemBinding inflated = (StickerItemBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_sticker_dialog, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, container, false)");
        this.binding = inflated;
        // Using the view lifecycle owner lets LiveData expressions in the layout update only while
        // this dialog's view exists.
        this.getBinding().setLifecycleOwner(this.getViewLifecycleOwner());
        // Without a sticker, neither the sticker nor the view model is bound into the layout, but
        // the loading2 observer below is still registered.
        if (this.sticker != null) {
            StickerItemBinding stickerBinding = this.getBinding();
            Sticker currentSticker = this.sticker;
            if (currentSticker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sticker");
                throw null;
            }

            stickerBinding.setSticker(currentSticker);
            stickerBinding = this.getBinding();
            ZendeLixViewModel stickerViewModel = this.viewModel;
            if (stickerViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }

            stickerBinding.setStickerViewModel(stickerViewModel);
        }

        ZendeLixViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        model.loading2.e(this.getViewLifecycleOwner(), new ViewModelObserver(this, 0));

        View root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Throws with "binding" in the message when it is called before onCreateView has assigned the
     * field.
     */
    public final StickerItemBinding getBinding() {
        StickerItemBinding current = this.binding;
        if (current != null) {
            return current;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public static final class Companion {
    }
}
