package app.updates;

import declarations.DeclarationContainer;

import reflect.BoundMutableProperty;
import reflect.ClassReflection;

/**
 * Reflective property bound to one ColorPickerView; get and set act on that view's minUpdating
 * field.
 */
public final class MinUpdatingProperty extends BoundMutableProperty {
    @Override
    public final Object get() {
        return ((ColorPickerView)this.receiver).minUpdating;
    }
    
    /**
     * A value that is not a Boolean fails the cast with ClassCastException.
     */
    @Override
    public final void set(final Object o) {
        ((ColorPickerView)this.receiver).minUpdating = (Boolean)o;
    }
    
    public MinUpdatingProperty(final ColorPickerView view) {
        super(view);
    }
    
    @Override
    public final DeclarationContainer getOwner() {
        return ClassReflection.getOrCreateClass(ColorPickerView.class);
    }
    
    @Override
    public final String getSignature() {
        // JVM method descriptor of the getter, where Z marks a boolean return.
        return "getMinUpdating()Z";
    }
    
    @Override
    public final String getName() {
        return "minUpdating";
    }
}
