package com.selralio.quyaapp.util;

import com.selralio.quyaapp.config.AppConstant;
import com.selralio.quyaapp.config.DebugConfig;

/**
 * 日志，tag 为 AppConstant.APP_NAME；V 和 D 只在 DebugConfig.DEBUG 时输出
 */
public class Log {

    public static void V(String msg) {
        if (DebugConfig.DEBUG) {
            android.util.Log.v(AppConstant.APP_NAME, msg);
        }
    }

    public static void D(String msg) {
        if (DebugConfig.DEBUG) {
            android.util.Log.d(AppConstant.APP_NAME, msg);
        }
    }

    public static void E(String msg) {
        android.util.Log.e(AppConstant.APP_NAME, msg);
    }
}
