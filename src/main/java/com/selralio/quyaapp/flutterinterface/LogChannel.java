/*
 * Forwards log lines from Flutter to the Android log: the method name picks the level, and the
 * "tag" and "msg" arguments are passed through unchanged.
 */
package com.selralio.quyaapp.flutterinterface;

import android.util.Log;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * flutter的MethodChannel用于日志输出
 */
public class LogChannel implements MethodChannel.MethodCallHandler {
    private static final String TAG = "LogChannel";

    public static void register(BinaryMessenger messenger, String channelName) {
        MethodChannel channel = new MethodChannel(messenger, channelName);
        channel.setMethodCallHandler(new LogChannel());
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Each forwarded line is preceded by a trace entry under this class's own tag naming the
        // method.
        Log.v(TAG, call.method+"");
        logPrint(call);
    }

    private void logPrint(MethodCall call) {
        String tag = call.argument("tag");
        String msg = call.argument("msg");

        switch (call.method) {
            case "logV":
                Log.v(tag, msg);
                break;

            case "logD":
                Log.d(tag, msg);
                break;


            case "logI":
                Log.i(tag, msg);
                break;

            case "logW":
                Log.w(tag, msg);
                break;
            case "logE":
                Log.e(tag, msg);
                break;

            default:
                // Unknown levels are still printed, at error level, with the method prefixed to
                // the tag; e.g. method "logX" with tag "home" gives tag "logX/home".
                Log.e(call.method + "/" + tag, msg);
                break;

        }
    }
}
