/*
 * Collects one user's account data. It holds the allow_* permission ints, the is_admin,
 * is_enterprise, is_forbid and is_join_meet ints with a forbid reason, an is_service boolean, the
 * login status, two tokens, a maximum video time, and two nested limit objects. The phone limit
 * uses the top-level PhoneLimitEntity, while the face verification limit uses the nested
 * FaceAuthLimitEntity, which has the same four fields. Both nested objects are null until set, so
 * callers must check them before reading their fields.
 */
package com.cyrofen.base.entity.user;

public class UserInfoEntity {

    /**
     * The allow_* fields and every is_* field except is_service are ints, not booleans. Each reads
     * 0 until set, and that cannot be told apart from a value that was set to 0.
     */
    private int allow_reply_like_ban;
    private int allow_side_delete;
    private int allow_side_lou_reply_delete;
    private int allow_side_reply_delete;
    private int allow_side_thread_delete;
    private UserInfoEntity.FaceAuthLimitEntity face_auth_limit;
    private String forbid_reason;
    private int is_admin;
    private int is_enterprise;
    private int is_forbid;
    private int is_join_meet;
    /**
     * is_service is the only boolean among the flags. getIs_service returns false when it was
     * never set.
     */
    private boolean is_service;
    private int login_status;
    /**
     * phone_limit and face_auth_limit share field names but have different types, so copying one
     * into the other means copying each field.
     */
    private PhoneLimitEntity phone_limit;
    /**
     * third_app_token and wapToken are stored and returned exactly as set. toString is not
     * overridden, so printing this object shows the class name and hash code, not the tokens.
     */
    private String third_app_token;
    /**
     * video_time_max is an int with no unit fixed in this class, and it is 0 until set.
     */
    private int video_time_max;
    private String wapToken;

    public int getAllow_reply_like_ban() {
        return allow_reply_like_ban;
    }

    public void setAllow_reply_like_ban(int allow_reply_like_ban) {
        this.allow_reply_like_ban = allow_reply_like_ban;
    }

    public int getAllow_side_delete() {
        return allow_side_delete;
    }

    public void setAllow_side_delete(int allow_side_delete) {
        this.allow_side_delete = allow_side_delete;
    }

    public int getAllow_side_lou_reply_delete() {
        return allow_side_lou_reply_delete;
    }

    public void setAllow_side_lou_reply_delete(int allow_side_lou_reply_delete) {
        this.allow_side_lou_reply_delete = allow_side_lou_reply_delete;
    }

    public int getAllow_side_reply_delete() {
        return allow_side_reply_delete;
    }

    public void setAllow_side_reply_delete(int allow_side_reply_delete) {
        this.allow_side_reply_delete = allow_side_reply_delete;
    }

    public int getAllow_side_thread_delete() {
        return allow_side_thread_delete;
    }

    public void setAllow_side_thread_delete(int allow_side_thread_delete) {
        this.allow_side_thread_delete = allow_side_thread_delete;
    }

    public UserInfoEntity.FaceAuthLimitEntity getFace_auth_limit() {
        return face_auth_limit;
    }

    public void setFace_auth_limit(UserInfoEntity.FaceAuthLimitEntity face_auth_limit) {
        this.face_auth_limit = face_auth_limit;
    }

    public String getForbid_reason() {
        return forbid_reason;
    }

    public void setForbid_reason(String forbid_reason) {
        this.forbid_reason = forbid_reason;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public int getIs_enterprise() {
        return is_enterprise;
    }

    public void setIs_enterprise(int is_enterprise) {
        this.is_enterprise = is_enterprise;
    }

    public int getIs_forbid() {
        return is_forbid;
    }

    public void setIs_forbid(int is_forbid) {
        this.is_forbid = is_forbid;
    }

    public int getIs_join_meet() {
        return is_join_meet;
    }

    public void setIs_join_meet(int is_join_meet) {
        this.is_join_meet = is_join_meet;
    }

    public boolean getIs_service() {
        return is_service;
    }

    public void setIs_service(boolean is_service) {
        this.is_service = is_service;
    }

    public int getLogin_status() {
        return login_status;
    }

    public void setLogin_status(int login_status) {
        this.login_status = login_status;
    }

    public PhoneLimitEntity getPhone_limit() {
        return phone_limit;
    }

    public void setPhone_limit(PhoneLimitEntity phone_limit) {
        this.phone_limit = phone_limit;
    }

    public String getThird_app_token() {
        return third_app_token;
    }

    public void setThird_app_token(String third_app_token) {
        this.third_app_token = third_app_token;
    }

    public int getVideo_time_max() {
        return video_time_max;
    }

    public void setVideo_time_max(int video_time_max) {
        this.video_time_max = video_time_max;
    }

    public String getWapToken() {
        return wapToken;
    }

    public void setWapToken(String wapToken) {
        this.wapToken = wapToken;
    }

    /** Which actions (post, short post, comment) need face verification while status is "1". */
    public static class FaceAuthLimitEntity {
        private int comment;
        private int post;
        private int post_side;
        /**
         * status is a String, so checking it against "1" must use equals, not ==, and it is null
         * until set.
         */
        private String status;

        public int getComment() {
            return comment;
        }

        public void setComment(int comment) {
            this.comment = comment;
        }

        public int getPost() {
            return post;
        }

        public void setPost(int post) {
            this.post = post;
        }

        public int getPost_side() {
            return post_side;
        }

        public void setPost_side(int post_side) {
            this.post_side = post_side;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
