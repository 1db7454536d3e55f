/*
 * Opens picker screens for images and MP4 videos through the Matisse builder, opens a camera
 * screen for recording, and sets up a three-column grid of image paths. The four pick methods
 * share one setup: portrait only, numbered selection, Glide thumbnails at 0.85 scale. They differ
 * only in the host (Activity or Fragment), the MIME filter and the size limit passed to
 * GifSizeFilter. Each result comes back to the host's onActivityResult under the given
 * requestCode, so keep all four in step when changing options.
 */
package com.if1001.shuixibao.utils;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.adapter.AlbumAdapter;
import com.if1001.shuixibao.feature.common.CameraActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;

import java.util.List;

public class PickImageUtil {
    public static void pickImage(Activity activity, int maxNum, int requestCode) {
        // maxNum caps how many items can be ticked. The chosen items are delivered to this
        // activity's onActivityResult with requestCode. GifSizeFilter gets 160, 160 and 10 * K * K
        // here; the video pickers pass 50 * K * K instead.
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .theme(R.style.if_Matisse_App)
                .countable(true)
                .maxSelectable(maxNum)
                .addFilter(new GifSizeFilter(160, 160, 10 * Filter.K * Filter.K))
                .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.if_grid_expected_size))
                .restrictOrientation(SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(requestCode);
    }

    /**
     * Same configuration as the Activity overload, but the result goes to the fragment's own
     * onActivityResult and not to its activity's. The grid size is read from the fragment's
     * resources.
     */
    public static void pickImage(Fragment fragment, int maxNum, int requestCode) {
        Matisse.from(fragment)
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .theme(R.style.if_Matisse_App)
                .countable(true)
                .maxSelectable(maxNum)
                .addFilter(new GifSizeFilter(160, 160, 10 * Filter.K * Filter.K))
                .gridExpectedSize(fragment.getResources().getDimensionPixelSize(R.dimen.if_grid_expected_size))
                .restrictOrientation(SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(requestCode);
    }

    /**
     * 选择视频
     */
    public static void pickVideo(Activity activity, int maxNum, int requestCode) {
        // Restricted to MP4 only. The size limit handed to GifSizeFilter is raised to 50 * K * K,
        // and the rest of the setup matches the image pickers.
        Matisse.from(activity)
                .choose(MimeType.of(MimeType.MP4))
                .showSingleMediaType(true)
                .theme(R.style.if_Matisse_App)
                .countable(true)
                .maxSelectable(maxNum)
                .addFilter(new GifSizeFilter(160, 160, 50 * Filter.K * Filter.K))
                .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.if_grid_expected_size))
                .restrictOrientation(SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(requestCode);
    }

    /**
     * 选择视频
     */
    public static void pickVideo(Fragment fragment, int maxNum, int requestCode) {
        // Fragment counterpart of the video picker, so the result reaches the fragment's
        // onActivityResult.
        Matisse.from(fragment)
                .choose(MimeType.of(MimeType.MP4))
                .showSingleMediaType(true)
                .theme(R.style.if_Matisse_App)
                .countable(true)
                .maxSelectable(maxNum)
                .addFilter(new GifSizeFilter(160, 160, 50 * Filter.K * Filter.K))
                .gridExpectedSize(fragment.getResources().getDimensionPixelSize(R.dimen.if_grid_expected_size))
                .restrictOrientation(SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(requestCode);
    }

    /**
     * 拍摄视频
     */
    public static void openTakeVideo(Fragment fragment, int requestCode) {
        // getActivity() is null once the fragment is detached, so call this only while the
        // fragment is attached to its activity.
        Intent intent = new Intent(fragment.getActivity(), CameraActivity.class);
        intent.putExtra("type", "4");
        // The intent is started from the fragment rather than the activity, so the recording's
        // result comes back to this fragment under requestCode.
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * A new AlbumAdapter is made on each call, so calling this again replaces the previous
     * adapter. The adapter is attached first and imgs are then appended to it through addData.
     */
    public static void initRecycler(Context context, RecyclerView recyclerView, List<String> imgs) {
        AlbumAdapter adapter = new AlbumAdapter();

        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setSpanCount(3);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.addData(imgs);
    }
}
