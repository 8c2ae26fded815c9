package com.velvaren.androidpandanft;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.velvaren.androidpandanft";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "1.0.6";
  public static final boolean showLog = false;
  public static final String bugly_app_key = "YOUR_BUGLY_APP_KEY";
  public static final String bugly_app_id = "YOUR_BUGLY_APP_ID";
  public static final String web_url = "https://www.app-host.example/app/?deviceID=1&version=V2";
}
