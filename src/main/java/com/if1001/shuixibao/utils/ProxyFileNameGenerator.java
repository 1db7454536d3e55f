package com.if1001.shuixibao.utils;

import android.text.TextUtils;

import com.danikula.videocache.ProxyCacheUtils;
import com.danikula.videocache.file.FileNameGenerator;

/**
 * {@link FileNameGenerator} for the video cache. Long urls are named by their last 18 characters
 * before the final '.' when that part holds no path separator, other urls by the MD5 of the url
 * plus the extension, if one can be found.
 */
public class ProxyFileNameGenerator implements FileNameGenerator {

    private static final int MAX_EXTENSION_LENGTH = 4;

    public ProxyFileNameGenerator() {
    }

    @Override
    public String generate(String url) {
        String extension = getExtension(url);
        int fileNamePoint = url.lastIndexOf('.');
        String name = null;
        // Both length checks need more than 18 characters before the last '.', so substring cannot
        // start below 0. The name keeps the dot and the extension. Example:
        // ".../abcdefghijklmnopqr.mp4" gives "abcdefghijklmnopqr.mp4".
        if (url.length() > 18 && fileNamePoint > 18) {
            name = url.substring(fileNamePoint - 18);
        }
        // Falls back to the MD5 name when the url is too short, or when the last 18 characters
        // reach back across a '/' or '\\'.
        if (name == null || hasSeparator(name)) {
            name = ProxyCacheUtils.computeMD5(url);
            name = !TextUtils.isEmpty(extension) && !hasSeparator(extension) ? name + "." + extension : name;
        }
        return name;
    }

    private static boolean hasSeparator(String name) {
        return name.indexOf('/') != -1 || name.indexOf('\\') != -1;
    }

    private String getExtension(String url) {
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        // Takes an extension only if the dot comes after the last '/' and at most
        // MAX_EXTENSION_LENGTH characters follow it. "x/a.mp4" gives "mp4", and "x/a.json5" gives
        // "".
        return dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + MAX_EXTENSION_LENGTH > url.length() ?
                url.substring(dotIndex + 1, url.length()) : "";
    }

}
