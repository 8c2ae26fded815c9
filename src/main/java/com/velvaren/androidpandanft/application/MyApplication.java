/*
 * Prepares process-wide state at startup. It publishes the application context in a static field
 * that SharedPreferencesUtils and CommonUtil read, and advances a stored launch flag. It then
 * configures Bugly and its Beta notification options and registers a network-change callback.
 * appContext must be assigned before SharedPreferencesUtils.getInstance() is first called, because
 * that constructor reads it.
 */
package com.velvaren.androidpandanft.application;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.velvaren.androidpandanft.BuildConfig;
import com.velvaren.androidpandanft.NetworkCallbackImpl;
import com.velvaren.androidpandanft.R;
import com.velvaren.androidpandanft.utils.Constants;
import com.velvaren.androidpandanft.utils.SharedPreferencesUtils;

public class MyApplication extends Application {
    /**
     * Null until onCreate runs, so static helpers that read it only work after application
     * startup.
     */
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();

        //获取ApplicationContext
        appContext = this;

        // The flag goes from "" to "1" on the first launch and from "1" to "2" on the second; any
        // other value stays as it is, so "1" marks the first run and "2" every later one.
        if (SharedPreferencesUtils.getInstance().getString(Constants.FIRST_START_FLAG).equals("")) {
            SharedPreferencesUtils.getInstance().putString(Constants.FIRST_START_FLAG, "1");
        } else if (SharedPreferencesUtils.getInstance().getString(Constants.FIRST_START_FLAG).equals("1")) {
            SharedPreferencesUtils.getInstance().putString(Constants.FIRST_START_FLAG, "2");
        }

        // 初始化Bugly
        Bugly.init(getApplicationContext(), BuildConfig.bugly_app_id, true);
        // 开启通知栏显示
        Beta.enableNotification = true;
        //设置通知栏小图标，smallIconId为项目中的图片资源；
        Beta.smallIconId = R.mipmap.icon;

        //设置通知栏大图标，largeIconId为项目中的图片资源；
        Beta.largeIconId = R.mipmap.icon;

        // 设置是否显示弹窗中的apk信息
        Beta.canShowApkInfo = true;

        Beta.enableNotification = true;

        // 监听网络变化
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // An empty NetworkRequest.Builder gives a request with the builder's default capabilities,
        // and NetworkCallbackImpl receives the matching network events.
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), new NetworkCallbackImpl());
    }
}
