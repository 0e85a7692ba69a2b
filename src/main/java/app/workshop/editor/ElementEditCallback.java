package app.workshop.editor;

import com.lorsavo.pictool.lib.base.BaseResult;
import com.lorsavo.pictool.model.Element;

import java.util.Objects;

/**
 * Shared two-value callback: handles the image editor result and also serves as a listener event.
 */
public final class ElementEditCallback implements so.b_2, se.n_2.a_2 {
    /**
     * The types depend on the entry point. a() expects an Element and the view model, and invoke()
     * expects a te.r_2 in second.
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
        // Only status -1 applies the edit. Its data must be a non-null String URI, otherwise
        // requireNonNull or the cast throws.
        if (baseResult.getStatus() == -1) {
            Object data = baseResult.getData();
            Objects.requireNonNull(data);
            element.setUri((String) data);
            element.invalidate();
            // The project is refreshed before pushHistory, so the snapshot holds the new URI.
            projectEditorViewModel.project.refresh();
            projectEditorViewModel.pushHistory();
        }
    }

    @Override
    public final void invoke(Object obj) {
        te.r_2 payload = (te.r_2) this.second;
        fd.b_2 listener = (fd.b_2) obj;
        listener.b(payload);
        int i = payload.a;
        listener.q0();
    }
}
