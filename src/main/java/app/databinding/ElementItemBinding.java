package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorsavo.pictool.model.Element;

import app.workshop.editor.ProjectEditorViewModel;

/**
 * Base for element layouts; subclasses bind mElement and may ignore the view model.
 */
public abstract class ElementItemBinding extends ViewDataBinding {

    public static final int sIncludeId;

    /** The bound element. */
    public Element mElement;

    static {
        sIncludeId = 0;
    }

    /**
     * Instantiates a new element item binding.
     *
     * @param bindingComponent the binding component
     * @param root the root
     */
    public ElementItemBinding(Object bindingComponent, View root) {
        // Zero observed fields, so no observable can be registered by local field id.
        super(bindingComponent, root, 0);
    }

    /**
     * Sets the element.
     *
     * @param element the element
     */
    public abstract void setElement(Element element);

    public abstract void setViewModel(ProjectEditorViewModel vm);

}
