package com.lorsavo.pictool;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.storage.KeyValueStore;
import backend.BackendServer;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.time.Duration;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README "Start"): the backend stand-in on the port of R.string.host, then the app as the
 * host starts it: the application from the manifest, LauncherActivity, and each activity it starts in turn.
 * Prints the texts of the screen reached and writes its PNG to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Runs before Robolectric creates the application, so its start-up work finds the server up, as on a device.
     * There is no context yet: the value of R.string.host is read from the resource file it is built from.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        URI host = URI.create(XPathFactory.newInstance().newXPath().evaluate("/resources/string[@name='host']",
                DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("src/main/res/values/network.xml"))));
        BackendServer.start(host.getHost(), host.getPort());
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void start() throws Exception {
        Activity activity = follow(Robolectric.buildActivity(LauncherActivity.class).setup());
        System.out.println("Screen: " + activity.getClass().getName());
        System.out.println("APP_CONFIG: " + KeyValueStore.getString("APP_CONFIG"));
        printTexts(activity.getWindow().getDecorView());
        writePng(activity);
    }

    /** Lets the looper and the network settle, then starts the next activity the current one started. */
    static Activity follow(ActivityController<? extends Activity> controller) throws Exception {
        Activity activity = controller.get();
        for (int hops = 0; hops < 5; hops++) {
            settle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
        }
        settle();
        return activity;
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void writePng(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        File file = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + file);
    }
}
