package app.home;

import android.net.Uri;

import com.lorsavo.pictool.meme.MemeActivity;
import com.google.android.material.tabs.TabLayout;

import ed.o1_2;

import java.util.Map;

import jd.l_2;
import jd.m;

import se.n_2;

/**
 * One class serves three callback interfaces. The three constants are separate instances that
 * behave identically, since no method reads instance state.
 */
public final class MemeTabCallbacks implements com.google.android.material.tabs.c_2.b_2, n_2.a_2, m {
    public static final MemeTabCallbacks TAB_TITLE_CALLBACK = new MemeTabCallbacks();
    public static final MemeTabCallbacks URI_HANDLER = new MemeTabCallbacks();
    public static final MemeTabCallbacks CONSUMER = new MemeTabCallbacks();

    @Override
    public final void a(TabLayout.g_2 tab, int position) {
        int n = MemeActivity.initialTab;
        // Tab titles are one-based: position 0 is labelled "OBJECT 1".
        tab.a(android.support.v4.media.b_2.a("OBJECT ").append(position + 1).toString());
    }

    @Override
    public final jd.h_2[] f(Uri uri, Map map) {
        int value = l_2.a;
        // Always yields an empty array, whatever URI or map is passed.
        return new jd.h_2[0];
    }

    @Override
    public final void invoke(Object o) {
        ((o1_2.c_2) o).g();
    }
}
