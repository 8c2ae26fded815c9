/*
 * Shows the splash layout, then after 1500 ms starts MainActivity and finishes itself, so the back
 * key never returns to the splash. onResume only logs whether an active network is available; the
 * result does not change navigation.
 */
package com.velvaren.androidpandanft;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;

import com.velvaren.androidpandanft.utils.LogUtil;

/**
 * 开机页面
 */
public class SplashActivity extends Activity {
    ConnectivityManager connect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Created on the main thread, so the delayed runnable also runs on the UI thread, where
        // starting activities is allowed.
        Handler mHandler = new Handler();
        mHandler.postDelayed(() -> {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }, 1500);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The service is looked up again on each resume and kept in the connect field.
        connect = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connect.getActiveNetworkInfo();
        // no active network yields null
        LogUtil.logErr("网络状态" + (networkInfo != null && networkInfo.isAvailable()));
    }

}
