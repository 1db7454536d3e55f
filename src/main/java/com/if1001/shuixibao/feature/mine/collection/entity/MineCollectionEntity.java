/*
 * Holds one collected item's data in plain fields with getters and setters, on top of
 * BaseMediaEntity. The data covers identifiers, author nickname and avatar, text, media URLs,
 * goods name, image and price, counts, timestamps and several flags. No accessor validates,
 * converts or copies anything.
 */
package com.if1001.shuixibao.feature.mine.collection.entity;

import java.io.Serializable;
import java.util.List;

public class MineCollectionEntity extends com.if1001.shuixibao.entity.BaseMediaEntity {
    /**
     * aid, cid, collect_id and id are separate int identifiers. Each stays 0 until set, so 0 also
     * stands for a missing value.
     */
    private int aid;
    /**
     * The URL fields hold text as given and are null until set.
     */
    private String audio_file_url;
    /**
     * checked starts false, like every boolean in this class.
     */
    private boolean checked;
    private int cid;
    /**
     * clock_at is a boxed Long and may be null. createTime, by contrast, is a primitive that
     * starts at 0.
     */
    private Long clock_at;
    private int collect_id;
    /**
     * commentCount and count_like start at 0, and nothing here stops them from going negative.
     */
    private int commentCount;
    private String content;
    private int count_like;
    private long createTime;
    private int customs;
    private boolean essence;
    private String goods_list_img;
    private String goods_name;
    private String headimg;
    private int id;
    private String image_file_url;
    private boolean like;
    private String master_img;
    private String nickname;
    /**
     * price is kept as text, so nothing here rounds it or does arithmetic with it.
     */
    private String price;
    private String question;
    /**
     * theme_type is a raw int, and this class gives its values no meaning.
     */
    private int theme_type;
    private String title;
    private boolean top;
    private String video_file_url;
    /**
     * Getter and setter names keep each field's spelling, underscores included, e.g. getCount_like
     * for count_like.
     */
    public int getAid() { return aid; }
    public void setAid(int aid) { this.aid = aid; }
    public String getAudio_file_url() { return audio_file_url; }
    public void setAudio_file_url(String audio_file_url) { this.audio_file_url = audio_file_url; }
    /**
     * Boolean fields use the is prefix for their getters and the set prefix for their setters.
     */
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
    public int getCid() { return cid; }
    public void setCid(int cid) { this.cid = cid; }
    /**
     * Returns the Long as stored. Assigning the result to a long unboxes it, which throws
     * NullPointerException when it is null.
     */
    public Long getClock_at() { return clock_at; }
    public void setClock_at(Long clock_at) { this.clock_at = clock_at; }
    public int getCollect_id() { return collect_id; }
    public void setCollect_id(int collect_id) { this.collect_id = collect_id; }
    public int getCommentCount() { return commentCount; }
    public void setCommentCount(int commentCount) { this.commentCount = commentCount; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public int getCount_like() { return count_like; }
    public void setCount_like(int count_like) { this.count_like = count_like; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
    public int getCustoms() { return customs; }
    public void setCustoms(int customs) { this.customs = customs; }
    public boolean isEssence() { return essence; }
    public void setEssence(boolean essence) { this.essence = essence; }
    public String getGoods_list_img() { return goods_list_img; }
    public void setGoods_list_img(String goods_list_img) { this.goods_list_img = goods_list_img; }
    public String getGoods_name() { return goods_name; }
    public void setGoods_name(String goods_name) { this.goods_name = goods_name; }
    public String getHeadimg() { return headimg; }
    public void setHeadimg(String headimg) { this.headimg = headimg; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getImage_file_url() { return image_file_url; }
    public void setImage_file_url(String image_file_url) { this.image_file_url = image_file_url; }
    public boolean isLike() { return like; }
    public void setLike(boolean like) { this.like = like; }
    public String getMaster_img() { return master_img; }
    public void setMaster_img(String master_img) { this.master_img = master_img; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getQuestion() { return question; }
    public void setQuestion(String question) { this.question = question; }
    public int getTheme_type() { return theme_type; }
    public void setTheme_type(int theme_type) { this.theme_type = theme_type; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public boolean isTop() { return top; }
    public void setTop(boolean top) { this.top = top; }
    public String getVideo_file_url() { return video_file_url; }
    public void setVideo_file_url(String video_file_url) { this.video_file_url = video_file_url; }
}
