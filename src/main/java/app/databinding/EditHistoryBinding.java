/*
 * Binds the edit-history toolbar to a ProjectEditorViewModel: the model's canUndo and canRedo
 * LiveData set the enabled state of the two step buttons, and four ClickListener callbacks route
 * taps into onClick, which moves through the model's history list, finishes the activity or raises
 * its save event. setSticker, the LiveData change handlers and invalidateAll record changes as
 * bits in mDirtyFlags and schedule executeBindings, which consumes the bits and updates only the
 * views they cover. Nothing happens until a model is set through setVariable or setSticker,
 * because every handler and binding step checks it for null.
 */
package app.databinding;

import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lorsavo.pictool.R;
import com.lorsavo.pictool.lib.widget.PTImageView;
import com.lorsavo.pictool.model.Project;

import app.viewmodel.BaseViewModel2;
import app.viewmodel.StateLiveData;
import app.workshop.editor.ProjectEditorViewModel;
import callback.ClickListener;

public final class EditHistoryBinding extends StickerEditBaseBinding implements ClickListener.ClickHandler {

    public long mDirtyFlags = -1;

    public final ClickListener mCallback3;
    public final ClickListener mCallback4;
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;

    public static final SparseIntArray sViewsWithIds;

    public EditHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings allocates 7 slots: slots 0 to 4 are found through the layout's binding tags
        // and slots 5 and 6 through sViewsWithIds, and the array goes to the private constructor
        // so its entries can be passed to the base constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private EditHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (PTImageView) bindings[1], (ImageButton) bindings[3], (TextView) bindings[4],
                (ConstraintLayout) bindings[0], (ImageButton) bindings[2], (LinearLayout) bindings[5]);
        // The binding tags are only needed by mapBindings, so they are cleared once the views are
        // captured; the root is tagged with this binding under R.id.dataBinding so the binding can
        // be found from the view.
        this.imageView.setTag(null);
        this.undoButton.setTag(null);
        this.label.setTag(null);
        this.toolbar.setTag(null);
        this.redoButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The second argument is the id handed back to onClick; it must match a case there.
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any pending bits, but 0x8 lies inside both 0xd and
            // 0xe, so the next pass re-reads both LiveData values and rebinds everything anyway.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, final Object variable) {
        boolean variableSet = true;
        // Variable id 13 is the only one this layout accepts; returning false for any other id
        // tells the caller the variable does not belong here.
        if (13 == variableId) {
            setSticker((ProjectEditorViewModel) variable);
        } else {
            return false;
        }
        return variableSet;
    }

    @Override
    public final void setSticker(ProjectEditorViewModel Sticker) {
        this.sticker = Sticker;
        synchronized (this) {
            // Bit 0x4 lies in both the 0xd and 0xe masks, so a new model makes the next pass
            // re-register canUndo and canRedo against it and re-read their values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: slot 0
        // holds sticker.canUndo and slot 1 holds sticker.canRedo. Returning true tells the library
        // a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeStickerCanUndo((StateLiveData) object, fieldId);
            case 1 :
                return onChangeStickerCanRedo((StateLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStickerCanUndo(StateLiveData sticker_0, int fieldId) {
        // LiveData observers report fieldId 0, so only that id sets the canUndo bit; any other id
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStickerCanRedo(StateLiveData sticker_1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change arriving while this
            // pass runs sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean stickerCanUndoGetValueIsTrue = false;
        boolean stickerCanRedoGetValueIsTrue = false;
        ProjectEditorViewModel sticker = this.sticker;
        LiveData stickerCanRedo = null;
        LiveData stickerCanUndo = null;
        Boolean stickerCanUndoGetValue = null;
        Boolean stickerCanRedoGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers canUndo (0x1), a new model (0x4) and the initial pass (0x8). For example,
            // a canUndo emission alone leaves dirtyFlags at 0x1, which passes this test but fails
            // 0xe, so canRedo is neither re-read nor re-applied.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (sticker != null) {
                        stickerCanUndo = sticker.canUndo;
                    }
                    // Registering slot 0 on every matching pass moves the observer to the current
                    // model's LiveData; with no model the slot is registered with null and nothing
                    // is observed.
                    updateLiveDataRegistration(0, stickerCanUndo);

                    if (stickerCanUndo != null) {
                        stickerCanUndoGetValue = (Boolean) stickerCanUndo.getValue();
                    }

                // safeUnbox turns a null Boolean (no model, no LiveData or no value yet) into
                // false, so the button ends up disabled instead of the unboxing throwing.
                stickerCanUndoGetValueIsTrue = ViewDataBinding.safeUnbox(stickerCanUndoGetValue);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (sticker != null) {
                        stickerCanRedo = sticker.canRedo;
                    }
                    updateLiveDataRegistration(1, stickerCanRedo);

                    if (stickerCanRedo != null) {
                        stickerCanRedoGetValue = (Boolean) stickerCanRedo.getValue();
                    }

                stickerCanRedoGetValueIsTrue = ViewDataBinding.safeUnbox(stickerCanRedoGetValue);
            }
        }
        // Listeners are set only on the initial pass; later model changes keep them, since
        // onClick reads this.sticker at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.imageView.setOnClickListener(mCallback1);
            this.undoButton.setOnClickListener(mCallback3);
            this.label.setOnClickListener(mCallback4);
            this.redoButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.undoButton.setEnabled(stickerCanRedoGetValueIsTrue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.redoButton.setEnabled(stickerCanUndoGetValueIsTrue);
        }
    }

    @Override
    public final void onClick(int __internalMethodId, View view) {
        switch(__internalMethodId) {
            case 1: {
                BaseViewModel2 sticker = this.sticker;
                // sticker != null
                boolean stickerJavaLangObjectNull = false;

                stickerJavaLangObjectNull = (sticker) != (null);
                if (stickerJavaLangObjectNull) {
                    sticker.finishActivity(getRoot().getContext());
                }
                break;
            }
            // Callback 2 steps back one entry. With historyIndex 2 in a three-entry history, the
            // index becomes 1, entry 1 is deep-copied into project, canUndo becomes true because 1
            // > 0, and canRedo becomes true. At index 0 the tap does nothing.
            case 2: {
                ProjectEditorViewModel sticker = this.sticker;
                // sticker != null
                boolean stickerJavaLangObjectNull = false;

                stickerJavaLangObjectNull = (sticker) != (null);
                if (stickerJavaLangObjectNull) {
                    // step back to the previous history entry
                    int index = sticker.historyIndex;
                    if (index > 0) {
                        // restoringHistory stays true across all the setValue calls below;
                        // LiveData.setValue notifies active observers before it returns, so any
                        // observer run by these calls sees the flag set.
                        sticker.restoringHistory = true;
                        index--;
                        sticker.historyIndex = index;
                        Project project = sticker.history.get(index).deepCopy();
                        sticker.project.setValue(project);
                        sticker.canUndo.setValue(sticker.historyIndex > 0);
                        sticker.canRedo.setValue(Boolean.TRUE);
                        sticker.projectChanged.setValue(Boolean.TRUE);
                        sticker.restoringHistory = false;
                        Log.i("HIS", "undo version " + project.getVersion() + " index " + sticker.historyIndex
                                + " size " + sticker.history.size());
                    }
                }
                break;
            }
            case 3: {
                ProjectEditorViewModel sticker = this.sticker;
                // sticker != null
                boolean stickerJavaLangObjectNull = false;

                stickerJavaLangObjectNull = (sticker) != (null);
                if (stickerJavaLangObjectNull) {
                    // step forward to the next history entry
                    if (sticker.historyIndex < sticker.history.size() - 1) {
                        sticker.restoringHistory = true;
                        // The pre-increment updates the model's field before the entry is read, so
                        // the published project and the canRedo check below both use the new
                        // index.
                        int index = ++sticker.historyIndex;
                        Project project = sticker.history.get(index).deepCopy();
                        sticker.project.setValue(project);
                        sticker.canUndo.setValue(Boolean.TRUE);
                        sticker.canRedo.setValue(sticker.historyIndex < sticker.history.size() - 1);
                        sticker.projectChanged.setValue(Boolean.TRUE);
                        sticker.restoringHistory = false;
                        Log.i("HIS", "redo version " + project.getVersion() + " index " + sticker.historyIndex
                                + " size " + sticker.history.size());
                    }
                }
                break;
            }
            case 4: {
                ProjectEditorViewModel sticker = this.sticker;
                // sticker != null
                boolean stickerJavaLangObjectNull = false;

                stickerJavaLangObjectNull = (sticker) != (null);
                if (stickerJavaLangObjectNull) {
                    sticker.saveEvent.setValue(Boolean.TRUE);
                }
                break;
            }
        }
    }
    // flag mapping
        // flag 0 (0x1L): sticker.canUndo
        // flag 1 (0x2L): sticker.canRedo
        // flag 2 (0x4L): sticker
        // flag 3 (0x8L): initial binding
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.undo_redo, 5);
        sViewsWithIds.put(R.id.center_guide, 6);
    }
}
