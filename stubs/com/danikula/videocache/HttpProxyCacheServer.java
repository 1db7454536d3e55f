// Stand-in for AndroidVideoCache's HttpProxyCacheServer (not served): getProxyUrl gives the cached file's file:// uri
// when the url is cached; otherwise the url itself, while the file is downloaded into the cache dir in the background
// (the oldest files are dropped beyond maxCacheSize).
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import com.danikula.videocache.file.FileNameGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpProxyCacheServer {
    private final File cacheRoot;
    private final long maxCacheSize;
    private final FileNameGenerator names;
    private final ExecutorService downloads = Executors.newFixedThreadPool(2);
    private final Set<String> loading = ConcurrentHashMap.newKeySet();

    private HttpProxyCacheServer(Builder b) {
        cacheRoot = b.cacheRoot;
        maxCacheSize = b.maxCacheSize;
        names = b.names;
        cacheRoot.mkdirs();
    }

    public String getProxyUrl(String url, boolean allowCachedFileUri) {
        File file = new File(cacheRoot, names.generate(url));
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
            if (allowCachedFileUri) return Uri.fromFile(file).toString();
        } else if (url.toLowerCase(Locale.US).startsWith("http") && loading.add(url)) {
            downloads.execute(() -> {
                File part = new File(file.getPath() + ".download");
                try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buf = new byte[16 * 1024];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                } catch (Exception e) {
                    part.delete();
                }
                if (part.exists() && part.renameTo(file)) trim();
                loading.remove(url);
            });
        }
        // The remote url comes back both while the file is not cached and when allowCachedFileUri
        // is false. In those cases the library instead returns a local proxy address while its
        // server is running.
        return url;
    }

    private void trim() {
        File[] files = cacheRoot.listFiles();
        if (files == null) return;
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File f : files) total += f.length();
        for (int i = 0; i < files.length && total > maxCacheSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    public static final class Builder {
        private final File cacheRoot;
        private long maxCacheSize = 512 * 1024 * 1024;
        private FileNameGenerator names = url -> {
            String path = Uri.parse(url).getLastPathSegment();
            int dot = path == null ? -1 : path.lastIndexOf('.');
            String ext = dot < 0 || path.length() - dot > 5 ? "" : path.substring(dot);
            return ProxyCacheUtils.computeMD5(url) + ext;
        };

        public Builder(Context context) { cacheRoot = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "video-cache"); }

        public Builder maxCacheSize(long maxSize) { maxCacheSize = maxSize; return this; }
        public Builder fileNameGenerator(FileNameGenerator generator) { names = generator; return this; }

        public HttpProxyCacheServer build() { return new HttpProxyCacheServer(this); }
    }
}
