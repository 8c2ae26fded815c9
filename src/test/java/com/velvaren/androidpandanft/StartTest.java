/*
 * Follows a cold start. It resolves the package's launch intent, builds that activity and checks
 * that it is SplashActivity, then advances the main looper two seconds so that the splash's
 * delayed hand-off runs. Finally it builds MainActivity from the started intent and checks that it
 * loads BuildConfig.web_url.
 */
package com.velvaren.androidpandanft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class StartTest extends AppTest {

    @Test
    public void launcherShowsSplashThenHandsOnToTheWebShell() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is read from the launch intent rather than named, so the test also
        // checks which activity is the entry point.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        assertEquals(SplashActivity.class, splash.getClass());

        // The hand-off runs on the main looper, so the test advances the looper's clock two
        // seconds before reading the started intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        WebView web = main.findViewById(R.id.mWeb_view);
        assertEquals(BuildConfig.web_url, shadowOf(web).getLastLoadedUrl());
    }
}
