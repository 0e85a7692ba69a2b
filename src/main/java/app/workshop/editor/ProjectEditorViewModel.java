/*
 * Holds the editing state for one project: the project live data, UI flags and an undo history of
 * deep copies. Images enter through pickImage, which leads to ImagePickCallback, or through
 * ImageLoadCallback. Both paths end in loadImage, which measures the image, appends an element and
 * can open the image editor; ElementEditCallback then writes the edited URI back and records
 * history. Text goes through openTextEditor and TextElementSaveCallback. Elements are changed in
 * place on the project's list, followed by project.refresh() and pushHistory(). Finishing without
 * a result first asks the user to confirm.
 */
package app.workshop.editor;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.util.Size;

import dialogs.TextEditorDialogFragment;
import app.dialog.DialogFactory;
import app.picker.PickerPermissions;
import app.remote.AppPrefs;
import app.viewmodel.ActivityRequest;
import app.viewmodel.BaseViewModel2;
import app.viewmodel.StateLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorsavo.pictool.R;
import com.lorsavo.pictool.lib.base.BaseResult;
import com.lorsavo.pictool.model.EPointF;
import com.lorsavo.pictool.model.ERect;
import com.lorsavo.pictool.model.Element;
import com.lorsavo.pictool.model.Project;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ui.dialog.ConfirmDialogConfig;
import ui.dialog.DialogModel;

import util.Utils;

public final class ProjectEditorViewModel extends BaseViewModel2 {
    /**
     * pushHistory sets canUndo and canRedo; every pushed snapshot sets canRedo to false.
     */
    public final StateLiveData<Boolean> canRedo;
    public final StateLiveData<Boolean> canSave;
    public final StateLiveData<Boolean> canUndo;
    /**
     * history holds snapshots and historyIndex points at the current one. While restoringHistory is
     * true, pushHistory records nothing.
     */
    public List<Project> history = new ArrayList<>();
    public int historyIndex;
    public boolean restoringHistory;
    public final StateLiveData<Boolean> isLoading;
    /**
     * May hold null; every reader here checks d() for null before using the project.
     */
    public final StateLiveData<Project> project;
    public final StateLiveData<Boolean> projectChanged = new StateLiveData<>(Boolean.FALSE);
    public final StateLiveData<Boolean> saveEvent = new StateLiveData<>(Boolean.FALSE);

    public ProjectEditorViewModel() {
        Boolean bool = Boolean.FALSE;
        this.canUndo = new StateLiveData<>(bool);
        this.canRedo = new StateLiveData<>(bool);
        this.canSave = new StateLiveData<>(bool);
        this.isLoading = new StateLiveData<>(bool);
        this.project = new StateLiveData<>(null, 1, null);
    }

    /**
     * Reaches the superclass finishWithResult, so GiveUpAction gets the base behaviour rather than
     * this override. The override would show the dialog again for the same null result.
     */
    public static final void showBaseResult(ProjectEditorViewModel projectEditorViewModel, Context context, BaseResult baseResult) {
        projectEditorViewModel.callSuperFinishWithResult(context, baseResult);
    }

