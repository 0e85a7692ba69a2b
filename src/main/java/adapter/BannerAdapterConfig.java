package adapter;

import com.lorsavo.pictool.R;
import com.lorsavo.pictool.model.AdData;

/**
 * The native-ad rows that MemeList.getFixData mixes into a feed list.
 */
public class BannerAdapterConfig extends ItemAdapterConfig<AdData> {

    public BannerAdapterConfig() {
        super(R.layout.ad_native_medium);
    }

    @Override
    public boolean isForItem(Object item) {
        return item instanceof AdData;
    }
}
