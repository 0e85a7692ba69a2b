/*
 * Adds a single liveData field, typed by T, to BaseViewModel2.
 */
package app.viewmodel;

import androidx.lifecycle.s;

public class BaseViewModel<T> extends BaseViewModel2 {
    public final s<T> liveData = new s<>();

}
