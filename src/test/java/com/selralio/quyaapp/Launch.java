package com.selralio.quyaapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the app as Android does, under Robolectric: mvn -q test -Dtest=Launch [-Dkey=...].
 * Then plays Flutter's part once and prints what comes back. Its helpers serve the tests too.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    static class Reply implements MethodChannel.Result, EventChannel.EventSink {
        final List<Object> got = new ArrayList<>();

        public void success(Object result) {
            got.add(result);
        }

        public void error(String code, String message, Object details) {
            got.add("error " + code + message + details);
        }

        public void notImplemented() {
            got.add("notImplemented");
        }
    }

    /** Events the analytics SDK records, as name and DownloadChannel. */
    static List<String> recordEvents() {
        List<String> events = Collections.synchronizedList(new ArrayList<>());
        SensorsDataAPI.sharedInstance().setTrackEventCallBack((name, properties) ->
                events.add(name + " " + properties.optString("DownloadChannel")));
        return events;
    }

    /** Launches MainActivity through the launcher intent and answers the phone permission. */
    static MainActivity launch(String key, boolean grant) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (key != null) {
            intent.putExtra("key", key);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            if (grant) {
                shadowOf(app).grantPermissions(request.requestedPermissions);
            }
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[] {grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        }
        return activity;
    }

    static Reply call(MainActivity activity, String channel, String method, Map<String, ?> arguments) {
        Reply reply = new Reply();
        ((MethodChannel.MethodCallHandler) activity.getFlutterView().getMessageHandler(channel))
                .onMethodCall(new MethodCall(method, arguments), reply);
        return reply;
    }

    static Reply listen(MainActivity activity, String channel) {
        Reply reply = new Reply();
        ((EventChannel.StreamHandler) activity.getFlutterView().getMessageHandler(channel)).onListen(null, reply);
        return reply;
    }

    /** Waits up to ten seconds for the SDK's worker thread. */
    static void await(List<?> list, int size) throws InterruptedException {
        for (int i = 0; i < 100 && list.size() < size; i++) {
            Thread.sleep(100);
        }
    }

    @Test
    public void start() throws InterruptedException {
        List<String> events = recordEvents();
        MainActivity activity = launch(System.getProperty("key"), true);
        System.out.println("push_channel: " + listen(activity, "push_channel").got);
        System.out.println("common_push_regid: " + listen(activity, "common_push_regid").got);
        System.out.println("getDeliveryChannel: " + call(activity, "get_channel", "getDeliveryChannel", null).got);
        System.out.println("getAppDirectory: " + call(activity, "get_channel", "getAppDirectory", null).got);
        await(events, 1);
        System.out.println("analytics: " + events);
    }
}
