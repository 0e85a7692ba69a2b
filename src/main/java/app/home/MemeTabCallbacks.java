package app.home;

import com.lorsavo.pictool.meme.MemeActivity;
import com.google.android.material.tabs.TabLayout;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

/**
 * One class serves two callback interfaces. The three constants are separate instances that
 * behave identically, since no method reads instance state.
 */
public final class MemeTabCallbacks implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy, ExtractorsFactory {
    public static final MemeTabCallbacks TAB_TITLE_CALLBACK = new MemeTabCallbacks();
    public static final MemeTabCallbacks URI_HANDLER = new MemeTabCallbacks();
    public static final MemeTabCallbacks CONSUMER = new MemeTabCallbacks();

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        int n = MemeActivity.initialTab;
        // Tab titles are one-based: position 0 is labelled "OBJECT 1".
        tab.setText(new StringBuilder("OBJECT ").append(position + 1).toString());
    }

    @Override
    public final Extractor[] createExtractors() {
        // Always yields an empty array.
        return new Extractor[0];
    }
}
