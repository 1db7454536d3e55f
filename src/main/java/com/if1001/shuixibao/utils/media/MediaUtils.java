package com.if1001.shuixibao.utils.media;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Reads media durations off the main thread (cancelled when the owner is destroyed) and shows
 * video frames.
 */
public class MediaUtils implements LifecycleObserver {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public MediaUtils(LifecycleOwner owner) {
        if (owner != null) owner.getLifecycle().addObserver(this);
    }

    /** Reports the duration (ms) of the audio or video at the url; 0 when it can't be read. */
    public void getDuration(String url, Callback callback) {
        disposables.add(Observable.fromCallable(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                if (url.startsWith("http")) retriever.setDataSource(url, new HashMap<>());
                else retriever.setDataSource(url);
                String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                return value == null ? 0L : Long.parseLong(value);
            } catch (Exception e) {
                return 0L;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::success, Throwable::printStackTrace));
    }

    /** A duration in ms as "mm:ss" (rounded up to whole seconds). */
    public String transAudioDuration(long duration) {
        long seconds = (duration + 999) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Shows the frame of the video at the given time (ms). */
    public void loadVideoFrameImage(Context context, String url, ImageView imageView, long frameTimeMs) {
        Glide.with(context).load(url).apply(RequestOptions.frameOf(frameTimeMs * 1000)).into(imageView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        disposables.clear();
    }
}
