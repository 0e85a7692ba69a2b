/*
 * Bottom sheet that lists memes from the activity-scoped MemeViewModel and hands the user's choice
 * back to its caller. Companion.show builds the sheet, sets the title, shows it and then stores
 * the two callbacks. onCreateView inflates the binding, and onActivityCreated loads the model,
 * binds it and the title, and installs OnGalleryClick and OnMemeSelected as the model's listeners.
 * Each listener both closes the sheet and runs the matching callback, in opposite orders.
 */
package app.meme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.ItemDetailBaseBinding;
import app.viewmodel.BaseActivity;

import com.lorsavo.pictool.R;
import com.lorsavo.pictool.model.Meme;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MemeListSheet extends BottomSheetDialogFragment {
    public static final Companion Companion = new Companion();
    /**
     * The tag is the Companion class name, so every sheet opened through show uses the same
     * fragment tag.
     */
    public static final String fragmentTag = Companion.class.getName();
    /**
     * Assigned in onCreateView, which the fragment lifecycle runs before onActivityCreated, so the
     * uninitialised checks there only fire if that order breaks.
     */
    public ItemDetailBaseBinding binding;
    /**
     * Both callbacks are plain fields, not fragment arguments, so they hold only for the instance
     * that show() builds; a restored instance dismisses itself.
     */
    public Function1<? super Meme, Unit> callback;
    public Function0<Unit> galleryCallback;
    public String title;
    /**
     * Taken from the activity, so one model outlives each sheet; every onActivityCreated
     * overwrites its two listeners with ones tied to the newest sheet.
     */
    public MemeViewModel viewModel;

    public static final class Companion {
        /**
         * title must be non-null; onActivityCreated throws if it is missing from a shown sheet.
         */
        public final MemeListSheet show(BaseActivity appCompatActivity, String title, Function1<? super Meme, Unit> callback, Function0<Unit> galleryCallback) {
            Intrinsics.checkNotNullParameter(appCompatActivity, "appCompatActivity");
            Intrinsics.checkNotNullParameter(galleryCallback, "galleryCallback");
            MemeListSheet memeListSheet = new MemeListSheet();
            memeListSheet.title = title;
            // DialogFragment.show commits the transaction without running it at once, so the
            // callbacks assigned on the next lines are set before onActivityCreated checks them.
            memeListSheet.show(appCompatActivity.getSupportFragmentManager(), MemeListSheet.fragmentTag);
            memeListSheet.callback = callback;
            memeListSheet.galleryCallback = galleryCallback;
            return memeListSheet;
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // A sheet restored after the activity is recreated has no title or callbacks, so it
        // closes instead of failing.
        if (this.galleryCallback == null) {
            dismiss();
            return;
        }
        MemeViewModel viewModel2 = new ViewModelProvider(requireActivity()).get(MemeViewModel.class);
        this.viewModel = viewModel2;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // load is called again each time a sheet is created, even though the model is shared.
        viewModel2.load(requireContext());
        ItemDetailBaseBinding itemDetailBaseBinding = this.binding;
        if (itemDetailBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        MemeViewModel viewModel3 = this.viewModel;
        if (viewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        itemDetailBaseBinding.setItem(viewModel3);
        ItemDetailBaseBinding itemDetailBaseBinding2 = this.binding;
        if (itemDetailBaseBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // A missing title throws here, after the model has already been bound.
        String str = this.title;
        if (str != null) {
            itemDetailBaseBinding2.setTitle(str);
            MemeViewModel viewModel4 = this.viewModel;
            if (viewModel4 != null) {
                // The model keeps these listeners, and through them this sheet, until a later
                // sheet replaces them.
                viewModel4.onComplete = new OnGalleryClick();
                MemeViewModel viewModel5 = this.viewModel;
                if (viewModel5 != null) {
                    viewModel5.memeListener = new OnMemeSelected();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("title");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ItemDetailBaseBinding inflate = ItemDetailBaseBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        // With the sheet as lifecycle owner, LiveData used in the layout updates the views only
        // while the sheet is active.
        inflate.setLifecycleOwner(this);
        ItemDetailBaseBinding itemDetailBaseBinding = this.binding;
        if (itemDetailBaseBinding != null) {
            View root = itemDetailBaseBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Runs the caller's gallery callback first and closes the sheet afterwards; a null callback
     * throws instead.
     */
    final class OnGalleryClick extends Lambda implements Function0 {
        @Override
        public final Object invoke() {
            Function0<Unit> galleryCallback = MemeListSheet.this.galleryCallback;
            if (galleryCallback != null) {
                galleryCallback.invoke();
                MemeListSheet.this.dismiss();
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("galleryCallback");
            throw null;
        }

        OnGalleryClick() {
            super(0);
        }
    }

    /**
     * Closes the sheet before passing the chosen meme on, and throws if the model hands it null or
     * the callback was never set.
     */
    final class OnMemeSelected extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object value) {
            Meme meme = (Meme) value;
            Intrinsics.checkNotNullParameter(meme, "it");
            MemeListSheet.this.dismiss();
            Function1<? super Meme, Unit> callback = MemeListSheet.this.callback;
            if (callback != null) {
                callback.invoke(meme);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }

        OnMemeSelected() {
            super(1);
        }
    }
}
