/*
 * Represents one message in a message list: sender fields plus two nested objects, info and
 * content, each of which is its own Parcelable. The parent writes the nested beans with
 * writeParcelable, which records the class name before the bean's own fields, and reads them back
 * with readParcelable using that bean's class loader. A null bean is written as a null marker and
 * comes back as null. In each class the field order in writeToParcel must match the order of reads
 * in its Parcel constructor.
 */
package com.if1001.shuixibao.feature.mine.entity.message.list;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageListEntity implements Parcelable {

    private int id;
    private boolean status;
    private int type;
    private int fuid;
    private String extra_param;
    private long create_at;
    private String headimg;
    private String nickname;
    /**
     * A richer nested body with a title, text, video and image links, and a question and answer
     * pair; any of these may be null.
     */
    private InfoBean info;
    /**
     * Unlike the plain String content in MessageGroupListEntity, this is a nested object that
     * carries only text and an image link.
     */
    private ContentBean content;

    public MessageListEntity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFuid() {
        return fuid;
    }

    public void setFuid(int fuid) {
        this.fuid = fuid;
    }

    public String getExtra_param() {
        return extra_param;
    }

    public void setExtra_param(String extra_param) {
        this.extra_param = extra_param;
    }

    public long getCreate_at() {
        return create_at;
    }

    public void setCreate_at(long create_at) {
        this.create_at = create_at;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Plain data holder for the info object; Parcel support lets it travel inside its parent
     * through writeParcelable.
     */
    public static class InfoBean implements Parcelable {

        private String title;
        private String content;
        private String video_file_url;
        private String image_file_url;
        private String question;
        private String answer;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getVideo_file_url() {
            return video_file_url;
        }

        public void setVideo_file_url(String video_file_url) {
            this.video_file_url = video_file_url;
        }

        public String getImage_file_url() {
            return image_file_url;
        }

        public void setImage_file_url(String image_file_url) {
            this.image_file_url = image_file_url;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // All six fields are strings, written in declaration order; the Parcel constructor
            // below reads them in the same order.
            dest.writeString(this.title);
            dest.writeString(this.content);
            dest.writeString(this.video_file_url);
            dest.writeString(this.image_file_url);
            dest.writeString(this.question);
            dest.writeString(this.answer);
        }

        public InfoBean() {
        }

        /**
         * Mirrors writeToParcel one to one, so adding a field requires a matching write and read
         * at the same position.
         */
        protected InfoBean(Parcel in) {
            this.title = in.readString();
            this.content = in.readString();
            this.video_file_url = in.readString();
            this.image_file_url = in.readString();
            this.question = in.readString();
            this.answer = in.readString();
        }

        public static final Creator<InfoBean> CREATOR = new Creator<InfoBean>() {
            @Override
            public InfoBean createFromParcel(Parcel source) {
                return new InfoBean(source);
            }

            @Override
            public InfoBean[] newArray(int size) {
                return new InfoBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        // status becomes one byte, 1 or 0, and the constructor turns any non-zero byte back into
        // true.
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
        dest.writeInt(this.fuid);
        dest.writeString(this.extra_param);
        dest.writeLong(this.create_at);
        dest.writeString(this.headimg);
        dest.writeString(this.nickname);
        // writeParcelable stores the class name and then calls the bean's own writeToParcel,
        // forwarding flags; for a null bean it writes only a null marker.
        dest.writeParcelable(this.info, flags);
        dest.writeParcelable(this.content, flags);
    }

    protected MessageListEntity(Parcel in) {
        this.id = in.readInt();
        this.status = in.readByte() != 0;
        this.type = in.readInt();
        this.fuid = in.readInt();
        this.extra_param = in.readString();
        this.create_at = in.readLong();
        this.headimg = in.readString();
        this.nickname = in.readString();
        // The class loader lets the Parcel resolve the InfoBean class name stored by
        // writeParcelable; the cast to InfoBean holds because only InfoBean instances are written
        // in this slot.
        this.info = in.readParcelable(InfoBean.class.getClassLoader());
        this.content = in.readParcelable(ContentBean.class.getClassLoader());
    }

    public static final Creator<MessageListEntity> CREATOR = new Creator<MessageListEntity>() {
        @Override
        public MessageListEntity createFromParcel(Parcel source) {
            return new MessageListEntity(source);
        }

        @Override
        public MessageListEntity[] newArray(int size) {
            return new MessageListEntity[size];
        }
    };

    /**
     * Smaller nested object holding only text and an image link; it is parceled inside its parent
     * in the same way as InfoBean.
     */
    public static class ContentBean implements Parcelable {

        private String content;
        private String image_file_url;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImage_file_url() {
            return image_file_url;
        }

        public void setImage_file_url(String image_file_url) {
            this.image_file_url = image_file_url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Two strings in declaration order; null values survive the round trip as null.
            dest.writeString(this.content);
            dest.writeString(this.image_file_url);
        }

        public ContentBean() {
        }

        /**
         * Reads content and then image_file_url, matching the write order above.
         */
        protected ContentBean(Parcel in) {
            this.content = in.readString();
            this.image_file_url = in.readString();
        }

        /**
         * Required by the Parcelable machinery so that readParcelable can rebuild a ContentBean
         * from the class name it finds in the Parcel.
         */
        public static final Creator<ContentBean> CREATOR = new Creator<ContentBean>() {
            @Override
            public ContentBean createFromParcel(Parcel source) {
                return new ContentBean(source);
            }

            @Override
            public ContentBean[] newArray(int size) {
                return new ContentBean[size];
            }
        };
    }
}
