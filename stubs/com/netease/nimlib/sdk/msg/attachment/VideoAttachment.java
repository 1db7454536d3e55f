// Stand-in for the IM SDK (com.netease.nimlib, not served): in-memory, in-process, no server.
package com.netease.nimlib.sdk.msg.attachment;

import com.netease.nimlib.sdk.NimCore;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/** The thumbnail is whatever the app writes to getThumbPathForSave(). */
public class VideoAttachment extends FileAttachment {
    private long duration;
    private int width;
    private int height;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public String getThumbPath() {
        String p = getThumbPathForSave();
        return new File(p).exists() ? p : null;
    }

    @Override
    public String getThumbPathForSave() {
        return NimCore.storagePath("thumb", getFileName() + ".jpg");
    }

    public String getThumbUrl() {
        String p = getThumbPath();
        return p != null ? "file://" + p : null;
    }

    @Override
    protected String storageDir() {
        return "video";
    }

    @Override
    protected void putJson(JSONObject o) throws JSONException {
        super.putJson(o);
        o.put("dur", duration).put("w", width).put("h", height);
    }
}
