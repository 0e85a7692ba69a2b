/*
 * Creates view models by matching the requested class against a fixed array of
 * ViewModelInitializer entries and calling each matching initializer with the CreationExtras. Only
 * the two-argument create builds anything; the one-argument form always throws.
 */
package app.lifecycle.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelInitializer<?>[] initializers;

    /**
     * Creates a factory with the given initializers.
     */
    public ViewModelFactory(ViewModelInitializer<?>... initializers) {
        super();
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        // The varargs array is stored as given, not copied.
        this.initializers = initializers;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // Callers must use the overload that takes CreationExtras.
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        T t = null;
        // The loop does not stop at a match: every initializer for the class is invoked, and the
        // last one's result is kept.
        for (ViewModelInitializer<?> initializer : this.initializers) {
            // The classes must be equal, so an initializer for a superclass does not match a
            // request for a subclass.
            if (Intrinsics.areEqual(initializer.viewModelClass, modelClass)) {
                Function1<CreationExtras, ?> function1 = initializer.initializer;
                Object vm = function1.invoke(extras);
                t = vm instanceof ViewModel ? (T) vm : null;
            }
        }
        // Thrown both when no class matches and when the last match returned something that is not
        // a ViewModel.
        if (t == null) {
            throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
        }
        return t;
    }

}
