// Stand-in for the IM SDK (com.netease.nimlib, not served): in-memory, in-process, no server.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioAttachment extends FileAttachment {
    private long duration;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    protected String storageDir() {
        return "audio";
    }

    @Override
    protected void putJson(JSONObject o) throws JSONException {
        super.putJson(o);
        o.put("dur", duration);
    }
}
