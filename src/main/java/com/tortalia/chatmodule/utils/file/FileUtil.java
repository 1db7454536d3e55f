/*
 * String helpers for files: size labels in binary units, and a name or extension taken from a
 * path.
 */
package com.tortalia.chatmodule.utils.file;

import android.text.TextUtils;

import java.util.Locale;

/**
 * File names, extensions and human-readable sizes.
 */
public class FileUtil {

    public static String formatFileSize(long size) {
        // Each band steps by 1024 with two decimals: 1536 bytes gives 1.50KB, 1048576 gives
        // 1.00MB.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / 1024.0 / 1024);
        }
        return String.format(Locale.US, "%.2fGB", size / 1024.0 / 1024 / 1024);
    }

    /** The file name without its folder and extension. */
    public static String getFileNameFromPath(String filepath) {
        if (TextUtils.isEmpty(filepath)) {
            return filepath;
        }
        String name = filepath.substring(filepath.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a name that starts with its only dot, such as .nomedia, whole.
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** The extension without the dot, or "" when there is none. */
    public static String getExtensionName(String filename) {
        if (TextUtils.isEmpty(filename)) {
            return "";
        }
        int dot = filename.lastIndexOf('.');
        int slash = filename.lastIndexOf('/');
        // The dot must come after the last slash and not end the name, so a/b.c/file and "name."
        // both give "".
        return dot > -1 && dot > slash && dot < filename.length() - 1 ? filename.substring(dot + 1) : "";
    }
}
