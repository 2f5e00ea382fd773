/*
 * Holds a large flat record of configuration values: text tips, int switches and counts, url and
 * id strings, one float, and a few lists and nested objects. Each field has a getter and setter
 * that read or write it directly, with no validation, conversion or copying, so unset fields keep
 * Java's defaults of 0, 0.0f or null. The nested classes only give shape to the list and object
 * fields. No accessor depends on another, so they may be called in any order.
 */
package com.cyrofen.base.entity;

import java.util.List;

public class InitIndexEntity {

    /**
     * The admin_ values mix kinds: admin_uid is an int that reads 0 when unset, while the account,
     * icon and username are Strings that read null. Deciding whether any admin data arrived means
     * checking each field by its own kind.
     */
    private String admin_easemob_account;
    private String admin_icon;
    private int admin_uid;
    private String admin_username;
    private String bbs_post_tip;
    /**
     * bbs_upload_num and chat_group_create are ints with no bounds here: 0, negative or very large
     * values are stored as given, and whatever reads them decides what they mean.
     */
    private int bbs_upload_num;
    private int chat_group_create;
    private String close_site_tip;
    private int create_side_need_tag;
    private String default_feedback_direct;
    /**
     * default_fid is a String while default_fid_issort and default_fid_type beside it are ints, so
     * the id is compared as text. For example, "12" and "012" are different values here, though
     * both parse to the int 12.
     */
    private String default_fid;
    private int default_fid_issort;
    private int default_fid_type;
    private String default_fname;
    /**
     * The national country and prefix are Strings kept as received; nothing here checks that the
     * two agree with each other or with open_national.
     */
    private String default_national_country;
    private String default_national_prefix;
    /**
     * The three enable_retweet values are separate ints, set and read independently, so one can be
     * nonzero while the others stay 0; nothing here ties them to retweet_style.
     */
    private int enable_retweet;
    private int enable_retweet_reply;
    private int enable_retweet_share;
    private int follow_feed_recommend;
    /**
     * forbid_video is null until setForbid_video is called, so a chain like
     * getForbid_video().getPai() throws NullPointerException when it was never set. The inner ints
     * themselves default to 0.
     */
    private InitIndexEntity.ForbidVideoBean forbid_video;
    /**
     * forum_compress_rate, like side_compress_rate, is a String even though
     * img_compress_max_filesize is a float, so a reader must parse it. Float.parseFloat("0.8")
     * gives 0.8f, while a null or non-numeric value throws at that parse, not here.
     */
    private String forum_compress_rate;
    private int global_video_compress_type;
    private String gold_name;
    private String gold_url;
    private String guide_reply_tip;
    /**
     * h5_auth keeps H5Auth entries in list order. Nothing here keys or merges them by scene, so
     * two entries with the same scene both stay, and the list is null, not empty, until set.
     */
    private List<InitIndexEntity.H5Auth> h5_auth;
    /**
     * happy_dns_ip holds HappyDnsEntity values, each a domain with its own ip list. It is stored
     * independently of the open_happy_dns int, so either can be set without the other.
     */
    private List<InitIndexEntity.HappyDnsEntity> happy_dns_ip;
    /**
     * hijack_hosts is a List of plain Strings, null until set; duplicates are kept as given, since
     * a List does not remove them.
     */
    private List<String> hijack_hosts;
    private int home_guide_login;
    /**
     * A float holds about seven significant digits. 0.5 is stored exactly, but 0.1 becomes about
     * 0.10000000149, so comparing the getter's result with the double literal 0.1 using == gives
     * false; compare against 0.1f or within a tolerance.
     */
    private float img_compress_max_filesize;
    private String img_referer;
    private int in_review;
    private int information_is_show_call;
    private int is_floor_publish_digFace;
    private int is_open_rename;
    private int jiaoyou_matchmaker_type;
    /**
     * layer_ad_show_again_time, like the start_ad and subject_start_ad _time values below, is an
     * int with no unit stated in this class. Nothing here converts or bounds it, and an int caps
     * at 2147483647.
     */
    private int layer_ad_show_again_time;
    /**
     * The matchmaker values mix matchmaker_service_uid, an int that reads 0 when unset, with
     * Strings for avatar, username, wechat account and qrcorde that read null.
     */
    private String matchmaker_service_avatar;
    private int matchmaker_service_uid;
    private String matchmaker_service_username;
    private String matchmaker_wechat_account;
    private String matchmaker_wechat_qrcorde;
    /**
     * The open_ values are plain ints, not booleans, so their setters accept any int, such as 2 or
     * -1, and store it unchanged. Whatever reads them decides which values count as on, and an
     * unset one reads 0.
     */
    private int open_buy_gold;
    private int open_happy_dns;
    private int open_hide_poster_content;
    private int open_jiaoyou_advanced;
    private int open_national;
    private int open_pay;
    private int open_phone_reg;
    private int open_radar;
    private int open_reward;
    private int open_share_poster;
    private int open_site;
    private int package_share_status;
    private int publish_mode;
    /**
     * quality_cert_images is a List of Strings returned and stored by reference, so a caller
     * adding to the returned list changes this object; it is null until set.
     */
    private List<String> quality_cert_images;
    private String red_package_rank_url;
    private int register_type;
    private String rename_card_url;
    /**
     * The _tip Strings, such as reply_ban_tip here, are stored as given, with no trimming or
     * length check.
     */
    private String reply_ban_tip;
    private String retrieve_password_tip;
    private int retweet_style;
    private int search_mode;
    private String search_url;
    private int self_select;
    /**
     * setting_mode is a String although search_mode just above is an int, so a mode number arrives
     * here as text and needs parsing before numeric use.
     */
    private String setting_mode;
    /**
     * share_host and share_word are Strings stored as given; nothing here checks that share_host
     * is a valid host.
     */
    private String share_host;
    /**
     * share_layer_top_ad is a List of QfAdEntity held by reference like the other lists, so it is
     * null, not empty, until setShare_layer_top_ad runs.
     */
    private List<QfAdEntity> share_layer_top_ad;
    private String share_word;
    private String side_compress_rate;
    private String side_push_tip;
    private int site_gray;
    private int start_ad_show_again;
    private int start_ad_show_again_time;
    private int subject_start_ad_show_again_time;
    /**
     * tag_limit and title_must are ints with no range check here, so 0 or a negative value is kept
     * as given.
     */
    private int tag_limit;
    private int teen_mode_show_type;
    private int teen_mode_subject_id;
    private int title_must;
    private String today_hot_account;
    /**
     * umeng_login_num, use_x5_core and video_play_style are ints that read 0 when unset; nothing
     * here bounds them.
     */
    private int umeng_login_num;
    private int use_x5_core;
    private int video_play_style;
    /**
     * video_upload_max_filesize is an int while img_compress_max_filesize is a float, so the two
     * limits differ in kind. This one holds whole numbers only, up to 2147483647, and setting it
     * from a float such as 1.5 needs a cast that drops the .5.
     */
    private int video_upload_max_filesize;
    private String wallet_notice_url;
    /**
     * hide_wallet and meet_switch are ints, but hide_private is a String, so hide_private is
     * compared as text rather than as a number, and its unset value is null instead of 0.
     */
    private int hide_wallet;
    private int meet_switch;
    private String hide_private;
    private InitIndexEntity.White_domainEntity white_domain;

