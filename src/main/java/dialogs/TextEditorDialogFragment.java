package dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.viewmodel.BaseActivity;

import com.lorsavo.pictool.R;
import com.ralsanor.photoeditor.features.addtext.AddTextProperties;
import com.ralsanor.photoeditor.features.addtext.TextEditorDialogFragment$$ARouter$$Autowired;

/**
 * Text dialog of the project editor ("/ralsanor/text2"): the text is typed and coloured, and on
 * done the listener gets the properties and the preview view to render.
 */
public final class TextEditorDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion();
    private static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, 0xFFFF9800, Color.YELLOW, Color.GREEN, Color.BLUE, 0xFF9C27B0};

    public AddTextProperties addTextProperties;
    public Listener listener;
    public TextEditorListener textEditorListener;
    public EditText editText;
    public TextView previewText;
    private boolean delivered;

    public interface Listener {
        void onDone(AddTextProperties addTextProperties, View view);

        void onCancel();
    }

    public interface TextEditorListener {
        void onDismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            new TextEditorDialogFragment$$ARouter$$Autowired().inject(this);
        }
        addTextProperties = addTextProperties != null ? new AddTextProperties(addTextProperties) : new AddTextProperties();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        requireDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View root = inflater.inflate(R.layout.add_text_fragment, container, false);
        editText = root.findViewById(R.id.add_text_edit_text);
        previewText = root.findViewById(R.id.add_text_preview);
        root.findViewById(R.id.add_text_background).setVisibility(View.GONE);
        editText.setText(addTextProperties.getText());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                addTextProperties.setText(s.toString());
                updatePreview();
            }
        });
        LinearLayout colors = root.findViewById(R.id.add_text_colors);
        for (int color : COLORS) {
            View swatch = new View(requireContext());
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(v -> {
                addTextProperties.setTextColor(color);
                updatePreview();
            });
            colors.addView(swatch, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        root.findViewById(R.id.add_text_done).setOnClickListener(v -> dismissDialog(true, true));
        updatePreview();
        return root;
    }

    private void updatePreview() {
        previewText.setText(addTextProperties.getText());
        previewText.setTextSize(addTextProperties.getTextSize());
        previewText.setTextColor(addTextProperties.getTextColor());
    }

    /**
     * Closes the dialog. With done and some text, the listener gets the text; otherwise it is
     * told the edit was cancelled.
     */
    public final void dismissDialog(boolean done, boolean hideKeyboard) {
        if (hideKeyboard && editText != null) {
            editText.clearFocus();
        }
        if (!delivered && listener != null) {
            delivered = true;
            if (done && addTextProperties.getText() != null && addTextProperties.getText().length() > 0) {
                listener.onDone(addTextProperties, previewText);
            } else {
                listener.onCancel();
            }
        }
        dismissAllowingStateLoss();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!delivered && listener != null) {
            delivered = true;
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
