/*
 * Exposes methods that the page's JavaScript can call through the name MainActivity registers.
 * getAppInfo and authEvent forward to the JavaScriptCallback that MainActivity supplies, which
 * reports version data back to the page or asks for permissions. updateFunction starts the Beta
 * upgrade check when upgrade info exists. payFunction parses order JSON into PayBean or
 * MiniPayBean according to version, launches a payment link through the application context and
 * sets MainActivity.payStatus, so the activity notifies the page when the user comes back.
 */
package com.velvaren.androidpandanft;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.velvaren.androidpandanft.application.MyApplication;
import com.velvaren.androidpandanft.callback.JavaScriptCallback;
import com.velvaren.androidpandanft.model.BasePayBean;
import com.velvaren.androidpandanft.model.MiniPayBean;
import com.velvaren.androidpandanft.model.PayBean;
import com.velvaren.androidpandanft.utils.CommonUtil;
import com.velvaren.androidpandanft.utils.LogUtil;

public class MyJavascriptInterface {
    private String TAG = MyJavascriptInterface.class.getSimpleName();
    private Context context;
    /**
     * May be null; getAppInfo and authEvent then do nothing.
     */
    private JavaScriptCallback javaScriptCallback;

    public MyJavascriptInterface(Context context,  JavaScriptCallback javaScriptCallback) {
        this.context = context;
        this.javaScriptCallback = javaScriptCallback;
    }


    @JavascriptInterface
    public void imageClick(String src) {
        LogUtil.logDebug("imageClick", "----点击了图片");
        LogUtil.logDebug("src", src);
    }

    @JavascriptInterface
    public void textClick(String type, String item_pk) {
        // Logs only when both arguments are non-empty.
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(item_pk)) {
            LogUtil.logDebug("textClick", "----点击了文字");
            LogUtil.logDebug("type", type);
            LogUtil.logDebug("item_pk", item_pk);
        }
    }

    /**
     * 更新检测
     *
     */
    @JavascriptInterface
    public void updateFunction() {
        UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
        // Without upgrade info, a not_update toast is shown; otherwise Beta.checkUpgrade runs the
        // check.
        if (upgradeInfo == null) {
            CommonUtil.showToast(MyApplication.appContext.getString(R.string.not_update), Gravity.CENTER);
        } else {
            Beta.checkUpgrade();
        }
    }

    @JavascriptInterface
    public void getAppInfo() {
        if (javaScriptCallback != null) {
            javaScriptCallback.callback();
        }
    }

    @JavascriptInterface
    public void authEvent() {
        if (javaScriptCallback != null) {
            javaScriptCallback.authCallback();
        }

    }

    /**
     * 支付功能js
     */
    @JavascriptInterface
    public void payFunction(String json, String version) {
        // Empty or null json returns before any other check.
        if (TextUtils.isEmpty(json)) {
            LogUtil.logDebug(TAG, "payFunction json is null");
            return;
        }
        // The installed-app check comes before parsing, so nothing is parsed when the app is
        // missing.
        if (!CommonUtil.isAliPayInstalled()) {
            Toast.makeText(MyApplication.appContext, "没有安装支付宝", Toast.LENGTH_SHORT).show();
            return;
        }
        BasePayBean payBean;
        try {
            // Exactly "V2" (case-sensitive) selects MiniPayBean; null, empty or any other value,
            // such as "v2" or "V1", selects PayBean.
            if (TextUtils.isEmpty(version)){
                payBean = new Gson().fromJson(json, PayBean.class);
            } else {
                if (!version.equals("V2")) {
                    payBean = new Gson().fromJson(json, PayBean.class);
                } else {
                    payBean = new Gson().fromJson(json, MiniPayBean.class);
                }
            }
        } catch (Exception e) {
            // Malformed JSON ends the call silently, with no toast and no log entry.
            return;
        }
        LogUtil.logErr(payBean.toString());
        // Only pay_type 4 does anything. The same version rule as the parsing picks the handler,
        // so adaPay always gets a PayBean and adaMiniPay a MiniPayBean, and their casts match.
        switch (payBean.getPay_type()) {
            case 4:
                if (TextUtils.isEmpty(version)){
                    adaPay(payBean);
                } else if (version.equals("V2")) {
                    adaMiniPay(payBean);
                } else {
                    adaPay(payBean);
                }
                break;
        }

    }

    private void adaPay(BasePayBean bean) {
        String topic = "alipays://platformapi/startapp?saId=10000007&qrcode=";
        PayBean pb = (PayBean) bean;
        String qrcodeUrl = pb.getExpend().getQrcode_url();
        String jumpUrl = topic + Uri.encode(qrcodeUrl);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri contentUrl = Uri.parse(jumpUrl);
        intent.setData(contentUrl);
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.appContext.startActivity(intent);
        // Set only after startActivity returns, so MainActivity.onResume reports the payment to
        // the page when the user comes back.
        MainActivity.payStatus = 1;
    }

    private void adaMiniPay(BasePayBean bean) {
        LogUtil.logErr("getOrder_no : " + bean.getOrder_no());
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        MiniPayBean miniPay = (MiniPayBean) bean;
        // jump_id is used unchanged as the target URI of the view intent.
        Uri contentUrl = Uri.parse(miniPay.getExpend().getJump_id());
        intent.setData(contentUrl);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.appContext.startActivity(intent);
        MainActivity.payStatus = 1;
    }


}