    public String getAdmin_easemob_account() {
        return admin_easemob_account;
    }

    public void setAdmin_easemob_account(String admin_easemob_account) {
        this.admin_easemob_account = admin_easemob_account;
    }

    public String getAdmin_icon() {
        return admin_icon;
    }

    public void setAdmin_icon(String admin_icon) {
        this.admin_icon = admin_icon;
    }

    public int getAdmin_uid() {
        return admin_uid;
    }

    public void setAdmin_uid(int admin_uid) {
        this.admin_uid = admin_uid;
    }

    public String getAdmin_username() {
        return admin_username;
    }

    public void setAdmin_username(String admin_username) {
        this.admin_username = admin_username;
    }

    public String getBbs_post_tip() {
        return bbs_post_tip;
    }

    public void setBbs_post_tip(String bbs_post_tip) {
        this.bbs_post_tip = bbs_post_tip;
    }

    public int getBbs_upload_num() {
        return bbs_upload_num;
    }

    public void setBbs_upload_num(int bbs_upload_num) {
        this.bbs_upload_num = bbs_upload_num;
    }

    public int getChat_group_create() {
        return chat_group_create;
    }

    public void setChat_group_create(int chat_group_create) {
        this.chat_group_create = chat_group_create;
    }

    public String getClose_site_tip() {
        return close_site_tip;
    }

