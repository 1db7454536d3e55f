// Stand-in for EasyPhotos (com.huantansheng:easyphotos, not served): builds an album pick (images, and videos when
// setVideo(true), up to setCount) and starts AlbumActivity for a result.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.AlbumActivity;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.ArrayList;

public class EasyPhotos {
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";
    public static final String RESULT_SELECTED_ORIGINAL = "keyOfEasyPhotosResultSelectedOriginal";

    /**
     * isShowCamera and the image engine are ignored; the library shows a camera entry when asked
     * and loads thumbnails through the engine.
     */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity);
    }

    public static class AlbumBuilder {
        private final Activity activity;
        private boolean video, originalMenu, originalChecked;
        private int count = 1;

        AlbumBuilder(Activity activity) { this.activity = activity; }

        public AlbumBuilder setVideo(boolean video) { this.video = video; return this; }
        public AlbumBuilder setPuzzleMenu(boolean show) { return this; }
        public AlbumBuilder setCleanMenu(boolean show) { return this; }
        /**
         * The unusable hint is ignored here.
         */
        public AlbumBuilder setOriginalMenu(boolean isChecked, boolean usable, String unusableHint) {
            originalChecked = isChecked;
            originalMenu = usable;
            return this;
        }
        public AlbumBuilder setCount(int count) { this.count = count; return this; }

        public void start(int requestCode) {
            ArrayList<String> types = new ArrayList<>();
            for (MimeType t : MimeType.ofImage()) types.add(t.name());
            if (video) for (MimeType t : MimeType.ofVideo()) types.add(t.name());
            activity.startActivityForResult(new Intent(activity, AlbumActivity.class)
                    .putStringArrayListExtra(MatisseActivity.EXTRA_TYPES, types)
                    .putExtra(MatisseActivity.EXTRA_MAX, count)
                    .putExtra(RESULT_SELECTED_ORIGINAL, originalMenu && originalChecked), requestCode);
        }
    }
}
