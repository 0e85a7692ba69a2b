/*
 * Builds a bottom-sheet dialog that shows sticker packs as tabs over a paged view of stickers. A
 * static initializer runs once per class load and fills a shared list of packs. Each pack pairs a
 * tab icon URI with a list of mapped sticker entries, matched by position. onCreateView inflates
 * the data-bound layout, gets the page model from a ViewModelProvider and attaches the pager and
 * tab adapters, both of which work from that shared pack list. onActivityCreated then sets the
 * slide animation on the dialog window.
 */
package app.sticker;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.lorsavo.pictool.R;
import com.facebook.login.n_2;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ralsanor.photoeditor.features.sticker.adapter.RecyclerTabLayout;
import com.ralsanor.photoeditor.features.sticker.adapter.StickerPackage;
import com.ralsanor.photoeditor.features.sticker.adapter.StickerTabAdapter;

import app.ui.binding.BaseStickerPanelBinding;

import appcontext.AppContextHolder;
import media.StickerPathMapper;
import kotlin.jvm.functions.Function2;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The packs are static and built once, so every instance of this dialog shows the same tabs in the
 * same order.
 */
public final class StickerDialogFragment extends BottomSheetDialogFragment {
    public static final Companion Companion = new Companion();
    /**
     * Filled only by the static initializer, one entry per tab icon, in icon order; the tab
     * adapter reads it in onCreateView.
     */
    public static final ArrayList<StickerPackage> stickerPackages = new ArrayList<>();
    /**
     * Built with this fragment when the instance is created, before any lifecycle callback runs.
     */
    public final n_2 activityHelper = new n_2(this);
    /**
     * Null until onCreateView assigns it; getBinding returns it without a check.
     */
    public BaseStickerPanelBinding binding;
    /**
     * Public and typed as a two-argument function taking a Bitmap and a Uri, so a caller can
     * assign it directly.
     */
    public Function2<? super Bitmap, ? super Uri, kotlin.Unit> onImagePicked;
    /**
     * Assigned in onCreateView from a ViewModelProvider scoped to this fragment, so it stays null
     * before the first view is created.
     */
    public StickerPageFragment viewModel;

