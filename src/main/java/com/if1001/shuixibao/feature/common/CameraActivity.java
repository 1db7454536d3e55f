/*
 * onCreate launches the system capture intent once. onActivityResult then copies what came back
 * into a new cache file through save, and the activity finishes with the path or with no result.
 */
package com.if1001.shuixibao.feature.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo (extra "type" = "3") or records a video ("4") with the device camera and returns
 * the local file path in the result extra "url".
 */
public class CameraActivity extends AppCompatActivity {

    private static final int REQUEST_CAPTURE = 1;
    private boolean video;

    public static void startActivityForResult(Activity activity, String type, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CameraActivity.class).putExtra("type", type), requestCode);
    }

    public static void startActivityForResult(Fragment fragment, String type, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), CameraActivity.class).putExtra("type", type), requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the restore check, so a recreated activity still knows which extension save
        // must use.
        video = "4".equals(getIntent().getStringExtra("type"));
        // After recreation the capture launched earlier still delivers its result, so it is not
        // launched a second time.
        if (savedInstanceState != null) return;
        Intent capture = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        // With no app to handle the intent, the activity ends at once, leaving the caller
        // RESULT_CANCELED.
        if (capture.resolveActivity(getPackageManager()) == null) {
            finish();
            return;
        }
        startActivityForResult(capture, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) return;
        String path = resultCode == RESULT_OK && data != null ? save(data) : null;
        // Without a path setResult is never called, so the caller also sees RESULT_CANCELED.
        if (path != null) setResult(RESULT_OK, new Intent().putExtra("url", path));
        finish();
    }

    private String save(Intent data) {
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        // Named by the current time in milliseconds, with .mp4 for video and .jpg otherwise.
        File file = new File(dir, System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
        try (OutputStream out = new FileOutputStream(file)) {
            Uri uri = data.getData();
            // A content uri is copied in 8192-byte chunks; when there is none, the camera's
            // thumbnail Bitmap in the extra "data" is written as JPEG at quality 90.
            if (uri != null) {
                try (InputStream in = getContentResolver().openInputStream(uri)) {
                    if (in == null) return null;
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
                }
            } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                return null;
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            // Any exception while opening or writing yields null, so the activity finishes without
            // a result.
            return null;
        }
    }
}
