/*
 * Downloads a GIF on a background thread, buffering it in memory while posting a percentage to the
 * text view. It then decodes a GifDrawable, sizes the view to the given width at the GIF's aspect
 * ratio, and shows the drawable. Every view change after the start is posted to the main thread,
 * and failure hides the progress bar and shows a failure text.
 */
package com.if1001.shuixibao.utils.gif;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Loads a GIF from the net with a progress display, then plays it at the given width.
 */
public class GifHelper {

    /**
     * One OkHttpClient is shared by all calls.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static void displayImage(String url, GifImageView gifView, ProgressBar progressBar, TextView tvProgress, int screenWidth) {
        Handler handler = new Handler(Looper.getMainLooper());
        // These views are touched directly, so the method has to be called on the main thread.
        progressBar.setVisibility(View.VISIBLE);
        tvProgress.setVisibility(View.VISIBLE);
        new Thread(() -> {
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (response.body() == null) throw new IllegalStateException();
                // contentLength is -1 when the server sends no length, and then no percentage is
                // posted.
                long total = response.body().contentLength();
                // The whole file is held in memory before it is decoded.
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (InputStream in = response.body().byteStream()) {
                    byte[] buffer = new byte[8192];
                    int n;
                    long read = 0;
                    while ((n = in.read(buffer)) != -1) {
                        bytes.write(buffer, 0, n);
                        read += n;
                        if (total > 0) {
                            // Each chunk posts one update. For example, 40960 of 102400 bytes
                            // gives 40.
                            int percent = (int) (read * 100 / total);
                            handler.post(() -> tvProgress.setText(percent + "%"));
                        }
                    }
                }
                // Decoding happens on the background thread, so a corrupt file ends in the failure
                // branch.
                GifDrawable drawable = new GifDrawable(bytes.toByteArray());
                handler.post(() -> {
                    progressBar.setVisibility(View.GONE);
                    tvProgress.setVisibility(View.GONE);
                    ViewGroup.LayoutParams lp = gifView.getLayoutParams();
                    // The width is set to screenWidth and the height scaled to match. For example,
                    // a 200x100 GIF on a 1080 screen becomes 1080x540. Without layout params or a
                    // known width, the size is left alone.
                    if (lp != null && drawable.getIntrinsicWidth() > 0) {
                        lp.width = screenWidth;
                        lp.height = screenWidth * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
                        gifView.setLayoutParams(lp);
                    }
                    gifView.setImageDrawable(drawable);
                });
            } catch (Exception e) {
                // The text view stays visible here so that it can show the failure text.
                handler.post(() -> {
                    progressBar.setVisibility(View.GONE);
                    tvProgress.setText("加载失败");
                });
            }
        }).start();
    }
}
