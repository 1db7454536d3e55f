/*
 * Holds a circle's check-in rules as integer codes: whether repeat check-ins are allowed, which
 * media must be uploaded, and the minimum text length. Gson fills it by field name, so renaming a
 * field breaks the mapping to the JSON keys in the sample below. The class only stores the values
 * and is Serializable.
 */
package com.if1001.shuixibao.entity;

import java.io.Serializable;

public class ResponsePunchRuler implements Serializable {

    /**
     *
     * {
     * "data": {
     *          "is_allow_many_clock": 0, #是否允许每月重复打卡
     *          "is_must_upload_record": 0, #是否强制上传录音
     *          "is_must_upload_video": 0, #是否强制上传视频
     *          "is_must_upload_image": 0, #是否强制上传图像 1 必传 2 可不传
     *          "words_min_length": 0 #打卡内容最低字数，0不控制
     *      }
     * }
     */

    private int is_allow_many_clock;

    /**
     * The flags are plain ints, not booleans, so callers compare them with the codes in the JSON
     * sample above, such as 1 versus 2 for the image rule.
     */
    private int is_must_upload_record;

    private int is_must_upload_video;

    private int is_must_upload_image;

    private int words_min_length;

    public int getIs_allow_many_clock() {
        return is_allow_many_clock;
    }

    public void setIs_allow_many_clock(int is_allow_many_clock) {
        this.is_allow_many_clock = is_allow_many_clock;
    }

    public int getIs_must_upload_record() {
        return is_must_upload_record;
    }

    public void setIs_must_upload_record(int is_must_upload_record) {
        this.is_must_upload_record = is_must_upload_record;
    }

    public int getIs_must_upload_video() {
        return is_must_upload_video;
    }

    public void setIs_must_upload_video(int is_must_upload_video) {
        this.is_must_upload_video = is_must_upload_video;
    }

    public int getIs_must_upload_image() {
        return is_must_upload_image;
    }

    public void setIs_must_upload_image(int is_must_upload_image) {
        this.is_must_upload_image = is_must_upload_image;
    }

    public int getWords_min_length() {
        return words_min_length;
    }

    public void setWords_min_length(int words_min_length) {
        this.words_min_length = words_min_length;
    }
}
