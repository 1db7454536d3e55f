/*
 * Loads a chat image from a path into an ImageView with Glide, showing a colour placeholder while
 * loading and a fallback mipmap when loading fails.
 */
package com.tortalia.chatmodule.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tortalia.chatmodule.R;

public class GlideUtils {
    public static void loadChatImage(Context context, String path, ImageView imageView) {
        RequestOptions options = new RequestOptions().
            placeholder(R.color.if_color_999999)
            .error(R.mipmap.default_img_failed);
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context).load(path).apply(options).into(imageView);
    }

}
