/*
 * Drives MainActivity's javascript bridge the way the page would. Each test opens a fresh activity
 * and takes the object registered as injectedObject from the WebView's shadow. It calls that
 * object's methods directly, then checks the javascript: url loaded back, the toasts, the
 * permission requests or the started activities. The pay tests first register a fake activity for
 * the alipays scheme so that intent resolution finds a handler.
 */
package com.velvaren.androidpandanft;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** The page's side: calls the injectedObject bridge and reads what the app loads back. */
public class BridgeTest extends AppTest {

    private static final String V1_ORDER =
            "{\"pay_type\":4,\"order_no\":\"A1\",\"expend\":{\"qrcode_url\":\"https://qr.example/o1\"}}";

    private Application app;
    private ActivityController<MainActivity> controller;
    private WebView web;
    private MyJavascriptInterface page;

    @Before
    public void openShell() {
        app = RuntimeEnvironment.getApplication();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        web = controller.get().findViewById(R.id.mWeb_view);
        // This is the bridge object the page sees as injectedObject; the tests call it directly
        // instead of running script.
        page = (MyJavascriptInterface) shadowOf(web).getJavascriptInterface("injectedObject");
    }

    private String lastUrl() {
        return shadowOf(web).getLastLoadedUrl();
    }

    private void installAlipay() throws Exception {
        ComponentName alipay = new ComponentName("com.example.alipay", "com.example.alipay.SchemeActivity");
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        // Adds a made-up activity with a VIEW filter for the alipays scheme. Without it,
        // payFunction shows the not-installed toast and starts nothing, as the empty-order test
        // shows.
        packages.addActivityIfNotPresent(alipay);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("alipays");
        packages.addIntentFilterForActivity(alipay, filter);
    }

    @Test
    public void appInfoGoesBackToThePage() {
        page.getAppInfo();
        String prefix = "javascript:updateVersion('";
        assertTrue(lastUrl().startsWith(prefix));
        // Strips the prefix and the two closing characters, the quote and the parenthesis, which
        // leaves the json that Gson produced from UpdateBean.
        JsonObject info = JsonParser.parseString(
                lastUrl().substring(prefix.length(), lastUrl().length() - 2)).getAsJsonObject();
        // These values must match the app's versionCode and versionName.
        assertEquals(6, info.get("currentVersionCode").getAsInt());
        assertEquals("1.0.6", info.get("currentVersionName").getAsString());
        assertFalse(info.get("updateStatus").getAsBoolean());
    }

    @Test
    public void updateCheckWithoutUpgradeSaysSo() {
        page.updateFunction();
        // The toast uses a custom layout, so its text is read from the tv_toast_message view.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_message);
        assertEquals(app.getString(R.string.not_update), message.getText().toString());
    }

    @Test
    public void authAsksForMissingPermissionsOnly() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.REQUEST_INSTALL_PACKAGES, Manifest.permission.READ_EXTERNAL_STORAGE};
        page.authEvent();
        ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
        // With nothing granted, all three permissions are requested in this order under
        // WRITE_TORAGE.
        assertEquals(MainActivity.WRITE_TORAGE, request.requestCode);
        assertArrayEquals(perms, request.requestedPermissions);

        // After all three are granted, a newly built activity must request nothing, which covers
        // the case where nothing is missing.
        shadowOf(app).grantPermissions(perms);
        MainActivity granted = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView grantedWeb = granted.findViewById(R.id.mWeb_view);
        ((MyJavascriptInterface) shadowOf(grantedWeb).getJavascriptInterface("injectedObject")).authEvent();
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }

    @Test
    public void payOpensAlipayAndTellsThePageOnReturn() throws Exception {
        installAlipay();
        page.payFunction(V1_ORDER, "V1");
        assertEquals("alipays://platformapi/startapp?saId=10000007&qrcode=https%3A%2F%2Fqr.example%2Fo1",
                shadowOf(app).getNextStartedActivity().getDataString());
        // payStatus is static and is set to 1 once Alipay is launched. The resume below reads it
        // and clears it.
        assertEquals(1, MainActivity.payStatus);

        String jump = "alipays://platformapi/startapp?appId=2021000&page=pages/pay";
        // A V2 order carries jump_id under expend, and that url is opened as it is, without the
        // qrcode wrapper.
        page.payFunction("{\"pay_type\":4,\"order_no\":\"A2\",\"expend\":{\"jump_id\":\"" + jump + "\"}}", "V2");
        assertEquals(jump, shadowOf(app).getNextStartedActivity().getDataString());

        // A V3 order builds the same qrcode url as V1.
        page.payFunction(V1_ORDER, "V3");
        assertEquals("alipays://platformapi/startapp?saId=10000007&qrcode=https%3A%2F%2Fqr.example%2Fo1",
                shadowOf(app).getNextStartedActivity().getDataString());

        // Pausing and resuming after the payment sends javacalljswithargs('1') to the page and
        // sets payStatus back to 0.
        controller.pause().resume();
        assertEquals("javascript:javacalljswithargs('1')", lastUrl());
        assertEquals(0, MainActivity.payStatus);
    }

    @Test
    public void payIgnoresEmptyOrdersOtherTypesAndMissingAlipay() throws Exception {
        // An empty order string is dropped before the Alipay check, so no toast appears.
        page.payFunction("", "V1");
        assertEquals(0, ShadowToast.shownToastCount());

        page.payFunction(V1_ORDER, "V1");
        assertEquals("没有安装支付宝", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        installAlipay();
        // pay_type 2 starts nothing and leaves payStatus at 0, even though Alipay is installed.
        page.payFunction(V1_ORDER.replace("\"pay_type\":4", "\"pay_type\":2"), "V1");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, MainActivity.payStatus);
    }

    @Test
    public void pageClicksAreOnlyLogged() {
        // The click callbacks must not load a url or start an activity, even with empty or null
        // arguments.
        String before = lastUrl();
        page.imageClick("https://img.example/1.png");
        page.textClick("nft", "42");
        page.textClick("", null);
        assertEquals(before, lastUrl());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
