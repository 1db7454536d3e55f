/*
 * Passes each picked image path that still exists on disk to a caller-supplied callback, one call
 * per file in list order; the shorter overload sends them as non-original.
 */
package com.tortalia.chatmodule.chat.session.helper;

import android.content.Context;

import java.io.File;
import java.util.List;

/**
 * Hands each picked image file to the sender, skipping paths that no longer exist.
 */
public class SendImageHelper {

    public interface Callback {
        void sendImage(File file, boolean isOrig);
    }

    public static void sendImageAfterSelfImagePicker(Context context, List<String> paths, Callback callback) {
        sendImageAfterSelfImagePicker(context, paths, false, callback);
    }

    public static void sendImageAfterSelfImagePicker(Context context, List<String> paths, boolean isOrig, Callback callback) {
        // A null list or callback sends nothing, and an empty list makes no call either.
        if (paths == null || callback == null) {
            return;
        }
        for (String path : paths) {
            File file = new File(path);
            if (file.exists()) {
                callback.sendImage(file, isOrig);
            }
        }
    }
}
