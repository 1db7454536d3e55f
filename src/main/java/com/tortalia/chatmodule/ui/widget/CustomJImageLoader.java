/*
 * Merges several avatar images into one group avatar. displayImages tags the view with the URL
 * list and loads the bitmaps on a single background thread. It then merges them with the given
 * WeixinMerge and posts the result to the main thread, where it is set only if the view still
 * carries the same list.
 */
package com.tortalia.chatmodule.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galrania.mutiimgloader.weixin.WeixinMerge;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads several avatars off the main thread and shows them merged into one (group avatar).
 */
public class CustomJImageLoader {

    private static final int SIZE = 200;

    private final Context context;

    /**
     * A single thread runs the load jobs one at a time, in order of request.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public CustomJImageLoader(Context context) {
        // Keeps the application context when there is one, so a loader does not hold on to a
        // screen.
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public void displayImages(final List<String> urls, final ImageView imageView, final WeixinMerge merge) {
        // The tag records the latest request for this view; a reused view re-tagged with another
        // list drops the older result.
        imageView.setTag(urls);
        executor.execute(() -> {
            List<Bitmap> bitmaps = new ArrayList<>();
            // At most merge.getMaxCount() URLs are loaded; for example, 12 URLs with a maximum of
            // 9 load the first 9.
            for (String url : urls.subList(0, Math.min(urls.size(), merge.getMaxCount()))) {
                try {
                    // The load blocks this worker thread; a URL that fails is skipped, and the
                    // merge uses the images that loaded.
                    bitmaps.add(Glide.with(context).asBitmap().load(url).submit(SIZE, SIZE).get());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // If no image loaded, nothing is merged and the view keeps its current image.
            final Bitmap merged = bitmaps.isEmpty() ? null : merge.merge(bitmaps, SIZE, 4);
            handler.post(() -> {
                // The lists are compared by contents, so a new list with the same URLs still
                // counts as the same request.
                if (merged != null && urls.equals(imageView.getTag())) {
                    imageView.setImageBitmap(merged);
                }
            });
        });
    }
}
