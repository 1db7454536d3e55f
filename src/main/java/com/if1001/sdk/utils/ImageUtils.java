package com.if1001.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Bitmap helpers: draw a view into a bitmap, save it (to a file or the gallery), and crop photos. */
public class ImageUtils {

    public interface CropListener {
        void success(String path);

        void failed(Throwable throwable);
    }

    /** Draws the view on a white bitmap of its size (measured first if it is not laid out yet). */
    public static Bitmap loadBitmapFromView(View view) {
        if (view == null) return null;
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        if (view.getWidth() <= 0 || view.getHeight() <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /** Writes the bitmap as a JPEG into dir/name and returns the file. */
    public static File saveFile(Bitmap bitmap, String dir, String name) {
        File folder = new File(dir);
        folder.mkdirs();
        File file = new File(folder, name);
        if (bitmap == null) return file;
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /** Adds the bitmap to the device's picture collection; false when there is nothing to save. */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) return false;
        File file = saveFile(bitmap, context.getExternalFilesDir(null) + "/saveImage/", System.currentTimeMillis() + ".jpg");
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, file.getName(), null);
        return true;
    }

    private static File cropTarget(Context context) {
        return new File(context.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
    }

    /** Opens the cropper on path with the aspect ratio x:y; returns the path the crop will be written to. */
    public static String cropPhotoSquare(Activity activity, String path, int requestCode, int x, int y) {
        File out = cropTarget(activity);
        UCrop.of(Uri.fromFile(new File(path)), Uri.fromFile(out)).withAspectRatio(x, y).start(activity, requestCode);
        return out.getAbsolutePath();
    }

    public static String cropPhotoSquare(Fragment fragment, String path, int requestCode, int x, int y) {
        File out = cropTarget(fragment.getContext());
        UCrop.of(Uri.fromFile(new File(path)), Uri.fromFile(out)).withAspectRatio(x, y).start(fragment.getContext(), fragment, requestCode);
        return out.getAbsolutePath();
    }

    /** Free-ratio crop. */
    public static String cropPhoto(Activity activity, String path, int requestCode) {
        File out = cropTarget(activity);
        UCrop.of(Uri.fromFile(new File(path)), Uri.fromFile(out)).start(activity, requestCode);
        return out.getAbsolutePath();
    }

    /** Opens the cropper with the ratio w:h; the listener gets the output path the result will have. */
    public static void startUCrop(Activity activity, String path, int requestCode, float w, float h, CropListener listener) {
        try {
            listener.success(cropPhotoSquareRatio(activity, null, path, requestCode, w, h));
        } catch (Exception e) {
            listener.failed(e);
        }
    }

    public static void startUCrop(Context context, Fragment fragment, String path, int requestCode, float w, float h, CropListener listener) {
        try {
            listener.success(cropPhotoSquareRatio(context, fragment, path, requestCode, w, h));
        } catch (Exception e) {
            listener.failed(e);
        }
    }

    private static String cropPhotoSquareRatio(Context context, Fragment fragment, String path, int requestCode, float w, float h) {
        File out = cropTarget(context);
        UCrop crop = UCrop.of(Uri.fromFile(new File(path)), Uri.fromFile(out)).withAspectRatio(w, h);
        if (fragment != null) crop.start(context, fragment, requestCode);
        else crop.start((Activity) context, requestCode);
        return out.getAbsolutePath();
    }
}
