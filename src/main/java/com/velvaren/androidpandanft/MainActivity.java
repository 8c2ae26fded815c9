/*
 * Hosts a WebView that loads BuildConfig.web_url and links that page to native code. onCreate
 * finds the views, registers MyJavascriptInterface as "injectedObject", configures the WebView and
 * installs clients: links on web_url's host stay in the WebView, and other links go to an external
 * browsable activity. The page is loaded in onCreate when FIRST_START_FLAG is "2", and in onResume
 * when it is "1". Payment state is shared through the static payStatus: MyJavascriptInterface sets
 * it after launching a payment app, and the next onResume clears it and notifies the page. The
 * back key goes through a two-press exit.
 */
package com.velvaren.androidpandanft;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velvaren.androidpandanft.callback.JavaScriptCallback;
import com.velvaren.androidpandanft.model.UpdateBean;
import com.velvaren.androidpandanft.utils.CommonUtil;
import com.velvaren.androidpandanft.utils.Constants;
import com.velvaren.androidpandanft.utils.LogUtil;
import com.velvaren.androidpandanft.utils.SharedPreferencesUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    public static final int WRITE_TORAGE = 0x01;
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Set to 1 by MyJavascriptInterface after it starts a payment activity; onResume treats any
     * value of 1 or more as a return from payment and resets it to 0, so the page callback fires
     * once per payment.
     */
    public static int payStatus = 0;
    /**
     * True only during the 2-second window after a first back press; it is static, so all
     * instances share it.
     */
    private static Boolean isExit = false;
    WebView webView;
    WebSettings settings;
    IWXAPI api;
    ProgressBar pg1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
        initScript();
        initWebViewSetting();
        setWeXin();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtil.logDebug("WebViewLog", "开始加载");

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.logDebug("WebViewLog", "加载结束");

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.logDebug("WebViewLog", "Url：" + url);
                if (isAppHost(url)) {
                    view.loadUrl(url);
                    return true;
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // When no app can handle the link, it is only logged and the current page
                    // stays as it is.
                    LogUtil.logDebug("WebViewLog", "No activity for url：" + url);
                }
                // Both branches return true, so the WebView never performs its default navigation;
                // same-host loads happen only through the explicit loadUrl above.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides; any lower value shows it again and updates it, so each new
                // load shows the bar again.
                if (newProgress == 100) {
                    pg1.setVisibility(View.GONE);
                } else {
                    pg1.setVisibility(View.VISIBLE);
                    pg1.setProgress(newProgress);
                }
            }
        });
        // Loads here only when the flag is "2"; the "1" case is loaded by onResume, which runs
        // right after onCreate.
        if (SharedPreferencesUtils.getInstance().getString(Constants.FIRST_START_FLAG).equals("2")) {
            webView.loadUrl(BuildConfig.web_url);
        }

    }

    /**
     * Returns false for a null url and for any url whose parsed host is null, such as javascript:
     * or tel: links.
     */
    private boolean isAppHost(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(BuildConfig.web_url).getHost());
    }

    private void initView() {
        pg1 = findViewById(R.id.progressBar1);
        webView = findViewById(R.id.mWeb_view);
    }

    private void initScript() {
        // Registered in onCreate before any loadUrl call, so the first page can already see
        // injectedObject; the anonymous callback is what getAppInfo and authEvent in
        // MyJavascriptInterface call.
        webView.addJavascriptInterface(new MyJavascriptInterface(MainActivity.this, new JavaScriptCallback() {
            @Override
            public void callback() {
                // Bridge methods are called on a background thread, while the WebView must be used
                // on the UI thread, so the upgrade check and the loadUrl call are posted there.
                runOnUiThread(() -> {
                    //升级检测js
                    UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
                    // Always carries the local version, so the page gets the current version even
                    // when no upgrade info exists.
                    UpdateBean updateBean = new UpdateBean();
                    updateBean.setCurrentVersionCode(BuildConfig.VERSION_CODE);
                    updateBean.setCurrentVersionName(BuildConfig.VERSION_NAME);
                    // With no upgrade info, updateStatus is false and the remote version fields
                    // are left unset.
                    if (upgradeInfo == null) {
                        updateBean.setUpdateStatus(false);
                        if (webView != null) {
                            webView.loadUrl("javascript:updateVersion('" + new Gson().toJson(updateBean) + "')");
                        }
                    } else {
                        updateBean.setRemoteVersionCode(upgradeInfo.versionCode);
                        updateBean.setRemoteVersionName(upgradeInfo.versionName);
                        // Strictly greater only: with local VERSION_CODE 6, remote 7 gives true,
                        // while remote 6 or 5 gives false.
                        if (BuildConfig.VERSION_CODE < upgradeInfo.versionCode) {
                            updateBean.setUpdateStatus(true);
                        } else {
                            updateBean.setUpdateStatus(false);
                        }
                        if (webView != null) {
                            // The bean is serialised to JSON and passed inside a single-quoted
                            // string to the page function updateVersion.
                            webView.loadUrl("javascript:updateVersion('" + new Gson().toJson(updateBean) + "')");
                        }
                    }
                });
            }

            @Override
            public void authCallback() {
                // The page's authEvent call ends here and starts the file permission request.
                requestFilePermissions();
            }
        }), "injectedObject");

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions also receives the result, so it can dispatch onPermissionsGranted or
        // onPermissionsDenied and rerun the @AfterPermissionGranted method.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //必须实现EasyPermissions.onRequestPermissionsResult
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.logErr(TAG, "onResume------------------------------ " + SharedPreferencesUtils.getInstance().getString(Constants.FIRST_START_FLAG));
        // A flag of "1" reloads web_url on every resume while it stays "1", not only the first
        // time.
        if (SharedPreferencesUtils.getInstance().getString(Constants.FIRST_START_FLAG).equals("1")) {
            LogUtil.logErr(TAG, "onResume:安装首次启动" + BuildConfig.web_url);
            webView.loadUrl(BuildConfig.web_url);
        }
        // A payment intent launched by MyJavascriptInterface sets payStatus to 1, so the first
        // resume after it tells the page by calling javacalljswithargs('1').
        if (payStatus >= 1) {
            payStatus = 0;
            LogUtil.logErr(TAG, "onResume:订单回调");
            webView.loadUrl("javascript:javacalljswithargs('" + 1 + "')");
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the back key takes part in the two-press exit; the method returns false for
            // every key.
            exitBy2Click();
            // 调用双击退出函数
        }
        return false;
    }


    /**
     * 初始化webview配置
     */
    private void initWebViewSetting() {
        settings = webView.getSettings();
        // JavaScript is needed for injectedObject and for the updateVersion and javacalljswithargs
        // calls; DOM storage lets the page keep web storage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Together with overview mode, this zooms the page out to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setGeolocationEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
    }

    private void setWeXin() {
        // The handle is created with Constant.APP_ID and stored in api.
        api = WXAPIFactory.createWXAPI(this, Constant.APP_ID, false);

    }

    /**
     * Also rerun by EasyPermissions once all three permissions are granted; hasPermissions is then
     * true and nothing more is requested.
     */
    @AfterPermissionGranted(WRITE_TORAGE)
    private void requestFilePermissions() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.REQUEST_INSTALL_PACKAGES, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Requests all three permissions together when any one is missing, showing the given
        // rationale text.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "读写文件", WRITE_TORAGE, perms);
        }
    }

    /**
     * Grants need no work here, because the annotated requestFilePermissions is called again
     * instead.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.logErr("---------------onPause-----------------------------");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.logErr("-----------------------onDestroy---------------------");
    }

    /**
     * 双击退出函数
     *
     */
    private void exitBy2Click() {
        // First press: sets isExit, shows a toast and starts a 2000 ms timer that clears the flag.
        // A second press inside the window finishes the activity and ends the process; for
        // example, presses at 0 s and 1.5 s exit, while presses at 0 s and 2.5 s only open a new
        // window.
        if (!isExit) {
            isExit = true; // 准备退出
            CommonUtil.showToast(getString(R.string.quite_app), Gravity.CENTER);
            Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                    // The timer cancels itself in its only task, so its thread ends after this
                    // single run.
                    tExit.cancel();
                }
            }, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务
        } else {
            finish();
            System.exit(0);
        }
    }

}