    /**
     * A non-null result finishes at once through the base class. A null result only shows the
     * give-up confirmation.
     */
    @Override
    public final void finishWithResult(Context context, BaseResult<?> baseResult) {
        if (baseResult != null) {
            super.finishWithResult(context, baseResult);
            return;
        }
        // Without a result, ask the user before giving up the edits
        DialogModel dialogModel = new ConfirmDialogConfig();
        String string = context.getString(R.string.give_up);
        dialogModel.title = string;
        final class GiveUpAction extends Lambda implements Function0 {
            GiveUpAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // baseResult is null on this path, so the base class receives a null result.
                ProjectEditorViewModel.showBaseResult(ProjectEditorViewModel.this, context, baseResult);
                return Unit.INSTANCE;
            }
        }
        dialogModel.positiveAction = new GiveUpAction();
        // Nothing finishes here; only the positive action leads to a finish.
        DialogFactory.createDialog(context, dialogModel);
    }

    /**
     * Adds an image element for uri to the current project. z chooses whether the image editor
     * opens afterwards, and f is passed into the Element constructor. No history snapshot is
     * pushed here; with z true, ElementEditCallback pushes one after a successful edit.
     */
    public final void loadImage(Context context, Uri uri, boolean z, float f) {
        try {
            // Only the image bounds are decoded
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            String uri2 = uri.toString();
            InputStream inputStream;
            if (StringsKt.startsWith(uri2, "file:///android_asset/", false)) {
                AssetManager assets = context.getAssets();
                String uri3 = uri.toString();
                inputStream = assets.open(StringsKt.removePrefix(uri3, "file:///android_asset/"));
            } else {
                inputStream = context.getContentResolver().openInputStream(uri);
            }
            try {
                BitmapFactory.decodeStream(inputStream, null, options);
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
            // With inJustDecodeBounds set, no pixel memory is allocated; only outWidth and
            // outHeight are filled.
            int i = options.outHeight;
            int i2 = options.outWidth;
            Size size = new Size(i2, i);
            // Normalizes so the longer side is 1: a 2000x1000 image gives width 1.0 and height
            // 0.5.
            float max = Math.max(size.getWidth(), size.getHeight());
            float width = size.getWidth() / max;
            float height = size.getHeight() / max;
            int type = Element.TYPE_IMAGE;
            String uri4 = uri.toString();
            Element element = new Element(0L, type, uri4, null, 0.0f, 0.0f, width, height, new ERect(), 1.0f, f, 0.0f, -1, new EPointF(0.0f, 0.0f), false,
                    null, null);
            // If the project or its element list is null, the element is dropped, but refresh and
            // the optional edit still run.
            Project d2 = this.project.d();
            if (d2 != null) {
                List<Element> elements = d2.getElements();
                if (elements != null) {
                    elements.add(element);
                }
            }
            this.project.refresh();
            if (z) {
                editImage(context, element);
            }
        } catch (Throwable th) {
            // Checked exceptions such as IOException leave this method unwrapped and undeclared.
            throw sneakyThrow(th);
        }
    }

    /**
     * Opens the text editor dialog, prefilled with the element's text properties when it has any.
     * It attaches a TextElementSaveCallback that holds element, which is null for a new text.
     */
    public final void openTextEditor(Context context, Element element) {
        new ActivityRequest<>(Utils.getBaseActivity(context));
        ARouter.getInstance().build("/ralsanor/text2");
        ((element != null ? element.getTextProperties() : null) != null
                ? TextEditorDialogFragment.Companion.show(Utils.getBaseActivity(context), element.getTextProperties())
                : TextEditorDialogFragment.Companion.show(Utils.getBaseActivity(context), null)).listener = new TextElementSaveCallback(element,
                this, context);
    }

    /**
     * Appends a deep copy of the current project as the newest snapshot and drops any redo entries
     * past historyIndex. Nothing is recorded while restoringHistory is set, when the project is
     * null, or when deepCopy returns null.
     */
    public final void pushHistory() {
        if (!this.restoringHistory) {
            Project d2 = this.project.d();
            if (d2 != null) {
                Project deepCopy = d2.deepCopy();
                if (deepCopy != null) {
                    int i = this.historyIndex;
                    // After undo, the tail is cut. With 5 entries at index 2, entries 0 to 2 are
                    // kept and the new copy becomes entry 3.
                    if (i < this.history.size() - 1) {
                        List<Project> list = this.history;
                        this.history = list.subList(0, this.historyIndex + 1);
                    }
                    this.history.add(deepCopy);
                    // After a push the index always points at the last entry. The first push gives
                    // index 0 and canUndo false; the second gives index 1 and canUndo true.
                    this.historyIndex = this.history.size() - 1;
                    this.canUndo.j(Boolean.valueOf(this.historyIndex > 0));
                    // A fresh change leaves nothing to redo.
                    this.canRedo.j(Boolean.FALSE);
                    Log.i("HIS", "pushHistory version " + deepCopy.getVersion() + " index " + this.historyIndex + " size " + this.history.size());
                }
            }
        }
    }

    /**
     * Requests picker permissions, using the system picker when AppPrefs.useSystemPicker is set.
     * Each emitted value goes to ImagePickCallback, which reads it as a list of URIs; uo.a_2.d is
     * passed alongside it as the second handler.
     */
    public final void pickImage(Context context) {
        io.reactivex.Observable source = PickerPermissions.requestPermissions(Utils.getBaseActivity(context), AppPrefs.useSystemPicker);
        ImagePickCallback callback = new ImagePickCallback(this, context);
        uo.a_2.d_2 onError = uo.a_2.d;
        source.subscribe(new wo.b_2<>(callback, onError));
    }

    /**
     * Launches the edit route with the element's URI as imageUri, under the request code of a new
     * ActivityRequest. That request's result is handled by ElementEditCallback for the same
     * element.
     */
    public final void editImage(Context context, Element element) {
        ActivityRequest request = new ActivityRequest<>(Utils.getBaseActivity(context));
        ARouter.getInstance().build("/ralsanor/edit").withString("imageUri", element.getUri())
                .navigation(Utils.getBaseActivity(context), request.requestCode);
        request.subscribe(new ElementEditCallback(element, this));
    }

    /**
     * Throws the given Throwable as it is. The cast to T is erased, so checked exceptions pass
     * without being declared. The RuntimeException return type only lets callers write throw
     * sneakyThrow(th).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void callSuperFinishWithResult(Context context, BaseResult baseResult) {
        super.finishWithResult(context, baseResult);
    }
}
