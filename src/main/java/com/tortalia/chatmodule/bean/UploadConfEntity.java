/*
 * Holds an upload configuration: the bucket and object name to upload to, a Rule with file limits,
 * and an Extra with flags that its comment says apply together with the rule. It is a plain
 * Serializable bean with only getters and setters and no checks, so unset fields keep Java
 * defaults: null strings and objects, false flags, and zero counts and sizes.
 */
package com.tortalia.chatmodule.bean;

import java.io.Serializable;

public class UploadConfEntity implements Serializable {
    /**
     * oss bucket
     */
    private String bucketName;

    /**
     * 上传文件的对象名
     */
    private String objectName;

    /**
     * oss 上传限制
     */
    private Rule rule;

    /**
     * 附加条件 需结合上面的 rule
     */
    private  Extra extra;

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
     * Extra is a non-static inner class, so creating one needs an enclosing instance (outer.new
     * Extra()), and Java serialization of an Extra also writes the UploadConfEntity that encloses
     * it.
     */
    public class Extra implements Serializable {
        /**
         * 是否禁止上传
         */
        private boolean is_forbidden;
        /**
         * The three require flags have no comment of their own; like is_forbidden, each stays
         * false until its setter is called.
         */
        private boolean audio_require;
        private boolean video_require;
        private  boolean image_require;

        public boolean isIs_forbidden() {
            return is_forbidden;
        }

        public void setIs_forbidden(boolean is_forbidden) {
            this.is_forbidden = is_forbidden;
        }

        public boolean isAudio_require() {
            return  audio_require;
        }

        public void setAudio_require(boolean audio_require) {
            this.audio_require = audio_require;
        }

        public boolean isVideo_require() {
            return  video_require;
        }

        public void setVideo_require(boolean video_require) {
            this.video_require = video_require;
        }

        public boolean isImage_require() {
            return   image_require;
        }

        public void setImage_require(boolean image_require) {
            this.image_require = image_require;
        }
    }

    /**
     * Rule is also a non-static inner class, with the same need for an enclosing instance; this
     * class only stores num, the MIME and suffix strings and the size limits, and enforces none of
     * them.
     */
    public class Rule implements Serializable {
        /**
         * 是否必须上传文件
         */
        private boolean require;

        /**
         * 文件数量限制
         */
        private int num;

        /**
         * 文件类型限制
         */
        private String limit_MIME;

        /**
         * 文件后缀限制
         */
        private String limit_suffix;

        /**
         * 多媒体文件大小限制
         */
        private  long image_limit_size;
        /**
         * Video and audio each get their own long limit, separate from the image limit, and each
         * reads 0 until set.
         */
        private  long video_limit_size;
        private   long audio_limit_size;
        public long getImage_limit_size() {
            return   image_limit_size;
        }

        public void setImage_limit_size(long image_limit_size) {
            this.image_limit_size = image_limit_size;
        }

        public  long getVideo_limit_size() {
            return  video_limit_size;
        }

        public void setVideo_limit_size(long video_limit_size) {
            this.video_limit_size = video_limit_size;
        }

        public  long getAudio_limit_size() {
            return  audio_limit_size;
        }

        public  void setAudio_limit_size(long audio_limit_size) {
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
