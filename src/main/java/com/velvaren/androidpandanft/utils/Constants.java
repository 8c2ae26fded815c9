/*
 * Holds the preferences key for the launch flag that MyApplication advances on its first two
 * starts.
 */
package com.velvaren.androidpandanft.utils;

public class Constants {

    public static final String FIRST_START_FLAG = "first_start_flag";//判断是否为应用第一次启动
}
