/*
 * Dialog model for a text body, with text and textLiveData both built from an empty string.
 */
package ui.dialog;

import androidx.lifecycle.s;

public final class TextDialogModel extends DialogModel {

    public String text = "";

    public final s<String> textLiveData = new s<>("");

    public TextDialogModel() {

    }
}
