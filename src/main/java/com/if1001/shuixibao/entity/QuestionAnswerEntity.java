/*
 * Models a question with its asker's avatar, answer flag, time, asker uid and a nested AnswerBean,
 * and moves both between components as Parcelables. Most string getters normalise null or "" to
 * "", so views can bind them directly, while the stored fields keep whatever Gson or a setter put
 * there. The outer object writes its scalars first and the answer last through writeParcelable,
 * and its Parcel constructor reads in that same order.
 */
package com.if1001.shuixibao.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 问答
 */

public class QuestionAnswerEntity implements Parcelable {
    private int id;
    private String question;
    private String uheadimg;
    private int is_answer;
    private int create_at;
    private AnswerBean answer;
    private int uid;

    public QuestionAnswerEntity() {
    }

    public String getUheadimg() {
        return uheadimg;
    }

    public void setUheadimg(String uheadimg) {
        this.uheadimg = uheadimg;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns "" for null or empty text; for example a question of null becomes "", while "abc"
     * comes back unchanged.
     */
    public String getQuestion() {
        return TextUtils.isEmpty(question) ? "" : question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getIs_answer() {
        return is_answer;
    }

    public void setIs_answer(int is_answer) {
        this.is_answer = is_answer;
    }

    public int getCreate_at() {
        return create_at;
    }

    public void setCreate_at(int create_at) {
        this.create_at = create_at;
    }

    public AnswerBean getAnswer() {
        return answer;
    }

    public void setAnswer(AnswerBean answer) {
        this.answer = answer;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes uid before answer, not in declaration order, and the Parcel constructor depends on
     * that exact sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.question);
        dest.writeString(this.uheadimg);
        dest.writeInt(this.is_answer);
        dest.writeInt(this.create_at);
        dest.writeInt(this.uid);
        // writeParcelable also writes the class name first, and a null answer is written as a null
        // marker, which readParcelable turns back into null.
        dest.writeParcelable(this.answer, flags);
    }

    /**
     * Reads id, question, uheadimg, is_answer, create_at and uid, then the answer, matching
     * writeToParcel position by position.
     */
    protected QuestionAnswerEntity(Parcel in) {
        this.id = in.readInt();
        this.question = in.readString();
        this.uheadimg = in.readString();
        this.is_answer = in.readInt();
        this.create_at = in.readInt();
        this.uid = in.readInt();
        // Uses AnswerBean's own class loader so the class named in the parcel can be resolved
        // while rebuilding the nested object.
        this.answer = in.readParcelable(AnswerBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<QuestionAnswerEntity> CREATOR = new Parcelable.Creator<QuestionAnswerEntity>() {
        @Override
        public QuestionAnswerEntity createFromParcel(Parcel source) {
            return new QuestionAnswerEntity(source);
        }

        @Override
        public QuestionAnswerEntity[] newArray(int size) {
            return new QuestionAnswerEntity[size];
        }
    };

    /**
     * Static nested class so it can be created without an enclosing QuestionAnswerEntity, which
     * its CREATOR and Gson both need; it holds the answer text and three media URLs.
     */
    public static class AnswerBean extends BaseMediaEntity implements Parcelable {
        private int id;
        private String content;
        private String audio_file_url;
        private String video_file_url;
        private String image_file_url;

        public int getId() {
            return id;
        }


        public void setId(int id) {
            this.id = id;
        }

        /**
         * Like the three URL getters below, it maps null or "" to "", so callers can test media
         * presence with isEmpty instead of null checks.
         */
        public String getContent() {
            return TextUtils.isEmpty(content) ? "" : content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAudio_file_url() {
            return TextUtils.isEmpty(audio_file_url) ? "" : audio_file_url;
        }

        public void setAudio_file_url(String audio_file_url) {
            this.audio_file_url = audio_file_url;
        }

        public String getVideo_file_url() {
            return TextUtils.isEmpty(video_file_url) ? "" : video_file_url;
        }

        public void setVideo_file_url(String video_file_url) {
            this.video_file_url = video_file_url;
        }

        public String getImage_file_url() {
            return TextUtils.isEmpty(image_file_url) ? "" : image_file_url;
        }

        public void setImage_file_url(String image_file_url) {
            this.image_file_url = image_file_url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes id, content, then the audio, video and image URLs; the Parcel constructor reads
         * them back in this order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.content);
            dest.writeString(this.audio_file_url);
            dest.writeString(this.video_file_url);
            dest.writeString(this.image_file_url);
        }

        public AnswerBean() {
        }

        /**
         * Restores the five fields in writeToParcel's order; a reordered read would put one URL
         * into another's field without any error.
         */
        protected AnswerBean(Parcel in) {
            this.id = in.readInt();
            this.content = in.readString();
            this.audio_file_url = in.readString();
            this.video_file_url = in.readString();
            this.image_file_url = in.readString();
        }

        public static final Creator<AnswerBean> CREATOR = new Creator<AnswerBean>() {
            @Override
            public AnswerBean createFromParcel(Parcel source) {
                return new AnswerBean(source);
            }

            @Override
            public AnswerBean[] newArray(int size) {
                return new AnswerBean[size];
            }
        };
    }

}
