package app.addtext.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.ralsanor.photoeditor.features.addtext.AddTextProperties;

import g8.g_2;

/** Applies the "background" toggle state to AddTextProperties and refreshes UI/preview. */
public final class BackgroundToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final AddTextEditor owner;

    public BackgroundToggleListener(AddTextEditor owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean newState) {
        // Unchecking always clears the stored background, removes the preview's background
        // drawable and resets the preview to wrap content (-2) in both directions.
        AddTextEditor this_ = owner;
        g_2.j(this_, "this$0");
        if (!newState) {
            AddTextProperties addTextProperties = this_.addTextProperties;
            g_2.g(addTextProperties);
            addTextProperties.setShowBackground(false);
            AppCompatTextView previewText = this_.previewText;
            g_2.g(previewText);
            previewText.setBackgroundResource(0);
            View previewView = this_.previewText;
            g_2.g(previewView);
            previewView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        } else {
            View switchView = this_.backgroundSwitch;
            g_2.g(switchView);
            // A check made by the user's own press turns the background on directly.
            if (switchView.isPressed()) {
                AddTextProperties addTextProperties2 = this_.addTextProperties;
                g_2.g(addTextProperties2);
                addTextProperties2.setShowBackground(true);
                this_.updatePreview();
                return;
            }
            AddTextProperties addTextProperties3 = this_.addTextProperties;
            g_2.g(addTextProperties3);
            // A check not caused by a press is undone when the stored state has no background, so
            // the stored properties win over the switch. setChecked(false) calls back into this
            // listener through the unchecked branch.
            if (!addTextProperties3.isShowBackground()) {
                SwitchCompat backgroundSwitch = this_.backgroundSwitch;
                g_2.g(backgroundSwitch);
                backgroundSwitch.setChecked(false);
                AddTextProperties addTextProperties4 = this_.addTextProperties;
                g_2.g(addTextProperties4);
                addTextProperties4.setShowBackground(false);
                this_.updatePreview();
                return;
            }
            // Here the stored state already shows a background; it is set again and the preview is
            // refreshed.
            AddTextProperties addTextProperties5 = this_.addTextProperties;
            g_2.g(addTextProperties5);
            addTextProperties5.setShowBackground(true);
            this_.updatePreview();
        }
    }
}
