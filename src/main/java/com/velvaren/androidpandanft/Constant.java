/*
 * Holds app-wide identifier constants; MainActivity passes APP_ID to WXAPIFactory.
 */
package com.velvaren.androidpandanft;

public class Constant {
    public static final String APP_ID = "";

    public static final String PARTNER_ID = "";
}
