/*
 * Reports and clears Glide's image cache. getCacheSize walks Glide's default disk cache folder
 * inside the app cache directory and formats the byte total; clearImageAllCache empties both the
 * disk and memory caches.
 */
package com.obbero.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;
import java.util.Locale;

/**
 * Glide 图片缓存大小与清除
 */
public class GlideCacheUtil {

    private static GlideCacheUtil instance;

    public static GlideCacheUtil getInstance() {
        if (instance == null) {
            instance = new GlideCacheUtil();
        }
        return instance;
    }

    /**
     * 清除磁盘缓存（子线程）和内存缓存（主线程）
     */
    public void clearImageAllCache(final Context context) {
        // Glide requires clearDiskCache to run off the main thread and clearMemory on it, so this
        // method must be called on the main thread. It returns before the disk clear finishes, so
        // an immediate getCacheSize may still show the old size.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
        Glide.get(context).clearMemory();
    }

    /**
     * 缓存大小，如 12.30MB
     */
    public String getCacheSize(Context context) {
        return getFormatSize(getFolderSize(new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR)));
    }

    private long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                // Recurses into subfolders; a missing folder or a listing that cannot be read
                // counts as 0.
                size += f.isDirectory() ? getFolderSize(f) : f.length();
            }
        }
        return size;
    }

    /**
     * Each unit is 1024 of the one below: 500 gives "500B", 1536 gives 1.5 KB and "1.50KB", and
     * anything of 1024 MB or more is shown in GB.
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return (long) size + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Locale.CHINA keeps the decimal separator as '.'.
            return String.format(Locale.CHINA, "%.2fKB", kiloByte);
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return String.format(Locale.CHINA, "%.2fMB", megaByte);
        }
        return String.format(Locale.CHINA, "%.2fGB", gigaByte);
    }
}
