/*
 * Static helpers built on MyApplication.appContext. One asks the package manager whether any
 * activity can open an Alipay URI, and the other shows a toast whose form depends on the SDK
 * level. Both need MyApplication.onCreate to have run first.
 */
package com.velvaren.androidpandanft.utils;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.velvaren.androidpandanft.R;
import com.velvaren.androidpandanft.application.MyApplication;

public class CommonUtil {

    /**
     * 检测是否安装支付宝
     */
    public static boolean isAliPayInstalled() {
        Uri uri = Uri.parse("alipays://platformapi");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // resolveActivity returns null when no installed activity handles the alipays scheme. On
        // API 30 and above, package-visibility rules can also hide a handler unless the app
        // declares a matching query.
        ComponentName componentName = intent.resolveActivity(MyApplication.appContext.getPackageManager());
        return componentName != null;
    }

    /**
     * Toast统一管理类(Android11以上，自定义布局)
     */
    public static void showToast(String message, int position) {
        Toast toast;
        // On API 30 (R) and above, a custom inflated view is shown for a short duration. Below
        // that, a stock text toast is shown for a long duration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            toast = new Toast(MyApplication.appContext);
            View toastView = LayoutInflater.from(MyApplication.appContext).inflate(R.layout.toast_layout, null);
            TextView tv = toastView.findViewById(R.id.tv_toast_message);
            tv.setText(message);
            toast.setView(toastView);
            // position is a Gravity constant such as Gravity.CENTER, and both offsets are zero.
            toast.setGravity(position, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(MyApplication.appContext, message, Toast.LENGTH_LONG);
            toast.setGravity(position, 0, 0);
        }
        toast.show();
    }

}
