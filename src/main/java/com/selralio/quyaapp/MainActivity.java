/*
 * Hosts the Flutter UI and connects it to native code: onCreate registers plugins and push
 * handling, binds five named channels to their handlers, then settles the phone-state permission.
 * Install tracking follows the permission outcome, running at once or from the permission
 * callback, and reports the distribution channel to the analytics SDK. A static self-reference
 * lets channel handlers reach the activity.
 */
package com.selralio.quyaapp;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import app.xiaoming.push.PushSetManager;

import com.meituan.android.walle.WalleChannelReader;
import com.selralio.quyaapp.flutterinterface.FlutterEventChannel;
import com.selralio.quyaapp.flutterinterface.GetChannel;
import com.selralio.quyaapp.flutterinterface.LogChannel;
import com.selralio.quyaapp.flutterinterface.PushEventChannel;
import com.selralio.quyaapp.flutterinterface.SetChannel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import io.flutter.app.FlutterActivity;
import io.flutter.plugins.GeneratedPluginRegistrant;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MainActivity extends FlutterActivity {
    /**
     * Each name must equal the one the Dart side opens, or calls and events on that channel never
     * reach these handlers.
     */
    private static final String LOG_CHANNEL = "android_log";
    private static final String GET_CHANNEL = "get_channel";
    private static final String SET_CHANNEL = "set_channel";
    private static final String PUSH_CHANNEL = "push_channel";
    /**
     * Assigned in onCreate before any channel is registered; null until the first onCreate runs.
     */
    private static MainActivity mainActivity;
    private static final String PUSH_REG_CHANNEL = "common_push_regid";
    private static final int PERMISSION_REQUEST_MAIN_PHONE = 110;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("quyalog", "pushData ");
        mainActivity = MainActivity.this;
        GeneratedPluginRegistrant.registerWith(this);
        PushSetManager.onActivityCreate(this);
        LogChannel.register(getFlutterView(), LOG_CHANNEL);
        GetChannel.register(getFlutterView(), GET_CHANNEL);
        SetChannel.register(getFlutterView(), SET_CHANNEL);
        // The launching intent's "key" extra becomes the first event on the push channel; "no
        // message" is sent only when there is no intent, while an intent without the extra yields
        // null.
        PushEventChannel.register(getFlutterView(), PUSH_CHANNEL, getIntent() == null ? "no message" : getIntent().getStringExtra("key"));
        FlutterEventChannel.register(getFlutterView(), PUSH_REG_CHANNEL);
        requestPermissions();

    }


    /**
     * On Android 6.0+ without READ_PHONE_STATE it requests the permission and leaves tracking to
     * the result callback; with the permission, or on older versions where permissions come at
     * install, it tracks at once. Exceptions are printed and swallowed.
     */
    private void requestPermissions() {
        try {
            //6.0以上需要动态申请权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                List<String> permissions = new ArrayList<>();
                if (ActivityCompat.checkSelfPermission(this,
                        "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
                    permissions.add("android.permission.READ_PHONE_STATE");
                } else {
                    trackInstallation();
                }
                if (!permissions.isEmpty()) {
                    ActivityCompat.requestPermissions(this,
                            permissions.toArray(new String[permissions.size()]),
                            PERMISSION_REQUEST_MAIN_PHONE);
                }
            } else {
                trackInstallation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        try {
            trackInstallation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        trackInstallation();
    }

    /**
     * App 安装事件
     */
    public void trackInstallation() {
        // A null or empty channel falls back to "app360", giving {"DownloadChannel":"app360"},
        // which is sent both as the "AppInstall" event and as profile properties; failures are
        // printed and ignored.
        try {
            String channel = WalleChannelReader.getChannel(getApplicationContext());
            if (TextUtils.isEmpty(channel)) {
                channel = "app360";
            }
            JSONObject properties = new JSONObject();
            properties.put("DownloadChannel", channel);
            SensorsDataAPI.sharedInstance().trackInstallation("AppInstall", properties);
            SensorsDataAPI.sharedInstance().profileSet(properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the instance stored by the latest onCreate, which SetChannel uses to show its
     * dialog.
     */
    public static MainActivity getThisActivity() {
        return mainActivity;
    }
}
