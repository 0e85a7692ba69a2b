/*
 * Binds the photo editor screen's layout: a single tree walk resolves 62 view slots, and the
 * constructor hands the root container, the editor panel and one frame to the base class. Before
 * accepting an included ads layout, the constructor checks that it contains three required banner
 * children and throws if any is missing. The binding declares no variables and observes nothing.
 * Its dirty-flag methods therefore only track whether the single initial rebind has run, and
 * executeBindings changes no views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorsavo.pictool.R;
import com.ralsanor.photoeditor.features.sticker.adapter.RecyclerTabLayout;
import com.ralsanor.photoeditor.photoeditor.PhotoEditorView;

public final class EditorLayoutBinding extends BaseEditorBinding {

    /**
     * Maps each layout view id to its index in the array returned by mapBindings. Indices run from
     * 2 to 61; slots 0 and 1 are not listed here, so mapBindings fills them from the binding tags
     * in the layout itself.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slot 2 holds the root of the included ads layout, which the constructor checks for
        // required children before using it.
        VIEW_IDS.put(R.id.adsContainer, 2);
        VIEW_IDS.put(R.id.saveControl, 3);
        VIEW_IDS.put(R.id.exitEditMode, 4);
        VIEW_IDS.put(R.id.save, 5);
        VIEW_IDS.put(R.id.loadingView, 6);
        VIEW_IDS.put(R.id.guideline, 7);
        VIEW_IDS.put(R.id.wrap_photo_view, 8);
        VIEW_IDS.put(R.id.photoEditorView, 9);
        VIEW_IDS.put(R.id.rvConstraintTools, 10);
        VIEW_IDS.put(R.id.compareFilter, 11);
        VIEW_IDS.put(R.id.filterLayout, 12);
        VIEW_IDS.put(R.id.filterIntensity, 13);
        VIEW_IDS.put(R.id.rvFilterView, 14);
        VIEW_IDS.put(R.id.filterControl, 15);
        VIEW_IDS.put(R.id.imgCloseFilter, 16);
        VIEW_IDS.put(R.id.imgSaveFilter, 17);
        VIEW_IDS.put(R.id.compareOverlay, 18);
        VIEW_IDS.put(R.id.overlayLayout, 19);
        VIEW_IDS.put(R.id.overlayIntensity, 20);
        VIEW_IDS.put(R.id.rvOverlayView, 21);
        VIEW_IDS.put(R.id.overlayControl, 22);
        VIEW_IDS.put(R.id.imgCloseOverlay, 23);
        VIEW_IDS.put(R.id.imgSaveOverlay, 24);
        VIEW_IDS.put(R.id.compareAdjust, 25);
        VIEW_IDS.put(R.id.adjustLayout, 26);
        VIEW_IDS.put(R.id.adjustLevel, 27);
        VIEW_IDS.put(R.id.rvAdjustView, 28);
        VIEW_IDS.put(R.id.adjustControl, 29);
        VIEW_IDS.put(R.id.imgCloseAdjust, 30);
        VIEW_IDS.put(R.id.txtCurrentTool, 31);
        VIEW_IDS.put(R.id.imgSaveAdjust, 32);
        VIEW_IDS.put(R.id.stickerLayout, 33);
        VIEW_IDS.put(R.id.wrapStickerList, 34);
        VIEW_IDS.put(R.id.wrapper_ntb_horizontal, 35);
        VIEW_IDS.put(R.id.recycler_tab_layout, 36);
        VIEW_IDS.put(R.id.sticker_viewpaper, 37);
        VIEW_IDS.put(R.id.addNewSticker, 38);
        VIEW_IDS.put(R.id.stickerAlpha, 39);
        VIEW_IDS.put(R.id.stickerControl, 40);
        VIEW_IDS.put(R.id.imgCloseSticker, 41);
        VIEW_IDS.put(R.id.imgSaveSticker, 42);
        VIEW_IDS.put(R.id.erase, 43);
        VIEW_IDS.put(R.id.undo, 44);
        VIEW_IDS.put(R.id.redo, 45);
        VIEW_IDS.put(R.id.brushLayout, 46);
        VIEW_IDS.put(R.id.brushSize, 47);
        VIEW_IDS.put(R.id.eraseSize, 48);
        VIEW_IDS.put(R.id.rvColorBush, 49);
        VIEW_IDS.put(R.id.rvMagicBush, 50);
        VIEW_IDS.put(R.id.brushMenu, 51);
        VIEW_IDS.put(R.id.guideline_bottom_bar, 52);
        VIEW_IDS.put(R.id.imgCloseBrush, 53);
        VIEW_IDS.put(R.id.draw, 54);
        VIEW_IDS.put(R.id.brush_magic, 55);
        VIEW_IDS.put(R.id.brush_blur, 56);
        VIEW_IDS.put(R.id.imgSaveBrush, 57);
        VIEW_IDS.put(R.id.addNewText, 58);
        VIEW_IDS.put(R.id.textControl, 59);
        VIEW_IDS.put(R.id.imgCloseText, 60);
        VIEW_IDS.put(R.id.imgSaveText, 61);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the single bit
     * 0x1, which is the only flag this binding ever uses.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree once and returns an array of 62 entries, one more than the
     * highest index in VIEW_IDS. Computing it in this delegating call lets the private constructor
     * pass array entries to super.
     */
    public EditorLayoutBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 62, null, VIEW_IDS));
    }

    private EditorLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 becomes container, slot 1 becomes editorPanel and slot 35 becomes
        // bannerContainer; slot 35 is the view that VIEW_IDS maps from wrapper_ntb_horizontal. A
        // view of another type in any of these slots throws ClassCastException here.
        super(bindingComponent, view, (LinearLayout) bindings[0], (ConstraintLayout) bindings[1], (FrameLayout) bindings[35]);
        ImageView addNewSticker = (ImageView) bindings[38];
        ImageView addNewText = (ImageView) bindings[58];
        ConstraintLayout adjustControl = (ConstraintLayout) bindings[29];
        ConstraintLayout adjustLayout = (ConstraintLayout) bindings[26];
        SeekBar adjustLevel = (SeekBar) bindings[27];
        FrameLayout adsContainer;
        // The ads container is an included layout whose banner children are required
        if (bindings[2] != null) {
            View _tmp = (View) bindings[2];
            // i always holds the id being tested, so the exception names the first missing child.
            // For example, if admob_banner is present but admob_banner_container is absent, i has
            // already been advanced and the message names admob_banner_container.
            int i = R.id.admob_banner;
            // The three children are checked in a fixed order, admob_banner,
            // admob_banner_container and fb_banner, and the first one that is absent stops
            // construction.
            if ((FrameLayout) ViewBindings.findChildViewById(_tmp, R.id.admob_banner) != null) {
                i = R.id.admob_banner_container;
                if ((FrameLayout) ViewBindings.findChildViewById(_tmp, R.id.admob_banner_container) != null) {
                    i = R.id.fb_banner;
                    if ((FrameLayout) ViewBindings.findChildViewById(_tmp, R.id.fb_banner) != null) {
                        // The included root is accepted as a FrameLayout only after all three
                        // children have been found.
                        adsContainer = (FrameLayout) _tmp;
                    } else {
                        // getResourceName turns the numeric id into its full resource name, so the
                        // message shows a readable id instead of a number.
                        String resourceName = _tmp.getResources().getResourceName(i);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                } else {
                    String resourceName = _tmp.getResources().getResourceName(i);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            } else {
                String resourceName = _tmp.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        TextView brushBlur = (TextView) bindings[56];
        ConstraintLayout brushLayout = (ConstraintLayout) bindings[46];
        TextView brushMagic = (TextView) bindings[55];
        ConstraintLayout brushMenu = (ConstraintLayout) bindings[51];
        SeekBar brushSize = (SeekBar) bindings[47];
        ImageView compareAdjust = (ImageView) bindings[25];
        ImageView compareFilter = (ImageView) bindings[11];
        ImageView compareOverlay = (ImageView) bindings[18];
        TextView draw = (TextView) bindings[54];
        ImageView erase = (ImageView) bindings[43];
        SeekBar eraseSize = (SeekBar) bindings[48];
        ImageView exitEditMode = (ImageView) bindings[4];
        ConstraintLayout filterControl = (ConstraintLayout) bindings[15];
        SeekBar filterIntensity = (SeekBar) bindings[13];
        ConstraintLayout filterLayout = (ConstraintLayout) bindings[12];
        Guideline guideline = (Guideline) bindings[7];
        Guideline guidelineBottomBar = (Guideline) bindings[52];
        ImageView imgCloseAdjust = (ImageView) bindings[30];
        ImageView imgCloseBrush = (ImageView) bindings[53];
        ImageView imgCloseFilter = (ImageView) bindings[16];
        ImageView imgCloseOverlay = (ImageView) bindings[23];
        ImageView imgCloseSticker = (ImageView) bindings[41];
        ImageView imgCloseText = (ImageView) bindings[60];
        ImageView imgSaveAdjust = (ImageView) bindings[32];
        ImageView imgSaveBrush = (ImageView) bindings[57];
        ImageView imgSaveFilter = (ImageView) bindings[17];
        ImageView imgSaveOverlay = (ImageView) bindings[24];
        ImageView imgSaveSticker = (ImageView) bindings[42];
        ImageView imgSaveText = (ImageView) bindings[61];
        RelativeLayout loadingView = (RelativeLayout) bindings[6];
        ConstraintLayout overlayControl = (ConstraintLayout) bindings[22];
        SeekBar overlayIntensity = (SeekBar) bindings[20];
        ConstraintLayout overlayLayout = (ConstraintLayout) bindings[19];
        PhotoEditorView photoEditorView = (PhotoEditorView) bindings[9];
        RecyclerTabLayout recyclerTabLayout = (RecyclerTabLayout) bindings[36];
        ImageView redo = (ImageView) bindings[45];
        RecyclerView rvAdjustView = (RecyclerView) bindings[28];
        RecyclerView rvColorBush = (RecyclerView) bindings[49];
        RecyclerView rvConstraintTools = (RecyclerView) bindings[10];
        RecyclerView rvFilterView = (RecyclerView) bindings[14];
        RecyclerView rvMagicBush = (RecyclerView) bindings[50];
        RecyclerView rvOverlayView = (RecyclerView) bindings[21];
        TextView save = (TextView) bindings[5];
        ConstraintLayout saveControl = (ConstraintLayout) bindings[3];
        SeekBar stickerAlpha = (SeekBar) bindings[39];
        ConstraintLayout stickerControl = (ConstraintLayout) bindings[40];
        ConstraintLayout stickerLayout = (ConstraintLayout) bindings[33];
        ViewPager stickerViewpaper = (ViewPager) bindings[37];
        ConstraintLayout textControl = (ConstraintLayout) bindings[59];
        TextView txtCurrentTool = (TextView) bindings[31];
        ImageView undo = (ImageView) bindings[44];
        RelativeLayout wrapPhotoView = (RelativeLayout) bindings[8];
        LinearLayout wrapStickerList = (LinearLayout) bindings[34];
        // mapBindings located these two views through their layout tags; clearing the tags frees
        // them once the views are held in fields.
        container.setTag(null);
        editorPanel.setTag(null);
        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding on the root
        // view return this instance.
        view.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
