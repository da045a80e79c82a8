/*
 * Answers Flutter queries for the delivery channel constant and for a cache directory path chosen
 * by an optional type argument; any other method name is reported as not implemented.
 */
package com.selralio.quyaapp.flutterinterface;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.selralio.quyaapp.QuApplication;
import com.selralio.quyaapp.config.AppConstant;
import com.selralio.quyaapp.util.DirectoryUtil;
import com.selralio.quyaapp.util.Log;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * flutter的MethodChannel用于get内容
 */

public class GetChannel implements MethodChannel.MethodCallHandler {
    private static final String TAG = "GetChannel";

    public static void register(BinaryMessenger messenger, String channelName) {
        MethodChannel channel = new MethodChannel(messenger, channelName);
        channel.setMethodCallHandler(new GetChannel());
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Log.V(TAG + call.method);
        switch (call.method) {
            case "getDeliveryChannel":
                // Returns the static AppConstant value, not the channel read from the package
                // during install tracking.
                result.success(AppConstant.APP_CHANNEL);
                break;

            case "getAppDirectory":
                //根据传过来的类型选择目录，build版本低于19时使用下载目录
                String doc = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) ? Environment.DIRECTORY_DOCUMENTS : Environment.DIRECTORY_DOWNLOADS;
                String type = call.argument("type");
                // TextUtils.equals tolerates a null type, so a missing argument keeps the default;
                // e.g. type "picture" on API 28 selects Pictures, anything else Documents.
                if (TextUtils.equals(type, "picture")) {
                    doc = Environment.DIRECTORY_PICTURES;
                }
                // The chosen folder name goes to DirectoryUtil with the application context, and
                // only the absolute path string crosses the channel.
                result.success(DirectoryUtil.getCacheDirectory(QuApplication.getApplication(), doc).getAbsolutePath());
                break;

            case "get":
                result.error("", "", null);
                break;

            default:
                Log.E(TAG + call.method + " not found!");
                result.notImplemented();
                break;
        }
    }
}
