/*
 * Logging facade whose methods all have empty bodies, so calls compile and run but produce no
 * output.
 */
package com.velvaren.androidpandanft.utils;

public class LogUtil {

    /**
     * getSimpleName makes this "LogUtil".
     */
    private final static String TAG = LogUtil.class.getSimpleName();

    // 日志输出已关闭，以下方法均不做任何处理
    public static void logDebug(String what) {
    }

    /**
     * Each two-argument overload takes a source label and a message but ignores both.
     */
    public static void logDebug(String who, String what) {
    }

    public static void logVer(String what) {
    }

    public static void logVer(String who, String what) {
    }
    //信息
    public static void logInfo(String what) {
    }
    //信息
    public static void logInfo(String who, String what) {
    }
    //错误
    public static void logErr(String what) {
    }
    //错误
    public static void logErr(String who, String what) {
    }

}
