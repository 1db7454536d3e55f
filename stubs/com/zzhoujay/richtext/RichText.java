// Stand-in for zzhoujay RichText (not served): renders HTML into a TextView with android.text.Html; <img> sources are
// downloaded into the cache dir (initCacheDir) and the text is rendered again once they are there.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RichText {
    private static File cacheDir;
    private static ExecutorService executor;
    private final String source;

    private RichText(String source) { this.source = source == null ? "" : source; }

    public static void initCacheDir(Context context) {
        cacheDir = new File(context.getCacheDir(), "richText");
        cacheDir.mkdirs();
    }

    public static RichText fromHtml(String source) { return new RichText(source); }

    public static synchronized void recycle() {
        if (executor != null) executor.shutdownNow();
        executor = null;
    }

    private static synchronized ExecutorService executor() {
        if (executor == null) executor = Executors.newSingleThreadExecutor();
        return executor;
    }

    public RichText into(TextView textView) {
        WeakReference<TextView> ref = new WeakReference<>(textView);
        Handler main = new Handler(Looper.getMainLooper());
        int width = textView.getResources().getDisplayMetrics().widthPixels;
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, src -> {
            File file = cacheDir == null || src == null ? null : new File(cacheDir, Integer.toHexString(src.hashCode()));
            if (file != null && file.length() > 0) {
                Drawable d = Drawable.createFromPath(file.getPath());
                if (d != null && d.getIntrinsicWidth() > 0) {
                    int w = Math.min(width, d.getIntrinsicWidth());
                    d.setBounds(0, 0, w, d.getIntrinsicHeight() * w / d.getIntrinsicWidth());
                    return d;
                }
            }
            // Only http and https sources are fetched here; RichText can also show local, asset
            // and Base64 images.
            if (file != null && !file.exists() && (src.startsWith("http://") || src.startsWith("https://"))) {
                executor().execute(() -> {
                    File part = new File(file.getPath() + ".part");
                    try (InputStream in = new URL(src).openStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    } catch (Exception e) {
                        part.delete();
                        return;
                    }
                    if (part.renameTo(file)) main.post(() -> { if (ref.get() != null) into(ref.get()); });
                });
            }
            // Until the file is cached, or if it can't be fetched, the image is a 1x1 transparent
            // drawable, where RichText shows its placeholder or error image.
            Drawable empty = new ColorDrawable(0);
            empty.setBounds(0, 0, 1, 1);
            return empty;
        }, null));
        return this;
    }
}
