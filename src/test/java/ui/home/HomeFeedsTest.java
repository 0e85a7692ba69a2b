/*
 * Tests the home feeds against the local backend that FeedBackend seeds with twelve packs and
 * twelve tags. setUp starts the server and clears both stored home pages, and tearDown stops it.
 * View models or fragments load a feed, settle lets the main looper and the network finish, and
 * the shown ids are compared with serverIds, which walks every page straight from the server.
 * Feeds of twelve come in pages of ten, so the rest needs loadMore or auto load-more. Further
 * tests cover show statistics, tag and pack navigation through the router's object cache, share
 * links, and the stored first page when the server is down.
 */
package ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.home.StickerListViewModel;
import app.meme.MemeTagViewModel;
import app.storage.KeyValueStore;
import app.viewmodel.BaseActivity;
import app.viewmodel.BaseListViewModel;
import backend.BackendServer;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;
import deeplink.DeepLinkHandler;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.lorsavo.pictool.lib.model.StatisticsEvent;
import com.lorsavo.pictool.lib.model.StatisticsManager;
import com.lorsavo.pictool.meme.MemeTagActivity;
import com.lorsavo.pictool.meme.ZendeLixActivity;
import com.lorsavo.pictool.model.Meme;
import com.lorsavo.pictool.model.Tag;
import com.lorsavo.pictool.ui.home.HomeFragment;
import com.lorsavo.pictool.ui.home.TagFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import i6.ItemAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeFeedsTest {
    private Application app;
    /**
     * Base URI of the server as returned by FeedBackend.start; request paths and share links are
     * built on it.
     */
    private Uri host;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        host = FeedBackend.start(app);
        // Clearing both stored pages keeps one test's first page from leaking into the next; the
        // cache tests rely on the store being filled only by their own first load.
        KeyValueStore.putObject("HOME_DATA", null);
        KeyValueStore.putObject("HOME_DATA_ANIM", null);
    }

    @After
    public void tearDown() {
        // Stopping frees the port so that the next setUp can start the server again.
        BackendServer.stop();
    }

    /**
     * Collects the ids in display order; items are cast to Meme or else Tag, so any other item
     * type throws.
     */
    private static List<String> shownIds(BaseListViewModel viewModel) {
        List<String> ids = new ArrayList<>();
        for (Object item : viewModel.listState.getValue().getData()) {
            ids.add(item instanceof Meme ? ((Meme) item).getId() : ((Tag) item).getId());
        }
        return ids;
    }

    @Test
    public void hotFeedListsThePacksAsTheServerRanksThemPageByPage() throws Exception {
        HomeViewModel viewModel = new HomeViewModel();
        viewModel.load(app);
        FeedBackend.settle();
        List<String> all = FeedBackend.serverIds(host, "/meme/hot");
        // Before loadMore the list shows exactly the first ten ids of the server's ranking.
        assertEquals(all.subList(0, 10), shownIds(viewModel));
        // The first page's banners reach the banner state.
        assertNotNull(viewModel.banners.getValue());

        // The second page is appended, so the list then equals every id in server order.
        viewModel.loadMore(app);
        FeedBackend.settle();
        assertEquals(all, shownIds(viewModel));
    }

    @Test
    public void openingTheHotFeedQueuesMemeShowOncePerShownPackAndReportsThem() throws Exception {
        // Empties the queue and the remembered keys so that nothing from earlier tests is counted
        // or held back.
        StatisticsManager.INSTANCE.getPendingEvents().clear();
        StatisticsManager.INSTANCE.getRecentKeys().evictAll();
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        FeedBackend.settle();
        RecyclerView list = findList(activity.findViewById(android.R.id.content));
        ItemAdapter adapter = (ItemAdapter) list.getAdapter();
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Adapter positions include header rows; subtracting the header count gives the data
            // index, and items that are not Meme are skipped.
            Object item = adapter.getItemOrNull(list.getChildAdapterPosition(list.getChildAt(i)) - adapter.getHeaderLayoutCount());
            if (item instanceof Meme) {
                shown.add(((Meme) item).getId());
            }
        }
        List<String> queued = new ArrayList<>();
        for (StatisticsEvent event : StatisticsManager.INSTANCE.getPendingEvents()) {
            assertEquals("meme_show", event.getEvent());
            queued.add(event.getDst());
        }
        // Every pack on screen is queued, each once (a pack pushed off screen by a later row stays queued).
        assertFalse(shown.isEmpty());
        assertTrue(queued.containsAll(shown));
        // A queue as long as its own set proves no pack was queued twice.
        assertEquals(queued.size(), new HashSet<>(queued).size());

        // flush sends the queued events; the server stores them in db.json under backend.data,
        // which is read back below.
        StatisticsManager.INSTANCE.flush();
        FeedBackend.settle();
        Set<String> reported = new HashSet<>();
        new ObjectMapper().readTree(new File(System.getProperty("backend.data"), "db.json")).get("events")
                .forEach(event -> reported.add(event.get("event").asText() + ":" + event.get("dst").asText()));
        Set<String> expected = new HashSet<>();
        queued.forEach(id -> expected.add("meme_show:" + id));
        // The server must have received exactly the queued events, compared as "event:dst" pairs.
        assertEquals(expected, reported);
    }

    @Test
    public void animFeedListsOnlyAnimatedPacks() throws Exception {
        AnimViewModel viewModel = new AnimViewModel();
        viewModel.load(app);
        FeedBackend.settle();
        assertEquals(FeedBackend.serverIds(host, "/meme/anim_hot"), shownIds(viewModel));
        // Packs whose index divides by three are animated: 0, 3, 6 and 9, four packs on a single
        // page.
        assertEquals(4, shownIds(viewModel).size());
        for (Object item : viewModel.listState.getValue().getData()) {
            assertTrue(((Meme) item).getAnimated() != 0);
        }
    }

    @Test
    public void tagTabListsTheTagsAndATapOpensTheTagsPacks() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TagFragment()).commitNow();
        FeedBackend.settle();
        StickerListViewModel viewModel = new androidx.lifecycle.ViewModelProvider(activity).get(StickerListViewModel.class);
        // Only the first ten tags are on the first page.
        assertEquals(FeedBackend.serverIds(host, "/meme/tags").subList(0, 10), shownIds(viewModel));

        RecyclerView list = findList(activity.findViewById(android.R.id.content));
        // The list is measured and laid out at 1080 x 1920 by hand so that row 0 has a view holder
        // to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric records the launch instead of performing it; the shadow returns the intent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MemeTagActivity.class.getName(), started.getComponent().getClassName());
        // The router hands the tag on through its object cache, under the key the extra holds.
        Tag tag = ARouter.getInstance().navigation(SerializationService.class).parseObject(started.getStringExtra("tag"), Tag.class);
        assertEquals("Tag 1", tag.getName());
    }

    @Test
    public void pagingStopsOnceTheServerHasNoMore() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TagFragment()).commitNow();
        FeedBackend.settle();
        SmartRefreshLayout layout = findRefresh(activity.findViewById(android.R.id.content));
        StickerListViewModel viewModel = new androidx.lifecycle.ViewModelProvider(activity).get(StickerListViewModel.class);

        // While more pages remain, the call is accepted; the settle that follows lets the second
        // page arrive.
        assertTrue(layout.autoLoadMore());
        FeedBackend.settle();
        assertEquals(FeedBackend.serverIds(host, "/meme/tags"), shownIds(viewModel));
        assertFalse(viewModel.listState.getValue().getHasMore());
        // hasMore false: the layout takes no further load-more.
        assertFalse(layout.autoLoadMore());
    }

    @Test
    public void tagScreenListsThePacksOfTheTagAndATapOpensOne() throws Exception {
        FragmentActivity tags = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        tags.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TagFragment()).commitNow();
        FeedBackend.settle();
        RecyclerView tagList = findList(tags.findViewById(android.R.id.content));
        layOut(tagList);
        tagList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The intent recorded by the tag tap builds the tag screen, so it opens with the tag that
        // the tap handed on.
        MemeTagActivity activity = Robolectric.buildActivity(MemeTagActivity.class, shadowOf(tags).getNextStartedActivity()).setup().get();
        FeedBackend.settle();
        MemeTagViewModel viewModel = new androidx.lifecycle.ViewModelProvider(activity).get(MemeTagViewModel.class);
        // tid=1 selects tag 1, the tag every seeded pack carries.
        assertEquals(FeedBackend.serverIds(host, "/meme/tag?tid=1").subList(0, 10), shownIds(viewModel));
        assertEquals("Tag 1", viewModel.tagLiveData.getValue().getName());

        RecyclerView list = findList(activity.findViewById(android.R.id.content));
        // Laying out the whole decor view sizes the list's parents as well, so the list gets child
        // rows.
        layOut(activity.getWindow().getDecorView());
        assertTrue(list.getChildCount() > 0);
        Meme first = (Meme) viewModel.listState.getValue().getData().get(0);
        // The first row must show the pack's name in a visible TextView.
        assertTrue(shows(list.getChildAt(0), first.getName()));
        list.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZendeLixActivity.class.getName(), started.getComponent().getClassName());
        Meme opened = ARouter.getInstance().navigation(SerializationService.class).parseObject(started.getStringExtra("meme"), Meme.class);
        assertEquals(first.getId(), opened.getId());
    }

    @Test
    public void sharedPackLinkOpensItsPack() throws Exception {
        HomeViewModel feed = new HomeViewModel();
        feed.load(app);
        FeedBackend.settle();
        // Index 3 picks a pack from the first page; its share id forms the link.
        Meme pack = (Meme) feed.listState.getValue().getData().get(3);

        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The link follows the seeded shareLinkFormat, "{host}share/%s".
        DeepLinkHandler.handle(activity, Uri.parse(host + "share/" + pack.getShareId()));
        FeedBackend.settle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZendeLixActivity.class.getName(), started.getComponent().getClassName());
        Meme opened = ARouter.getInstance().navigation(SerializationService.class).parseObject(started.getStringExtra("meme"), Meme.class);
        assertEquals(pack.getId(), opened.getId());
    }

    @Test
    public void cachedFirstPageShowsBeforeTheNetworkAnswers() throws Exception {
        HomeViewModel first = new HomeViewModel();
        first.load(app);
        FeedBackend.settle();
        List<String> cached = shownIds(first);
        // With the server stopped before the second view model is made, its list can only come
        // from the stored first page.
        BackendServer.stop();

        HomeViewModel next = new HomeViewModel();
        // The constructor alone, with no load call, already shows the stored ids.
        assertEquals(cached, shownIds(next));
    }

    @Test
    public void failedRefreshKeepsTheCachedListAndShowsTheError() throws Exception {
        AnimViewModel first = new AnimViewModel();
        first.load(app);
        FeedBackend.settle();
        List<String> cached = shownIds(first);
        BackendServer.stop();

        AnimViewModel next = new AnimViewModel();
        // The load fails with the server down; the list keeps the stored ids and errorState
        // becomes true.
        next.load(app);
        FeedBackend.settle();
        assertEquals(cached, shownIds(next));
        assertEquals(Boolean.TRUE, next.errorState.getValue());
    }

    /**
     * Measures at exactly 1080 x 1920 and lays out at the origin, so rows get children without a
     * real window.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Depth-first search for a shown TextView whose text equals text exactly.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first RecyclerView in depth-first order, or null; with several lists this is the
     * earliest one in the tree.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Same depth-first search as findList, for the first SmartRefreshLayout, or null.
     */
    private static SmartRefreshLayout findRefresh(View view) {
        if (view instanceof SmartRefreshLayout) {
            return (SmartRefreshLayout) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SmartRefreshLayout found = findRefresh(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
