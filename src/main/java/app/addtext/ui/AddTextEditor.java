/*
 * A DialogFragment base that edits its own AddTextProperties live: typing, a colour swatch or the
 * background switch changes the properties, then updatePreview repaints the preview text from
 * them. However the dialog closes, whether through done, dismissDialog or a plain dismiss, the
 * delivered flag lets at most one of onTextDone or onTextCancelled run. Subclasses supply those
 * two hooks. onCreate must run before onCreateView, because onCreateView reads the properties that
 * onCreate sets up.
 */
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import com.lorsavo.pictool.R;
import com.ralsanor.photoeditor.features.addtext.AddTextProperties;

/**
 * Full-screen text dialog of both editors (add_text_fragment): the text is typed, coloured and
 * given a background; on done a subclass hands the properties and the preview view to its listener.
 */
public abstract class AddTextEditor extends DialogFragment {
    /**
     * Each entry becomes one equal-width swatch, placed left to right in this order.
     */
    public static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, 0xFFFF9800, Color.YELLOW, Color.GREEN, Color.BLUE, 0xFF9C27B0};

    public AddTextProperties addTextProperties;
    public EditText editText;
    public AppCompatTextView previewText;
    public SwitchCompat backgroundSwitch;
    /**
     * Set by whichever of dismissDialog or onDismiss runs first, so the done and cancel hooks fire
     * only once for each dialog.
     */
    private boolean delivered;

    /** A done text with some characters. */
    protected abstract void onTextDone(AddTextProperties addTextProperties, View view);

    /** Closed without a text. */
    protected abstract void onTextCancelled();

    /** Starts from a copy of the properties set before, so the sticker or element keeps its own. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Properties assigned before onCreate, as newInstance does, are the input. When none were
        // assigned, defaults are used.
        addTextProperties = addTextProperties != null ? new AddTextProperties(addTextProperties) : new AddTextProperties();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before the dialog's content is set, so this happens
        // first, before the layout is inflated.
        requireDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View root = inflater.inflate(R.layout.add_text_fragment, container, false);
        editText = root.findViewById(R.id.add_text_edit_text);
        previewText = root.findViewById(R.id.add_text_preview);
        backgroundSwitch = root.findViewById(R.id.add_text_background);
        // The initial text fires no listener, because the watcher is added only on the next line.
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
                // Each edit copies the whole text into the properties, so dismissDialog's
                // emptiness check sees the latest text.
                addTextProperties.setText(s.toString());
                updatePreview();
            }
        });
        LinearLayout colors = root.findViewById(R.id.add_text_colors);
        for (int color : COLORS) {
            View swatch = new View(requireContext());
            swatch.setBackgroundColor(color);
            // Zero width with weight 1 gives every swatch an equal share of the row; with eight
            // colours each swatch takes an eighth, less its margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
            // These margins are raw pixels, not dp.
            params.setMargins(4, 0, 4, 0);
            swatch.setOnClickListener(v -> {
                // The lambda captures this swatch's colour. The properties change before
                // updatePreview reads them.
                addTextProperties.setTextColor(color);
                updatePreview();
            });
            colors.addView(swatch, params);
        }
        backgroundSwitch.setChecked(addTextProperties.isShowBackground());
        backgroundSwitch.setOnCheckedChangeListener(new BackgroundToggleListener(this));
        // Done always closes the dialog, but empty text still counts as a cancel.
        root.findViewById(R.id.add_text_done).setOnClickListener(v -> dismissDialog(true, true));
        updatePreview();
        return root;
    }

    public void updatePreview() {
        previewText.setText(addTextProperties.getText());
        previewText.setTextSize(addTextProperties.getTextSize());
        previewText.setTextColor(addTextProperties.getTextColor());
        // Padding width is treated as dp and scaled by density, then truncated; for example, 8 at
        // density 2.5 gives 20 px.
        int padding = (int) (addTextProperties.getPaddingWidth() * getResources().getDisplayMetrics().density);
        previewText.setPadding(padding, padding, padding, padding);
        if (addTextProperties.isShowBackground()) {
            previewText.setBackgroundColor(addTextProperties.getBackgroundColor());
        } else {
            // Resource id 0 removes any background colour left from an earlier toggle.
            previewText.setBackgroundResource(0);
        }
    }

    /**
     * Closes the dialog. With done and some text the text is handed on; otherwise the edit is
     * cancelled. Either happens once.
     */
    public final void dismissDialog(boolean done, boolean hideKeyboard) {
        if (hideKeyboard && editText != null) {
            editText.clearFocus();
        }
        if (!delivered) {
            delivered = true;
            // Null or empty text takes the cancel path even when done is true.
            if (done && addTextProperties.getText() != null && addTextProperties.getText().length() > 0) {
                onTextDone(addTextProperties, previewText);
            } else {
                onTextCancelled();
            }
        }
        // This runs on every call, repeat calls included, and it tolerates a call after the state
        // has been saved.
        dismissAllowingStateLoss();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Makes the window full-size and transparent, so the inflated layout alone decides
            // what covers the screen.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Covers closes that bypass dismissDialog, such as the back key, and reports them as
        // cancelled.
        if (!delivered) {
            delivered = true;
            onTextCancelled();
        }
    }
}
