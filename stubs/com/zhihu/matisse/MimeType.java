// Stand-in for Matisse (com.zhihu.android:matisse, not served): the media types a picker can offer, by file extension.
package com.zhihu.matisse;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg", "jpg", "jpeg"), PNG("image/png", "png"), GIF("image/gif", "gif"), BMP("image/x-ms-bmp", "bmp"),
    WEBP("image/webp", "webp"), MPEG("video/mpeg", "mpeg", "mpg"), MP4("video/mp4", "mp4", "m4v"),
    QUICKTIME("video/quicktime", "mov"), THREEGPP("video/3gpp", "3gp", "3gpp"), MKV("video/x-matroska", "mkv"),
    WEBM("video/webm", "webm"), AVI("video/avi", "avi");

    private final String mimeTypeName;
    private final Set<String> extensions;

    MimeType(String mimeTypeName, String... extensions) {
        this.mimeTypeName = mimeTypeName;
        this.extensions = new HashSet<>(Arrays.asList(extensions));
    }

    public static Set<MimeType> ofImage() { return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP); }
    /**
     * Matisse's ofVideo also has 3GPP2 (3g2) and MPEG-TS (ts) types, which this stub lacks, so
     * such files are never offered.
     */
    public static Set<MimeType> ofVideo() { return EnumSet.of(MPEG, MP4, QUICKTIME, THREEGPP, MKV, WEBM, AVI); }
    public static Set<MimeType> of(MimeType type, MimeType... rest) { return EnumSet.of(type, rest); }

    public static boolean isImage(String mimeType) { return mimeType != null && mimeType.startsWith("image"); }
    public static boolean isVideo(String mimeType) { return mimeType != null && mimeType.startsWith("video"); }
    public static boolean isGif(String mimeType) { return GIF.mimeTypeName.equals(mimeType); }

    /** The type whose extension the path ends with, or null. */
    public static MimeType ofPath(String path) {
        int dot = path.lastIndexOf('.');
        String ext = dot < 0 ? "" : path.substring(dot + 1).toLowerCase(Locale.US);
        for (MimeType t : values()) if (t.extensions.contains(ext)) return t;
        return null;
    }

    @Override
    public String toString() { return mimeTypeName; }
}
