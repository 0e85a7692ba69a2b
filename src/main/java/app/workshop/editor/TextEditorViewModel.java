/*
 * Holds the text editor's state: the element being edited, the text, colour and style to apply,
 * and a saving flag. TextEditorSaveObserver copies the text, style and colour onto
 * selectedElement.
 */
package app.workshop.editor;

import app.viewmodel.BaseViewModel2;
import app.viewmodel.StateLiveData;

import com.lorsavo.pictool.model.Element;
import com.lorsavo.pictool.model.TextStyle;

public final class TextEditorViewModel extends BaseViewModel2 {
    public final StateLiveData<Boolean> isSaving = new StateLiveData<>(Boolean.FALSE);
    public Element selectedElement;
    public final StateLiveData<String> text = new StateLiveData<>("");
    public final StateLiveData<Integer> textColor = new StateLiveData<>(-256);
    public final StateLiveData<TextStyle> textStyle = new StateLiveData<>(null, 1, null);
}
