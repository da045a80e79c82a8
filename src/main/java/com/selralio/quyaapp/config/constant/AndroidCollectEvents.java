package com.selralio.quyaapp.config.constant;

/**
 * 神策事件埋点列表
 */
public class AndroidCollectEvents {
    /**
     * 打开通知栏权限
     */
    public static final String EVENT_ANDROID_PUSH_OPEN="EVENT_ANDROID_PUSH_OPEN";

    /**
     * 关闭通知栏权限
     */
    public static final String EVENT_ANDROID_PUSH_CLOSE = "EVENT_ANDROID_PUSH_CLOSE";

}
