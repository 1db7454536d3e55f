/*
 * Turns a Uri into a file-system path string, or null when none can be found. Document Uris are
 * sorted by their authority: external-storage ids are joined onto the external storage directory,
 * while download and media ids are looked up in a content table. Plain content Uris are queried
 * directly, and file Uris give their own path. Every lookup goes through getDataColumn, which
 * reads the "_data" column.
 */
package com.if1001.shuixibao.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * The file path behind a content or file Uri (documents, downloads, media).
 */
public class GetPathFromUri4kitkat {

    /**
     * Returns null for a null uri, an unknown authority, a non-primary storage volume, a
     * non-numeric download id, a scheme other than content or file, or a failed query.
     */
    public static String getPath(final Context context, final Uri uri) {
        if (uri == null) return null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // Document ids have the form "type:rest". For example, "primary:DCIM/a.jpg" gives
            // split[0] "primary" and split[1] "DCIM/a.jpg", and so the path <external
            // storage>/DCIM/a.jpg.
            String[] split = docId.split(":");
            switch (uri.getAuthority()) {
                case "com.android.externalstorage.documents":
                    return "primary".equalsIgnoreCase(split[0]) ? Environment.getExternalStorageDirectory() + "/" + split[1] : null;
                case "com.android.providers.downloads.documents":
                    try {
                        // The whole download id is parsed as a row number and appended to the
                        // public downloads table.
                        return getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId)), null, null);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                case "com.android.providers.media.documents":
                    // Any type other than "image" or "video" falls through to the audio table.
                    Uri contentUri = "image".equals(split[0]) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            : "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                default:
                    return null;
            }
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) return getDataColumn(context, uri, null, null);
        if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();
        return null;
    }

    /**
     * Reads the "_data" value of the first matching row. try-with-resources closes the cursor, and
     * any exception from the query is swallowed, so the result is null.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] args) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        } catch (Exception ignored) {
        }
        return null;
    }
}