    static {
        // Tab icons, given as resource ids and turned into android.resource URIs
        List<Integer> resourceIds = Arrays.asList(R.drawable.sticker_tab_01, R.drawable.sticker_tab_02, R.drawable.sticker_tab_03, R.drawable.sticker_tab_04, R.drawable.sticker_tab_05, R.drawable.sticker_tab_06, R.drawable.sticker_tab_07, R.drawable.sticker_tab_08, R.drawable.sticker_tab_09, R.drawable.sticker_tab_10);
        // Sized to the resource list so each icon gets exactly one URI in the same position.
        ArrayList<Uri> iconUris = new ArrayList<>(resourceIds.size());
        for (Integer resourceId : resourceIds) {
            int resId = resourceId.intValue();
            // AppContextHolder.context must already be set when this class first loads, because
            // calling getResources on a null context throws and class initialization fails.
            Context context = AppContextHolder.context;
            Resources res = context.getResources();
            Uri parse = Uri.parse("android.resource://" + res.getResourcePackageName(resId) + '/' + res.getResourceTypeName(resId) + '/' + res.getResourceEntryName(resId));
            iconUris.add(parse);
        }
        // Sticker paths of each tab, in tab order
        List[] stickerLists = new List[]{
                Arrays.asList(
                        "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "",
                        "", "", ""),
                Arrays.asList("sticker/cheek/01.webp", "sticker/cheek/02.webp", "sticker/cheek/03.webp", "sticker/cheek/04.webp", "sticker/cheek/05.webp", "sticker/cheek/06.webp", "sticker/cheek/07.webp", "sticker/cheek/08.webp", "sticker/cheek/09.webp", "sticker/cheek/10.webp", "sticker/cheek/11.webp", "sticker/cheek/12.webp", "sticker/cheek/13.webp", "sticker/cheek/14.webp", "sticker/cheek/15.webp", "sticker/cheek/16.webp", "sticker/cheek/17.webp", "sticker/cheek/18.webp", "sticker/cheek/19.webp", "sticker/cheek/20.webp", "sticker/cheek/21.webp", "sticker/cheek/22.webp", "sticker/cheek/23.webp", "sticker/cheek/24.webp", "sticker/cheek/25.webp", "sticker/cheek/26.webp", "sticker/cheek/27.webp", "sticker/cheek/28.webp", "sticker/cheek/29.webp", "sticker/cheek/30.webp", "sticker/cheek/31.webp", "sticker/cheek/32.webp", "sticker/cheek/33.webp", "sticker/cheek/34.webp", "sticker/cheek/35.webp", "sticker/cheek/36.webp", "sticker/cheek/37.webp", "sticker/cheek/38.webp", "sticker/cheek/39.webp", "sticker/cheek/40.webp", "sticker/cheek/41.webp", "sticker/cheek/42.webp", "sticker/cheek/43.webp", "sticker/cheek/44.webp", "sticker/cheek/45.webp", "sticker/cheek/47.webp", "sticker/cheek/48.webp", "sticker/cheek/49.webp", "sticker/cheek/50.webp", "sticker/cheek/51.webp", "sticker/cheek/52.webp", "sticker/cheek/53.webp", "sticker/cheek/54.webp"),
                Arrays.asList(
                        "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", ""),
                Arrays.asList("sticker/diadem/01.webp", "sticker/diadem/02.webp", "sticker/diadem/03.webp", "sticker/diadem/04.webp", "sticker/diadem/05.webp", "sticker/diadem/06.webp", "sticker/diadem/07.webp", "sticker/diadem/08.webp", "sticker/diadem/09.webp", "sticker/diadem/10.webp", "sticker/diadem/11.webp", "sticker/diadem/12.webp", "sticker/diadem/13.webp", "sticker/diadem/14.webp", "sticker/diadem/15.webp", "sticker/diadem/16.webp", "sticker/diadem/17.webp", "sticker/diadem/18.webp", "sticker/diadem/19.webp", "sticker/diadem/20.webp", "sticker/diadem/21.webp", "sticker/diadem/22.webp", "sticker/diadem/23.webp", "sticker/diadem/24.webp", "sticker/diadem/25.webp", "sticker/diadem/26.webp", "sticker/diadem/27.webp", "sticker/diadem/28.webp", "sticker/diadem/29.webp", "sticker/diadem/30.webp", "sticker/diadem/31.webp", "sticker/diadem/32.webp", "sticker/diadem/33.webp", "sticker/diadem/34.webp", "sticker/diadem/35.webp", "sticker/diadem/36.webp", "sticker/diadem/37.webp", "sticker/diadem/38.webp", "sticker/diadem/39.webp", "sticker/diadem/40.webp"),
                Arrays.asList(
                        "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "",
                        "", ""),
                Arrays.asList("sticker/giddy/01.webp", "sticker/giddy/02.webp", "sticker/giddy/03.webp", "sticker/giddy/04.webp", "sticker/giddy/05.webp", "sticker/giddy/06.webp", "sticker/giddy/07.webp", "sticker/giddy/08.webp", "sticker/giddy/09.webp", "sticker/giddy/10.webp", "sticker/giddy/11.webp", "sticker/giddy/12.webp", "sticker/giddy/13.webp", "sticker/giddy/14.webp", "sticker/giddy/15.webp", "sticker/giddy/16.webp", "sticker/giddy/17.webp", "sticker/giddy/18.webp", "sticker/giddy/19.webp", "sticker/giddy/20.webp", "sticker/giddy/21.webp", "sticker/giddy/22.webp", "sticker/giddy/23.webp", "sticker/giddy/24.webp", "sticker/giddy/25.webp", "sticker/giddy/26.webp", "sticker/giddy/27.webp", "sticker/giddy/28.webp", "sticker/giddy/29.webp", "sticker/giddy/30.webp", "sticker/giddy/31.webp", "sticker/giddy/32.webp", "sticker/giddy/36.webp"),
                Arrays.asList("sticker/glasses/01.webp", "sticker/glasses/02.webp", "sticker/glasses/03.webp", "sticker/glasses/04.webp", "sticker/glasses/05.webp", "sticker/glasses/06.webp", "sticker/glasses/07.webp", "sticker/glasses/08.webp", "sticker/glasses/09.webp", "sticker/glasses/10.webp", "sticker/glasses/11.webp", "sticker/glasses/12.webp", "sticker/glasses/13.webp", "sticker/glasses/14.webp", "sticker/glasses/15.webp", "sticker/glasses/16.webp", "sticker/glasses/17.webp", "sticker/glasses/18.webp", "sticker/glasses/19.webp", "sticker/glasses/20.webp", "sticker/glasses/21.webp", "sticker/glasses/22.webp", "sticker/glasses/23.webp", "sticker/glasses/24.webp", "sticker/glasses/25.webp", "sticker/glasses/26.webp", "sticker/glasses/27.webp", "sticker/glasses/28.webp", "sticker/glasses/29.webp", "sticker/glasses/30.webp", "sticker/glasses/31.webp", "sticker/glasses/32.webp", "sticker/glasses/33.webp"),
                Arrays.asList("sticker/heard/01.webp", "sticker/heard/02.webp", "sticker/heard/03.webp", "sticker/heard/04.webp", "sticker/heard/06.webp", "sticker/heard/07.webp", "sticker/heard/08.webp", "sticker/heard/09.webp", "sticker/heard/10.webp", "sticker/heard/11.webp", "sticker/heard/12.webp", "sticker/heard/13.webp", "sticker/heard/14.webp", "sticker/heard/15.webp", "sticker/heard/16.webp", "sticker/heard/17.webp", "sticker/heard/18.webp", "sticker/heard/19.webp", "sticker/heard/20.webp", "sticker/heard/21.webp", "sticker/heard/23.webp", "sticker/heard/26.webp", "sticker/heard/27.webp", "sticker/heard/28.webp", "sticker/heard/31.webp", "sticker/heard/37.webp"),
                Arrays.asList("sticker/text/01.webp", "sticker/text/04.webp", "sticker/text/05.webp", "sticker/text/06.webp", "sticker/text/07.webp", "sticker/text/08.webp", "sticker/text/09.webp", "sticker/text/11.webp", "sticker/text/12.webp", "sticker/text/13.webp", "sticker/text/14.webp", "sticker/text/15.webp", "sticker/text/16.webp", "sticker/text/19.webp", "sticker/text/20.webp", "sticker/text/21.webp", "sticker/text/22.webp", "sticker/text/24.webp", "sticker/text/48.webp", "sticker/text/25.webp", "sticker/text/26.webp", "sticker/text/27.webp", "sticker/text/28.webp", "sticker/text/30.webp", "sticker/text/35.webp", "sticker/text/37.webp", "sticker/text/38.webp", "sticker/text/39.webp", "sticker/text/40.webp", "sticker/text/41.webp", "sticker/text/43.webp", "sticker/text/44.webp", "sticker/text/45.webp", "sticker/text/46.webp", "sticker/text/47.webp", "sticker/text/49.webp"),
                Arrays.asList("sticker/other/01.webp", "sticker/other/02.webp", "sticker/other/03.webp", "sticker/other/04.webp", "sticker/other/05.webp", "sticker/other/06.webp", "sticker/other/07.webp", "sticker/other/10.webp", "sticker/other/11.webp", "sticker/other/12.webp", "sticker/other/13.webp", "sticker/other/14.webp", "sticker/other/15.webp", "sticker/other/16.webp", "sticker/other/17.webp", "sticker/other/18.webp", "sticker/other/19.webp", "sticker/other/20.webp", "sticker/other/21.webp", "sticker/other/22.webp", "sticker/other/23.webp", "sticker/other/24.webp", "sticker/other/26.webp", "sticker/other/27.webp", "sticker/other/28.webp", "sticker/other/30.webp", "sticker/other/31.webp", "sticker/other/32.webp", "sticker/other/33.webp", "sticker/other/34.webp", "sticker/other/35.webp", "sticker/other/36.webp", "sticker/other/37.webp", "sticker/other/38.webp", "sticker/other/39.webp", "sticker/other/40.webp", "sticker/other/41.webp", "sticker/other/42.webp", "sticker/other/43.webp", "sticker/other/44.webp", "sticker/other/45.webp", "sticker/other/46.webp", "sticker/other/47.webp", "sticker/other/48.webp", "sticker/other/49.webp", "sticker/other/50.webp", "sticker/other/51.webp", "sticker/other/52.webp")
        };
        // Replaces each list of path strings with the objects StickerPathMapper returns for those
        // paths. The raw List array lets a slot hold the new element type.
        for (int index = 0; index < stickerLists.length; index++) {
            // The new list has the same size and order as the source list, so sticker positions
            // inside a tab are kept.
            List<Object> mapped = new ArrayList<>(stickerLists[index].size());
            for (Object path : stickerLists[index]) {
                // The cast holds because every source list contains only String literals.
                mapped.add(StickerPathMapper.fromPath((String) path));
            }
            // Writing back into the same slot keeps the tab order matched to the icon order built
            // above.
            stickerLists[index] = mapped;
        }
        // Wraps the array as a fixed-size list backed by it, so the mapped lists are read without
        // copying.
        List packs = Arrays.asList(stickerLists);
        int i = 0;
        // Pairs icon i with list i; there are ten icons and ten lists here, and an icon beyond the
        // last list would make packs.get(i) throw IndexOutOfBoundsException.
        for (Uri uri : iconUris) {
            // Packages are appended in icon order, and that order becomes the tab order in
            // StickerTabAdapter.
            stickerPackages.add(new StickerPackage(uri, (List) packs.get(i)));
            i++;
        }
    }

