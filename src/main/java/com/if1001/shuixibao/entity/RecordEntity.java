/*
 * Holds one check-in post for a circle's check-in list. Gson builds it from server JSON, and it
 * can also be written to a Parcel or to Java serialization. Most text getters turn null or empty
 * values into "", and the media URL getters also drop values with the wrong ending. getItemType
 * turns the source type and is_theme into the view type that the BaseRecyclerViewAdapterHelper
 * multi-item adapter switches on. getRoleImage, getRoleName and getLikeImage turn numeric codes
 * into drawables and labels. A forwarded post carries another RecordEntity in transmit, which is
 * parcelled recursively, and writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package com.if1001.shuixibao.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 打卡页面的打卡列表数据
 */
public class RecordEntity extends BaseMediaEntity implements Serializable, MultiItemEntity, Parcelable {

    /**
     * Read from the "uid" preference, with 0 when unset, each time an instance is built. The
     * initializer also runs in the Parcel constructor, which then replaces it with the parcelled
     * value, so an unparcelled copy keeps the sender's value.
     */
    private int key = PreferenceUtil.getInstance().getInt("uid", 0);

    private int id;
    private int cid;
    private int yid;
    private int aid;
    private long actual_at;
    private long create_at;

    private String content;
    private String circle_name;
    //音频文件
    private String audio_file_url;
    //视频文件
    private String video_file_url;
    //图片文件
    private String image_file_url;

    private String uname;
    private String uheadimg;
    private int myRole;     //是否为圈成员
    private int urole;//圈成员 ， 4. 管理员 3 . 普通用户， 1. 圈主， 2.副圈主
    private int uid;
    private int status;//点赞状态 0->没点赞 1->点赞

    /**
     * The annotation names the same key as the field, so the JSON key stays "like" even if the
     * Java field is renamed; likeCount below works the same way.
     */
    @SerializedName("like")
    private boolean like;
    @SerializedName("likeCount")
    private int likeCount;
    private int fabulousCount;//点赞的数量
    private int commentCount;//评论的数量
    private int share_num;          //分享人数
    private int reward_num;         //打赏人数
    private int days;//连续打卡的天数

    /**
     * Parcelled with writeSerializable, so Theme has to stay Serializable.
     */
    private Theme theme;//话题


    /**
     * Parcelled with writeTypedList and rebuilt through ReviewEntity.CREATOR, so ReviewEntity has
     * to remain a Parcelable.
     */
    private List<ReviewEntity> comment;
    /**
     * Filled from the JSON key "agreePersons"; without the annotation Gson would look for
     * "doLikePerson" instead and leave this list null.
     */
    @SerializedName("agreePersons")
    private List<Avatarbean> doLikePerson;

    //转发相关
    private int transmit_id;//转发id
    private int type;      //源打卡类型
    /**
     * A nested record of the same class, written through writeParcelable, which also accepts null;
     * it may carry its own transmit in turn.
     */
    private RecordEntity transmit;      //转发打卡信息

    //分享商品相关
    private String goods_name;
    private String goods_banner;
    private String price;
    private String goods_desc;
    private String goods_link;


    //精华帖接口返回数据
    private String title;
    private String master_img;
    private int is_theme;  //话题 0-话题 1-精华贴
    private int is_forbidden; //是否被禁言

    private boolean isTop;
    private boolean isReward;   //Ture:已打赏   False:没有打赏
    private boolean is_follow;//楼主是否被关注
    private int video_play_num;// 视频播放量

    public boolean isReward() {
        return isReward;
    }

    public void setReward(boolean reward) {
        isReward = reward;
    }

    public List<Avatarbean> getDoLikePerson() {
        return doLikePerson;
    }

    public void setDoLikePerson(List<Avatarbean> doLikePerson) {
        this.doLikePerson = doLikePerson;
    }

