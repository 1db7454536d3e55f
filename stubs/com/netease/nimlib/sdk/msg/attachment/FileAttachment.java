// Stand-in for the IM SDK (com.netease.nimlib, not served): in-memory, in-process, no server.
package com.netease.nimlib.sdk.msg.attachment;

import com.netease.nimlib.sdk.NimCore;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/** A file kept on this device: its url is the local file:// address, since nothing is uploaded. */
public class FileAttachment implements MsgAttachment {
    protected String path;
    protected long size;
    protected String md5;
    protected String url;
    protected String displayName;
    protected String extension;
    private final String key = java.util.UUID.randomUUID().toString().replace("-", "");

    public FileAttachment() {
    }

    public String getPath() {
        return path != null && new File(path).exists() ? path : null;
    }

    public void setPath(String path) {
        this.path = path;
        if (path != null) {
            File f = new File(path);
            if (f.exists()) size = f.length();
            if (url == null) url = "file://" + f.getAbsolutePath();
            if (extension == null) {
                int dot = f.getName().lastIndexOf('.');
                extension = dot >= 0 ? f.getName().substring(dot + 1) : "";
            }
        }
    }

    public String getPathForSave() {
        return path != null ? path : NimCore.storagePath(storageDir(), key + (extension == null || extension.isEmpty() ? "" : "." + extension));
    }

    public String getThumbPath() {
        return getPath();
    }

    public String getThumbPathForSave() {
        return getPathForSave();
    }

    protected String storageDir() {
        return "file";
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getFileName() {
        return path != null ? new File(path).getName() : key;
    }

    protected void putJson(JSONObject o) throws JSONException {
        o.put("path", path).put("size", size).put("md5", md5).put("url", url).put("name", displayName).put("ext", extension);
    }

    /**
     * This stub ignores the send flag, so the local path is written even when sending. The library
     * leaves local-only fields such as the path out of the JSON it sends.
     */
    @Override
    public String toJson(boolean send) {
        JSONObject o = new JSONObject();
        try {
            putJson(o);
        } catch (JSONException ignored) {
        }
        return o.toString();
    }
}
