/*
 * Runs SearchActivity against a feed backend started before each test and stopped after. confirm()
 * sets the search view's text, fires its search action and waits with FeedBackend.settle().
 * shownIds() then reads the ids in the view model's list state, to compare with the ids the server
 * returns for the same keywords. The tests cover a paged result, a blank query that starts no
 * load, and an empty result showing the empty layout. They also cover a history capped at a
 * hundred entries, most recent first, which is saved when the activity pauses.
 */
package app.search2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import app.storage.KeyValueStore;
import backend.BackendServer;

import com.lorsavo.pictool.R;
import com.lorsavo.pictool.model.Meme;
import com.lorsavo.pictool.search.SearchActivity;
import com.torvefen.persistentsearchview.PersistentSearchView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import ui.home.FeedBackend;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchTest {
    private Application app;
    private Uri host;
    private ActivityController<SearchActivity> controller;
    private SearchFragment fragment;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Returns the server's base URI, used below to ask the server directly for the expected
        // ids.
        host = FeedBackend.start(app);
        controller = Robolectric.buildActivity(SearchActivity.class).setup();
        fragment = (SearchFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @After
    public void tearDown() {
        // Stopped after every test, so the next setUp can start its own server.
        BackendServer.stop();
    }

    private void confirm(String query) throws Exception {
        PersistentSearchView searchView = fragment.binding.searchView;
        searchView.setInputQuery(query);
        // Fires the search action with IME_ACTION_SEARCH and a search key-up event, as pressing
        // search on the keyboard would.
        searchView.J0.onEditorAction(searchView.inputEt, EditorInfo.IME_ACTION_SEARCH, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SEARCH));
        FeedBackend.settle();
    }

    private List<String> shownIds() {
        List<String> ids = new ArrayList<>();
        // getValue() is null until a search has run, so this throws for a test that has not
        // searched.
        for (Object item : fragment.viewModel.listState.getValue().getData()) {
            ids.add(((Meme) item).getId());
        }
        return ids;
    }

    @Test
    public void confirmedWordListsThePacksThatHoldItAndIsKeptInHistory() throws Exception {
        confirm("cat");
        List<String> all = FeedBackend.serverIds(host, "/meme/search?keywords=cat");
        // Six hits fit on the first page, so all of them show at once.
        assertEquals(6, all.size());
        assertEquals(all, shownIds());
        // history is static and keeps the newest query at index 0.
        assertEquals("cat", SearchHistory2.history.get(0));

        confirm("pack");
        List<String> packs = FeedBackend.serverIds(host, "/meme/search?keywords=pack");
        // The first page shows ten ids; loadMore then settle appends the rest in server order.
        assertEquals(packs.subList(0, 10), shownIds());
        fragment.viewModel.loadMore(app);
        FeedBackend.settle();
        assertEquals(packs, shownIds());

        // Leaving the screen stores the history that the next visit offers.
        controller.pause();
        // The stored JSON list starts with the newest query, pack, then cat.
        assertTrue(KeyValueStore.getString(SearchHistory2.historyKey).startsWith("[\"pack\",\"cat\""));
    }

    @Test
    public void blankQueryIsNotSearched() throws Exception {
        confirm("   ");
        // A blank query starts no load job, leaves the list state unset and adds nothing to
        // history.
        assertNull(fragment.viewModel.loadJob);
        assertNull(fragment.viewModel.listState.getValue());
        assertFalse(SearchHistory2.history.contains("   "));
    }

    @Test
    public void queryWithoutHitsShowsTheEmptyState() throws Exception {
        confirm("zebra");
        assertTrue(shownIds().isEmpty());
        // For no hits, totalCount holds the empty layout's id rather than a count.
        assertEquals(Integer.valueOf(R.layout.widght_search_empty), fragment.viewModel.totalCount.getValue());
    }

    @Test
    public void historyKeepsTheLatestHundredQueriesMostRecentFirst() {
        // Cleared first because the static history keeps earlier tests' queries.
        SearchHistory2.history.clear();
        for (int i = 0; i < 101; i++) {
            SearchHistory2.INSTANCE.addHistory("q" + i);
        }
        // Adding q0 to q100 is 101 queries, so q0 falls off and q100 leads with q1 last. Re-adding
        // q50 moves it to the front without growing the list.
        SearchHistory2.INSTANCE.addHistory("q50");
        assertEquals(100, SearchHistory2.history.size());
        assertEquals("q50", SearchHistory2.history.get(0));
        assertEquals("q100", SearchHistory2.history.get(1));
        assertEquals("q1", SearchHistory2.history.get(99));
    }
}
