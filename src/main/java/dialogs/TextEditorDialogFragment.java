package dialogs;

import android.os.Bundle;
import android.view.View;

import app.addtext.ui.AddTextEditor;
import app.viewmodel.BaseActivity;

import com.ralsanor.photoeditor.features.addtext.AddTextProperties;
import com.ralsanor.photoeditor.features.addtext.TextEditorDialogFragment$$ARouter$$Autowired;

/**
 * Text dialog of the project editor ("/ralsanor/text2"): on done the listener gets the properties
 * and the preview view to render; otherwise it is told the edit was cancelled.
 */
public final class TextEditorDialogFragment extends AddTextEditor {
    public static final Companion Companion = new Companion();

    public Listener listener;
    public TextEditorListener textEditorListener;

    public interface Listener {
        void onDone(AddTextProperties addTextProperties, View view);

        void onCancel();
    }

    public interface TextEditorListener {
        void onDismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (getArguments() != null) {
            new TextEditorDialogFragment$$ARouter$$Autowired().inject(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final void onTextDone(AddTextProperties addTextProperties, View view) {
        if (listener != null) {
            listener.onDone(addTextProperties, view);
        }
    }

    @Override
    protected final void onTextCancelled() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    public static final class Companion {
        /** Shows the dialog over the activity, starting from a copy of properties (new when null). */
        public final TextEditorDialogFragment show(BaseActivity activity, AddTextProperties properties) {
            TextEditorDialogFragment fragment = new TextEditorDialogFragment();
            if (properties != null) {
                Bundle arguments = new Bundle();
                arguments.putString("textProperties", BaseActivity.serializer.object2Json(properties));
                fragment.setArguments(arguments);
            }
            fragment.show(activity.getSupportFragmentManager(), "TextEditorDialogFragment");
            return fragment;
        }
    }
}
