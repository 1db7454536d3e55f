/*
 * Static helpers that load an image into an ImageView through Glide, with one overload per source:
 * a URL string, a File, a Bitmap or a drawable resource. Each overload first throws
 * RuntimeException on a null or empty argument. It then builds a fresh RequestOptions and starts a
 * Glide request bound to the given Context or View. The overloads that take resDrawable and
 * isRoundCorner use that resource as placeholder, error and fallback, and add a circle crop when
 * the flag is set. The shorter overloads use a square crop with a flat colour placeholder, and the
 * URL and File loads also start a preload request before the request into the view.
 */
package com.if1001.sdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.if1001.sdk.R;

import java.io.File;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

public class GlideApp {

    /**
     * 加载 String imageUrl 图片
     */
    public static void setImage(@NonNull Context context
            , @NonNull String imageUrl
            , @NonNull ImageView imageView
            , @Nullable int resDrawable
            , boolean isRoundCorner) {
        // Each guard throws an unchecked RuntimeException instead of returning, so a null argument
        // crashes the caller. Only null is tested here; a non-null context goes on to Glide.with.
        if (context == null) {
            throw new RuntimeException("context has been destroyed");
        }

        // TextUtils.isEmpty rejects both null and "", so an empty URL throws here and never
        // reaches Glide.
        if (TextUtils.isEmpty(imageUrl)) {
            throw new RuntimeException("url is empty");
        }

        if (imageView == null) {
            throw new RuntimeException("imageView is null");
        }

        // Fallback, error and placeholder all use resDrawable, so the view shows the same image
        // while loading, when the load fails and when the model is null.
        RequestOptions options = new RequestOptions();
        if (isRoundCorner) {
            options.fallback(resDrawable)
                    .error(resDrawable)
                    .placeholder(resDrawable)
                    .circleCrop();
            // This first request carries no options and only fetches the URL into Glide's cache.
            // The next request applies the options and targets imageView.
            Glide.with(context).load(imageUrl).preload();
            Glide.with(context)
                    .load(imageUrl)
                    .apply(options)
                    .into(imageView);
        } else {
            // Same three drawables as the round branch, but no circleCrop, so the image is not
            // cropped to a circle.
            options.fallback(resDrawable)
                    .error(resDrawable)
                    .placeholder(resDrawable);
            Glide.with(context).load(imageUrl).preload();
            Glide.with(context)
                    .load(imageUrl)
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * 加载 String imageUrl 图片
     */
    public static void setImage(View view
            , String imageUrl
            , ImageView imageView
            , int resDrawable
            , boolean isRoundCorner) {
        // Glide.with(view) ties the request to the fragment or activity that holds the view. Apart
        // from that, this overload repeats the Context overload step for step.
        if (view == null) {
            throw new RuntimeException("context has been destroyed");
        }

        if (TextUtils.isEmpty(imageUrl)) {
            throw new RuntimeException("url is empty");
        }

        if (imageView == null) {
            throw new RuntimeException("imageView is null");
        }
        RequestOptions options = new RequestOptions();
        if (isRoundCorner) {
            options.fallback(resDrawable)
                    .error(resDrawable)
                    .placeholder(resDrawable)
                    .circleCrop();
            Glide.with(view).load(imageUrl).preload();
            Glide.with(view)
                    .load(imageUrl)
                    .apply(options)
                    .into(imageView);
        } else {
            options.fallback(resDrawable)
                    .error(resDrawable)
                    .placeholder(resDrawable);
            Glide.with(view).load(imageUrl).preload();
            Glide.with(view)
                    .load(imageUrl)
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * 加载 File 图片
     */
    public static void setImage(@NonNull Context context
            , @NonNull File file
            , @NonNull ImageView imageView
            , int resDrawable
            , boolean isRoundCorner) {
        if (context == null) {
            throw new RuntimeException("context has been destroyed");
        }

        // Only a null File is rejected; a path that does not exist passes this check.
        if (file == null) {
            throw new RuntimeException("file is null");
        }

        if (imageView == null) {
            throw new RuntimeException("imageView is null");
        }

        RequestOptions options = new RequestOptions();
        if (isRoundCorner) {
            options.fallback(resDrawable)
                    .error(resDrawable)
                    .placeholder(resDrawable)
                    .circleCrop();
            // As in the URL overloads, a preload without options runs before the displayed
            // request.
            Glide.with(context).load(file).preload();
            Glide.with(context)
                    .load(file)
                    .apply(options)
                    .into(imageView);
        } else {
            options.fallback(resDrawable)
                    .error(resDrawable)
                    .placeholder(resDrawable);
            Glide.with(context).load(file).preload();
            Glide.with(context)
                    .load(file)
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * 加载 String imageUrl 图片
     */
    public static void setImage(@NonNull Context context
            , @NonNull String imageUrl
            , @NonNull ImageView imageView) {
        // This shorter URL overload has no caller drawable and no round option; no error or
        // fallback drawable is set.
        if (context == null) {
            throw new RuntimeException("context has been destroyed");
        }

        if (TextUtils.isEmpty(imageUrl)) {
            throw new RuntimeException("url is empty");
        }

        if (imageView == null) {
            throw new RuntimeException("imageView is null");
        }

        // The square crop and the f1f1f1 placeholder go to both the preload request and the
        // request into imageView, so both share one cache key.
        RequestOptions options = new RequestOptions();
        options.apply(RequestOptions.bitmapTransform(new CropSquareTransformation()))
                .placeholder(R.color.if_color_f1f1f1);
        Glide.with(context).load(imageUrl).apply(options).preload();
        Glide.with(context)
                .load(imageUrl)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载 bitmap
     */
    public static void setImage(@NonNull Context context, @NonNull Bitmap bitmap, @NonNull ImageView imageView) {
        if (context == null) {
            throw new RuntimeException("context has been destroyed");
        }

        if (bitmap == null) {
            throw new RuntimeException("bitmap is null");
        }

        if (imageView == null) {
            throw new RuntimeException("imageView is null");
        }

        // The bitmap is already in memory, so there is no preload; it still goes through the
        // square crop and the colour placeholder.
        RequestOptions options = new RequestOptions();
        options.apply(RequestOptions.bitmapTransform(new CropSquareTransformation()))
                .placeholder(R.color.if_color_f1f1f1);
        Glide.with(context)
                .load(bitmap)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载 String imageUrl 图片并应用指定变换
     */
    public static void setImage(@NonNull Context context, @NonNull String imageUrl, @NonNull ImageView imageView, Transformation cropSquare) {
        if (context == null) {
            throw new RuntimeException("context has been destroyed");
        }

        if (TextUtils.isEmpty(imageUrl)) {
            throw new RuntimeException("url is empty");
        }

        if (imageView == null) {
            throw new RuntimeException("imageView is null");
        }

        RequestOptions options = new RequestOptions();
        // The caller's transformation takes the place of the square crop used by the overloads
        // above; the colour placeholder is kept.
        options.apply(RequestOptions.bitmapTransform(cropSquare))
                .placeholder(R.color.if_color_f1f1f1);
        // No preload here, only the single request into imageView.
        Glide.with(context).load(imageUrl).apply(options).into(imageView);
    }

    /**
     * 加载 Drawable
     */
    public static void setImage(@NonNull Context context, int drawableId, @NonNull ImageView imageView) {
        if (context == null) {
            throw new RuntimeException("context has been destroyed");
        }

        if (imageView == null) {
            throw new RuntimeException("imageView is null");
        }

        RequestOptions options = new RequestOptions();
        options.placeholder(R.color.if_color_f1f1f1);
        // drawableId is not checked. getDrawable resolves it at once on the calling thread and
        // throws Resources.NotFoundException for an id that does not exist.
        Drawable drawable = context.getResources().getDrawable(drawableId);
        // The Drawable that was already resolved goes to Glide with only the colour placeholder,
        // so no crop is applied.
        Glide.with(context).load(drawable).apply(options).into(imageView);
    }

    /**
     * 加载 bitmap 圆形
     */
    public static void setImage(@NonNull Context context
            , @NonNull Bitmap bitmap
            , @NonNull ImageView imageView
            , int resDrawable
            , boolean isRoundCorner) {
        if (context == null) {
            throw new RuntimeException("context has been destroyed");
        }

        if (bitmap == null) {
            throw new RuntimeException("bitmap is null");
        }

        if (imageView == null) {
            throw new RuntimeException("imageView is null");
        }

        // This is the Bitmap version of the round-corner overloads: the same three resDrawable
        // slots and optional circleCrop, but no preload.
        RequestOptions options = new RequestOptions();
        if (isRoundCorner) {
            options.fallback(resDrawable)
                    .error(resDrawable)
                    .placeholder(resDrawable)
                    .circleCrop();
            Glide.with(context).load(bitmap).apply(options).into(imageView);
        } else {
            options.fallback(resDrawable)
                    .error(resDrawable)
                    .placeholder(resDrawable);
            Glide.with(context).load(bitmap).apply(options).into(imageView);
        }
    }


}