    public void setClose_site_tip(String close_site_tip) {
        this.close_site_tip = close_site_tip;
    }

    public int getCreate_side_need_tag() {
        return create_side_need_tag;
    }

    public void setCreate_side_need_tag(int create_side_need_tag) {
        this.create_side_need_tag = create_side_need_tag;
    }

    public String getDefault_feedback_direct() {
        return default_feedback_direct;
    }

    public void setDefault_feedback_direct(String default_feedback_direct) {
        this.default_feedback_direct = default_feedback_direct;
    }

    public String getDefault_fid() {
        return default_fid;
    }

    public void setDefault_fid(String default_fid) {
        this.default_fid = default_fid;
    }

    public int getDefault_fid_issort() {
        return default_fid_issort;
    }

    public void setDefault_fid_issort(int default_fid_issort) {
        this.default_fid_issort = default_fid_issort;
    }

    public int getDefault_fid_type() {
        return default_fid_type;
    }

    public void setDefault_fid_type(int default_fid_type) {
        this.default_fid_type = default_fid_type;
    }

    public String getDefault_fname() {
        return default_fname;
    }

    public void setDefault_fname(String default_fname) {
        this.default_fname = default_fname;
    }

    public String getDefault_national_country() {
        return default_national_country;
    }

    public void setDefault_national_country(String default_national_country) {
        this.default_national_country = default_national_country;
    }

    public String getDefault_national_prefix() {
        return default_national_prefix;
    }

    public void setDefault_national_prefix(String default_national_prefix) {
        this.default_national_prefix = default_national_prefix;
    }

    public int getEnable_retweet() {
        return enable_retweet;
    }

    public void setEnable_retweet(int enable_retweet) {
        this.enable_retweet = enable_retweet;
    }

    public int getEnable_retweet_reply() {
        return enable_retweet_reply;
    }

    public void setEnable_retweet_reply(int enable_retweet_reply) {
        this.enable_retweet_reply = enable_retweet_reply;
    }

    public int getEnable_retweet_share() {
        return enable_retweet_share;
    }

    public void setEnable_retweet_share(int enable_retweet_share) {
        this.enable_retweet_share = enable_retweet_share;
    }

    public int getFollow_feed_recommend() {
        return follow_feed_recommend;
    }

    public void setFollow_feed_recommend(int follow_feed_recommend) {
        this.follow_feed_recommend = follow_feed_recommend;
    }

    public InitIndexEntity.ForbidVideoBean getForbid_video() {
        return forbid_video;
    }

    public void setForbid_video(InitIndexEntity.ForbidVideoBean forbid_video) {
        this.forbid_video = forbid_video;
    }

    public String getForum_compress_rate() {
        return forum_compress_rate;
    }

    public void setForum_compress_rate(String forum_compress_rate) {
        this.forum_compress_rate = forum_compress_rate;
    }

    public int getGlobal_video_compress_type() {
        return global_video_compress_type;
    }

    public void setGlobal_video_compress_type(int global_video_compress_type) {
        this.global_video_compress_type = global_video_compress_type;
    }

    public String getGold_name() {
        return gold_name;
    }

    public void setGold_name(String gold_name) {
        this.gold_name = gold_name;
    }

    public String getGold_url() {
        return gold_url;
    }

    public void setGold_url(String gold_url) {
        this.gold_url = gold_url;
    }

    public String getGuide_reply_tip() {
        return guide_reply_tip;
    }

