/*
 * Binds one tag row, a LinearLayout with a TextView showing the tag's name, and routes taps on the
 * row to the StickerListViewModel. setVariable takes the view model under id 9 (dirty bit 1) or
 * the Tag under id 6 (dirty bit 2), and invalidateAll sets bit 4. executeBindings takes a copy of
 * the flags, clears them, attaches the click listener on a full rebind, and refreshes the text
 * when bit 2 or bit 4 is set. Taps reach onClick through ClickListener, and onClick reads the
 * fields as they are at click time.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import element.ElementBaseBinding;
import app.home.StickerListViewModel;

import com.lorsavo.pictool.R;
import com.lorsavo.pictool.model.Tag;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class TagItemBinding extends ElementBaseBinding implements ClickListener.ClickHandler {
    public final ClickListener clickListener;
    public long dirtyFlags;
    public final LinearLayout rootLayout;
    public final TextView nameView;

    public TagItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view);
        this.dirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.nameView = textView;
        textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created once here with source id 1 and attached to the root in executeBindings.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (9 == variableId) {
            this.viewModel = (StickerListViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(9);
            requestRebind();
        } else if (6 != variableId) {
            return false;
        } else {
            this.tag = (Tag) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(6);
            requestRebind();
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        String str;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Tag tagValue = (Tag) this.tag;
        // The name is computed only when bit 2 or bit 4 is set, and a null tag yields null, which
        // is what the TextView then receives.
        String name = (6 & flags) == 0 ? null : tagValue != null ? tagValue.getName() : null;
        // The listener needs attaching only on a full rebind because it never changes after
        // construction. For example, flags 2 (tag set) skip this and update only the text.
        if ((4 & flags) != 0) {
            str = name;
            this.rootLayout.setOnClickListener(this.clickListener);
        } else {
            str = name;
        }
        if ((flags & 6) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, str);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        StickerListViewModel stickerListViewModel = (StickerListViewModel) this.viewModel;
        Tag tagValue = (Tag) this.tag;
        // With no view model a tap does nothing. Otherwise the row's context and tag go to openTag
        // after both pass non-null checks.
        if ((stickerListViewModel != null ? 1 : 0) != 0) {
            Context context = getRoot().getContext();
            Objects.requireNonNull(stickerListViewModel);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(tagValue, "tag");
            stickerListViewModel.openTag(context, tagValue);
        }
    }
}
