/*
 * Serializable upload configuration: a bucket name and an object name, plus two nested groups of
 * settings. Rule carries an item count, a required flag, MIME and suffix limits, and separate size
 * limits for audio, image and video. Extra carries a forbidden flag and per-media required flags.
 * Everything is plain accessors with no validation, so null names or zero limits pass through
 * unchanged to whoever reads them.
 */
package com.if1001.sdk.entity;

import java.io.Serializable;

public class UploadConfEntity implements Serializable {

    private String bucketName;
    private String objectName;
    private Rule rule;
    private Extra extra;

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

    public Extra getExtra() {
        return extra;
    }

    public void setExtra(Extra extra) {
        this.extra = extra;
    }

    /**
     * A non-static inner class, so every Rule holds a hidden reference to its enclosing
     * UploadConfEntity. Code outside must create one with outer.new Rule(), and serializing a Rule
     * also writes out that outer object.
     */
    public class Rule implements Serializable{
        /**
         * num is a plain int count and reads 0 until set.
         */
        private int num;
        private boolean require;
        /**
         * The MIME and suffix limits are each held as one string, not as lists.
         */
        private String limit_MIME;
        private String limit_suffix;
        /**
         * Each media kind has its own long size limit. All three read 0 until set, and nothing
         * here relates them to one another.
         */
        private long audio_limit_size;
        private long image_limit_size;
        private long video_limit_size;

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

    /**
     * Also a non-static inner class, with the same outer-reference and construction rules as Rule.
     * Its four flags all default to false.
     */
    public class Extra implements Serializable{
        private boolean is_forbidden;
        /**
         * These per-media required flags are separate from Rule.require, which is a single flag
         * not split by media kind.
         */
        private boolean audio_require;
        private boolean video_require;
        private boolean image_require;

        public boolean isIs_forbidden() {
            return is_forbidden;
        }

        public void setIs_forbidden(boolean is_forbidden) {
            this.is_forbidden = is_forbidden;
        }

        public boolean isAudio_require() {
            return audio_require;
        }

        public void setAudio_require(boolean audio_require) {
            this.audio_require = audio_require;
        }

        public boolean isVideo_require() {
            return video_require;
        }

        public void setVideo_require(boolean video_require) {
            this.video_require = video_require;
        }

        public boolean isImage_require() {
            return image_require;
        }

        public void setImage_require(boolean image_require) {
            this.image_require = image_require;
        }
    }
}
