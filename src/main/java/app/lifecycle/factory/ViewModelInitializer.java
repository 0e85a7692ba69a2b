/*
 * Pairs a ViewModel class with the function that builds it from CreationExtras, so that
 * ViewModelFactory can look the function up by class.
 */
package app.lifecycle.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function1;

public final class ViewModelInitializer<T extends ViewModel> {
    public final Class<T> viewModelClass;
    public final Function1<CreationExtras, T> initializer;


    public ViewModelInitializer(Class<T> viewModelClass, Function1<? super CreationExtras, ? extends T> initializer) {
        super();
        this.viewModelClass = viewModelClass;
        // The unchecked cast changes only the static function type; nothing is checked at runtime.
        this.initializer = (Function1<CreationExtras, T>) initializer;
    }

}
