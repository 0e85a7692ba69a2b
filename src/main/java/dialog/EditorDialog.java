/*
 * Builds a text entry dialog entirely in code. Companion.show records the dialog on the activity
 * and shows it, and onCreateView lays out a vertical column: the text field, one swatch per
 * palette colour and a Done button. The keyboard offset can arrive before the view exists, so it
 * is stored and applied once onCreateView has built root.
 */
package dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.ralsanor.photoeditor.activities.PuzzleViewActivity;

import app.util.ColorPalette;

/**
 * The collage's text dialog: a line of text, a colour row and Done. Done hands the text and colour
 * to listener; closing without text hands on nothing.
 */
public final class EditorDialog extends DialogFragment {
    public interface Listener {
        void onDone(String text, int color);
    }

    public static final Companion Companion = new Companion();

    public Listener listener;
    private String initialText;
    private int color = Color.WHITE;
    private LinearLayout root;
    /**
     * Kept so an offset set before onCreateView is still applied; onCreateView passes it back
     * through setKeyboardOffset.
     */
    private int keyboardOffset;

    public static final class Companion {
        private Companion() {
        }

        public EditorDialog show(PuzzleViewActivity activity, String text) {
            EditorDialog dialog = new EditorDialog();
            dialog.initialText = text;
            activity.addTextFragment = dialog;
            dialog.show(activity.getSupportFragmentManager(), "EditorDialog");
            return dialog;
        }
    }

    /** Keeps the dialog's controls above a keyboard of this height. */
    public void setKeyboardOffset(int offset) {
        keyboardOffset = offset;
        // root is null until onCreateView runs; in that case only the field is updated.
        if (root != null) {
            // Negative offsets clamp to zero, so -20 leaves no bottom padding and 300 lifts the
            // controls by 300 px.
            root.setPadding(0, 0, 0, Math.max(0, offset));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.parseColor("#CC000000"));
        EditText editText = new EditText(requireContext());
        editText.setTextColor(color);
        if (initialText != null) {
            editText.setText(initialText);
        }
        root.addView(editText);
        LinearLayout colors = new LinearLayout(requireContext());
        for (String value : ColorPalette.getColors()) {
            View swatch = new View(requireContext());
            // Color.parseColor throws IllegalArgumentException for a palette entry it cannot
            // parse, which would abort building the view.
            int swatchColor = Color.parseColor(value);
            swatch.setBackgroundColor(swatchColor);
            swatch.setOnClickListener(v -> {
                // The last tapped swatch wins and is what Done passes on; with no tap the colour
                // stays white.
                color = swatchColor;
                editText.setTextColor(swatchColor);
            });
            // Width 0 with weight 1 splits the row evenly between swatches, each 64 px tall.
            colors.addView(swatch, new LinearLayout.LayoutParams(0, 64, 1f));
        }
        root.addView(colors);
        Button done = new Button(requireContext());
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> {
            String text = editText.getText().toString();
            // Whitespace-only text counts as empty: "  " calls no listener, though the dialog
            // still closes.
            if (!text.trim().isEmpty() && listener != null) {
                listener.onDone(text, color);
            }
            dismiss();
        });
        root.addView(done);
        // Reapplies any offset stored before root existed.
        setKeyboardOffset(keyboardOffset);
        return root;
    }
}
