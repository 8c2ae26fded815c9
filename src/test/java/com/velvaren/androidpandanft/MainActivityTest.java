/*
 * Checks MainActivity's WebView shell under Robolectric. The tests cover when the start url is
 * loaded, which depends on the first-start flag in SharedPreferencesUtils. They also cover the
 * WebView settings and the progress bar, which links stay inside the WebView and which open
 * outside, and the first back press. Each test builds its own activity, so the flag test can run
 * the application's onCreate again to move between launches.
 */
package com.velvaren.androidpandanft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velvaren.androidpandanft.utils.Constants;
import com.velvaren.androidpandanft.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTest {

    private static WebView webOf(MainActivity main) {
        return main.findViewById(R.id.mWeb_view);
    }

    @Test
    public void firstLaunchLoadsThePageOnResumeLaterLaunchesOnCreate() {
        Application app = RuntimeEnvironment.getApplication();
        // The application's onCreate has already run once before the test, which leaves the flag
        // at 1 for a first launch.
        assertEquals("1", SharedPreferencesUtils.getInstance().getString(Constants.FIRST_START_FLAG));
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).create();
        // On a first launch, create alone loads nothing; the url appears only after start and
        // resume.
        assertNull(shadowOf(webOf(first.get())).getLastLoadedUrl());
        first.start().resume();
        assertEquals(BuildConfig.web_url, shadowOf(webOf(first.get())).getLastLoadedUrl());

        // Running the application's onCreate again moves the flag from 1 to 2. After that, a new
        // activity loads the url during create, with no resume needed.
        app.onCreate();
        assertEquals("2", SharedPreferencesUtils.getInstance().getString(Constants.FIRST_START_FLAG));
        MainActivity second = Robolectric.buildActivity(MainActivity.class).create().get();
        assertEquals(BuildConfig.web_url, shadowOf(webOf(second)).getLastLoadedUrl());

        // A third run of onCreate leaves the flag at 2.
        app.onCreate();
        assertEquals("2", SharedPreferencesUtils.getInstance().getString(Constants.FIRST_START_FLAG));
    }

    @Test
    public void webShellRunsScriptsAndShowsProgressUntilLoaded() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView web = webOf(main);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(web.getSettings().getDomStorageEnabled());

        ProgressBar bar = main.findViewById(R.id.progressBar1);
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        // Progress 100 hides the bar, and a lower value shows it with that progress. The order
        // 100, 40, 100 checks both directions.
        chrome.onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());
        chrome.onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        chrome.onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void ownHostLinksStayInTheWebViewOthersOpenOutside() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView web = webOf(main);
        WebViewClient client = shadowOf(web).getWebViewClient();

        // A link on this host is loaded back into the same WebView and the client returns true, so
        // no outside activity is started.
        String own = "https://www.app-host.example/app/detail?id=7";
        assertTrue(client.shouldOverrideUrlLoading(web, own));
        assertEquals(own, shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(main).getNextStartedActivity());

        String other = "https://other.example/page";
        // A link on any other host goes to an outside browsable VIEW intent, and the client still
        // returns true.
        assertTrue(client.shouldOverrideUrlLoading(web, other));
        Intent outside = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertTrue(outside.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals(other, outside.getDataString());

        // With checkActivities on, an intent that no activity can handle is not started. The
        // client still returns true, and the WebView keeps its last url.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(web, "market://details?id=none"));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(own, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void firstBackShowsTheQuitToast() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back press returns false and shows the quit toast, and the activity does not
        // finish.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_message);
        assertEquals(main.getString(R.string.quite_app), message.getText().toString());
        assertFalse(main.isFinishing());
    }
}
