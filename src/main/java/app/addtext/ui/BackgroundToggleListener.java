/*
 * Keeps the add-text background setting and the preview text in step with the background switch.
 * Unchecking always turns the stored flag off, strips the preview's background and shrinks it to
 * wrap its text. Checking takes two paths: a check from the user's press turns the flag on and
 * redraws the preview, while a check set in code follows the stored flag and may undo the switch.
 * All state is read and written through the owning editor's fields.
 */
package app.addtext.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.ralsanor.photoeditor.features.addtext.AddTextProperties;

import kotlin.jvm.internal.Intrinsics;

/** Applies the "background" toggle state to AddTextProperties and refreshes UI/preview. */
public final class BackgroundToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The editor whose addTextProperties, previewText and backgroundSwitch fields this listener
     * reads and changes; each of them must be non-null when a toggle arrives or the Intrinsics
     * checks throw.
     */
    public final AddTextEditor owner;

    public BackgroundToggleListener(AddTextEditor owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean newState) {
        AddTextEditor this_ = owner;
        // Throws NullPointerException if the listener was built with a null owner.
        Intrinsics.checkNotNullParameter(this_, "this$0");
        if (!newState) {
            AddTextProperties addTextProperties = this_.addTextProperties;
            Intrinsics.checkNotNull(addTextProperties);
            addTextProperties.setShowBackground(false);
            AppCompatTextView previewText = this_.previewText;
            Intrinsics.checkNotNull(previewText);
            // Resource id 0 removes the background drawable instead of loading one.
            previewText.setBackgroundResource(0);
            View previewView = this_.previewText;
            Intrinsics.checkNotNull(previewView);
            // -2 is LayoutParams.WRAP_CONTENT, so both width and height go back to fitting the
            // text once the background is gone.
            previewView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        } else {
            View switchView = this_.backgroundSwitch;
            Intrinsics.checkNotNull(switchView);
            // isPressed separates a real tap from a setChecked call made in code, such as when the
            // dialog loads saved properties.
            if (switchView.isPressed()) {
                AddTextProperties addTextProperties2 = this_.addTextProperties;
                Intrinsics.checkNotNull(addTextProperties2);
                addTextProperties2.setShowBackground(true);
                this_.updatePreview();
                return;
            }
            AddTextProperties addTextProperties3 = this_.addTextProperties;
            Intrinsics.checkNotNull(addTextProperties3);
            if (!addTextProperties3.isShowBackground()) {
                SwitchCompat backgroundSwitch = this_.backgroundSwitch;
                Intrinsics.checkNotNull(backgroundSwitch);
                // setChecked(false) changes the switch state, so this listener runs again with
                // false and clears the preview background before updatePreview below.
                backgroundSwitch.setChecked(false);
                AddTextProperties addTextProperties4 = this_.addTextProperties;
                Intrinsics.checkNotNull(addTextProperties4);
                addTextProperties4.setShowBackground(false);
                this_.updatePreview();
                return;
            }
            AddTextProperties addTextProperties5 = this_.addTextProperties;
            Intrinsics.checkNotNull(addTextProperties5);
            addTextProperties5.setShowBackground(true);
            this_.updatePreview();
        }
    }
}
