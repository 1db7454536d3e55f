/*
 * A Logger FormatStrategy that appends one plain-text line per log call to "<appName>.txt" in a
 * logs folder. The Builder picks the folder, preferring the app's external files directory and
 * falling back to internal storage. Writes run one at a time under a lock on the instance.
 */
package com.if1001.shuixibao.utils;

import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.orhanobut.logger.FormatStrategy;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Logger format that appends plain text lines ("time level tag: message") to logs/<app>.txt.
 */
public class TxtFormatStrategy implements FormatStrategy {

    private final String tag;
    private final File file;
    /**
     * SimpleDateFormat is not thread-safe. Here it is used only inside the synchronized block in
     * log.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);

    private TxtFormatStrategy(String tag, File file) {
        this.tag = tag;
        this.file = file;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void log(int priority, String onceOnlyTag, String message) {
        // Only error, warn and info get their own letter. Verbose, debug, assert and any other
        // value print "D".
        String level = priority == Log.ERROR ? "E" : priority == Log.WARN ? "W" : priority == Log.INFO ? "I" : "D";
        // The lock keeps lines from separate threads from interleaving in the file and guards the
        // shared formatter.
        synchronized (this) {
            // The file is reopened in append mode on every call and closed after the write. Any
            // I/O failure drops that line silently.
            try (FileWriter writer = new FileWriter(file, true)) {
                // A per-call tag takes the place of the builder's default tag.
                writer.write(format.format(new Date()) + " " + level + " " + (onceOnlyTag != null ? onceOnlyTag : tag) + ": " + message + "\n");
            } catch (Exception ignored) {
            }
        }
    }

    public static class Builder {
        private String tag = "Logger";

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public TxtFormatStrategy build(String packageName, String appName) {
            File base = Utils.getApp().getExternalFilesDir(null);
            // getExternalFilesDir returns null when shared storage is unavailable, and in that
            // case internal storage is used.
            File dir = new File(base != null ? base : Utils.getApp().getFilesDir(), "logs");
            dir.mkdirs();
            // For example, appName "demo" gives logs/demo.txt. The file itself is created by the
            // first write.
            return new TxtFormatStrategy(tag, new File(dir, appName + ".txt"));
        }
    }
}
