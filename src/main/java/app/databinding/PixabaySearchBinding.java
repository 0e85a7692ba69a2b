/*
 * Binds a search screen: a text field, a panel whose visibility follows the view model, and a
 * RecyclerView of image hits, all driven by one EditorViewModel. The view model's images,
 * searchText and visible LiveData are observed; each change sets a dirty bit through
 * onFieldChange, and executeBindings updates only the matching views. Typed text flows back
 * through searchCallback into searchText. Editor actions on the field go to a SearchActionListener
 * that holds the ClickListener whose callback is onClick, and onClick launches a search coroutine
 * in the view model's scope.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.rate.AndroidUtils;
import app.rate.RecyclerViewExt;
import app.search.EditorViewModel;
import app.search.SearchCoroutine;
import app.viewmodel.StateLiveData;
import bindings.SearchActionListener;
import callback.ClickListener;
import coroutines.CoroutineLauncherKt;
import adapter.ItemAdapterConfig;

import com.lorsavo.pictool.web.model.PixabayImageResult;
import com.inmobi.ads.R;

public final class PixabaySearchBinding extends EditorBaseBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 4 and 5 are filled by view id, not by binding tag, and are not kept as fields.
        viewIdMap.put(R.id.title, 4);
        viewIdMap.put(com.lorsavo.pictool.R.id.search_layout, 5);
    }

    // Two-way binding: writes the typed text back into the view model's search text
    public InverseBindingListener searchCallback = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Runs from the text watcher installed in executeBindings after each edit; with no
            // view model or no searchText LiveData, the typed text is not stored.
            String text = TextViewBindingAdapter.getTextString(inputText);
            EditorViewModel editorViewModel = PixabaySearchBinding.this.editorViewModel;
            if (editorViewModel != null) {
                MutableLiveData<String> searchText = editorViewModel.searchText;
                if (searchText != null) {
                    // Setting searchText fires its observer, bit 0x2, and a setText back into the
                    // field; TextViewBindingAdapter.setText leaves the field alone when the text
                    // is unchanged, which ends the round trip.
                    searchText.setValue(text);
                }
            }
        }
    };
    /**
     * Bits: 0x1 images, 0x2 searchText, 0x4 visible, 0x8 view model, 0x10 full invalidation.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final RecyclerView recyclerView;

    public final ClickListener clickListener;
    public PixabaySearchBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Six slots: 0 is the root layout, 1 the input field, 2 the list, 3 the search panel, and
        // 4 and 5 come from viewIdMap.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, PixabaySearchBinding.viewIdMap));
    }
    private PixabaySearchBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The base class receives the panel, the root layout and the input field, which become
        // searchPanel, container and inputText.
        super(component, root, (RelativeLayout) bindings[3], (ConstraintLayout) bindings[0], (AppCompatEditText) bindings[1]);
        this.searchPanel.setTag(null);
        this.inputText.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.container.setTag(null);
        root.setTag(com.lorsavo.pictool.R.id.dataBinding, this);
        // Created before invalidateAll, so the first bind pass can hand it to the editor action
        // listener.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void setEditorViewModel(@Nullable EditorViewModel editorViewModel) {
        this.editorViewModel = editorViewModel;
        synchronized (this) {
            // 8 is in masks 0x19, 0x1a, 0x1c and 0x18, so a new view model re-reads every LiveData
            // and rebuilds the adapter config.
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 (0x10) is in every mask executeBindings tests, so a full invalidation rebinds
            // every view and installs the listeners.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 13 is the only variable taken; any other id returns false.
        if (13 == variableId) {
            setEditorViewModel((EditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object _variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local ids 0, 1 and 2 match the updateLiveDataRegistration calls for images,
                // searchText and visible.
                return onChangeEditorViewModelImagesSearchResultLiveData((StateLiveData<PixabayImageResult>) _variable, fieldId);
            case 1 :
                return onChangeEditorViewModelSearchText((StateLiveData<String>) _variable, fieldId);
            case 2 :
                return onChangeEditorViewModelVisible((MutableLiveData<Boolean>) _variable, fieldId);
        }
        return false;
    }
    private boolean onChangeEditorViewModelImagesSearchResultLiveData(StateLiveData<PixabayImageResult> EditorViewModelImagesSearchResultLiveData, int fieldId) {
        // Only field id 0, the whole-value change that LiveData reports, sets the bit and asks for
        // a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditorViewModelSearchText(StateLiveData<String> EditorViewModelSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditorViewModelVisible(MutableLiveData<Boolean> EditorViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means changes that arrive during the
            // bind set fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EditorViewModel editorViewModel = this.editorViewModel;
        java.util.List<com.lorsavo.pictool.web.model.PixabayImage> editorViewModelImagesSearchResultLiveDataHits = null;
        StateLiveData<PixabayImageResult> editorViewModelImagesSearchResultLiveData = null;
        String editorViewModelSearchTextGet = null;
        int visibilityValue = 0;
        boolean editorViewModelVisibleGet = false;
        MutableLiveData<Boolean> editorViewModelVisible = null;
        StateLiveData<String> editorViewModelSearchText = null;
        com.lorsavo.pictool.web.model.PixabayImageResult editorViewModelImagesSearchResultLiveDataD = null;

        // Runs on an images change, a view model change or a full invalidation (0x19). The hits
        // list stays null if the view model, the LiveData or its value is missing, and that null
        // is then submitted to the list.
        if ((dirtyFlags & 0x19L) != 0) {



                if (editorViewModel != null) {
                    // read editorViewModel.images
                    editorViewModelImagesSearchResultLiveData = editorViewModel.images;
                }
                // Registration follows the view model's current LiveData; passing null drops the
                // previous observer.
                updateLiveDataRegistration(0, editorViewModelImagesSearchResultLiveData);


                if (editorViewModelImagesSearchResultLiveData != null) {
                    // read editorViewModel.images.getValue()
                    editorViewModelImagesSearchResultLiveDataD = editorViewModelImagesSearchResultLiveData.getValue();
                }


                if (editorViewModelImagesSearchResultLiveDataD != null) {
                    // read editorViewModel.images.getValue().hits
                    editorViewModelImagesSearchResultLiveDataHits = editorViewModelImagesSearchResultLiveDataD.getHits();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {



                if (editorViewModel != null) {
                    // read editorViewModel.searchText
                    editorViewModelSearchText = editorViewModel.searchText;
                }
                updateLiveDataRegistration(1, editorViewModelSearchText);


                if (editorViewModelSearchText != null) {
                    // read editorViewModel.searchText.getValue()
                    editorViewModelSearchTextGet = editorViewModelSearchText.getValue();
                }
        }
        // 0x1c covers a visible change, a view model change or a full invalidation.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (editorViewModel != null) {
                    // read editorViewModel.visible
                    editorViewModelVisible = editorViewModel.visible;
                }
                updateLiveDataRegistration(2, editorViewModelVisible);


                // safeUnbox turns a null Boolean into false, so an unset visible value hides the
                // panel.
                if (editorViewModelVisible != null) {
                    // read editorViewModel.visible.getValue()
                    editorViewModelVisibleGet = ViewDataBinding.safeUnbox(editorViewModelVisible.getValue());
                }
            if((dirtyFlags & 0x1cL) != 0) {
                if(editorViewModelVisibleGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read editorViewModel.visible.getValue() ? View.VISIBLE : View.GONE
                visibilityValue = ((editorViewModelVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: when visible holds true, the panel gets View.VISIBLE; false or null gives
        // View.GONE, which also removes it from layout.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.searchPanel.setVisibility(visibilityValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            RecyclerViewExt.submitList(this.recyclerView, editorViewModelImagesSearchResultLiveDataHits);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            Context context = this.getRoot().getContext();
            // The config is built for the Pixabay item layout and uses the root's context.
            ItemAdapterConfig itemAdapterConfig = new ItemAdapterConfig<>(com.lorsavo.pictool.R.layout.item_pixabay);
            itemAdapterConfig.context = context;
            RecyclerViewExt.setFooterAndEmptyViews(this.recyclerView, editorViewModel, null, null, itemAdapterConfig, null);
        }
        // The divider and the listeners are installed only on a full invalidation, so data changes
        // do not add them again.
        if ((dirtyFlags & 0x10L) != 0) {

            RecyclerViewExt.setDivider(this.recyclerView, this.recyclerView.getResources().getDimension(com.lorsavo.pictool.R.dimen.sticker_space));
            if (this.clickListener != null) {
                this.inputText.setOnEditorActionListener(new SearchActionListener(this.clickListener, this.inputText));
            }
            // Installs a text watcher whose change callback calls searchCallback, which completes
            // the two-way binding.
            TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, searchCallback);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Runs on a searchText change, a view model change or a full invalidation; a null
            // value is passed when the text is unset.
            TextViewBindingAdapter.setText(this.inputText, editorViewModelSearchTextGet);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int callbackArg, View callbackArg1) {
        // localize variables for thread safety
        // editorViewModel
        EditorViewModel editorViewModel = this.editorViewModel;
        // editorViewModel != null
        boolean editorViewModelJavaLangObjectNull = false;
        // editorViewModel != null
        editorViewModelJavaLangObjectNull = (editorViewModel) != (null);
        // Without a view model nothing is launched.
        if (editorViewModelJavaLangObjectNull) {


            // The coroutine receives the view model and runs in the scope tied to that view model.
            CoroutineLauncherKt.launch(AndroidUtils.getViewModelScope(editorViewModel), null, 0, new SearchCoroutine(editorViewModel, null), 3);
        }
    }
}
