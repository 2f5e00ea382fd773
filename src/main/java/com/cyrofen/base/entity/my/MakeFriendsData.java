/*
 * Holds a profile's data in plain fields. Several top-level fields repeat EditInfoEntity's names
 * and types: audio, declaration, meet_avatar, nickname, photos, privacy_status, sync_avatar and
 * tags. Attribute values sit in a nested UserInfo as Strings, and per-attribute ints sit in a
 * separate UserInfoStatus. Selectable choices come as ListOptionsEntity groups, each holding
 * OptionsEntity entries. Every accessor only stores or returns its field and none validates,
 * copies or derives anything, so ints start at 0 and object and list fields start null.
 */
package com.cyrofen.base.entity.my;

import java.util.List;

public class MakeFriendsData {

    private int admin_need_vip;
    private AudioInfoEntity audio;
    /**
     * Null until setAuths runs; code reaching the groups list must check both this and getGroups
     * for null.
     */
    private MakeFriendsData.AuthsEntity auths;
    private String declaration;
    /**
     * Kept apart from declaration; setting the text does not change this status, and vice versa.
     */
    private int declaration_status;
    private String distance;
    /**
     * An int rather than a boolean, 0 until set; this class reads no meaning into its values.
     */
    private int is_friend;
    private int is_meet_vip;
    /**
     * join_status and join_status_me are two separate ints with separate setters; nothing here
     * ties their values together.
     */
    private int join_status;
    private int join_status_me;
    /**
     * Despite the name and the getList accessor, this holds one UserInfo object, not a collection;
     * it is null until setList runs.
     */
    private MakeFriendsData.UserInfo list;
    /**
     * A list of option groups, each carrying a name, a desc and its own OptionsEntity list; null
     * until set.
     */
    private List<MakeFriendsData.ListOptionsEntity> list_options;
    /**
     * One UserInfoStatus whose int fields match eight of UserInfo's fields by name. It is held
     * apart from list, so setting one leaves the other as it was.
     */
    private MakeFriendsData.UserInfoStatus list_visible;
    private String meet_avatar;
    private String nickname;
    /**
     * Plain strings; the list is returned as stored, so a caller's edits change this object.
     */
    private List<String> nickname_recommend;
    private int open_meet_app;
    /**
     * Unlike EditInfoEntity's photos, this starts null rather than empty, so getPhotos must be
     * checked before use.
     */
    private List<PhotoInfoEntity> photos;
    /**
     * Stored independently of photos: setting a three-item photos list leaves photos_num at
     * whatever it held, which is 0 on a fresh object.
     */
    private int photos_num;
    /**
     * Same name and int type as EditInfoEntity's privacy_status; no code here copies one into the
     * other.
     */
    private int privacy_status;
    /**
     * Null until set; reading percent_int through it needs a null check first.
     */
    private MakeFriendsData.Profile_percentEntity profile_percent;
    /**
     * A separate int from join_status_me; setting one leaves the other unchanged.
     */
    private int review_status_me;
    private int sync_avatar;
    /**
     * Null until set, like every list field here; the getter returns the stored list, not a copy.
     */
    private List<TagsData> tags;

    public int getAdmin_need_vip() {
        return admin_need_vip;
    }

    public void setAdmin_need_vip(int admin_need_vip) {
        this.admin_need_vip = admin_need_vip;
    }

    /**
     * Same AudioInfoEntity type as EditInfoEntity's audio; null until set.
     */
    public AudioInfoEntity getAudio() {
        return audio;
    }

    public void setAudio(AudioInfoEntity audio) {
        this.audio = audio;
    }

    public MakeFriendsData.AuthsEntity getAuths() {
        return auths;
    }

