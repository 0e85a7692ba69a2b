/*
 * Fills the confirm dialog's views from a ConfirmDialogConfig and sends its two button clicks to
 * the model's actions. setModel and invalidateAll set bits in mDirtyFlags and request a rebind;
 * executeBindings takes and clears those bits under the lock and updates only what they cover. Bit
 * 0x1 means the model changed, and 0x2 means a full refresh.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorsavo.pictool.R;

import callback.ClickListener;
import ui.dialog.ConfirmDialogConfig;

/**
 * Binding of the devlib confirm dialog: title, positive and negative button. A single-action
 * model hides the negative button.
 */
public class DialogCommonBinding extends ViewDataBinding implements ClickListener.ClickHandler {
    public final TextView title;
    public final Button positive;
    public final Button negative;
    public ConfirmDialogConfig mModel;
    private final ClickListener mCallback1;
    private final ClickListener mCallback2;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x2, so the first rebind
     * sets both the texts and the click listeners.
     */
    private long mDirtyFlags = -1;

    public DialogCommonBinding(DataBindingComponent bindingComponent, View root) {
        // Four views are mapped: the root, then title, positive and negative, at the indexes the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private DialogCommonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed fields, so onFieldChange never has a change to report.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        title = (TextView) bindings[1];
        title.setTag(null);
        positive = (Button) bindings[2];
        positive.setTag(null);
        negative = (Button) bindings[3];
        negative.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    public static DialogCommonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_common, root, attachToRoot);
    }

    public void setModel(ConfirmDialogConfig model) {
        mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.lorsavo.pictool.BR.model);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, since 0x2 already covers everything 0x1 does.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.lorsavo.pictool.BR.model == variableId) {
            setModel((ConfirmDialogConfig) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConfirmDialogConfig model = mModel;
        // The texts and the negative button's visibility follow either bit, and are left as they
        // are while the model is null.
        if ((dirtyFlags & 0x3L) != 0 && model != null) {
            TextViewBindingAdapter.setText(title, model.title);
            TextViewBindingAdapter.setText(positive, model.positiveText);
            TextViewBindingAdapter.setText(negative, model.negativeText);
            negative.setVisibility(model.singleAction ? View.GONE : View.VISIBLE);
        }
        // Click listeners are set only on a full refresh. They read mModel when clicked, so a new
        // model needs no new listener.
        if ((dirtyFlags & 0x2L) != 0) {
            positive.setOnClickListener(mCallback1);
            negative.setOnClickListener(mCallback2);
        }
    }

    @Override
    public void onClick(int sourceId, View callbackArg_0) {
        ConfirmDialogConfig model = mModel;
        // sourceId 1 is the positive button's ClickListener; any other id is the negative one's.
        if (model != null) {
            (sourceId == 1 ? model.positiveAction : model.negativeAction).invoke();
        }
    }
}
