/*
 * Binds one meme row: the author goes to the title, the author plus sticker count to the subtitle,
 * the name to the tag, and the try image to the thumbnail, while an indicator image is shown only
 * for animated memes. An included sticker list receives the meme's stickers. Setters record dirty
 * bits (0x1 router, 0x2 meme, 0x4 full invalidate) and request a rebind, and executeBindings takes
 * and clears the bits under the lock, updating only the views those bits cover. Invalidation,
 * lifecycle owner, pending checks and execution are all forwarded to the included list, and taps
 * on the row or the list route to the MemeRouter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickListener;
import image.ImageBindings;
import app.meme.MemeRouter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorsavo.pictool.R;
import com.lorsavo.pictool.lib.widget.PTImageView;
import com.lorsavo.pictool.model.Meme;
import com.lorsavo.pictool.model.Sticker;

import java.util.List;

public final class MemeItemBinding3 extends MemeItemBinding2 implements ClickListener.ClickHandler {

    /**
     * Seven view slots in total; slot 6 is filled by an included layout rather than a plain view.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    public final ConstraintLayout mboundView0;
    public final StickerListBinding mboundView6;
    public final ImageView mboundView3;
    // listeners
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;

    static {
        // The include sits in the layout at index 0, the root, and maps widget_sticker_list into
        // binding slot 6, so bindings[6] arrives as a StickerListBinding.
        sIncludes.setIncludes(0, new String[] {"widget_sticker_list"},
            new int[] {6},
            new int[] {R.layout.widget_sticker_list});
    }

    public MemeItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, null));
    }

    private MemeItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (PTImageView) bindings[1]);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (StickerListBinding) bindings[6];
        // Registering the child as a contained binding means a rebind the child requests is routed
        // through this binding.
        setContainedBinding(this.mboundView6);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tag.setTag(null);
        this.thumb.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Both ids open the current meme through the router. The fields are read at tap time, so
        // the newest meme and router are used even before a rebind. A null router ignores the tap,
        // and a null meme is passed through unchanged.
        switch (sourceId) {
            case 1: {
                final MemeRouter memeViewModel = this.mMemeViewModel;
                final Meme meme = this.mMeme;
                boolean memeViewModelJavaLangObjectNull = false;
                memeViewModelJavaLangObjectNull = (memeViewModel) != (null);
                if (memeViewModelJavaLangObjectNull) {
                    memeViewModel.onMemeTapped(getRoot().getContext(), meme);
                }
                break;
            }
            case 2: {
                final MemeRouter memeViewModel = this.mMemeViewModel;
                final Meme meme = this.mMeme;
                boolean memeViewModelJavaLangObjectNull = false;
                memeViewModelJavaLangObjectNull = (memeViewModel) != (null);
                if (memeViewModelJavaLangObjectNull) {
                    memeViewModel.onMemeTapped(getRoot().getContext(), meme);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing the flags under the lock means a setter running during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Meme meme = this.mMeme;
        List<Sticker> memeStickers = null;
        String memeAuthor = null;
        int isAnimatedAndroidViewViewVisibleAndroidViewViewGone = 0;
        String memeName;
        String subtitleResourcesGetStringFmtStickerAuthorNumAuthorStickersSize;
        String memeTryImage;

        // 0x6 covers a new meme (0x2) or a full invalidate (0x4). A router change alone (0x1)
        // updates no view, because the router is only read when a tap arrives.
        if ((dirtyFlags & 0x6L) != 0) {
            int memeAnimated;
            if (meme != null) {
                memeAuthor = meme.getAuthor();
                memeName = meme.getName();
                memeStickers = meme.getStickers();
                memeAnimated = meme.getAnimated();
                memeTryImage = meme.getTryImage();
            } else {
                // With no meme, every text is null and the meme counts as not animated. The
                // indicator is therefore hidden, and the subtitle is formatted with a null author
                // and zero stickers.
                memeAuthor = null;
                memeName = null;
                memeTryImage = null;
                memeAnimated = 0;
            }
            // stickers != null ? stickers.size() : 0
            final int stickersSize = (memeStickers != null) ? (memeStickers.size()) : (0);
            // meme.animated
            final boolean memeAnimated1 = (memeAnimated) == (1);

            if((dirtyFlags & 0x6L) != 0) {
                if(memeAnimated1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Example: a meme with 3 stickers passes its author and 3 to the format, while a meme
            // whose sticker list is null passes 0.
            subtitleResourcesGetStringFmtStickerAuthorNumAuthorStickersSize = this.subtitle.getResources().getString(R.string.fmt_sticker_author_num, memeAuthor, stickersSize);
            // isAnimated ? View.VISIBLE : View.GONE
            if (!memeAnimated1) {
                // Only animated == 1 keeps the default 0, which is View.VISIBLE. Any other value,
                // such as 0 or 2, hides the indicator with GONE.
                isAnimatedAndroidViewViewVisibleAndroidViewViewGone = View.GONE;
            }
        } else {
            memeStickers = null;
            subtitleResourcesGetStringFmtStickerAuthorNumAuthorStickersSize = null;
            memeName = null;
            memeTryImage = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.title, memeAuthor);
            TextViewBindingAdapter.setText(this.subtitle, subtitleResourcesGetStringFmtStickerAuthorNumAuthorStickersSize);
            // The new list is handed to the child here, and executeBindingsOn at the end of this
            // pass applies whatever that changes in the child.
            this.mboundView6.setStickers(memeStickers);
            this.mboundView3.setVisibility(isAnimatedAndroidViewViewVisibleAndroidViewViewGone);
            TextViewBindingAdapter.setText(this.tag, memeName);
            ImageBindings.loadImage(this.thumb, memeTryImage, null, null, null, 200, null);
        }
        // Listeners are attached only on a full invalidate, which the constructor triggers. They
        // never need replacing because onClick reads the current fields.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView6.getRoot().setOnClickListener(mCallback2);
        }
        // Runs the child's pending bindings in the same pass, so the sticker list is current
        // whenever this row is.
        executeBindingsOn(mboundView6);
    }

    @Override
    public final boolean hasPendingBindings() {
        // The row has pending work if either its own flags or the included list's are nonzero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 9 (router) and 6 (meme) are accepted; each sets its own dirty bit, notifies
        // observers of that id and schedules a rebind. Any other id returns false.
        if (9 == variableId) {
            this.mMemeViewModel = (MemeRouter) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(9);
            super.requestRebind();
        }
        else if (6 == variableId) {
            this.mMeme = (Meme) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4, which satisfies both the 0x6 view mask and the 0x4
                // listener mask. Invalidating the child as well makes the whole row rebuild.
                mDirtyFlags = 0x4L;
        }
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same owner, so anything the child observes follows this row's
        // lifecycle.
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }
}
