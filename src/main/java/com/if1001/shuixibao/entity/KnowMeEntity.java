/*
 * Serializable profile tree in two parts: an InfoBean with a user's personal fields, impressions
 * and medals, and a list of MyCirclesBean entries for circles. Every nested type is static and
 * Serializable, so the whole tree serializes as long as the medal elements are serializable too.
 */
package com.if1001.shuixibao.entity;

import java.io.Serializable;
import java.util.List;

public class KnowMeEntity implements Serializable {
    /**
     * Null until set, so callers must check getInfo before reading profile fields.
     */
    private KnowMeEntity.InfoBean info;
    /**
     * Each entry pairs a circle's id, cover and name with an urole number.
     */
    private List<KnowMeEntity.MyCirclesBean> my_circles;
    public KnowMeEntity.InfoBean getInfo() { return info; }
    public void setInfo(KnowMeEntity.InfoBean info) { this.info = info; }
    public List<KnowMeEntity.MyCirclesBean> getMy_circles() { return my_circles; }
    public void setMy_circles(List<KnowMeEntity.MyCirclesBean> my_circles) { this.my_circles = my_circles; }

    /**
     * Static nested, so it serializes without a KnowMeEntity instance; its setters store values
     * with no checks.
     */
    public static class InfoBean implements Serializable {
        private String address;
        private String bg_image;
        /**
         * birthday and developDays are strings, so any date or day arithmetic must parse them
         * first.
         */
        private String birthday;
        private String developDays;
        private boolean friend;
        /**
         * friend_impression and my_friend_impression share one tag-and-count element type but are
         * stored and set independently.
         */
        private List<KnowMeEntity.InfoBean.FriendImpressionBean> friend_impression;
        /**
         * gender and role are raw ints whose meanings this class does not define.
         */
        private int gender;
        private String headimg;
        private String hobby;
        private String invite_code;
        /**
         * An InfoBean with a non-empty medal list serializes only if those elements are
         * Serializable.
         */
        private List<MedalBean> medal;
        private List<KnowMeEntity.InfoBean.FriendImpressionBean> my_friend_impression;
        private String nickname;
        private String occupation;
        private int role;
        private String school;
        private String self_desc;
        private int uid;
        private String video_presentation;
        public String getAddress() { return address; }
        public void setAddress(String address) { this.address = address; }
        public String getBg_image() { return bg_image; }
        public void setBg_image(String bg_image) { this.bg_image = bg_image; }
        public String getBirthday() { return birthday; }
        public void setBirthday(String birthday) { this.birthday = birthday; }
        public String getDevelopDays() { return developDays; }
        public void setDevelopDays(String developDays) { this.developDays = developDays; }
        public boolean isFriend() { return friend; }
        public void setFriend(boolean friend) { this.friend = friend; }
        public List<KnowMeEntity.InfoBean.FriendImpressionBean> getFriend_impression() { return friend_impression; }
        public void setFriend_impression(List<KnowMeEntity.InfoBean.FriendImpressionBean> friend_impression) { this.friend_impression = friend_impression; }
        public int getGender() { return gender; }
        public void setGender(int gender) { this.gender = gender; }
        public String getHeadimg() { return headimg; }
        public void setHeadimg(String headimg) { this.headimg = headimg; }
        public String getHobby() { return hobby; }
        public void setHobby(String hobby) { this.hobby = hobby; }
        public String getInvite_code() { return invite_code; }
        public void setInvite_code(String invite_code) { this.invite_code = invite_code; }
        public List<MedalBean> getMedal() { return medal; }
        public void setMedal(List<MedalBean> medal) { this.medal = medal; }
        public List<KnowMeEntity.InfoBean.FriendImpressionBean> getMy_friend_impression() { return my_friend_impression; }
        public void setMy_friend_impression(List<KnowMeEntity.InfoBean.FriendImpressionBean> my_friend_impression) { this.my_friend_impression = my_friend_impression; }
        public String getNickname() { return nickname; }
        public void setNickname(String nickname) { this.nickname = nickname; }
        public String getOccupation() { return occupation; }
        public void setOccupation(String occupation) { this.occupation = occupation; }
        public int getRole() { return role; }
        public void setRole(int role) { this.role = role; }
        public String getSchool() { return school; }
        public void setSchool(String school) { this.school = school; }
        public String getSelf_desc() { return self_desc; }
        public void setSelf_desc(String self_desc) { this.self_desc = self_desc; }
        public int getUid() { return uid; }
        public void setUid(int uid) { this.uid = uid; }
        public String getVideo_presentation() { return video_presentation; }
        public void setVideo_presentation(String video_presentation) { this.video_presentation = video_presentation; }

        /**
         * One impression: a tag string with an int num count.
         */
        public static class FriendImpressionBean implements Serializable {
            private int num;
            private String tag;
            public int getNum() { return num; }
            public void setNum(int num) { this.num = num; }
            public String getTag() { return tag; }
            public void setTag(String tag) { this.tag = tag; }
        }
    }

    /**
     * Kept apart from InfoBean, so the circle list sits beside the profile rather than inside it.
     */
    public static class MyCirclesBean implements Serializable {
        private int id;
        private String circle_cover;
        private String circle_name;
        private int urole;
        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getCircle_cover() { return circle_cover; }
        public void setCircle_cover(String circle_cover) { this.circle_cover = circle_cover; }
        public String getCircle_name() { return circle_name; }
        public void setCircle_name(String circle_name) { this.circle_name = circle_name; }
        public int getUrole() { return urole; }
        public void setUrole(int urole) { this.urole = urole; }
    }
}
