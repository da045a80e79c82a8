/*
 * String constants naming the app's custom push permissions, each prefixed with the application
 * package name.
 */
package com.selralio.quyaapp;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.selralio.quyaapp.permission.JPUSH_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.selralio.quyaapp.permission.MIPUSH_RECEIVE";
        public static final String PROCESS_PUSH_MSG = "com.selralio.quyaapp.permission.PROCESS_PUSH_MSG";
    }
}
