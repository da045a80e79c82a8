package com.selralio.quyaapp;

import android.app.Application;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

public class QuApplication extends Application {
    private static QuApplication application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // 神策统计，服务器地址见 sensors_server_url
        SensorsDataAPI.startWithConfigOptions(this, new SAConfigOptions(getString(R.string.sensors_server_url)));
    }

    /**
     * Returns null before onCreate.
     */
    public static QuApplication getApplication() {
        return application;
    }
}
