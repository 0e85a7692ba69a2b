/*
 * Fills the input dialog from a TextDialogModel and keeps the text field and the model's
 * textLiveData in step both ways. Bits in mDirtyFlags record what changed: 0x1 the observed
 * textLiveData, 0x2 the model, 0x4 a full refresh. executeBindings takes and clears these bits
 * under the lock. Typing flows into the model through contentAttrChanged, and live data changes
 * flow back through the registration made in executeBindings.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.lorsavo.pictool.R;

import callback.ClickListener;
import ui.dialog.TextDialogModel;

/**
 * Binding of the devlib input dialog: title, a text field two-way bound to the model's
 * textLiveData, positive and negative button.
 */
public class DialogInputBinding extends ViewDataBinding implements ClickListener.ClickHandler {
    public final TextView title;
    public final EditText content;
    public final Button positive;
    public final Button negative;
    public TextDialogModel mModel;
    private final ClickListener mCallback1;
    private final ClickListener mCallback2;
    private long mDirtyFlags = -1;

    /**
     * Called through the text watcher installed on a full refresh. Typing while no model is set is
     * ignored.
     */
    private final InverseBindingListener contentAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            TextDialogModel model = mModel;
            if (model != null) {
                String text = TextViewBindingAdapter.getTextString(content);
                // model.text is set before textLiveData, so observers of the live data already
                // find the new text in model.text.
                model.text = text;
                model.textLiveData.setValue(text);
            }
        }
    };

    public DialogInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private DialogInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0, the textLiveData registered in executeBindings.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        title = (TextView) bindings[1];
        title.setTag(null);
        content = (EditText) bindings[2];
        content.setTag(null);
        positive = (Button) bindings[3];
        positive.setTag(null);
        negative = (Button) bindings[4];
        negative.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    public static DialogInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_input, root, attachToRoot);
    }

    public void setModel(TextDialogModel model) {
        mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.lorsavo.pictool.BR.model);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits, as 0x4 alone passes every mask in executeBindings.
            mDirtyFlags = 0x4L;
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
            setModel((TextDialogModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so a textLiveData change marks 0x1 and returns true
        // to ask for a rebind.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextDialogModel model = mModel;
        // Any bit re-registers slot 0 against the current model's textLiveData, in place of the
        // previous one, and puts its value in the field. With no model the registration is cleared
        // and the field gets null.
        if ((dirtyFlags & 0x7L) != 0) {
            MutableLiveData<String> textLiveData = model != null ? model.textLiveData : null;
            updateLiveDataRegistration(0, textLiveData);
            TextViewBindingAdapter.setText(content, textLiveData != null ? textLiveData.getValue() : null);
        }
        // The title, button texts and negative visibility skip 0x1, since a text change alone does
        // not touch them.
        if ((dirtyFlags & 0x6L) != 0 && model != null) {
            TextViewBindingAdapter.setText(title, model.title);
            TextViewBindingAdapter.setText(positive, model.positiveText);
            TextViewBindingAdapter.setText(negative, model.negativeText);
            negative.setVisibility(model.singleAction ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher and click listeners are set only once, on a full refresh.
            TextViewBindingAdapter.setTextWatcher(content, null, null, null, contentAttrChanged);
            positive.setOnClickListener(mCallback1);
            negative.setOnClickListener(mCallback2);
        }
    }

    @Override
    public void onClick(int sourceId, View callbackArg_0) {
        TextDialogModel model = mModel;
        // sourceId 1 is the positive button; any other id is the negative one.
        if (model != null) {
            (sourceId == 1 ? model.positiveAction : model.negativeAction).invoke();
        }
    }
}
