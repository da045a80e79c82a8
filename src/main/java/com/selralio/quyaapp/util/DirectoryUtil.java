package com.selralio.quyaapp.util;

import android.content.Context;

import java.io.File;

/**
 * 应用目录
 */
public class DirectoryUtil {

    /**
     * The app's external folder for an Environment.DIRECTORY_* name, or, without external
     * storage, a folder of that name in the cache directory.
     */
    public static File getCacheDirectory(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getCacheDir(), type);
            dir.mkdirs();
        }
        return dir;
    }
}
