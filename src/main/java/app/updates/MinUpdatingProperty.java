/*
 * A Kotlin property reference bound to one ColorPickerView. Callers can read and write its
 * minUpdating field through the generic get and set, while getOwner, getName and getSignature
 * describe the property to Kotlin reflection.
 */
package app.updates;

import kotlin.reflect.KDeclarationContainer;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;

public final class MinUpdatingProperty extends MutablePropertyReference0 {
    @Override
    public final Object get() {
        return ((ColorPickerView)this.receiver).minUpdating;
    }
    
    /**
     * Casts to Boolean, so passing a value of any other type throws ClassCastException.
     */
    @Override
    public final void set(final Object o) {
        ((ColorPickerView)this.receiver).minUpdating = (Boolean)o;
    }
    
    public MinUpdatingProperty(final ColorPickerView view) {
        super(view);
    }
    
    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ColorPickerView.class);
    }
    
    @Override
    public final String getSignature() {
        // A JVM-style getter signature: no arguments and a boolean (Z) result.
        return "getMinUpdating()Z";
    }
    
    @Override
    public final String getName() {
        return "minUpdating";
    }
}
