/*
 * Writes the image edit screen's result back onto one element. On status -1, the returned string
 * becomes the element's URI. The element is then invalidated, the project live data is refreshed
 * and a history snapshot is pushed. Any other status changes nothing.
 */
package app.workshop.editor;

import com.lorsavo.pictool.lib.base.BaseResult;
import com.lorsavo.pictool.model.Element;

import java.util.Objects;

/**
 * Shared two-value callback: handles the image editor result.
 */
public final class ElementEditCallback implements so.b_2 {
    /**
     * a() expects an Element and the view model.
     */
    public final Object first;
    public final Object second;

    public ElementEditCallback(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void a(Object obj) {
        Element element = (Element) this.first;
        ProjectEditorViewModel projectEditorViewModel = (ProjectEditorViewModel) this.second;
        BaseResult baseResult = (BaseResult) obj;
        if (baseResult.getStatus() == -1) {
            Object data = baseResult.getData();
            // A -1 result with null data throws here, before the element is touched.
            Objects.requireNonNull(data);
            element.setUri((String) data);
            element.invalidate();
            projectEditorViewModel.project.refresh();
            // The snapshot is taken after the URI change, so undo history holds the edited image.
            projectEditorViewModel.pushHistory();
        }
    }
}
