/*
 * Downloads a URL on a background thread into the app's pictures directory and asks the media
 * scanner to index the new file. The outcome is reported as a toast posted to the main thread. One
 * shared instance holds the HTTP client and the main-thread handler.
 */
package com.if1001.shuixibao.utils.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Saves a file from the net into the pictures folder and tells the gallery.
 */
public class DownloadUtil {

    /**
     * The single instance lets every call share one OkHttpClient.
     */
    private static final DownloadUtil INSTANCE = new DownloadUtil();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static DownloadUtil getInstance() {
        return INSTANCE;
    }

    public void download(Context context, String url) {
        // Only the application context is kept by the thread.
        Context app = context.getApplicationContext();
        // A new thread is started on each call, and calls run independently.
        new Thread(() -> {
            String message;
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                // A non-2xx reply or a missing body counts as failure and leads to the failure
                // toast.
                if (!response.isSuccessful() || response.body() == null) throw new IllegalStateException("HTTP " + response.code());
                File dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                // The app's external pictures directory is used when storage is available,
                // otherwise internal storage.
                if (dir == null) dir = app.getFilesDir();
                dir.mkdirs();
                String name = Uri.parse(url).getLastPathSegment();
                // The millisecond prefix keeps repeated downloads from overwriting each other. For
                // example, ".../cat.jpg" becomes "<millis>_cat.jpg", and a URL with no path
                // segment becomes "<millis>_file".
                File file = new File(dir, System.currentTimeMillis() + "_" + (name == null ? "file" : name));
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
                }
                // The scanner broadcast asks the media store to index the saved file.
                app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                message = "已保存到" + file.getParent();
            } catch (Exception e) {
                // Any exception, from the network or from disk, produces the same failure text.
                message = "下载失败";
            }
            // The lambda needs an effectively final copy of the message.
            String text = message;
            handler.post(() -> Toast.makeText(app, text, Toast.LENGTH_SHORT).show());
        }).start();
    }
}
