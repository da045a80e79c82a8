/*
 * Name of the SharedPreferences file and a key recording whether the notification prompt was
 * shown.
 */
package com.selralio.quyaapp.config;

/**
 * SharedPreferences 常量
 */
public class SpConstant {
    public static final String SP_NAME = "quya_SpConstant";

    /**
     * 是否已经弹出通知栏消息
     */
    public static final String HAS_POP_NOTICE_NOTIFICATION = "HAS_POP_NOTICE_NOTIFICATION";


}
