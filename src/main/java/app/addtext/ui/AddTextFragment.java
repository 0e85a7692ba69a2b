package app.addtext.ui;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import com.lorsavo.pictool.R;
import com.ralsanor.photoeditor.features.addtext.AddTextProperties;

/**
 * Full-screen text dialog of the photo editor: the text is typed, coloured and given a
 * background, and the listener gets the properties and the preview view on done.
 */
public final class AddTextFragment extends DialogFragment {
    public static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, 0xFFFF9800, Color.YELLOW, Color.GREEN, Color.BLUE, 0xFF9C27B0};

    public AddTextListener listener;
    public AddTextProperties addTextProperties;
    public EditText editText;
    public AppCompatTextView previewText;
    public SwitchCompat backgroundSwitch;
    public View rootView;

    public interface AddTextListener {
        void onTextAdded(AddTextProperties addTextProperties, View view);

        void onTextDismissed();
    }

    /**
     * Shows the dialog over the activity, starting from a copy of the given properties (new ones
     * when null).
     */
    public static AddTextFragment newInstance(AppCompatActivity activity, AddTextProperties properties) {
        AddTextFragment fragment = new AddTextFragment();
        fragment.addTextProperties = properties != null ? new AddTextProperties(properties) : new AddTextProperties();
        fragment.show(activity.getSupportFragmentManager(), "AddTextFragment");
        return fragment;
    }

    /** Keeps the dialog's content above a keyboard of the given height. */
    public void setKeyboardOffset(int offset) {
        if (rootView != null) {
            rootView.setPadding(rootView.getPaddingLeft(), rootView.getPaddingTop(), rootView.getPaddingRight(), Math.max(0, offset));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = requireDialog();
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (addTextProperties == null) {
            addTextProperties = new AddTextProperties();
        }
        rootView = inflater.inflate(R.layout.add_text_fragment, container, false);
        editText = rootView.findViewById(R.id.add_text_edit_text);
        previewText = rootView.findViewById(R.id.add_text_preview);
        backgroundSwitch = rootView.findViewById(R.id.add_text_background);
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
        LinearLayout colors = rootView.findViewById(R.id.add_text_colors);
        for (int color : COLORS) {
            View swatch = new View(requireContext());
            swatch.setBackgroundColor(color);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
            params.setMargins(4, 0, 4, 0);
            swatch.setOnClickListener(v -> {
                addTextProperties.setTextColor(color);
                updatePreview();
            });
            colors.addView(swatch, params);
        }
        backgroundSwitch.setChecked(addTextProperties.isShowBackground());
        backgroundSwitch.setOnCheckedChangeListener(new BackgroundToggleListener(this));
        rootView.findViewById(R.id.add_text_done).setOnClickListener(v -> {
            if (listener != null && addTextProperties.getText().length() > 0) {
                listener.onTextAdded(addTextProperties, previewText);
            }
            dismiss();
        });
        updatePreview();
        return rootView;
    }

    public void updatePreview() {
        previewText.setText(addTextProperties.getText());
        previewText.setTextSize(addTextProperties.getTextSize());
        previewText.setTextColor(addTextProperties.getTextColor());
        int padding = (int) (addTextProperties.getPaddingWidth() * getResources().getDisplayMetrics().density);
        previewText.setPadding(padding, padding, padding, padding);
        if (addTextProperties.isShowBackground()) {
            previewText.setBackgroundColor(addTextProperties.getBackgroundColor());
        } else {
            previewText.setBackgroundResource(0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onTextDismissed();
        }
    }
}