    /**
     * Runs after the dialog has been created, so getDialog and its window are expected to be
     * present when the animation style is set.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // Writing straight into the window's attributes applies the style to the sheet's show and
        // dismiss transitions without building a new attributes object.
        window.getAttributes().windowAnimations = R.style.BottomDialogAnimation;
    }

    /**
     * Everything below depends on binding being assigned first, because getBinding just returns
     * the field.
     */
    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the fragment returns the root view and the
        // framework adds it.
        BaseStickerPanelBinding inflate = (BaseStickerPanelBinding) DataBindingUtil.inflate(layoutInflater, R.layout.dialog_stickers, container, false);
        this.binding = inflate;
        // Uses the view lifecycle rather than the fragment lifecycle, so bound observers stop when
        // the view is destroyed even if the fragment is kept.
        getBinding().setLifecycleOwner(getViewLifecycleOwner());
        // A provider scoped to this fragment returns the same instance across configuration
        // changes until the fragment is finally removed.
        StickerPageFragment model = new ViewModelProvider(this).get(StickerPageFragment.class);
        this.viewModel = model;
        // Called after the lifecycle owner is set so any bindings it sets up can observe data
        // right away.
        getBinding().bindViews();
        ViewPager viewPager = getBinding().viewPager;
        // The pager adapter gets this fragment, through which it can reach the shared packs and
        // the model.
        viewPager.setAdapter(new StickerPagerAdapter(this));
        RecyclerTabLayout tabLayout = getBinding().tabLayout;
        // The tab adapter gets the pager and the same pack list, so tab position i and page
        // position i refer to the same pack.
        tabLayout.setUpWithAdapter(new StickerTabAdapter(viewPager, stickerPackages));
        // Passes 0.5f as the fraction of a page-scroll offset the tab layout uses when it follows
        // the pager.
        tabLayout.setPositionThreshold(0.5f);
        Context context = requireContext();
        // Resolving the colour through ContextCompat works across API levels and picks up any
        // theme-specific colour value.
        tabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_grey_more));
        View root = getBinding().getRoot();
        return root;
    }

    /**
     * Has no null check, so calls made before onCreateView or after the binding is cleared get
     * null.
     */
    public final BaseStickerPanelBinding getBinding() {
        return this.binding;
    }

    /**
     * Has no members; the static Companion field holds the single instance created when the class
     * loads.
     */
    public static final class Companion {
    }
}
