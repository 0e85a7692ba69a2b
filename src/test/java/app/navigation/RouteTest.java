/*
 * Checks that ARouter, initialised on a plain Application, resolves /app/meme to MemeActivity and
 * carries the selectImage boolean extra into the started intent.
 */
package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorsavo.pictool.meme.MemeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouteTest {

    @Test
    public void routePathOpensItsActivity() {
        Application app = RuntimeEnvironment.getApplication();
        // ARouter.init must run before any navigation, or no route is known.
        ARouter.init(app);

        // HomeMenuBinding opens the pack list this way.
        t4.a_2.c().b("/app/meme").withBoolean("selectImage", true).navigation(app);

        // navigation(app) starts from the application context, so the shadow application records
        // the intent.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MemeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(true, started.getBooleanExtra("selectImage", false));
    }
}
