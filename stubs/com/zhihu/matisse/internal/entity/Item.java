// Stand-in for Matisse (com.zhihu.android:matisse, not served): one media file offered by the picker.
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

import com.zhihu.matisse.MimeType;

import java.io.File;

public class Item {
    public final String mimeType;
    public final Uri uri;
    public final String path;
    public final long size;

    public Item(File file, MimeType type) {
        mimeType = type.toString();
        // A file Uri, where Matisse items carry MediaStore content Uris.
        uri = Uri.fromFile(file);
        path = file.getPath();
        size = file.length();
    }

    public Uri getContentUri() { return uri; }
    public boolean isImage() { return MimeType.isImage(mimeType); }
    public boolean isGif() { return MimeType.isGif(mimeType); }
    public boolean isVideo() { return MimeType.isVideo(mimeType); }
}
