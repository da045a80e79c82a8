/*
 * Handles Flutter requests that change app settings; the working method checks notification
 * permission through a dialog helper, using the activity held by MainActivity.
 */
package com.selralio.quyaapp.flutterinterface;

import com.selralio.quyaapp.MainActivity;
import com.selralio.quyaapp.ui.dialog.OpenNotificationDialog;
import com.selralio.quyaapp.util.Log;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * flutter的MethodChannel用于设置
 */

public class SetChannel implements MethodChannel.MethodCallHandler {
    private static final String TAG = "SetChannel";

    public static void register(BinaryMessenger messenger, String channelName) {
        MethodChannel channel = new MethodChannel(messenger, channelName);
        channel.setMethodCallHandler(new SetChannel());
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Log.V(TAG + call.method);
        switch (call.method) {
            case "setNoticePermMethod":
                // MainActivity stores that reference before registering this channel, so it is set
                // once Flutter can call here; the empty success reply is sent after the check call
                // returns.
                OpenNotificationDialog.checkNoticePermission(MainActivity.getThisActivity());
                result.success(null);
                break;

            case "set":
                result.error("", "", null);
                break;

            default:
                Log.E(TAG + call.method + " not found!");
                result.notImplemented();
                break;
        }
    }
}
