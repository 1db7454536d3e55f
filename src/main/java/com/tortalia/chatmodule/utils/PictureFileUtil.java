/*
 * Launches the app's photo, video, file and camera pickers from an Activity, and classifies MIME
 * types. Each launcher starts another screen or a picker library (Matisse, EasyPhotos,
 * MaterialFilePicker or CameraActivity) with the caller's request code and returns at once. The
 * chosen items come back later through that Activity's onActivityResult under the same code, so
 * callers need distinct codes to tell the pickers apart. The Matisse launchers share one setup of
 * theme, numbered selection, portrait lock, grid size and Glide 4 thumbnails, and differ only in
 * MIME set, selection limit and filters.
 */
package com.tortalia.chatmodule.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.huantansheng.easyphotos.EasyPhotos;
import com.nbsp.materialfilepicker.MaterialFilePicker;
import com.tortalia.chatmodule.R;
import com.if1001.shuixibao.feature.common.CameraActivity;
import com.if1001.shuixibao.utils.Glide4Engine;
import com.if1001.shuixibao.utils.GifSizeFilter;
import com.tortalia.chatmodule.utils.glideengine.GlideEngine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

public class PictureFileUtil {

    ///////////////////////////////////////////////////////////////////////////
    // 照片
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 照片选择相机（单拍）
     */
    public static void openTakePic(Activity acitvity, int requestCode) {
        // CameraActivity receives the string extra type; this sends "3", openTakeVideo sends "4"
        // and startCamera sends none.
        Intent intent = new Intent(acitvity, CameraActivity.class);
        intent.putExtra("type", "3");
        acitvity.startActivityForResult(intent, requestCode);
    }

    /**
     * 照片选择（最多9张）
     */
    public static void openGalleryPic(Activity acitvity, int requestCode) {
        // Offers only images, with at most 9 picked; the overload below is the same builder with a
        // caller-chosen limit.
        Matisse.from(acitvity)
                .choose(MimeType.ofImage())
                .theme(R.style.if_Matisse_App)
                .showSingleMediaType(true)//不可以同时选视频和图片
                .countable(true)
                .maxSelectable(9)
                .gridExpectedSize(acitvity.getResources().getDimensionPixelSize(R.dimen.if_grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())    // for glide-V4
                .forResult(requestCode);
    }

    /**
     * 照片选择（多选）
     *
     * @param maxLimted   能选择的最大张数
     */
    public static void openGalleryPic(Activity acitvity, int maxLimted, int requestCode) {
        Matisse.from(acitvity)
                .choose(MimeType.ofImage())
                .theme(R.style.if_Matisse_App)
                .showSingleMediaType(true)//不可以同时选视频和图片
                .countable(true)
                .maxSelectable(maxLimted)
                .gridExpectedSize(acitvity.getResources().getDimensionPixelSize(R.dimen.if_grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())    // for glide-V4
                .forResult(requestCode);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 视频
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 拍摄视频
     */
    public static void openTakeVideo(Activity acitvity, int requestCode) {
        Intent intent = new Intent(acitvity, CameraActivity.class);
        intent.putExtra("type", "4");
        acitvity.startActivityForResult(intent, requestCode);
    }

    /**
     * 视频选择
     */
    public static void openGalleryVideo(Activity acitvity, int requestCode) {
        Matisse.from(acitvity)
                .choose(MimeType.of(MimeType.MP4))
                .showSingleMediaType(true)
                .theme(R.style.if_Matisse_App)
                .countable(true)
                .maxSelectable(9)
                .addFilter(new GifSizeFilter(160, 160, 50 * 1024 * 1024))
                .gridExpectedSize(acitvity.getResources().getDimensionPixelSize(R.dimen.if_grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())    // for glide-V4
                .forResult(requestCode);
    }

    /**
     * 选择文件
     */
    public static void openFile(Activity acitvity, int requestCode) {
        new MaterialFilePicker()
                .withActivity(acitvity)
                .withRequestCode(requestCode)
                .withFilterDirectories(true) // Set directories filterable
                .withHiddenFiles(true) // Show hidden files and folders
                .start();
    }

    /**
     * 选择图片 视频
     */
    public static void openGalleryAll(Activity acitvity, int requestCode) {
        // Mixes images and videos in one album through setVideo(true), with a limit of 9 and the
        // puzzle and clean menus turned off.
        EasyPhotos.createAlbum(acitvity, false, GlideEngine.getInstance())
                .setVideo(true)
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .setOriginalMenu(false, true, "")
                .setCount(9)
                .start(requestCode);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 相机
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 启动相机
     */
    public static void startCamera(Activity acitvity, int requestCode) {
        Intent intent = new Intent(acitvity, CameraActivity.class);
        acitvity.startActivityForResult(intent, requestCode);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 判断图片 视频
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 是否是 图片的 MimeType
     */
    public static boolean isImage(String mimeType) {
        if (mimeType == null) return false;
        // Prefix test on the MIME type: "image/jpeg" gives true, while "video/mp4" and null give
        // false.
        return mimeType.startsWith("image");
    }

    /**
     * 是否是 视频的 MimeType
     */
    public static boolean isVideo(String mimeType) {
        if (mimeType == null) return false;
        // The same prefix test for video: "video/mp4" gives true and "image/png" gives false.
        return mimeType.startsWith("video");
    }
}