    /**
     * Returns "" instead of null or an empty string. getTitle, getMaster_img, getContent,
     * getUname, getUheadimg and Theme.getTitle follow the same rule, so callers need no null check
     * for them.
     */
    public String getCircle_name() {
        return TextUtils.isEmpty(circle_name) ? "" : circle_name;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public int getIs_forbidden() {
        return is_forbidden;
    }

    public void setIs_forbidden(int is_forbidden) {
        this.is_forbidden = is_forbidden;
    }

    public int getVideo_play_num() {
        return video_play_num;
    }

    public void setVideo_play_num(int video_play_num) {
        this.video_play_num = video_play_num;
    }

    public int getMyRole() {
        return myRole;
    }

    public void setMyRole(int myRole) {
        this.myRole = myRole;
    }

    public boolean isIs_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMaster_img() {
        return TextUtils.isEmpty(master_img) ? "" : master_img;
    }

    public void setMaster_img(String master_img) {
        this.master_img = master_img;
    }

    public int getIs_theme() {
        return is_theme;
    }

    public void setIs_theme(int is_theme) {
        this.is_theme = is_theme;
    }

    public int getShare_num() {
        return share_num;
    }

    public void setShare_num(int share_num) {
        this.share_num = share_num;
    }

    public int getReward_num() {
        return reward_num;
    }

    public void setReward_num(int reward_num) {
        this.reward_num = reward_num;
    }

    /**
     * Unlike the getters guarded by TextUtils.isEmpty, the goods getters return the raw field,
     * which is null when the JSON lacks the key.
     */
    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_banner() {
        return goods_banner;
    }

    public void setGoods_banner(String goods_banner) {
        this.goods_banner = goods_banner;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public void setGoods_desc(String goods_desc) {
        this.goods_desc = goods_desc;
    }

    public String getGoods_link() {
        return goods_link;
    }

    public void setGoods_link(String goods_link) {
        this.goods_link = goods_link;
    }

    /**
     * getLikeImage picks the heart icon from status, not from this flag.
     */
    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * Two records are equal only when their classes match exactly and both id and yid match. For
     * example, id 7 with yid 1 and id 7 with yid 2 are different records.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        RecordEntity that = (RecordEntity) o;
        return id == that.id && yid == that.yid;
    }

    /**
     * Hashes id alone, which stays consistent with equals because equal records share an id.
     * Records that differ only in yid share a bucket and are told apart by equals. The API 19 mark
     * reflects that java.util.Objects exists on Android only from that level.
     */
    @RequiresApi(api = 19)
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    /**
     * Picks the adapter view type. Type 0 gives 6 when is_theme is 0 and 8 otherwise, types 1 to 6
     * all give 9, and any other type gives -1. For example, type 0 with is_theme 1 returns 8,
     * while type 4 returns 9 whatever is_theme is.
     */
    @Override
    public int getItemType() {
        int itemType;
        switch (type) {
            case 0:
                itemType = is_theme == 0 ? 6 : 8;
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                itemType = 9;
                break;
            default:
                itemType = -1;
                break;
        }
        return itemType;
    }

    /**
     * urole 1 maps to one tag shape, and 2 and 4 share the second. 3 or any other value returns 0,
     * which is never a valid resource id, so 0 means no tag.
     */
    public int getRoleImage() {// 1. 圈主， 2.副圈主， 4. 管理员
        switch (urole) {
            case 1:
                return R.drawable.if_shape_tag_1;
            case 2:
            case 4:
                return R.drawable.if_shape_tag_2;
            default:
                return 0;
        }
    }
    /**
     * Returns "" for urole 3 and for any unlisted code, so an ordinary member gets no label.
     */
    public String getRoleName() {// 4. 管理员 1. 圈主， 2.副圈主
        switch (urole) {
            case 1:
                return "圈主";
            case 2:
                return "副圈主";
            case 4:
                return "管理员";
        }
        return "";
    }

    /**
     * status 1 gives the red heart; 0 or any other value gives the plain one.
     */
    public int getLikeImage() {
        return status == 1 ? R.mipmap.icon_heart_red : R.mipmap.icon_heart;
    }

    public long getCreate_at() {
        return create_at;
    }

    public void setCreate_at(long create_at) {
        this.create_at = create_at;
    }

    public Theme getTheme() {
        return theme;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    public int getId() {
        return id;
    }

    public int getYid() {
        return yid;
    }


    public void setYid(int yid) {
        this.yid = yid;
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
        return TextUtils.isEmpty(content) ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the URL only when it ends with ".mp3", checked case-sensitively. "a.mp3" is
     * returned, while null, "", "a.MP3" or "a.m4a" all become "".
     */
    public String getAudio_file_url() {
        return TextUtils.isEmpty(audio_file_url) || !audio_file_url.endsWith(".mp3") ? "" : audio_file_url;
    }

    public void setAudio_file_url(String audio_file_url) {
        this.audio_file_url = audio_file_url;
    }

    /**
     * Same rule as the audio getter but with ".mp4", so "v.mp4" passes and "v.mov" becomes "".
     */
    public String getVideo_file_url() {
        return TextUtils.isEmpty(video_file_url) || !video_file_url.endsWith(".mp4") ? "" : video_file_url;
    }

    public void setVideo_file_url(String video_file_url) {
        this.video_file_url = video_file_url;
    }

    /**
     * Treats the string "0" like an empty value, so null, "" and "0" all come back as "".
     */
    public String getImage_file_url() {
        return TextUtils.isEmpty(image_file_url) || "0".equals(image_file_url) ? "" : image_file_url;
    }

    public void setImage_file_url(String image_file_url) {
        this.image_file_url = image_file_url;
    }

    public String getUname() {
        return TextUtils.isEmpty(uname) ? "" : uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getUheadimg() {
        return TextUtils.isEmpty(uheadimg) ? "" : uheadimg;
    }

    public void setUheadimg(String uheadimg) {
        this.uheadimg = uheadimg;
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
     * Returned as stored, so this is null when the JSON has no comment list or when a null list
     * was parcelled.
     */
    public List<ReviewEntity> getComment() {
        return comment;
    }

    public void setComment(List<ReviewEntity> comment) {
        this.comment = comment;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public int getTransmit_id() {
        return transmit_id;
    }

    public void setTransmit_id(int transmit_id) {
        this.transmit_id = transmit_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public RecordEntity getTransmit() {
        return transmit;
    }

    public void setTransmit(RecordEntity transmit) {
        this.transmit = transmit;
    }

    /**
     * Gson uses this no-argument constructor when present, so the key initializer runs for every
     * parsed record.
     */
    public RecordEntity() {
    }


    /**
     * Topic attached to a post, kept in theme and parcelled through Java serialization. As a
     * non-static inner class, each instance is tied to an enclosing RecordEntity.
     */
    public class Theme implements Serializable {
        private int theme_id;
        private String title;

        public int getTheme_id() {
            return theme_id;
        }

        public void setTheme_id(int theme_id) {
            this.theme_id = theme_id;
        }

        public String getTitle() {
            return TextUtils.isEmpty(title) ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Required by Parcelable. createFromParcel delegates to the protected Parcel constructor, and
     * newArray returns a null-filled array of the requested size.
     */
    public static final Parcelable.Creator<RecordEntity> CREATOR = new Parcelable.Creator<RecordEntity>() {
        @Override
        public RecordEntity createFromParcel(Parcel source) {
            return new RecordEntity(source);
        }

        @Override
        public RecordEntity[] newArray(int size) {
            return new RecordEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back one for one. Adding,
     * removing or reordering a write without the same change there shifts every later read onto
     * the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.key);
        dest.writeInt(this.id);
        dest.writeInt(this.cid);
        dest.writeInt(this.yid);
        dest.writeInt(this.aid);
        dest.writeLong(this.actual_at);
        dest.writeLong(this.create_at);
        dest.writeString(this.content);
        dest.writeString(this.circle_name);
        dest.writeString(this.audio_file_url);
        dest.writeString(this.video_file_url);
        dest.writeString(this.image_file_url);
        dest.writeString(this.uname);
        dest.writeString(this.uheadimg);
        dest.writeInt(this.myRole);
        dest.writeInt(this.urole);
        dest.writeInt(this.uid);
        dest.writeInt(this.status);
        // Each boolean is written as one byte, 1 for true and 0 for false, and read back as byte
        // != 0; isTop, isReward and is_follow below use the same scheme.
        dest.writeByte(this.like ? (byte) 1 : (byte) 0);
        dest.writeInt(this.likeCount);
        dest.writeInt(this.fabulousCount);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.share_num);
        dest.writeInt(this.reward_num);
        dest.writeInt(this.days);
        dest.writeSerializable(this.theme);
        // writeTypedList writes a length and then each element through its own writeToParcel. A
        // null list is written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.comment);
        // writeList writes each element with writeValue, so every Avatarbean has to be a type
        // Parcel can write, such as a Parcelable or Serializable.
        dest.writeList(this.doLikePerson);
        dest.writeInt(this.transmit_id);
        dest.writeInt(this.type);
        // Writes the nested record with its class name, recursing into this same method, and
        // passes flags on unchanged.
        dest.writeParcelable(this.transmit, flags);
        dest.writeString(this.goods_name);
        dest.writeString(this.goods_banner);
        dest.writeString(this.price);
        dest.writeString(this.goods_desc);
        dest.writeString(this.goods_link);
        dest.writeString(this.title);
        dest.writeString(this.master_img);
        dest.writeInt(this.is_theme);
        dest.writeInt(this.is_forbidden);
        dest.writeByte(this.isTop ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isReward ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_follow ? (byte) 1 : (byte) 0);
        dest.writeInt(this.video_play_num);
    }

    /**
     * Rebuilds a record by reading the fields in exactly the order writeToParcel wrote them.
     */
    protected RecordEntity(Parcel in) {
        this.key = in.readInt();
        this.id = in.readInt();
        this.cid = in.readInt();
        this.yid = in.readInt();
        this.aid = in.readInt();
        this.actual_at = in.readLong();
        this.create_at = in.readLong();
        this.content = in.readString();
        this.circle_name = in.readString();
        this.audio_file_url = in.readString();
        this.video_file_url = in.readString();
        this.image_file_url = in.readString();
        this.uname = in.readString();
        this.uheadimg = in.readString();
        this.myRole = in.readInt();
        this.urole = in.readInt();
        this.uid = in.readInt();
        this.status = in.readInt();
        this.like = in.readByte() != 0;
        this.likeCount = in.readInt();
        this.fabulousCount = in.readInt();
        this.commentCount = in.readInt();
        this.share_num = in.readInt();
        this.reward_num = in.readInt();
        this.days = in.readInt();
        this.theme = (Theme) in.readSerializable();
        this.comment = in.createTypedArrayList(ReviewEntity.CREATOR);
        // readList adds into the list it is given rather than returning one, so a new list is
        // created first.
        this.doLikePerson = new ArrayList<Avatarbean>();
        in.readList(this.doLikePerson, Avatarbean.class.getClassLoader());
        this.transmit_id = in.readInt();
        this.type = in.readInt();
        // The class loader lets readParcelable find RecordEntity's CREATOR for the nested
        // forwarded record.
        this.transmit = in.readParcelable(RecordEntity.class.getClassLoader());
        this.goods_name = in.readString();
        this.goods_banner = in.readString();
        this.price = in.readString();
        this.goods_desc = in.readString();
        this.goods_link = in.readString();
        this.title = in.readString();
        this.master_img = in.readString();
        this.is_theme = in.readInt();
        this.is_forbidden = in.readInt();
        this.isTop = in.readByte() != 0;
        this.isReward = in.readByte() != 0;
        this.is_follow = in.readByte() != 0;
        this.video_play_num = in.readInt();
    }

}
