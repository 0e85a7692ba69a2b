package app.addtext.ui;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralsanor.photoeditor.features.addtext.AddTextProperties;

/**
 * The photo editor's text dialog: the listener gets each done text and hears of every close.
 */
public final class AddTextFragment extends AddTextEditor {
    public AddTextListener listener;

    public interface AddTextListener {
        void onTextAdded(AddTextProperties addTextProperties, View view);

        void onTextDismissed();
    }

    /** Shows the dialog over the activity, starting from the given properties (new ones when null). */
    public static AddTextFragment newInstance(AppCompatActivity activity, AddTextProperties properties) {
        AddTextFragment fragment = new AddTextFragment();
        fragment.addTextProperties = properties;
        fragment.show(activity.getSupportFragmentManager(), "AddTextFragment");
        return fragment;
    }

    @Override
    protected void onTextDone(AddTextProperties addTextProperties, View view) {
        if (listener != null) {
            listener.onTextAdded(addTextProperties, view);
        }
    }

    @Override
    protected void onTextCancelled() {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onTextDismissed();
        }
    }
}
