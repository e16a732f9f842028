/*
 * Measures and empties the internal cache directory and, when one exists, the external one,
 * walking subfolders recursively.
 */
package app.device.util;

import android.content.Context;

import java.io.File;

/**
 * Size and clearing of the app's cache directories.
 */
public class CacheUtils {

    public static String getCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        // Converts bytes to megabytes with one decimal, for example 1,572,864 bytes gives 1.5MB;
        // the default locale picks the decimal separator.
        return String.format("%.1fMB", size / 1024f / 1024f);
    }

    public static void clearCache(Context context) {
        deleteDir(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    private static long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        // listFiles returns null for a missing or unreadable folder, which then counts as 0.
        if (files != null) {
            for (File f : files) {
                size += f.isDirectory() ? getFolderSize(f) : f.length();
            }
        }
        return size;
    }

    private static void deleteDir(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    // Children go first because File.delete fails on a non-empty directory; the
                    // cache root itself is kept.
                    deleteDir(f);
                }
                f.delete();
            }
        }
    }
}
