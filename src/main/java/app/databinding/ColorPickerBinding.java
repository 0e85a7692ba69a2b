/*
 * Binds a text color editor layout to a TextEditorViewModel. Its text, text style and text color
 * LiveData flow into an edit text and a color picker container, and typing and picking flow back
 * through two inverse-binding listeners. Each LiveData has its own field slot (0 text, 1 style, 2
 * color), and a change in a slot sets one dirty bit. Setting the view model sets bit 8, and
 * invalidateAll sets bit 16. executeBindings takes and clears the bits under the lock, then
 * updates only the views whose bits are set. Two click callbacks send the image views to finishing
 * the activity or to flagging a save.
 */
package app.databinding;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ClickListener;
import app.color.ColorAttrListener;
import app.viewmodel.BaseViewModel2;
import app.viewmodel.StateLiveData;
import app.workshop.editor.TextEditorViewModel;

import com.lorsavo.pictool.R;
import com.lorsavo.pictool.lib.widget.PTImageView;
import com.lorsavo.pictool.model.TextStyle;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class ColorPickerBinding extends EditBaseBinding implements ClickListener.ClickHandler {
    /**
     * Maps the three seek bar ids to binding slots 5 to 7, so mapBindings finds those views even
     * though no field holds them.
     */
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout colorContainer;
    /**
     * The number given to each ClickListener is the id that onClick receives: 1 for ivPrimary, 2
     * for ivSecondary.
     */
    public final ClickListener mCallback2;
    public final ClickListener mCallback3;
    /**
     * Bit layout: 1 text, 2 text style, 4 text color, 8 view model, 16 full rebind. Every read and
     * write happens inside synchronized(this).
     */
    public long mDirtyFlags;
    public final PTImageView ivPrimary;
    public final PTImageView ivSecondary;
    /**
     * Installed as the edit text's after-change watcher on a full rebind, so each edit is written
     * back to the view model's text.
     */
    public TextChangeListener textListener = new TextChangeListener();
    public ColorChangeListener colorListener = new ColorChangeListener();

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                StateLiveData data = (StateLiveData) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 1:
                StateLiveData data2 = (StateLiveData) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            case 2:
                StateLiveData data3 = (StateLiveData) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 is part of every mask in executeBindings (25, 26, 28, 31), so a full
            // invalidation refreshes every view and also wires the listeners.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    public ColorPickerBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 8 slots: slots 0 to 4 are tagged views in the layout, and slots 5 to 7 come
        // from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ColorPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatEditText) bindings[3]);
        // Starts with every bit set; the invalidateAll call at the end of the constructor narrows
        // this to bit 16 and schedules the first binding pass.
        this.mDirtyFlags = -1L;
        this.editText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.ivPrimary = (PTImageView) bindings[1];
        this.ivPrimary.setTag(null);
        this.ivSecondary = (PTImageView) bindings[2];
        this.ivSecondary.setTag(null);
        this.colorContainer = (LinearLayout) bindings[4];
        this.colorContainer.setTag(null);
        // Stores the binding on its root view so it can be found from that view later.
        root.setTag(R.id.dataBinding, this);
        this.mCallback3 = new ClickListener(this, 2);
        this.mCallback2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        boolean updated = true;
        // Only variable id 13, the edit view model, is accepted; any other id returns false and
        // changes nothing.
        if (13 == variableId) {
            setEditViewModel((TextEditorViewModel) value);
        } else {
            updated = false;
        }
        return updated;
    }

    @Override
    public final void setEditViewModel(TextEditorViewModel viewModel) {
        this.mEditViewModel = viewModel;
        synchronized (this) {
            // Bit 8 appears in the text (25), style (26) and color (28) masks, so a new view model
            // moves all three LiveData registrations over to its LiveData.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        TextStyle textStyleEditViewModelGetTextStyle;
        String stringEditViewModelGetText = null;
        synchronized (this) {
            // Taking the flags and clearing them in one locked step means a change that arrives
            // during the pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TextEditorViewModel textEditorViewModel = this.mEditViewModel;
        Integer num = null;
        // 31 is the union of all five bits; with no bit set, every read is skipped and the style
        // stays null.
        if ((31 & dirtyFlags) != 0) {
            // For example, 25 = 16 + 8 + 1, so the text is read on a full rebind, on a new view
            // model, or on a text LiveData change. Style uses 26 (16 + 8 + 2) and color uses 28
            // (16 + 8 + 4) in the same way.
            if ((dirtyFlags & 25) != 0) {
                LiveData sVarText;
                if (textEditorViewModel != null) {
                    sVarText = textEditorViewModel.text;
                } else {
                    sVarText = null;
                }
                // Registers an observer on slot 0 for this LiveData. Passing null when there is no
                // view model drops the observer on the previous one.
                updateLiveDataRegistration(0, sVarText);
                if (sVarText != null) {
                    stringEditViewModelGetText = (String) sVarText.getValue();
                }
            }
            if ((dirtyFlags & 26) != 0) {
                LiveData sVarTextStyle;
                if (textEditorViewModel != null) {
                    sVarTextStyle = textEditorViewModel.textStyle;
                } else {
                    sVarTextStyle = null;
                }
                updateLiveDataRegistration(1, sVarTextStyle);
                if (sVarTextStyle != null) {
                    textStyleEditViewModelGetTextStyle = (TextStyle) sVarTextStyle.getValue();
                } else {
                    textStyleEditViewModelGetTextStyle = null;
                }
            } else {
                textStyleEditViewModelGetTextStyle = null;
            }
            if ((dirtyFlags & 28) != 0) {
                LiveData sVarTextColor;
                if (textEditorViewModel != null) {
                    sVarTextColor = textEditorViewModel.textColor;
                } else {
                    sVarTextColor = null;
                }
                updateLiveDataRegistration(2, sVarTextColor);
                if (sVarTextColor != null) {
                    num = (Integer) sVarTextColor.getValue();
                }
            }
        } else {
            textStyleEditViewModelGetTextStyle = null;
        }
        if ((25 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, stringEditViewModelGetText);
        }
        if ((dirtyFlags & 28) != 0) {
            TextView tv = this.editText;
            Intrinsics.checkNotNullParameter(tv, "textView");
            // A null color leaves the edit text's current color as it is.
            if (num != null) {
                tv.setTextColor(num.intValue());
            }
            LinearLayout viewGroup = this.colorContainer;
            Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
            // Only push the color into the pickers while the user has not picked one yet.
            if (viewGroup.getTag(R.id.picked_color) == null && num != null) {
                int color = num.intValue();
                q3.a_2 group = com.kyleduo.switchbutton.b_2.f(viewGroup);
                s3.e_2 pickedColor = new s3.e_2();
                p3.b_2 colorUtils = p3.b_2.b;
                p3.b_2.a(pickedColor.b).b(pickedColor, color);
                // Only the first picker in the container's group receives the converted color; an
                // empty group is skipped.
                u3.a_2 picker = (u3.a_2) kotlin.collections.CollectionsKt.firstOrNull(group.a);
                if (picker != null) {
                    picker.setPickedColor(pickedColor);
                }
            }
        }
        if ((dirtyFlags & 26) != 0) {
            TextView tv2 = this.editText;
            Intrinsics.checkNotNullParameter(tv2, "textView");
            if (textStyleEditViewModelGetTextStyle != null) {
                String strGetFont = textStyleEditViewModelGetTextStyle.getFont();
                if (strGetFont != null) {
                    try {
                        // Loads the typeface from the asset path fonts/<font>.ttf. If the font is
                        // missing or fails to load, the stack trace is printed and the previous
                        // typeface stays.
                        tv2.setTypeface(Typeface.createFromAsset(tv2.getContext().getAssets(), "fonts/" + strGetFont + ".ttf"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Bit 16 is set only by invalidateAll, so the watcher, click listeners and color listener
        // are wired only on a full rebind.
        if ((dirtyFlags & 16) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.textListener);
            this.ivPrimary.setOnClickListener(this.mCallback2);
            this.ivSecondary.setOnClickListener(this.mCallback3);
            LinearLayout viewGroup2 = this.colorContainer;
            InverseBindingListener attrChange = this.colorListener;
            Intrinsics.checkNotNullParameter(viewGroup2, "viewGroup");
            Intrinsics.checkNotNullParameter(attrChange, "attrChange");
            q3.a_2 group2 = com.kyleduo.switchbutton.b_2.f(viewGroup2);
            ColorAttrListener colorAttrListener = new ColorAttrListener(viewGroup2, attrChange);
            // Adds a ColorAttrListener to the group's listener list; it links the container's
            // color attribute changes to colorListener, which writes the color back to the view
            // model.
            group2.b.add(colorAttrListener);
        }
    }

    @Override // app.click.ClickListener.ClickHandler
    public final void onClick(int arg1, View arg2) {
        TextEditorViewModel viewModel;
        if (arg1 == 1) {
            BaseViewModel2 viewModel2 = this.mEditViewModel;
            if (viewModel2 != null) {
                viewModel2.finishActivity(getRoot().getContext());
                return;
            }
            return;
        }
        if (arg1 == 2 && (viewModel = this.mEditViewModel) != null) {
            Context context = getRoot().getContext();
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(context, "context");
            viewModel.isSaving.setValue(Boolean.TRUE);
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.hueSeekBar, 5);
        sViewsWithIds.put(R.id.saturationSeekBar, 6);
        sViewsWithIds.put(R.id.lightnessSeekBar, 7);
    }

    public class TextChangeListener implements InverseBindingListener {

        public TextChangeListener() {
        }

        @Override // androidx.databinding.InverseBindingListener
        public final void onChange() {
            // Reads the current edit text content and writes it into the view model's text
            // LiveData. That LiveData change then sets dirty bit 1 through slot 0.
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ColorPickerBinding.this.editText);
            TextEditorViewModel viewModel = ColorPickerBinding.this.mEditViewModel;
            if (viewModel != null) {
                MutableLiveData sVarText = viewModel.text;
                if (sVarText != null) {
                    sVarText.setValue(text);
                }
            }
        }
    }

    public class ColorChangeListener implements InverseBindingListener {

        public ColorChangeListener() {
        }

        @Override // androidx.databinding.InverseBindingListener
        public final void onChange() {
            View viewGroup = ColorPickerBinding.this.colorContainer;
            Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
            // The container's picked_color tag holds the picked color as an Integer, or null
            // before any pick.
            Integer tag = (Integer) viewGroup.getTag(R.id.picked_color);
            // Falls back to opaque black while no color has been picked.
            int colorRGB = tag != null ? tag.intValue() : -16777216;
            TextEditorViewModel viewModel = ColorPickerBinding.this.mEditViewModel;
            if (viewModel != null) {
                MutableLiveData sVarColor = viewModel.textColor;
                if (sVarColor != null) {
                    sVarColor.setValue(Integer.valueOf(colorRGB));
                }
            }
        }
    }
}
