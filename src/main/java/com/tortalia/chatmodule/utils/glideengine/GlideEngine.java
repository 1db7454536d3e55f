/*
 * Lets the photo album library load its images through Glide, using one lazily created instance.
 */
package com.tortalia.chatmodule.utils.glideengine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The album's image loading through Glide (one shared instance).
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    public static GlideEngine getInstance() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        // Glide.with binds the load to the given context, and into puts the decoded image straight
        // into the view.
        Glide.with(context).load(uri).into(imageView);
    }
}
