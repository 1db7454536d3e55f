/*
 * Holds three int statuses for location, talent and experience, with getters and setters.
 */
package com.if1001.shuixibao.feature.mine.setting.privacyRuler;

/**
 * 隐私设置：位置、达人、经历的可见状态
 */
public class PrivacyBean {
    /**
     * Each status starts at 0 and accepts any int; this class gives the values no meaning.
     */
    private int locationStatus;
    private int talentStatus;
    private int experienceStatus;

    public int getLocationStatus() { return locationStatus; }

    public void setLocationStatus(int locationStatus) { this.locationStatus = locationStatus; }

    public int getTalentStatus() { return talentStatus; }

    public void setTalentStatus(int talentStatus) { this.talentStatus = talentStatus; }

    public int getExperienceStatus() { return experienceStatus; }

    public void setExperienceStatus(int experienceStatus) { this.experienceStatus = experienceStatus; }
}
