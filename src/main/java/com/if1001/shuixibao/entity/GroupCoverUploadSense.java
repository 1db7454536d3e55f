/*
 * Carries the parameters for one upload: a bucket name, an object name and a nested Rule of size,
 * suffix, MIME, requirement and count limits. Every getter and setter is plain field access with
 * no checks, so null strings and zero limits pass through unchanged. Both the outer class and Rule
 * implement Serializable so the whole object can be serialized together.
 */
package com.if1001.shuixibao.entity;

import java.io.Serializable;

public class GroupCoverUploadSense  implements Serializable {

    private String bucketName;
    private String objectName;
    private Rule rule;

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public Rule getRule() {
        return rule;
    }

    public void setRule(Rule rule) {
        this.rule = rule;
    }

    /**
     * Rule is a non-static inner class, so each instance holds a reference to its enclosing
     * GroupCoverUploadSense. Java serialization of a Rule therefore also writes that outer object,
     * which is why both classes must stay Serializable.
     */
    class Rule  implements Serializable{
        /**
         * There are three separate long size limits, one each for image, video and audio. Nothing
         * here relates them to each other or fixes their unit.
         */
        private  long image_limit_size;
        private  long video_limit_size;
        private  long audio_limit_size;
        private  String limit_suffix;
        private  String limit_MIME;
        /**
         * Fields that are never set keep Java defaults: false for require, 0 for num and the
         * sizes, and null for the suffix and MIME strings.
         */
        private  boolean require;
        private  int num;

        public long getImage_limit_size() {
            return image_limit_size;
        }

        public void setImage_limit_size(long image_limit_size) {
            this.image_limit_size = image_limit_size;
        }

        public long getVideo_limit_size() {
            return video_limit_size;
        }

        public void setVideo_limit_size(long video_limit_size) {
            this.video_limit_size = video_limit_size;
        }

        public long getAudio_limit_size() {
            return audio_limit_size;
        }

        public void setAudio_limit_size(long audio_limit_size) {
            this.audio_limit_size = audio_limit_size;
        }

        public String getLimit_suffix() {
            return limit_suffix;
        }

        public void setLimit_suffix(String limit_suffix) {
            this.limit_suffix = limit_suffix;
        }

        public String getLimit_MIME() {
            return limit_MIME;
        }

        public void setLimit_MIME(String limit_MIME) {
            this.limit_MIME = limit_MIME;
        }

        public boolean isRequire() {
            return require;
        }

        public void setRequire(boolean require) {
            this.require = require;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
