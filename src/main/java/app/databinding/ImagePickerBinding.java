/*
 * Connects the feedback screen to a FeedbackViewModel: the text field and the nested image list
 * follow the model's feedbackText and images LiveData, and three click listeners send back,
 * pick-image and submit taps into onClick. Setters and LiveData changes, through onFieldChange, OR
 * bits into mDirtyFlags and request a rebind. executeBindings later swaps the flags to zero under
 * the lock and updates only the views whose bits were set. Typing flows the other way, through
 * feedbackListener, into feedbackText. The nested list binding is invalidated, rebound and given
 * the lifecycle owner along with this one.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.viewmodel.BaseActivity;
import app.viewmodel.BaseViewModel2;
import callback.ClickListener;
import coroutines.CoroutineLauncherKt;
import androidx.lifecycle.ViewModelKt;
import app.viewmodel2.FeedbackViewModel;
import feedback.ImagePickedConsumer;
import app.viewmodel2.SendFeedbackCoroutine;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import app.remote.AppPrefs;
import app.picker.PickerPermissions;
import kotlin.text.StringsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import toast.Toasts;
import util.Utils;

import com.lorsavo.pictool.R;
import com.lorsavo.pictool.lib.widget.PTImageView;

import java.util.List;

public final class ImagePickerBinding extends FeedbackFormBinding implements ClickListener.Listener {
    /**
     * Declares one included layout, widget_image_list, inside the root view at index 0, whose
     * binding lands at bindings index 5; the size 7 matches the view count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;
    // Writes the edited text back into the view model
    public InverseBindingListener feedbackListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String feedbackText = TextViewBindingAdapter.getTextString(editText);
            FeedbackViewModel viewModel = feedbackViewModel;
            // With no view model bound, or no feedbackText LiveData, the typed text is not stored
            // anywhere.
            if (viewModel != null) {
                MutableLiveData feedbackTextData = viewModel.feedbackText;
                if (feedbackTextData != null) {
                    feedbackTextData.setValue(feedbackText);
                }
            }
        }
    };
    public long mDirtyFlags = -1L;
    public final PTImageView backButton;
    public final PTImageView imageButton;
    public final Button submitButton;
    public final ClickListener submitClickListener;
    public final ClickListener backClickListener;
    public final ClickListener imageClickListener;

    static {
        sIncludes.setIncludes(0, new String[]{"widget_image_list"}, new int[]{5}, new int[]{R.layout.widget_image_list});
        sViewsWithIds = new SparseIntArray();
        // Maps the title view id to bindings index 6 so mapBindings finds that view, though no
        // field keeps it.
        sViewsWithIds.put(com.inmobi.ads.R.id.title, 6);
    }

    public ImagePickerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ImagePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Binding indices: 0 root container, 1 back button, 2 edit text, 3 image button, 4 submit
        // button, 5 included list binding, 6 title.
        super(bindingComponent, root, (AppCompatEditText) bindings[2], (ConstraintLayout) bindings[0], (ImageListBinding) bindings[5]);
        this.editText.setTag(null);
        this.container.setTag(null);
        this.backButton = (PTImageView) bindings[1];
        this.backButton.setTag(null);
        this.imageButton = (PTImageView) bindings[3];
        this.imageButton.setTag(null);
        this.submitButton = (Button) bindings[4];
        this.submitButton.setTag(null);
        // Makes the included list binding a child of this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.listBinding);
        setRootTag(root);
        // Source ids: 1 is back, 2 is pick image, 3 is submit. These match the cases in
        // onClick.
        this.submitClickListener = new ClickListener(this, 3);
        this.backClickListener = new ClickListener(this, 1);
        this.imageClickListener = new ClickListener(this, 2);
        // Sets bit 0x10, which the first executeBindings uses to install listeners and the text
        // watcher and to read both LiveData values.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1: {
                // A back tap before a view model is set does nothing.
                BaseViewModel2 viewModel = this.feedbackViewModel;
                if (viewModel != null) {
                    viewModel.finishActivity(getRoot().getContext());
                }
                break;
            }
            case 2: {
                FeedbackViewModel viewModel = this.feedbackViewModel;
                if (viewModel != null) {
                    Context context = getRoot().getContext();
                    BaseActivity activity = Utils.getBaseActivity(context);
                    ImagePickedConsumer onPicked = new ImagePickedConsumer(viewModel);
                    Consumer<Throwable> onError = Functions.ERROR_CONSUMER;
                    // Asks for picker permissions, passing AppPrefs.useSystemPicker, and hands
                    // each emitted result to ImagePickedConsumer for the view model; errors go to
                    // RxJava's default error consumer.
                    PickerPermissions.requestPermissions(activity, AppPrefs.useSystemPicker).subscribe(onPicked, onError);
                }
                break;
            }
            case 3: {
                FeedbackViewModel viewModel = this.feedbackViewModel;
                if (viewModel != null) {
                    Context context = getRoot().getContext();
                    CharSequence feedbackText = viewModel.feedbackText.getValue();
                    // Null or blank text shows a warning toast and sends nothing; for example,
                    // three spaces count as blank.
                    if (feedbackText == null || StringsKt.isBlank(feedbackText)) {
                        Toasts.warning(context, "Write your feedback please.").show();
                    } else {
                        // Otherwise the send runs as a coroutine in the view model's scope, so it
                        // is cancelled when the view model is cleared.
                        CoroutineLauncherKt.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new SendFeedbackCoroutine(viewModel, context, null), 3);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means bits set by another thread during this
            // pass stay for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // 0x1: feedback text, 0x2: images, 0x8: view model, 0x10: first binding pass
        FeedbackViewModel viewModel = this.feedbackViewModel;
        List imageList = null;
        String feedbackText = null;
        // 0x1b is text, images, view model or first pass. For example, after setFeedbackViewModel
        // the flags are 0x8, so both inner masks match and both LiveData are re-read, while the
        // listeners, gated by 0x10, are left alone.
        if ((0x1bL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData feedbackTextData;
                if (viewModel != null) {
                    feedbackTextData = viewModel.feedbackText;
                } else {
                    feedbackTextData = null;
                }
                // Registers feedbackText as local field 0, moving the observer when the view model
                // changes; with no view model the registration is cleared and the text stays null.
                updateLiveDataRegistration(0, feedbackTextData);
                if (feedbackTextData != null) {
                    feedbackText = (String) feedbackTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData images;
                if (viewModel != null) {
                    images = viewModel.images;
                } else {
                    images = null;
                }
                // Registers images as local field 1 the same way; a missing view model leaves the
                // list null.
                updateLiveDataRegistration(1, images);
                if (images != null) {
                    imageList = (List) images.getValue();
                }
            }
        }
        // Text changes, a new view model or the first pass rewrite the field, with null when
        // nothing was read.
        if ((0x19L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(editText, feedbackText);
        }
        if ((0x10L & dirtyFlags) != 0L) {
            // Installed once, on the pass after invalidateAll; the watcher's inverse listener
            // feeds typing back into feedbackText.
            TextViewBindingAdapter.setTextWatcher(editText, null, null, null, feedbackListener);
            backButton.setOnClickListener(backClickListener);
            imageButton.setOnClickListener(imageClickListener);
            submitButton.setOnClickListener(submitClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            // The list, possibly null, goes to the nested binding, and executeBindingsOn below
            // runs any pass it has pending right away.
            listBinding.setImages(imageList);
        }
        executeBindingsOn(listBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the nested list binding counts as pending here too.
        if (listBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing, dropping other bits; 0x10 alone still matches
            // every mask in executeBindings.
            mDirtyFlags = 0x10L;
        }
        listBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 and 1 are the ids given to updateLiveDataRegistration for feedbackText and images;
        // returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeFeedbackText(fieldId);
            case 1:
                return onChangeImages(fieldId);
            case 2:
                return onChangeListBinding(fieldId);
        }
        return false;
    }

    private boolean onChangeFeedbackText(int fieldId) {
        // LiveData observers report field id 0, so only that id marks the text dirty; any other id
        // returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeImages(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the nested binding's LiveData observers follow the same
        // lifecycle.
        listBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setFeedbackViewModel(FeedbackViewModel feedbackViewModel) {
        this.feedbackViewModel = feedbackViewModel;
        synchronized (this) {
            // Bit 0x8 re-reads both LiveData and moves both observers to the new model; 13 is the
            // id setVariable accepts for it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setFeedbackViewModel((FeedbackViewModel) variable);
        } else {
            // Any other id returns false, telling the caller the variable does not belong to this
            // layout.
            variableSet = false;
        }
        return variableSet;
    }
}
