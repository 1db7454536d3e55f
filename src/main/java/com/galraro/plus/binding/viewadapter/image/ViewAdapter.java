/*
 * Adds the imageResource binding attribute, which sets an ImageView's drawable from a resource id.
 */
package com.galraro.plus.binding.viewadapter.image;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

public class ViewAdapter {

    @BindingAdapter("imageResource")
    public static void setImageResource(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }
}
