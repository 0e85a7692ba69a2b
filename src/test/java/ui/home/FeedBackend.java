package ui.home;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import app.auth.AuthManager;
import appcontext.AppContextHolder;
import backend.BackendServer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lorsavo.pictool.R;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the backend stand-in on the port of R.string.host, seeded with twelve packs (every
 * third animated, all of tag 1, names "Happy cat pack N" / "Sleepy dog pack N") and twelve tags,
 * so that each feed has two pages.
 */
public final class FeedBackend {
    public static final int PACKS = 12;

    public static Uri start(Application app) throws Exception {
        AppContextHolder.INSTANCE.attach(app);
        ARouter.init(app);
        // The app makes the user store on the main thread at start (its first request reads it).
        AuthManager.Companion.getInstance();
        File dir = Files.createTempDirectory("feeds").toFile();
        StringBuilder packs = new StringBuilder();
        StringBuilder tags = new StringBuilder();
        for (int i = 0; i < PACKS; i++) {
            String sep = i == 0 ? "" : ",";
            packs.append(sep).append("{\"name\":\"").append(i % 2 == 0 ? "Happy cat pack " : "Sleepy dog pack ").append(i)
                    .append("\",\"author\":\"t\",\"tags\":[\"1\"],\"animated\":").append(i % 3 == 0 ? 1 : 0)
                    .append(",\"tray\":\"#F4B400\",\"stickers\":[\"#E37400\"]}");
            tags.append(sep).append("{\"id\":\"").append(i + 1).append("\",\"name\":\"Tag ").append(i + 1).append("\"}");
        }
        File seed = new File(dir, "seed.json");
        Files.writeString(seed.toPath(), "{\"config\":{\"shareLinkFormat\":\"{host}share/%s\",\"defaultSearch\":[\"cat\"]},"
                + "\"tags\":[" + tags + "],\"packs\":[" + packs + "],\"banners\":[{\"pack\":0,\"color\":\"#4285F4\"}]}");
        System.setProperty("backend.seed", seed.getPath());
        System.setProperty("backend.data", new File(dir, "data").getPath());
        Uri host = Uri.parse(app.getString(R.string.host));
        BackendServer.stop();
        BackendServer.start(host.getHost(), host.getPort());
        return host;
    }

    /** The ids of all pages the server gives for path (query included, or none). */
    public static List<String> serverIds(Uri host, String path) throws Exception {
        List<String> ids = new ArrayList<>();
        String pageValue = null;
        do {
            String url = host + path.substring(1) + (path.contains("?") ? "&" : "?")
                    + (pageValue == null ? "" : "page_key=offset&page_value=" + pageValue);
            JsonNode data;
            try (InputStream in = new URL(url).openStream()) {
                data = new ObjectMapper().readTree(in).get("data");
            }
            data.get("data").forEach(item -> ids.add(item.get("id").asText()));
            pageValue = data.get("hasMore").asBoolean() ? data.get("pageValue").asText() : null;
        } while (pageValue != null);
        return ids;
    }

    /** Lets the main looper and the network settle. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
        }
    }
}
