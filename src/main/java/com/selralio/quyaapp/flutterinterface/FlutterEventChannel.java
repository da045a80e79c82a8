/*
 * Streams the push registration id to Flutter: when Dart starts listening, it asks the push
 * manager for the token and sends it through the event sink as a JSON string. Each register call
 * binds a fresh handler to the named event channel.
 */
package com.selralio.quyaapp.flutterinterface;

import app.xiaoming.push.PushSetManager;

import com.selralio.quyaapp.QuApplication;
import com.selralio.quyaapp.util.Log;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;

import org.json.JSONException;
import org.json.JSONObject;

public class FlutterEventChannel implements EventChannel.StreamHandler {
    private static final String TAG = "FlutterEventChannel";

    public static void register(BinaryMessenger messenger, String channelName) {
        EventChannel channel = new EventChannel(messenger, channelName);
        channel.setStreamHandler(new FlutterEventChannel());
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink eventSink) {
        Log.D("adding listener");
        PushSetManager.getInstance(QuApplication.getApplication()).getTokenWhenExists(new PushSetManager.OnTokenGetCallback() {
            @Override
            public void onTokenGet(String regId, String regIdType) {
                // Type and id come from the callback while identification is always empty, so a
                // delivered message looks like {"regIdType":...,"regId":...,"identification":""}.
                JSONObject data = new JSONObject();
                try {
                    data.put("regIdType", regIdType);               // 厂商类型
                    data.put("regId", regId);                       // 注册Id
                    data.put("identification", "");                 // 用户标识
                    String message = data.toString();
                    Log.E(TAG + ": " + message);
                    eventSink.success(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A JSON failure reaches Flutter as an error event tagged with the class name
                    // instead of a payload.
                    eventSink.error(TAG, e.getLocalizedMessage(), e);
                    Log.E(TAG + ": " + e.getLocalizedMessage());
                }
            }
        });
    }

    @Override
    public void onCancel(Object arguments) {
        Log.D("cancelling listener");
    }
}
