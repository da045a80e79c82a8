/*
 * App name plus a mutable market channel, returned to Flutter by GetChannel.
 */
package com.selralio.quyaapp.config;

public class AppConstant {

    public static final String APP_NAME = "quya";
    //应用市场渠道号
    public static String APP_CHANNEL = "app360_market";
}
