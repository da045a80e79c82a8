/*
 * Delivers the message the app was opened with: the text is fixed at registration and sent as the
 * first event each time Flutter starts listening.
 */
package com.selralio.quyaapp.flutterinterface;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;

/**
 * 打开app后的默认消息
 */
public class PushEventChannel implements EventChannel.StreamHandler {
    private static final String TAG = "PushEventChannel";
    /**
     * Holds the latest listener's sink so other code can send later push events; onCancel leaves
     * it unchanged.
     */
    public static EventChannel.EventSink pushSink;
    private String json;

    public PushEventChannel(String json) {
        this.json = json;
    }

    public static void register(BinaryMessenger messenger, String channelName,
                                String pushData) {
        EventChannel channel = new EventChannel(messenger, channelName);
        channel.setStreamHandler(new PushEventChannel(pushData));
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink eventSink) {
        pushSink = eventSink;
        eventSink.success(json);
    }

    @Override
    public void onCancel(Object arguments) {
    }
}
