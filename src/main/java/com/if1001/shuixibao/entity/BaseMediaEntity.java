/*
 * Mutable, Serializable base class whose four fields are inherited by every subclass, so each
 * subclass instance carries its own playback state.
 */
package com.if1001.shuixibao.entity;

import java.io.Serializable;

/** Playback state of an item's audio/video (duration, position text, playing), set by the players. */
public class BaseMediaEntity implements Serializable {
    private boolean playStatus;
    private String startTime;
    private String endTime;
    /**
     * Held as a long, while the two times are preformatted strings; this class does not fix a
     * unit.
     */
    private long duration;

    public boolean isPlayStatus() { return playStatus; }
    public void setPlayStatus(boolean playStatus) { this.playStatus = playStatus; }
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getEndTime() { return endTime; }
    public void setEndTime(String endTime) { this.endTime = endTime; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
}
