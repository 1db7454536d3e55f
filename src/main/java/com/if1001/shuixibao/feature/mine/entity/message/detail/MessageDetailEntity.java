/*
 * Models one message or post that Gson fills from JSON and that can move between Android
 * components as a Parcelable. Gson fills fields by name, except three JSON keys that
 * @SerializedName remaps, and the public no-arg constructor serves that path. writeToParcel
 * flattens the fields in a fixed order, and the protected Parcel constructor, reached through
 * CREATOR, reads them back in exactly that order. A message may embed another MessageDetailEntity
 * as transmit, which is parcelled recursively, and a ThemeBean, which parcels its own two fields.
 * The fields mapped from tcid and category_name are not written to the parcel, so a copy rebuilt
 * from a Parcel holds 0 and null for them.
 */
package com.if1001.shuixibao.feature.mine.entity.message.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.if1001.shuixibao.entity.Avatarbean;
import com.if1001.shuixibao.entity.ReviewEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息详情数据
 */
public class MessageDetailEntity implements Parcelable {

    /**
     * The Android framework and readParcelable calls, including the recursive one for transmit,
     * use this to rebuild instances. createFromParcel delegates to the protected constructor, and
     * newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<MessageDetailEntity> CREATOR = new Creator<MessageDetailEntity>() {
        @Override
        public MessageDetailEntity createFromParcel(Parcel source) {
            return new MessageDetailEntity(source);
        }

        @Override
        public MessageDetailEntity[] newArray(int size) {
            return new MessageDetailEntity[size];
        }
    };

    /**
     * Gson reads this from the JSON key tcid instead of the field name. It is not parcelled, so it
     * resets to 0 after a Parcel round trip.
     */
    @SerializedName("tcid")
    private int themeCategoryId;

    /**
     * 消息内容类型
     */
    private int type;

    /**
     * 消息id
     */
    private int id;
    private int cid;
    /**
     * 发布时间
     */
    private long actual_at;
    /**
     * 内容
     */
    private String content;
    /**
     * 音频地址
     */
    private String audio_file_url;
    /**
     * 视频地址
     */
    private String video_file_url;
    /**
     * 图片地址
     */
    private String image_file_url;
    /**
     * 用户昵称
     */
    private String uname;
    /**
     * 用户角色id
     */
    private int urole;
    private int uid;
    /**
     * 所属标签
     */
    private ThemeBean theme;
    private String uheadimg;
    private String title;
    /**
     * 消息的审核状态
     */
    private int status;
    /**
     * These two counts are separate fields from count_like, count_comment, zan_num and comment_num
     * below; nothing in this class keeps them in step.
     */
    private int fabulousCount;
    private int commentCount;
    private int days;
    private String refuse_reason;
    private int view_num;
    private int comment_num;
    private int zan_num;
    private int reward_num;
    private int is_forbidden;
    private boolean is_top;
    private boolean is_essence;
    private long create_at;
    //是否关注
    private boolean is_follow;
    //是否收藏
    private boolean is_collection;

    private int share_num;
    /**
     * 回复评论的昵称
     */
    private String reply_nickname;

    /**
     * 有转发的情况
     */
    private MessageDetailEntity transmit;

    /**
     * 该条消息点赞的人
     */
    @SerializedName(value = "agreePersons")
    private List<Avatarbean> doLikePerson;

    /**
     * 评论
     */
    private List<ReviewEntity> comment;

    /**
     * 是否为标签类型
     */
    private int is_theme;

    /**
     * 回复的总数
     */
    private int count_reply;

    /**
     * These three URL fields are stored apart from the *_file_url fields above, and each set is
     * written and read at its own position in the parcel.
     */
    private String audio_url;
    private String video_url;
    private String image_url;
    private int transmit_id;
    private String master_img;
    private String headimg;
    private String nickname;
    private int aid;
    private String question;
    private int count_like;
    private int count_comment;
    private boolean like;
    private String circle_name;
    private int tid;

