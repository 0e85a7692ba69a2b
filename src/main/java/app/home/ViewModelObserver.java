/*
 * Shared LiveData observer whose behaviour is chosen by kind. For 0 it dismisses a
 * StickerDialogFragment when a true value arrives; for any other kind it copies the banner list of
 * an incoming MemeList into a HomeViewModel's banners.
 */
package app.home;

import androidx.lifecycle.Observer;

import app.meme.ZendeLixViewModel;
import com.lorsavo.pictool.model.BannerList;
import com.lorsavo.pictool.model.BaseList;
import com.lorsavo.pictool.model.MemeList;
import ui.home.HomeViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelObserver implements Observer {
    // 0: owner is a StickerDialogFragment, otherwise a HomeViewModel
    public final int kind;
    /**
     * Cast to StickerDialogFragment or HomeViewModel according to kind, so a mismatched pair fails
     * with ClassCastException at the first change.
     */
    public final Object owner;

    public ViewModelObserver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                StickerDialogFragment fragment = (StickerDialogFragment) owner;
                Boolean visible = (Boolean) value;
                StickerDialogFragment.Companion companion = StickerDialogFragment.COMPANION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // For kind 0, a null Boolean throws here, before the true check is reached.
                Intrinsics.checkNotNullExpressionValue(visible, "it");
                // Only true reacts, by resetting loading2 and dismissing; false leaves both
                // untouched.
                if (visible == true) {
                    ZendeLixViewModel viewModel = fragment.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.loading2.j(Boolean.FALSE);
                    fragment.dismiss();
                }
                break;
            // Any kind other than 0, for example 1, lands here.
            default:
                HomeViewModel homeViewModel = (HomeViewModel) owner;
                BaseList list = (BaseList) value;
                Intrinsics.checkNotNullParameter(homeViewModel, "this$0");
                if (list != null) {
                    // A non-null value must be a MemeList. Null values, and lists whose banner
                    // list is null, leave banners untouched.
                    MemeList memelist = (MemeList) list;
                    BannerList bannersList = memelist.getBannerList();
                    if (bannersList != null) {
                        homeViewModel.banners.j(bannersList);
                    }
                }
        }
    }
}
