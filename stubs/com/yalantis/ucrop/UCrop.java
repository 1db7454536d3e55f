// Stand-in for uCrop (com.yalantis:ucrop, not served): builds the crop request, starts UCropActivity for a result and
// reads the output Uri (or the error) back out of the result Intent.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri", EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri",
            EXTRA_ERROR = "com.yalantis.ucrop.Error", EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX",
            EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY", EXTRA_MAX_SIZE_X = "com.yalantis.ucrop.MaxSizeX",
            EXTRA_MAX_SIZE_Y = "com.yalantis.ucrop.MaxSizeY", EXTRA_FORMAT = "com.yalantis.ucrop.CompressionFormatName",
            EXTRA_QUALITY = "com.yalantis.ucrop.CompressionQuality";
    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) { return new UCrop(source, destination); }

    public UCrop withAspectRatio(float x, float y) {
        extras.putFloat(EXTRA_ASPECT_RATIO_X, x);
        extras.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        extras.putInt(EXTRA_MAX_SIZE_X, width);
        extras.putInt(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.bundle);
        return this;
    }

    public Intent getIntent(Context context) { return new Intent(context, UCropActivity.class).putExtras(extras); }

    public void start(Activity activity) { start(activity, REQUEST_CROP); }
    public void start(Activity activity, int requestCode) { activity.startActivityForResult(getIntent(activity), requestCode); }
    public void start(Context context, Fragment fragment) { start(context, fragment, REQUEST_CROP); }
    public void start(Context context, Fragment fragment, int requestCode) { fragment.startActivityForResult(getIntent(context), requestCode); }

    public static Uri getOutput(Intent intent) { return intent.getParcelableExtra(EXTRA_OUTPUT_URI); }
    public static Throwable getError(Intent result) { return (Throwable) result.getSerializableExtra(EXTRA_ERROR); }

    public static class Options {
        final Bundle bundle = new Bundle();

        public void setCompressionFormat(Bitmap.CompressFormat format) { bundle.putString(EXTRA_FORMAT, format.name()); }
        public void setCompressionQuality(int quality) { bundle.putInt(EXTRA_QUALITY, quality); }
        /**
         * The flag is ignored because this stub opens no crop screen, while uCrop hides its bottom
         * control panel when the flag is true.
         */
        public void setHideBottomControls(boolean hide) { }
    }
}