    /**
     * Filled from the JSON key category_name. Like themeCategoryId, it is left out of
     * writeToParcel and comes back null from a Parcel.
     */
    @SerializedName(value = "category_name")
    private String themeCategoryName;

    public int getThemeCategoryId() {
        return themeCategoryId;
    }

    public void setThemeCategoryId(int themeCategoryId) {
        this.themeCategoryId = themeCategoryId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRefuse_reason() {
        return refuse_reason;
    }

    public void setRefuse_reason(String refuse_reason) {
        this.refuse_reason = refuse_reason;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public long getActual_at() {
        return actual_at;
    }

    public void setActual_at(long actual_at) {
        this.actual_at = actual_at;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAudio_file_url() {
        return audio_file_url;
    }

    public void setAudio_file_url(String audio_file_url) {
        this.audio_file_url = audio_file_url;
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

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public int getUrole() {
        return urole;
    }

    public void setUrole(int urole) {
        this.urole = urole;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public ThemeBean getTheme() {
        return theme;
    }

    public void setTheme(ThemeBean theme) {
        this.theme = theme;
    }

    public String getUheadimg() {
        return uheadimg;
    }

    public void setUheadimg(String uheadimg) {
        this.uheadimg = uheadimg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getFabulousCount() {
        return fabulousCount;
    }

    public void setFabulousCount(int fabulousCount) {
        this.fabulousCount = fabulousCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    /**
     * Returns the stored list itself, so caller edits change this entity. After unparcelling it is
     * null if a null list was written.
     */
    public List<ReviewEntity> getComment() {
        return comment;
    }

    /**
     * Also returned directly. After unparcelling it is never null, because the constructor assigns
     * a fresh ArrayList before reading into it.
     */
    public List<Avatarbean> getDoLikePerson() {
        return doLikePerson;
    }

    public void setDoLikePerson(List<Avatarbean> doLikePerson) {
        this.doLikePerson = doLikePerson;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public int getCount_like() {
        return count_like;
    }

    public void setCount_like(int count_like) {
        this.count_like = count_like;
    }

    public int getCount_comment() {
        return count_comment;
    }

    public void setCount_comment(int count_comment) {
        this.count_comment = count_comment;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public int getView_num() {
        return view_num;
    }

    public void setView_num(int view_num) {
        this.view_num = view_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getZan_num() {
        return zan_num;
    }

    public void setZan_num(int zan_num) {
        this.zan_num = zan_num;
    }

    public int getReward_num() {
        return reward_num;
    }

    public void setReward_num(int reward_num) {
        this.reward_num = reward_num;
    }

    public int getIs_forbidden() {
        return is_forbidden;
    }

    public void setIs_forbidden(int is_forbidden) {
        this.is_forbidden = is_forbidden;
    }

    public boolean isIs_top() {
        return is_top;
    }

    public void setIs_top(boolean is_top) {
        this.is_top = is_top;
    }

    public boolean isIs_essence() {
        return is_essence;
    }

    public void setIs_essence(boolean is_essence) {
        this.is_essence = is_essence;
    }

    public long getCreate_at() {
        return create_at;
    }

    public void setCreate_at(long create_at) {
        this.create_at = create_at;
    }

    public boolean isIs_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public boolean isIs_collection() {
        return is_collection;
    }

    public void setIs_collection(boolean is_collection) {
        this.is_collection = is_collection;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public int getTransmit_id() {
        return transmit_id;
    }

    public void setTransmit_id(int transmit_id) {
        this.transmit_id = transmit_id;
    }

    public int getShare_num() {
        return share_num;
    }

    public void setShare_num(int share_num) {
        this.share_num = share_num;
    }

    /**
     * Hands back the stored string, or null, typed as Object; code that needs String methods on it
     * casts the result.
     */
    public Object getMaster_img() {
        return master_img;
    }

    public void setMaster_img(String master_img) {
        this.master_img = master_img;
    }

    /**
     * Kept as an int both in the JSON mapping and in the parcel, so callers compare it against a
     * number rather than testing it as a boolean.
     */
    public int getIs_theme() {
        return is_theme;
    }

    public void setIs_theme(int is_theme) {
        this.is_theme = is_theme;
    }

    /**
     * Null when the JSON had no transmit object; a non-null value is a full nested entity that may
     * itself carry another transmit.
     */
    public MessageDetailEntity getTransmit() {
        return transmit;
    }

    public void setTransmit(MessageDetailEntity transmit) {
        this.transmit = transmit;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getCount_reply() {
        return count_reply;
    }

    public void setCount_reply(int count_reply) {
        this.count_reply = count_reply;
    }

    public String getReply_nickname() {
        return reply_nickname;
    }

    public void setReply_nickname(String reply_nickname) {
        this.reply_nickname = reply_nickname;
    }


    /**
     * Stores the caller's list as is, so later edits to that list show through getComment.
     */
    public void setComment(List<ReviewEntity> comment) {
        this.comment = comment;
    }

    public String getThemeCategoryName() {
        return themeCategoryName;
    }

    public void setThemeCategoryName(String themeCategoryName) {
        this.themeCategoryName = themeCategoryName;
    }

    /**
     * Leaves every field at its Java default (0, false or null) until Gson or the setters fill it.
     */
    public MessageDetailEntity() {
    }

    /**
     * Writes fields in a fixed sequence that the Parcel constructor must mirror one for one.
     * Values are positional, so adding, removing or reordering a write without the same change to
     * the reads shifts every later read. For example, dropping the cid write would make the
     * reader's cid take the first four bytes of actual_at's long, and every value after it would
     * read from the wrong place. themeCategoryId and themeCategoryName are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.cid);
        dest.writeLong(this.actual_at);
        dest.writeString(this.content);
        dest.writeString(this.audio_file_url);
        dest.writeString(this.video_file_url);
        dest.writeString(this.image_file_url);
        dest.writeString(this.uname);
        dest.writeInt(this.urole);
        dest.writeInt(this.uid);
        // writeParcelable records the ThemeBean class name before its fields, and a null theme is
        // written as a null marker that reads back as null.
        dest.writeParcelable(this.theme, flags);
        dest.writeString(this.uheadimg);
        dest.writeInt(this.status);
        dest.writeInt(this.fabulousCount);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.days);
        // writeTypedList writes the size, -1 for a null list, followed by each ReviewEntity's own
        // fields without class names; the reader pairs it with createTypedArrayList and
        // ReviewEntity.CREATOR.
        dest.writeTypedList(this.comment);
        dest.writeInt(this.type);
        dest.writeString(this.refuse_reason);
        dest.writeInt(this.view_num);
        dest.writeInt(this.comment_num);
        dest.writeInt(this.zan_num);
        dest.writeInt(this.reward_num);
        dest.writeInt(this.is_forbidden);
        // Each boolean becomes one byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.is_top ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_essence ? (byte) 1 : (byte) 0);
        dest.writeLong(this.create_at);
        dest.writeByte(this.is_follow ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_collection ? (byte) 1 : (byte) 0);
        dest.writeInt(this.aid);
        dest.writeString(this.question);
        dest.writeString(this.nickname);
        dest.writeString(this.headimg);
        dest.writeInt(this.count_like);
        dest.writeInt(this.count_comment);
        dest.writeByte(this.like ? (byte) 1 : (byte) 0);
        dest.writeString(this.circle_name);
        dest.writeString(this.title);
        dest.writeString(this.audio_url);
        dest.writeString(this.video_url);
        dest.writeString(this.image_url);
        dest.writeInt(this.transmit_id);
        dest.writeInt(this.share_num);
        dest.writeString(this.master_img);
        dest.writeInt(this.is_theme);
        // The forwarded message is parcelled by this same method, so a chain of transmits nests to
        // any depth, and a null transmit ends the chain.
        dest.writeParcelable(this.transmit, flags);
        dest.writeInt(this.tid);
        dest.writeInt(this.count_reply);
        dest.writeString(this.reply_nickname);
        // writeList tags each element with its type so readList can rebuild Avatarbean objects. It
        // is the last write here, and its matching read is the last one in the constructor.
        dest.writeList(this.doLikePerson);
    }

    /**
     * Rebuilds an instance by reading in exactly the order writeToParcel wrote. It is reached
     * through CREATOR, including for the nested transmit.
     */
    protected MessageDetailEntity(Parcel in) {
        this.id = in.readInt();
        this.cid = in.readInt();
        this.actual_at = in.readLong();
        this.content = in.readString();
        this.audio_file_url = in.readString();
        this.video_file_url = in.readString();
        this.image_file_url = in.readString();
        this.uname = in.readString();
        this.urole = in.readInt();
        this.uid = in.readInt();
        // The ThemeBean class loader lets readParcelable resolve the class name written by the
        // matching writeParcelable.
        this.theme = in.readParcelable(ThemeBean.class.getClassLoader());
        this.uheadimg = in.readString();
        this.status = in.readInt();
        this.fabulousCount = in.readInt();
        this.commentCount = in.readInt();
        this.days = in.readInt();
        // Yields null when a null list was written; otherwise it returns a new ArrayList of
        // ReviewEntity built through that class's CREATOR.
        this.comment = in.createTypedArrayList(ReviewEntity.CREATOR);
        this.type = in.readInt();
        this.refuse_reason = in.readString();
        this.view_num = in.readInt();
        this.comment_num = in.readInt();
        this.zan_num = in.readInt();
        this.reward_num = in.readInt();
        this.is_forbidden = in.readInt();
        this.is_top = in.readByte() != 0;
        this.is_essence = in.readByte() != 0;
        this.create_at = in.readLong();
        this.is_follow = in.readByte() != 0;
        this.is_collection = in.readByte() != 0;
        this.aid = in.readInt();
        this.question = in.readString();
        this.nickname = in.readString();
        this.headimg = in.readString();
        this.count_like = in.readInt();
        this.count_comment = in.readInt();
        this.like = in.readByte() != 0;
        this.circle_name = in.readString();
        this.title = in.readString();
        this.audio_url = in.readString();
        this.video_url = in.readString();
        this.image_url = in.readString();
        this.transmit_id = in.readInt();
        this.share_num = in.readInt();
        this.master_img = in.readString();
        this.is_theme = in.readInt();
        // Recurses into this constructor through CREATOR for a forwarded message, or yields null
        // when none was written.
        this.transmit = in.readParcelable(MessageDetailEntity.class.getClassLoader());
        this.tid = in.readInt();
        this.count_reply = in.readInt();
        this.reply_nickname = in.readString();
        // A fresh list is assigned first because readList only appends into an existing list; this
        // keeps doLikePerson non-null even when the parcel holds no entries.
        this.doLikePerson = new ArrayList<>();
        in.readList(this.doLikePerson, Avatarbean.class.getClassLoader());
    }

    /**
     * Returning 0 declares that the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Tag attached to a message, holding an id and a title, parcelled as one int then one string.
     * MessageDetailEntity writes it with writeParcelable and reads it back using this class's
     * loader.
     */
    public static class ThemeBean implements Parcelable {

        private int theme_id;
        private String title;

        public int getTheme_id() {
            return theme_id;
        }

        public void setTheme_id(int theme_id) {
            this.theme_id = theme_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public ThemeBean() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order must match the Parcel constructor below: the id first, then the title.
            dest.writeInt(this.theme_id);
            dest.writeString(this.title);
        }

        protected ThemeBean(Parcel in) {
            this.theme_id = in.readInt();
            this.title = in.readString();
        }

        /**
         * Lets readParcelable in MessageDetailEntity rebuild the tag; newArray returns an array of
         * nulls of the requested size.
         */
        public static final Creator<ThemeBean> CREATOR = new Creator<ThemeBean>() {
            @Override
            public ThemeBean createFromParcel(Parcel source) {
                return new ThemeBean(source);
            }

            @Override
            public ThemeBean[] newArray(int size) {
                return new ThemeBean[size];
            }
        };
    }


}