    public void setGuide_reply_tip(String guide_reply_tip) {
        this.guide_reply_tip = guide_reply_tip;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this object, and every later call sees the change.
     */
    public List<InitIndexEntity.H5Auth> getH5_auth() {
        return h5_auth;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show up here too.
     */
    public void setH5_auth(List<InitIndexEntity.H5Auth> h5_auth) {
        this.h5_auth = h5_auth;
    }

    public List<InitIndexEntity.HappyDnsEntity> getHappy_dns_ip() {
        return happy_dns_ip;
    }

    /**
     * Stores the given list by reference; passing null makes getHappy_dns_ip return null, not an
     * empty list.
     */
    public void setHappy_dns_ip(List<InitIndexEntity.HappyDnsEntity> happy_dns_ip) {
        this.happy_dns_ip = happy_dns_ip;
    }

    /**
     * Returns the same list instance every time; calling add on the result when the field is null
     * throws NullPointerException.
     */
    public List<String> getHijack_hosts() {
        return hijack_hosts;
    }

    public void setHijack_hosts(List<String> hijack_hosts) {
        this.hijack_hosts = hijack_hosts;
    }

    public int getHome_guide_login() {
        return home_guide_login;
    }

    public void setHome_guide_login(int home_guide_login) {
        this.home_guide_login = home_guide_login;
    }

    /**
     * Returns the float as stored; widening it to double for math keeps the float's rounding error
     * rather than removing it.
     */
    public float getImg_compress_max_filesize() {
        return img_compress_max_filesize;
    }

    /**
     * Accepts any float, including negative values, NaN or infinity, and stores it unchanged.
     */
    public void setImg_compress_max_filesize(float img_compress_max_filesize) {
        this.img_compress_max_filesize = img_compress_max_filesize;
    }

    public String getImg_referer() {
        return img_referer;
    }

    public void setImg_referer(String img_referer) {
        this.img_referer = img_referer;
    }

    public int getIn_review() {
        return in_review;
    }

    public void setIn_review(int in_review) {
        this.in_review = in_review;
    }

    public int getInformation_is_show_call() {
        return information_is_show_call;
    }

    public void setInformation_is_show_call(int information_is_show_call) {
        this.information_is_show_call = information_is_show_call;
    }

    public int getIs_floor_publish_digFace() {
        return is_floor_publish_digFace;
    }

    public void setIs_floor_publish_digFace(int is_floor_publish_digFace) {
        this.is_floor_publish_digFace = is_floor_publish_digFace;
    }

    public int getIs_open_rename() {
        return is_open_rename;
    }

    public void setIs_open_rename(int is_open_rename) {
        this.is_open_rename = is_open_rename;
    }

    public int getJiaoyou_matchmaker_type() {
        return jiaoyou_matchmaker_type;
    }

    public void setJiaoyou_matchmaker_type(int jiaoyou_matchmaker_type) {
        this.jiaoyou_matchmaker_type = jiaoyou_matchmaker_type;
    }

    public int getLayer_ad_show_again_time() {
        return layer_ad_show_again_time;
    }

    public void setLayer_ad_show_again_time(int layer_ad_show_again_time) {
        this.layer_ad_show_again_time = layer_ad_show_again_time;
    }

    public String getMatchmaker_service_avatar() {
        return matchmaker_service_avatar;
    }

    public void setMatchmaker_service_avatar(String matchmaker_service_avatar) {
        this.matchmaker_service_avatar = matchmaker_service_avatar;
    }

    public int getMatchmaker_service_uid() {
        return matchmaker_service_uid;
    }

    public void setMatchmaker_service_uid(int matchmaker_service_uid) {
        this.matchmaker_service_uid = matchmaker_service_uid;
    }

    public String getMatchmaker_service_username() {
        return matchmaker_service_username;
    }

    public void setMatchmaker_service_username(String matchmaker_service_username) {
        this.matchmaker_service_username = matchmaker_service_username;
    }

    public String getMatchmaker_wechat_account() {
        return matchmaker_wechat_account;
    }

    public void setMatchmaker_wechat_account(String matchmaker_wechat_account) {
        this.matchmaker_wechat_account = matchmaker_wechat_account;
    }

    public String getMatchmaker_wechat_qrcorde() {
        return matchmaker_wechat_qrcorde;
    }

    public void setMatchmaker_wechat_qrcorde(String matchmaker_wechat_qrcorde) {
        this.matchmaker_wechat_qrcorde = matchmaker_wechat_qrcorde;
    }

    public int getOpen_buy_gold() {
        return open_buy_gold;
    }

    public void setOpen_buy_gold(int open_buy_gold) {
        this.open_buy_gold = open_buy_gold;
    }

    public int getOpen_happy_dns() {
        return open_happy_dns;
    }

    public void setOpen_happy_dns(int open_happy_dns) {
        this.open_happy_dns = open_happy_dns;
    }

    public int getOpen_hide_poster_content() {
        return open_hide_poster_content;
    }

    public void setOpen_hide_poster_content(int open_hide_poster_content) {
        this.open_hide_poster_content = open_hide_poster_content;
    }

    public int getOpen_jiaoyou_advanced() {
        return open_jiaoyou_advanced;
    }

    public void setOpen_jiaoyou_advanced(int open_jiaoyou_advanced) {
        this.open_jiaoyou_advanced = open_jiaoyou_advanced;
    }

    public int getOpen_national() {
        return open_national;
    }

    public void setOpen_national(int open_national) {
        this.open_national = open_national;
    }

    public int getOpen_pay() {
        return open_pay;
    }

    public void setOpen_pay(int open_pay) {
        this.open_pay = open_pay;
    }

    public int getOpen_phone_reg() {
        return open_phone_reg;
    }

    public void setOpen_phone_reg(int open_phone_reg) {
        this.open_phone_reg = open_phone_reg;
    }

    public int getOpen_radar() {
        return open_radar;
    }

    public void setOpen_radar(int open_radar) {
        this.open_radar = open_radar;
    }

    public int getOpen_reward() {
        return open_reward;
    }

    public void setOpen_reward(int open_reward) {
        this.open_reward = open_reward;
    }

    public int getOpen_share_poster() {
        return open_share_poster;
    }

    public void setOpen_share_poster(int open_share_poster) {
        this.open_share_poster = open_share_poster;
    }

    public int getOpen_site() {
        return open_site;
    }

    public void setOpen_site(int open_site) {
        this.open_site = open_site;
    }

    public int getPackage_share_status() {
        return package_share_status;
    }

    public void setPackage_share_status(int package_share_status) {
        this.package_share_status = package_share_status;
    }

    public int getPublish_mode() {
        return publish_mode;
    }

    public void setPublish_mode(int publish_mode) {
        this.publish_mode = publish_mode;
    }

    public List<String> getQuality_cert_images() {
        return quality_cert_images;
    }

    public void setQuality_cert_images(List<String> quality_cert_images) {
        this.quality_cert_images = quality_cert_images;
    }

    public String getRed_package_rank_url() {
        return red_package_rank_url;
    }

    public void setRed_package_rank_url(String red_package_rank_url) {
        this.red_package_rank_url = red_package_rank_url;
    }

    public int getRegister_type() {
        return register_type;
    }

    public void setRegister_type(int register_type) {
        this.register_type = register_type;
    }

    public String getRename_card_url() {
        return rename_card_url;
    }

    public void setRename_card_url(String rename_card_url) {
        this.rename_card_url = rename_card_url;
    }

    public String getReply_ban_tip() {
        return reply_ban_tip;
    }

    public void setReply_ban_tip(String reply_ban_tip) {
        this.reply_ban_tip = reply_ban_tip;
    }

    public String getRetrieve_password_tip() {
        return retrieve_password_tip;
    }

    public void setRetrieve_password_tip(String retrieve_password_tip) {
        this.retrieve_password_tip = retrieve_password_tip;
    }

    public int getRetweet_style() {
        return retweet_style;
    }

    public void setRetweet_style(int retweet_style) {
        this.retweet_style = retweet_style;
    }

    public int getSearch_mode() {
        return search_mode;
    }

    public void setSearch_mode(int search_mode) {
        this.search_mode = search_mode;
    }

    public String getSearch_url() {
        return search_url;
    }

    public void setSearch_url(String search_url) {
        this.search_url = search_url;
    }

    public int getSelf_select() {
        return self_select;
    }

    public void setSelf_select(int self_select) {
        this.self_select = self_select;
    }

    public String getSetting_mode() {
        return setting_mode;
    }

    public void setSetting_mode(String setting_mode) {
        this.setting_mode = setting_mode;
    }

    public String getShare_host() {
        return share_host;
    }

    public void setShare_host(String share_host) {
        this.share_host = share_host;
    }

    public List<QfAdEntity> getShare_layer_top_ad() {
        return share_layer_top_ad;
    }

    public void setShare_layer_top_ad(List<QfAdEntity> share_layer_top_ad) {
        this.share_layer_top_ad = share_layer_top_ad;
    }

    public String getShare_word() {
        return share_word;
    }

    public void setShare_word(String share_word) {
        this.share_word = share_word;
    }

    public String getSide_compress_rate() {
        return side_compress_rate;
    }

    public void setSide_compress_rate(String side_compress_rate) {
        this.side_compress_rate = side_compress_rate;
    }

    public String getSide_push_tip() {
        return side_push_tip;
    }

    public void setSide_push_tip(String side_push_tip) {
        this.side_push_tip = side_push_tip;
    }

    public int getSite_gray() {
        return site_gray;
    }

    public void setSite_gray(int site_gray) {
        this.site_gray = site_gray;
    }

    public int getStart_ad_show_again() {
        return start_ad_show_again;
    }

    public void setStart_ad_show_again(int start_ad_show_again) {
        this.start_ad_show_again = start_ad_show_again;
    }

    public int getStart_ad_show_again_time() {
        return start_ad_show_again_time;
    }

    public void setStart_ad_show_again_time(int start_ad_show_again_time) {
        this.start_ad_show_again_time = start_ad_show_again_time;
    }

    public int getSubject_start_ad_show_again_time() {
        return subject_start_ad_show_again_time;
    }

    public void setSubject_start_ad_show_again_time(int subject_start_ad_show_again_time) {
        this.subject_start_ad_show_again_time = subject_start_ad_show_again_time;
    }

    public int getTag_limit() {
        return tag_limit;
    }

    public void setTag_limit(int tag_limit) {
        this.tag_limit = tag_limit;
    }

    public int getTeen_mode_show_type() {
        return teen_mode_show_type;
    }

    public void setTeen_mode_show_type(int teen_mode_show_type) {
        this.teen_mode_show_type = teen_mode_show_type;
    }

    public int getTeen_mode_subject_id() {
        return teen_mode_subject_id;
    }

    public void setTeen_mode_subject_id(int teen_mode_subject_id) {
        this.teen_mode_subject_id = teen_mode_subject_id;
    }

    public int getTitle_must() {
        return title_must;
    }

    public void setTitle_must(int title_must) {
        this.title_must = title_must;
    }

    public String getToday_hot_account() {
        return today_hot_account;
    }

    public void setToday_hot_account(String today_hot_account) {
        this.today_hot_account = today_hot_account;
    }

    public int getUmeng_login_num() {
        return umeng_login_num;
    }

    public void setUmeng_login_num(int umeng_login_num) {
        this.umeng_login_num = umeng_login_num;
    }

    public int getUse_x5_core() {
        return use_x5_core;
    }

    public void setUse_x5_core(int use_x5_core) {
        this.use_x5_core = use_x5_core;
    }

    public int getVideo_play_style() {
        return video_play_style;
    }

    public void setVideo_play_style(int video_play_style) {
        this.video_play_style = video_play_style;
    }

    /**
     * Multiplying this int in int math can overflow: 3000 * 1024 * 1024 is 3145728000, past the
     * int maximum of 2147483647, so widen to long first.
     */
    public int getVideo_upload_max_filesize() {
        return video_upload_max_filesize;
    }

    public void setVideo_upload_max_filesize(int video_upload_max_filesize) {
        this.video_upload_max_filesize = video_upload_max_filesize;
    }

    public String getWallet_notice_url() {
        return wallet_notice_url;
    }

    public void setWallet_notice_url(String wallet_notice_url) {
        this.wallet_notice_url = wallet_notice_url;
    }

    public int getHide_wallet() {
        return hide_wallet;
    }

    public void setHide_wallet(int hide_wallet) {
        this.hide_wallet = hide_wallet;
    }

    public int getMeet_switch() {
        return meet_switch;
    }

    public void setMeet_switch(int meet_switch) {
        this.meet_switch = meet_switch;
    }

    public String getHide_private() {
        return hide_private;
    }

    public void setHide_private(String hide_private) {
        this.hide_private = hide_private;
    }

    /**
     * Returns null when white_domain was never set, so getWhite_domain().getConfirm() then throws
     * NullPointerException; check the result first.
     */
    public InitIndexEntity.White_domainEntity getWhite_domain() {
        return white_domain;
    }

    public void setWhite_domain(InitIndexEntity.White_domainEntity white_domain) {
        this.white_domain = white_domain;
    }

    /**
     * Value type for forbid_video: three independent ints, each 0 on a fresh instance, set and
     * read separately with no link between them.
     */
    public static class ForbidVideoBean {
        /** 1: no video may be taken or picked when publishing there (short posts, board posts, dating). */
        private int pai;
        /**
         * forum and friend are ints of the same kind as pai; setting one leaves the others
         * unchanged.
         */
        private int forum;
        private int friend;

        public int getPai() {
            return pai;
        }

        public void setPai(int pai) {
            this.pai = pai;
        }

        public int getForum() {
            return forum;
        }

        public void setForum(int forum) {
            this.forum = forum;
        }

        public int getFriend() {
            return friend;
        }

        public void setFriend(int friend) {
            this.friend = friend;
        }
    }

    /**
     * Element type of h5_auth: an int auth paired with a String scene. auth reads 0 and scene
     * reads null until set.
     */
    public static class H5Auth {

        private int auth;
        private String scene;

        public int getAuth() {
            return auth;
        }

        public void setAuth(int auth) {
            this.auth = auth;
        }

        public String getScene() {
            return scene;
        }

        public void setScene(String scene) {
            this.scene = scene;
        }
    }

    /** A domain of the site and the ips it may be reached at. */
    public static class HappyDnsEntity {
        private String domain;
        /**
         * One domain maps to a list of ip Strings kept in list order. The list is null until set
         * and is returned by reference, not copied.
         */
        private List<String> ip;

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public List<String> getIp() {
            return ip;
        }

        public void setIp(List<String> ip) {
            this.ip = ip;
        }
    }

    /**
     * Has no fields or methods of its own. It only scopes Confirm, which is why White_domainEntity
     * refers to InitIndexEntity.WhiteDomain.Confirm rather than to WhiteDomain itself.
     */
    public static class WhiteDomain {

        /**
         * Three independent Strings, content, domain and name, each null until set; nothing here
         * checks that domain is a valid host.
         */
        public static class Confirm {

            private String content;
            private String domain;
            private String name;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getDomain() {
                return domain;
            }

            public void setDomain(String domain) {
                this.domain = domain;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * Type of the white_domain field. confirm holds Confirm entries, each with content, domain and
     * name, while silence holds bare Strings with no extra fields.
     */
    public static class White_domainEntity {

        private List<InitIndexEntity.WhiteDomain.Confirm> confirm;
        /**
         * Both lists are held by reference and are null, not empty, until their setters run;
         * duplicates are kept as given.
         */
        private List<String> silence;

        public List<InitIndexEntity.WhiteDomain.Confirm> getConfirm() {
            return confirm;
        }

        public void setConfirm(List<InitIndexEntity.WhiteDomain.Confirm> confirm) {
            this.confirm = confirm;
        }

        public List<String> getSilence() {
            return silence;
        }

        public void setSilence(List<String> silence) {
            this.silence = silence;
        }
    }
}