    public void setAuths(MakeFriendsData.AuthsEntity auths) {
        this.auths = auths;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public int getDeclaration_status() {
        return declaration_status;
    }

    public void setDeclaration_status(int declaration_status) {
        this.declaration_status = declaration_status;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }

    public int getIs_meet_vip() {
        return is_meet_vip;
    }

    public void setIs_meet_vip(int is_meet_vip) {
        this.is_meet_vip = is_meet_vip;
    }

    public int getJoin_status() {
        return join_status;
    }

    public void setJoin_status(int join_status) {
        this.join_status = join_status;
    }

    public int getJoin_status_me() {
        return join_status_me;
    }

    public void setJoin_status_me(int join_status_me) {
        this.join_status_me = join_status_me;
    }

    public MakeFriendsData.UserInfo getList() {
        return list;
    }

    public void setList(MakeFriendsData.UserInfo list) {
        this.list = list;
    }

    public List<MakeFriendsData.ListOptionsEntity> getList_options() {
        return list_options;
    }

    public void setList_options(List<MakeFriendsData.ListOptionsEntity> list_options) {
        this.list_options = list_options;
    }

    public MakeFriendsData.UserInfoStatus getList_visible() {
        return list_visible;
    }

    public void setList_visible(MakeFriendsData.UserInfoStatus list_visible) {
        this.list_visible = list_visible;
    }

    public String getMeet_avatar() {
        return meet_avatar;
    }

    public void setMeet_avatar(String meet_avatar) {
        this.meet_avatar = meet_avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public List<String> getNickname_recommend() {
        return nickname_recommend;
    }

    public void setNickname_recommend(List<String> nickname_recommend) {
        this.nickname_recommend = nickname_recommend;
    }

    public int getOpen_meet_app() {
        return open_meet_app;
    }

    public void setOpen_meet_app(int open_meet_app) {
        this.open_meet_app = open_meet_app;
    }

    public List<PhotoInfoEntity> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoInfoEntity> photos) {
        this.photos = photos;
    }

    public int getPhotos_num() {
        return photos_num;
    }

    public void setPhotos_num(int photos_num) {
        this.photos_num = photos_num;
    }

    public int getPrivacy_status() {
        return privacy_status;
    }

    public void setPrivacy_status(int privacy_status) {
        this.privacy_status = privacy_status;
    }

    public MakeFriendsData.Profile_percentEntity getProfile_percent() {
        return profile_percent;
    }

    public void setProfile_percent(MakeFriendsData.Profile_percentEntity profile_percent) {
        this.profile_percent = profile_percent;
    }

    public int getReview_status_me() {
        return review_status_me;
    }

    public void setReview_status_me(int review_status_me) {
        this.review_status_me = review_status_me;
    }

    public int getSync_avatar() {
        return sync_avatar;
    }

    public void setSync_avatar(int sync_avatar) {
        this.sync_avatar = sync_avatar;
    }

    public List<TagsData> getTags() {
        return tags;
    }

    public void setTags(List<TagsData> tags) {
        this.tags = tags;
    }

    /**
     * Wraps a list of UserTagEntity.GroupsBean that is null until setGroups runs.
     */
    public static class AuthsEntity {

        /**
         * The element type comes from UserTagEntity; this class only stores the list reference it
         * is given.
         */
        private List<UserTagEntity.GroupsBean> groups;

        public List<UserTagEntity.GroupsBean> getGroups() {
            return groups;
        }

        public void setGroups(List<UserTagEntity.GroupsBean> groups) {
            this.groups = groups;
        }
    }

    /**
     * Three string fields only; liked_times is text, not a number, so counting with it needs
     * parsing.
     */
    public static class Liker {

        private String avatar;
        private String liked_times;
        private String user_name;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getLiked_times() {
            return liked_times;
        }

        public void setLiked_times(String liked_times) {
            this.liked_times = liked_times;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }

    public static class ListOptionsEntity {

        private String desc;
        private String name;
        /**
         * Returned as stored by getOptions, so changes through the getter alter this group.
         */
        private List<MakeFriendsData.OptionsEntity> options;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<MakeFriendsData.OptionsEntity> getOptions() {
            return options;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }


        public void setOptions(List<MakeFriendsData.OptionsEntity> options) {
            this.options = options;
        }
    }

    /**
     * One selectable entry whose val holds its value as a String, and whose enable is an int
     * rather than a boolean.
     */
    public static class OptionsEntity {

        private String desc;
        private int enable;
        private String name;
        private String text;
        /**
         * val and text are separate Strings, so the two can differ; nothing here derives one from
         * the other.
         */
        private String val;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }

    /**
     * Holds a single int, percent_int, which is 0 until set; this class does not clamp or check
     * its range.
     */
    public static class Profile_percentEntity {

        private int percent_int;

        public int getPercent_int() {
            return percent_int;
        }

        public void setPercent_int(int percent_int) {
            this.percent_int = percent_int;
        }
    }

    /**
     * Every attribute is a String here. EditInfoEntity keeps car, education, gender, house,
     * income, job, marital_status and the want_ fields as int or Integer, height and weight as
     * Integer, and birthday as Double. Moving values between the two classes needs conversion each
     * way.
     */
    public static class UserInfo {

        /**
         * age and constellation have no counterpart field in EditInfoEntity; they exist only on
         * this side.
         */
        private String age;
        private String birthday;
        private String car;
        private String constellation;
        private String education;
        private String gender;
        private String habitation;
        private String height;
        private String house;
        private String income;
        private String job;
        private String marital_status;
        private String remark;
        private String want_age;
        private String want_gender;
        private String want_height;
        private String want_income;
        private String weight;

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getCar() {
            return car;
        }

        public void setCar(String car) {
            this.car = car;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getHabitation() {
            return habitation;
        }

        public void setHabitation(String habitation) {
            this.habitation = habitation;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getHouse() {
            return house;
        }

        public void setHouse(String house) {
            this.house = house;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getMarital_status() {
            return marital_status;
        }

        public void setMarital_status(String marital_status) {
            this.marital_status = marital_status;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getWant_age() {
            return want_age;
        }

        public void setWant_age(String want_age) {
            this.want_age = want_age;
        }

        public String getWant_gender() {
            return want_gender;
        }

        public void setWant_gender(String want_gender) {
            this.want_gender = want_gender;
        }

        public String getWant_height() {
            return want_height;
        }

        public void setWant_height(String want_height) {
            this.want_height = want_height;
        }

        public String getWant_income() {
            return want_income;
        }

        public void setWant_income(String want_income) {
            this.want_income = want_income;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }

    /**
     * Eight ints whose names match car, constellation, education, house, income, job,
     * marital_status and weight in UserInfo. UserInfo fields such as age, height and gender have
     * no entry here, and every entry defaults to 0 when not set.
     */
    public static class UserInfoStatus {

        private int car;
        private int constellation;
        private int education;
        private int house;
        private int income;
        private int job;
        private int marital_status;
        private int weight;

        public int getCar() {
            return car;
        }

        public void setCar(int car) {
            this.car = car;
        }

        public int getConstellation() {
            return constellation;
        }

        public void setConstellation(int constellation) {
            this.constellation = constellation;
        }

        public int getEducation() {
            return education;
        }

        public void setEducation(int education) {
            this.education = education;
        }

        public int getHouse() {
            return house;
        }

        public void setHouse(int house) {
            this.house = house;
        }

        public int getIncome() {
            return income;
        }

        public void setIncome(int income) {
            this.income = income;
        }

        public int getJob() {
            return job;
        }

        public void setJob(int job) {
            this.job = job;
        }

        public int getMarital_status() {
            return marital_status;
        }

        public void setMarital_status(int marital_status) {
            this.marital_status = marital_status;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }
}
