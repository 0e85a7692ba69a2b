package tabs;

import androidx.lifecycle.ViewModel;

/**
 * View model type of the label variable of market_fragment; MarketFragmentBinding only stores it.
 */
public final class TabViewModel extends ViewModel {
}
