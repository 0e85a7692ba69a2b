/*
 * View model with no state, requested by WidgetsFragment through ViewModelProvider.
 */
package app.widgets;

import androidx.lifecycle.ViewModel;

public final class WidgetsViewModel extends ViewModel {
}
