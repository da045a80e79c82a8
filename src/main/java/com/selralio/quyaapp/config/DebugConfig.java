/*
 * Single compile-time debug switch, currently set to false.
 */
package com.selralio.quyaapp.config;

/**
 * 调试配置
 */

public class DebugConfig {

    public static final boolean DEBUG = false;

}
