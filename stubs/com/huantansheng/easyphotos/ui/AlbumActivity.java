// Stand-in for EasyPhotos' album screen (not served): the same file list as the Matisse stand-in's picker; returns the
// checked files as Photo items under EasyPhotos.RESULT_PHOTOS.
package com.huantansheng.easyphotos.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends MatisseActivity {
    @Override
    protected String refused(File file) { return null; }

    @Override
    protected void deliver(List<File> picked) {
        boolean original = getIntent().getBooleanExtra(EasyPhotos.RESULT_SELECTED_ORIGINAL, false);
        ArrayList<Photo> photos = new ArrayList<>();
        for (File f : picked) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(f.getPath(), o);
            // Duration is always 0, and decoding a video's bounds fails, so its width and height
            // come out as 0; the library's album reads these values from the media store.
            Photo p = new Photo(f.getName(), Uri.fromFile(f), f.getPath(), f.lastModified(), Math.max(0, o.outWidth), Math.max(0, o.outHeight),
                    f.length(), 0, MimeType.ofPath(f.getName()).toString());
            p.selected = true;
            p.selectedOriginal = original;
            photos.add(p);
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos)
                .putExtra(EasyPhotos.RESULT_SELECTED_ORIGINAL, original));
        finish();
    }
}
