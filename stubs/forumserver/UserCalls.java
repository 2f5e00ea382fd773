/*
 * The forum replacement server's users ("me" part): accounts, profiles, follows and wallets, in
 * memory. The caller is the user the request's user-id header names, when its Authorization
 * header holds the token of that user's last login (the app sends both once logged in).
 *   GET  user/get-token  the session of this device (third_app_token, wapToken; login_status 1 for a caller);
 *   POST user/login {"username","password" (Base64 when "encode" is 1)}
 *                        checks the password; answers the user (user_id, username, avatar, token)
 *                        with a new token, or ret 1 "用户名或密码错误";
 *   POST user/im-account the caller's chat account: their user id, the account the app signs the IM server in
 *                        with (the login's token its password);
 *   GET  user/profile ?uid
 *                        the user's home page: ext (is_user, user, is_follow and remark_name of the caller, home_page_privacy,
 *                        share, tabs: type 1, the user's feed, and type 3, their data, for a user with a dating profile) and top: the header module (type 134) with the user,
 *                        follows, fans, hot, remark_name, and the user with their gender (which shows the page's greeting button);
 *   GET  user/gallery ?uid&last_id
 *                        the user's album: the pictures of the short posts of PaiCalls the user published, a row a post
 *                        {"dateline","direct","attaches":[{"url","big_url","side_id","content","direct"}]}, newest first, ten a page
 *                        after the post last_id; user/profile offers its tab (相册, type 2) to a user with pictures;
 *   GET  user/list ?uid&last_side_id
 *                        that feed: the short posts of PaiCalls the user published, newest first, ten a page after
 *                        last_side_id, as module 138 {"info":{"tid","like_num","is_like"}}; ext.last_side_id: the
 *                        last one's id when the page is full, else 0 (no more);
 *   POST user/update {"sign" or "gender" or "birthday","is_secrecy" or "avatar"}
 *                        changes the caller's signature (their page shows it), gender, birthday or avatar (an
 *                        uploaded key, kept as its address and answered {"avatar","is_avatar_verify": 0});
 *   GET  user/view ?id   the caller's account (id 0): user_id, username, avatar, token, phone (the one bound, else ""; the login answers it too),
 *                        gender, birthday, is_secrecy, sign; the app keeps it as its user row;
 *   POST user/profile-judge {"uid"} (form)
 *                        how complete that user's profile is: profile_done, profile_percent ("33%": the share of
 *                        gender, signature and birthday set, while not all are), face_auth_status (-1 none sent, 0 under review),
 *                        is_enterprise (1: a company account, the seed's 阿杰);
 *   POST user/follow {"follower_id" or "follower_ids" (comma-joined),"follow"} (form)
 *                        the caller follows (1) or unfollows (0) that user; counts change on both sides;
 *   GET  wallet/detail   the caller's wallet: balance, gold (gold_name), cash/charge/buy_gold entries, the tip (tips_type 1
 *                        bind a phone, 2 set the pay password);
 *   GET  wallet/balance-list ?type&page
 *                        the caller's wallet records of a type (2 balance, 4 reward, 1 gold), newest first, 10 a page;
 *   GET  wallet/withdraw-info
 *                        what the withdrawal screen reads: the balance (also the most one withdrawal takes; no minimum,
 *                        no fee), both ways (WeChat, Alipay) offered, no WeChat or Alipay account kept, phone and pwd
 *                        (1: a phone is bound, a pay password set);
 *   GET  favorite/index  the caller's collect folders (id, name, default, total: its items), the default one first made for each user;
 *   POST favorite/create {"name","is_default"} (form)
 *                        adds a folder (a new default one takes the mark from the old); answers it;
 *   POST favorite/delete {"favorite_id"} (form)
 *                        removes one of the caller's folders, with the items in it;
 *   POST forum/collect-thread ?tid&is_collect
 *                        collects a post of ForumCalls into the caller's default folder (1) or takes it out (0);
 *                        answers {"favorite": is_collect};
 *   GET  favorite/post-list ?favorite_id&cursor
 *                        a folder's items, newest first, ten a page from the cursor (the count shown), as list rows
 *                        (module 110 {"id","title","desc","direct","favorite":{"favorite_id","favorite_name"}});
 *   POST favorite/post-transfer {"favorite_id","relate_type","relate_id"} (form)
 *                        moves a collected item (relate_type 1 a short post, 2 a post) into another of the caller's folders;
 *   POST favorite/post-cancel {"relate_type","relate_id"} (form)
 *                        takes the item out of whichever folder holds it;
 *   GET  user/my-collections ?last_side_id&last_post_id
 *                        all collected items (posts and PaiCalls' short posts) as those rows, newest first, ten a page after the cursors;
 *                        ext.last_id {"side_favid","post_favid"}: the last item's number of each kind;
 *   GET  user/my-sides ?tab_id&page&endtime
 *                        the short posts of PaiCalls that the caller published (tab 0) or replied to (1), newest
 *                        first (endtime, seconds, not 0: those published up to the end of its day), ten a page: feed [{"data":{"id","content","dateline","direct","username","images",
 *                        "image" (the first picture, else the author's avatar)}}].
 *   POST user/black-add, user/black-remove {"badman_id"} (form)
 *                        the caller blocks that user or takes the block off (the user's profile then has
 *                        ext.in_blacklist 1 for the caller, in_her_blacklist 1 for the user blocked);
 *   GET  user/black-list ?page
 *                        the users the caller blocked, in the order blocked, ten a page: [{"user_id","nickname","avatar","hx_id","remove":false}];
 *   GET  user/privacy-list
 *                        the caller's privacy page (whose row opens the blacklist): every setting at its default
 *                        (protect false, the others 0; no call here changes them).
 * The account (phones are kept per account in `phones`; an sms code is printed on the console, "短信验证码 <phone>: <code>",
 * valid ten minutes, once; a wrong or spent one is refused with "验证码错误或已失效"):
 *   POST user/image-verify-code   a session key; the site asks for no picture code (open 0);
 *   POST user/send-verify-code {"phone","type"}  a code to the phone: type 0 register (705 a phone taken), 2 log in
 *                        (709 a phone no account holds), 4 bind, 5 find the password (a bound phone);
 *   POST user/check-verify-code {"phone","verifyCode"}  checks it, for user/register and user/find-pwd next;
 *   POST user/verifycode-login {"phone","verifyCode"}  logs the phone's account in (as user/login answers);
 *   POST user/register {"username","password","gender","phone"}  a new account, with a checked phone while the
 *                        site's open_phone_reg is on; GET init/avatar, init/login: the steps' texts;
 *   GET  user/national-mobile  the site's countries and their dial codes, grouped by letter;
 *   POST user/find-pwd {"phone","password"}  the checked phone's account gets the password;
 *   POST user/change-pwd {"old_pwd","new_pwd"} (form)  the caller's password, the old one checked;
 *   GET  user/bind-third-list, user/verify-my-phone-type  no QQ/WeChat/Weibo bound; 2 (bind) without a phone, else 0;
 *   POST user/send-sms-code, user/verify-sms-code  a code to the caller's own bound phone, checked;
 *   POST user/change-platform-pre {"phone","phone_code"}  who holds the phone (user_id 0: no one), the code checked;
 *   POST user/change-platform-unbind-user {"user_id","phone","phone_code"}  takes the phone off its holder (3 times a phone);
 *   POST user/change-mobile {"code","type","phone"}  binds the phone to the caller (refused while another account holds it);
 *   POST user/account-del {"reason"} (form)  closes the caller's account: it no longer logs in, its phone is freed.
 * The Me part's calls (their block at the end): user/system-background, user/upload-background (the page's cover),
 * user/organ-group (the account details: a company account, 阿杰, its rows; a person), auth/institution-auth-info (the caller's
 * company auth, 阿杰's 认证商家, and its page auth/institution), wallet/balance-detail, wallet/reward-list (the rewards given and
 * received), wallet/set-pay-pwd (after user/verify-sms-code, or with its "code"), wallet/withdraw,
 * wallet/recharge-info, wallet/recharge, wallet/gold-info, wallet/buy-gold (orders), payment/info-for-pay, payment/pay,
 * payment/query-is-pay (Alipay and WeChat are payment services: their page, pay/h5 beside the API, takes no money, so
 * an order paid there stays unpaid; the balance pays with the pay password), address/province, city, area, list, add,
 * edit, delete, set-default, user/face-auth-phone, user/face-auth, user/face-auth-status (sent for the staff's review),
 * gift/convert-index, gift/convert, gift/convert-list, user/mygift-receive, side/gift-list, user/set-reward-text,
 * package/config, package/add (a red packet and its order, paid from the balance), package/recv, package/open (the
 * share moves to the opener's wallet), package/detail-v2, package/record (received and sent), auth/list (小林 holds
 * 美食达人); init/index's quality_cert_images (the site's licences, on the explain page);
 * gift/dialog (the site's gifts, priced in coins, and the caller's coins), gift/send {gid,num,type,target_id,to_uid}
 * (the caller's coins pay for it, "金币不足" when short; the receiver gets it as a gift).
 * Calls needing a caller answer ret 1 "请先登录" without one. The site's users:
 *   1 小林 (password lin123): balance 12.50 (records +20.00 充值, -7.50 打赏), 30 金币, gifts on short post 1 from
 *     阿杰 (5.00) and 小雨 (20 金币) not yet converted;
 *   2 阿杰 (password jie456), followed by 3, phone 13800000002 (no pay password);
 *   3 小雨 (password yu789), follows 2, phone 13900000003, pay password 123456, balance 50.00.
 */
package forumserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class UserCalls {

    static final class User {
        final int id;
        final String name;
        String password;
        String token;
        String sign = "";
        /** The avatar's address ("" the site's default). */
        String avatar = "";
        String birthday = "";
        int gender;
        int secrecy;
        final Set<Integer> follows = new LinkedHashSet<>();
        /** The users this one blocked, in the order they were blocked. */
        final Set<Integer> blocked = new LinkedHashSet<>();
        long balanceCents;
        int gold;
        /** Wallet records: type -> records, oldest first. */
        final Map<Integer, List<JSONObject>> records = new LinkedHashMap<>();
        /** Collect folders, in the order they were made. */
        final List<JSONObject> folders = new ArrayList<>();
        /** Collected items, newest first: favid, relate_type (1 short post, 2 post), relate_id, favorite_id, row. */
        final List<JSONObject> collected = new ArrayList<>();
        /** The Me part's: where the last login's IP is, the cover (a system background's url or an upload), rewards given and received (type 1 money, 2 gold; newest last). */
        String ipCity = "";
        String background = "";
        final List<JSONObject> rewards = new ArrayList<>();
        /** The pay password as the app sends it (null: not set); until when an sms code checked lets it be set. */
        String payPwd;
        long payPwdCodeUntil;
        /** Shipping addresses, in the order added: aid, name, mobile, province, city, area, detail, is_default. */
        final List<JSONObject> addresses = new ArrayList<>();
        /** Real-name identification: -1 none sent, 0 under review, 1 passed; the name and ID number sent. */
        int faceAuth = -1;
        String authName = "";
        String authNumber = "";
        /** Gift income not yet converted (money in cents, coins), the conversions made (type 0 coins, 1 money: num, time), the reward text. */
        long giftCents;
        int giftGold;
        final List<JSONObject> conversions = new ArrayList<>();
        String rewardText = "";
        /** The site's auths (auth/list's group ids) this user holds. */
        final Set<Integer> auths = new LinkedHashSet<>();

        User(int id, String name, String password) {
            this.id = id;
            this.name = name;
            this.password = password;
        }

        void record(int type, String title, long cents, String date) {
            if (type == 2) {
                balanceCents += cents;
            }
            List<JSONObject> list = records.computeIfAbsent(type, t -> new ArrayList<>());
            list.add(new JSONObject().fluentPut("id", list.size() + 1).fluentPut("title", title)
                    .fluentPut("amount", (cents < 0 ? "-" : "+") + money(Math.abs(cents)))
                    .fluentPut("balance", money(balanceCents)).fluentPut("date", date));
        }
    }

    private static final int PAGE = 10;

    final Map<Integer, User> users = new LinkedHashMap<>();
    /** The remarks each user gave others (ChatCalls' user/change-show-name): uid -> (the other's uid -> remark). */
    final Map<Integer, Map<Integer, String>> remarks = new java.util.HashMap<>();
    /** Whether a user has a dating profile (MeetCalls tells). */
    java.util.function.IntPredicate dating = uid -> false;
    /** The forum's posts (ForumCalls': tid, title, content) and the short posts (PaiCalls', newest first). */
    List<JSONObject> threads = new ArrayList<>();
    List<JSONObject> sides = new ArrayList<>();
    private int nextFavid = 1;
    private final ForumServer server;

    public static UserCalls register(ForumServer server) {
        return new UserCalls(server);
    }

    private UserCalls(ForumServer server) {
        this.server = server;
        User lin = add(new User(1, "小林", "lin123"));
        lin.record(2, "充值", 2000, "2026-12-01 10:00");
        lin.record(2, "打赏", -750, "2026-12-02 21:30");
        lin.gold = 30;
        add(new User(2, "阿杰", "jie456"));
        add(new User(3, "小雨", "yu789")).follows.add(2);
        server.on("user/get-token", this::session);
        server.on("user/login", this::login);
        server.on("user/im-account", this::imAccount);
        server.on("user/profile", this::profile);
        server.on("user/update", this::update);
        server.on("user/view", this::view);
        server.on("user/profile-judge", this::profileJudge);
        server.on("user/follow", this::follow);
        server.on("wallet/detail", this::wallet);
        server.on("wallet/balance-list", this::records);
        server.on("wallet/withdraw-info", this::withdrawInfo);
        server.on("favorite/index", this::folders);
        server.on("favorite/create", this::createFolder);
        server.on("favorite/delete", this::deleteFolder);
        server.on("forum/collect-thread", this::collectThread);
        server.on("favorite/post-list", this::folderPosts);
        server.on("favorite/post-transfer", this::transfer);
        server.on("favorite/post-cancel", this::cancel);
        server.on("user/my-collections", this::collections);
        server.on("user/my-sides", this::mySides);
        server.on("user/black-add", request -> block(request, true));
        server.on("user/black-remove", request -> block(request, false));
        server.on("user/black-list", this::blackList);
        server.on("user/privacy-list", this::privacy);
        server.on("user/list", this::userList);
        server.on("user/gallery", request -> ForumServer.ok(gallery(request.intParam("uid", 0), request.intParam("last_id", 0))));
        accountCalls(server);
        registerMe(server);
    }

    private User add(User user) {
        users.put(user.id, user);
        user.folders.add(folder(1, "默认收藏夹", 1));
        return user;
    }

    synchronized User caller(ForumServer.Request request) {
        String id = request.header("user-id");
        User user = id == null ? null : users.get(Integer.parseInt(id));
        return user != null && user.token != null && user.token.equals(request.header("Authorization")) ? user : null;
    }

    private synchronized JSONObject session(ForumServer.Request request) {
        String session = UUID.randomUUID().toString();
        return ForumServer.ok(new JSONObject().fluentPut("third_app_token", session).fluentPut("wapToken", session)
                .fluentPut("login_status", caller(request) != null ? 1 : 0));
    }

    private synchronized JSONObject login(ForumServer.Request request) {
        String password = request.param("password");
        if ("1".equals(request.param("encode")) && password != null) {
            password = new String(Base64.getMimeDecoder().decode(password), StandardCharsets.UTF_8);
        }
        for (User user : users.values()) {
            if (user.name.equals(request.param("username")) && user.password.equals(password) && !closed.contains(user.id)) {
                user.token = UUID.randomUUID().toString();
                return ForumServer.ok(new JSONObject().fluentPut("user_id", user.id).fluentPut("username", user.name)
                        .fluentPut("avatar", user.avatar).fluentPut("token", user.token).fluentPut("phone", phones.getOrDefault(user.id, "")));
            }
        }
        return ForumServer.error(1, "用户名或密码错误");
    }

    private synchronized JSONObject imAccount(ForumServer.Request request) {
        User caller = caller(request);
        return caller == null ? ForumServer.error(1, "请先登录") : ForumServer.ok(String.valueOf(caller.id));
    }

    private synchronized JSONObject profile(ForumServer.Request request) {
        User user = users.get(request.intParam("uid", 0));
        if (user == null) {
            return ForumServer.error(1, "用户不存在");
        }
        User caller = caller(request);
        int isFollow = caller != null && caller.follows.contains(user.id) ? 1 : 0;
        String remark = remark(caller, user);
        JSONObject brief = new JSONObject().fluentPut("user_id", user.id).fluentPut("username", user.name)
                .fluentPut("avatar", user.avatar).fluentPut("hx_id", String.valueOf(user.id));
        JSONObject ext = new JSONObject().fluentPut("is_user", 1).fluentPut("user", brief).fluentPut("is_follow", isFollow).fluentPut("remark_name", remark)
                .fluentPut("home_page_privacy", new JSONObject()).fluentPut("tabs", tabs(user))
                .fluentPut("in_blacklist", caller != null && caller.blocked.contains(user.id) ? 1 : 0)
                .fluentPut("in_her_blacklist", caller != null && user.blocked.contains(caller.id) ? 1 : 0)
                .fluentPut("is_service_account", user.id == 3 ? 1 : 0).fluentPut("service_id", user.id == 3 ? 1 : 0) // ChatCalls' service account 1
                .fluentPut("share", new JSONObject().fluentPut("url", server.baseUrl() + "wap-view/homepage/profile/" + user.id));
        JSONObject head = new JSONObject().fluentPut("follows", String.valueOf(user.follows.size()))
                .fluentPut("fans", String.valueOf(fans(user))).fluentPut("hot", "0").fluentPut("remark_name", remark)
                .fluentPut("user", new JSONObject(brief).fluentPut("is_followed", isFollow).fluentPut("signature", user.sign).fluentPut("gender", user.gender)
                        .fluentPut("tags", new JSONObject().fluentPut("groups", new JSONArray())));
        cover(user, head);
        JSONArray top = new JSONArray();
        top.add(new JSONObject().fluentPut("type", 134).fluentPut("line", 0).fluentPut("data", head));
        return ForumServer.ok(new JSONObject().fluentPut("ext", ext).fluentPut("top", top).fluentPut("head", new JSONArray()));
    }

    /** A user page's tabs: the feed, the album for a user who posted pictures, and the data tab for a user with a dating profile. */
    private JSONArray tabs(User user) {
        JSONArray tabs = new JSONArray().fluentAdd(new JSONObject().fluentPut("text", "动态").fluentPut("type", 1));
        if (!gallery(user.id, 0).isEmpty()) {
            tabs.add(new JSONObject().fluentPut("text", "相册").fluentPut("type", 2));
        }
        return dating.test(user.id) ? tabs.fluentAdd(new JSONObject().fluentPut("text", "资料").fluentPut("type", 3)) : tabs;
    }

    private int fans(User user) {
        int fans = 0;
        for (User other : users.values()) {
            fans += other.follows.contains(user.id) ? 1 : 0;
        }
        return fans;
    }

    private synchronized JSONObject update(ForumServer.Request request) {
        User caller = caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        if (request.param("sign") != null) {
            caller.sign = request.param("sign");
        }
        caller.gender = request.intParam("gender", caller.gender);
        if (request.param("birthday") != null) {
            caller.birthday = request.param("birthday");
            caller.secrecy = request.intParam("is_secrecy", 0);
        }
        if (request.param("avatar") != null) {
            caller.avatar = server.fileUrl(request.param("avatar"));
            return ForumServer.ok(new JSONObject().fluentPut("avatar", caller.avatar).fluentPut("is_avatar_verify", 0));
        }
        return ForumServer.ok(new JSONObject());
    }

    private synchronized JSONObject view(ForumServer.Request request) {
        User caller = caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        return ForumServer.ok(new JSONObject().fluentPut("user_id", caller.id).fluentPut("username", caller.name)
                .fluentPut("avatar", caller.avatar).fluentPut("token", caller.token).fluentPut("phone", phones.getOrDefault(caller.id, "")).fluentPut("gender", caller.gender)
                .fluentPut("birthday", caller.birthday).fluentPut("is_secrecy", caller.secrecy).fluentPut("sign", caller.sign));
    }

    private synchronized JSONObject profileJudge(ForumServer.Request request) {
        User user = users.get(request.intParam("uid", 0));
        if (user == null) {
            return ForumServer.error(1, "用户不存在");
        }
        int set = (user.gender != 0 ? 1 : 0) + (user.sign.isEmpty() ? 0 : 1) + (user.birthday.isEmpty() ? 0 : 1);
        JSONObject judge = new JSONObject().fluentPut("profile_done", set == 3 ? 1 : 0).fluentPut("face_auth_status", user.faceAuth)
                .fluentPut("is_enterprise", isCompany(user) ? 1 : 0);
        return ForumServer.ok(set == 3 ? judge : judge.fluentPut("profile_percent", Math.round(set * 100f / 3) + "%"));
    }

    /** The remark the caller gave the user, "" without one (or without a caller). */
    String remark(User caller, User user) {
        return caller == null ? "" : remarks.getOrDefault(caller.id, Map.of()).getOrDefault(user.id, "");
    }

    /** Whether the user's account is a company's: one holding a company auth (institution-auth-info's), the seed's 阿杰. */
    private boolean isCompany(User user) {
        return institutionAuth(user).getIntValue("group_id") != 0;
    }

    private synchronized JSONObject follow(ForumServer.Request request) {
        User caller = caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        String ids = request.param("follower_ids");
        List<User> followed = new ArrayList<>();
        for (String id : (ids == null || ids.isEmpty() ? String.valueOf(request.intParam("follower_id", 0)) : ids).split(",")) {
            User user = users.get(Integer.parseInt(id.trim()));
            if (user == null || user == caller) {
                return ForumServer.error(1, "不能关注该用户");
            }
            followed.add(user);
        }
        for (User user : followed) {
            if (request.intParam("follow", 1) == 1) {
                caller.follows.add(user.id);
            } else {
                caller.follows.remove(user.id);
            }
        }
        return ForumServer.ok("");
    }

    private synchronized JSONObject block(ForumServer.Request request, boolean add) {
        User caller = caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        User user = users.get(request.intParam("badman_id", 0));
        if (user == null || user == caller) {
            return ForumServer.error(1, "不能拉黑该用户");
        }
        if (add) {
            caller.blocked.add(user.id);
        } else {
            caller.blocked.remove(user.id);
        }
        return ForumServer.ok(null);
    }

    private synchronized JSONObject blackList(ForumServer.Request request) {
        User caller = caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        List<Integer> blocked = new ArrayList<>(caller.blocked);
        int from = Math.min((Math.max(request.intParam("page", 1), 1) - 1) * PAGE, blocked.size());
        JSONArray list = new JSONArray();
        for (int id : blocked.subList(from, Math.min(from + PAGE, blocked.size()))) {
            list.add(new JSONObject().fluentPut("user_id", id).fluentPut("nickname", users.get(id).name)
                    .fluentPut("avatar", "").fluentPut("hx_id", String.valueOf(id)).fluentPut("remove", false));
        }
        return ForumServer.ok(list);
    }

    private synchronized JSONObject privacy(ForumServer.Request request) {
        return caller(request) == null ? ForumServer.error(1, "请先登录")
                : ForumServer.ok(new JSONObject().fluentPut("protect", false).fluentPut("user_list_who", 0)
                        .fluentPut("user_list_how_long", 0).fluentPut("chat_privacy_status", 0).fluentPut("video_download", 0)
                        .fluentPut("delete_user_custom", 0).fluentPut("delete_user_mobile", 0).fluentPut("delete_user_agreement_link", site.baseUrl() + "delete-user-agreement")
                        .fluentPut("delete_user_agreement", "注销账号后，账号将无法再登录，绑定的手机号将被解除，账号的资料无法找回。"));
    }

    private synchronized JSONObject wallet(ForumServer.Request request) {
        User caller = caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        return ForumServer.ok(new JSONObject().fluentPut("balance", money(caller.balanceCents))
                .fluentPut("gold", String.valueOf(caller.gold)).fluentPut("gold_name", "金币")
                .fluentPut("encourage_coin", "0.00").fluentPut("cash", 1).fluentPut("charge", 1).fluentPut("buy_gold", 1)
                .fluentPut("tips_type", phoneOr(caller).isEmpty() ? 1 : caller.payPwd == null ? 2 : 3)
                .fluentPut("tips", phoneOr(caller).isEmpty() ? "为了您的资金安全，请先绑定手机号" : caller.payPwd == null ? "钱包尚未激活，去设置" : ""));
    }

    private synchronized JSONObject withdrawInfo(ForumServer.Request request) {
        User caller = caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        String balance = money(caller.balanceCents);
        return ForumServer.ok(new JSONObject().fluentPut("balance", balance).fluentPut("min", 0).fluentPut("max", balance)
                .fluentPut("fee", 0).fluentPut("fee_min", 0).fluentPut("fee_max", 0).fluentPut("is_wx", 1).fluentPut("is_ali", 1)
                .fluentPut("nickname", "").fluentPut("account", "").fluentPut("ali_nickname", "").fluentPut("tips", "")
                .fluentPut("phone", phoneOr(caller).isEmpty() ? 0 : 1).fluentPut("pwd", caller.payPwd == null ? 0 : 1));
    }

    private synchronized JSONObject records(ForumServer.Request request) {
        User caller = caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        List<JSONObject> list = caller.records.getOrDefault(request.intParam("type", 2), new ArrayList<>());
        JSONArray page = new JSONArray();
        int from = (request.intParam("page", 1) - 1) * 10;
        for (int i = list.size() - 1 - from; i >= 0 && page.size() < 10; i--) {
            page.add(list.get(i));
        }
        return ForumServer.ok(page);
    }

    private static JSONObject folder(int id, String name, int isDefault) {
        return new JSONObject().fluentPut("id", id).fluentPut("name", name).fluentPut("default", isDefault).fluentPut("total", 0);
    }

    private synchronized JSONObject folders(ForumServer.Request request) {
        User caller = caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        caller.folders.forEach(folder -> folder.put("total", caller.collected.stream().filter(item -> item.getIntValue("favorite_id") == folder.getIntValue("id")).count()));
        return ForumServer.ok(caller.folders);
    }

    private synchronized JSONObject createFolder(ForumServer.Request request) {
        User caller = caller(request);
        String name = request.param("name");
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        if (name == null || name.trim().isEmpty()) {
            return ForumServer.error(1, "请输入收藏夹名称");
        }
        int isDefault = request.intParam("is_default", 0);
        if (isDefault == 1) {
            caller.folders.forEach(folder -> folder.put("default", 0));
        }
        int id = caller.folders.stream().mapToInt(folder -> folder.getIntValue("id")).max().orElse(0) + 1;
        JSONObject folder = folder(id, name.trim(), isDefault);
        caller.folders.add(folder);
        return ForumServer.ok(folder);
    }

    private synchronized JSONObject deleteFolder(ForumServer.Request request) {
        User caller = caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        int id = request.intParam("favorite_id", 0);
        boolean removed = caller.folders.removeIf(folder -> folder.getIntValue("id") == id);
        caller.collected.removeIf(item -> item.getIntValue("favorite_id") == id);
        return removed ? ForumServer.ok(new JSONObject()) : ForumServer.error(1, "收藏夹不存在");
    }

    private JSONObject defaultFolder(User user) {
        for (JSONObject folder : user.folders) {
            if (folder.getIntValue("default") == 1) {
                return folder;
            }
        }
        return user.folders.isEmpty() ? null : user.folders.get(0);
    }

    private static JSONObject folder(User user, int id) {
        for (JSONObject folder : user.folders) {
            if (folder.getIntValue("id") == id) {
                return folder;
            }
        }
        return null;
    }

    private static JSONObject collected(User user, ForumServer.Request request) {
        for (JSONObject item : user.collected) {
            if (item.getIntValue("relate_type") == request.intParam("relate_type", 0) && item.getIntValue("relate_id") == request.intParam("relate_id", 0)) {
                return item;
            }
        }
        return null;
    }

    /** A collected item as a list row (module 110) that names its folder. */
    private static JSONObject row(User user, JSONObject item) {
        JSONObject folder = folder(user, item.getIntValue("favorite_id"));
        JSONObject data = new JSONObject(new LinkedHashMap<>(item.getJSONObject("row"))).fluentPut("favorite", new JSONObject()
                .fluentPut("favorite_id", folder.getIntValue("id")).fluentPut("favorite_name", folder.getString("name")));
        return new JSONObject().fluentPut("type", 110).fluentPut("line", 1).fluentPut("data", data);
    }

    private static JSONObject page(JSONArray feed, String cursors) {
        return new JSONObject().fluentPut("feed", feed).fluentPut("head", new JSONArray()).fluentPut("top", new JSONArray()).fluentPut("cursors", cursors);
    }

    private synchronized JSONObject collectThread(ForumServer.Request request) {
        User caller = caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        int tid = request.intParam("tid", 0);
        JSONObject thread = threads.stream().filter(post -> post.getIntValue("tid") == tid).findFirst().orElse(null);
        JSONObject folder = defaultFolder(caller);
        if (thread == null || folder == null) {
            return ForumServer.error(1, thread == null ? "帖子不存在或已被删除" : "请先新建收藏夹");
        }
        int collect = request.intParam("is_collect", 1);
        collect(caller, 2, tid, collect != 1 ? null : new JSONObject().fluentPut("id", tid).fluentPut("title", thread.getString("title"))
                .fluentPut("desc", thread.getString("content")).fluentPut("direct", "forum://thread?tid=" + tid));
        return ForumServer.ok(new JSONObject().fluentPut("favorite", String.valueOf(collect)));
    }

    /** Whether the user collected the item (relate_type 1 a short post, 2 a post). */
    synchronized boolean collects(User user, int relateType, int relateId) {
        return user.collected.stream().anyMatch(item -> item.getIntValue("relate_type") == relateType && item.getIntValue("relate_id") == relateId);
    }

    /** Collects the item, as its list row, first into the user's default folder, or takes it out (no row); false without a folder. */
    synchronized boolean collect(User user, int relateType, int relateId, JSONObject row) {
        JSONObject folder = defaultFolder(user);
        if (folder == null) {
            return false;
        }
        user.collected.removeIf(item -> item.getIntValue("relate_type") == relateType && item.getIntValue("relate_id") == relateId);
        if (row != null) {
            user.collected.add(0, new JSONObject().fluentPut("favid", nextFavid++).fluentPut("relate_type", relateType).fluentPut("relate_id", relateId)
                    .fluentPut("favorite_id", folder.getIntValue("id")).fluentPut("row", row));
        }
        return true;
    }

    private synchronized JSONObject folderPosts(ForumServer.Request request) {
        User caller = caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        int id = request.intParam("favorite_id", 0);
        List<JSONObject> items = new ArrayList<>();
        caller.collected.stream().filter(item -> item.getIntValue("favorite_id") == id).forEach(items::add);
        int from = request.intParam("cursor", 0);
        JSONArray feed = new JSONArray();
        for (int i = from; i < Math.min(items.size(), from + PAGE); i++) {
            feed.add(row(caller, items.get(i)));
        }
        return folder(caller, id) == null ? ForumServer.error(1, "收藏夹不存在") : ForumServer.ok(page(feed, String.valueOf(from + feed.size())));
    }

    private synchronized JSONObject transfer(ForumServer.Request request) {
        User caller = caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        JSONObject item = collected(caller, request);
        JSONObject folder = folder(caller, request.intParam("favorite_id", 0));
        if (item == null || folder == null) {
            return ForumServer.error(1, item == null ? "收藏不存在" : "收藏夹不存在");
        }
        item.put("favorite_id", folder.getIntValue("id"));
        return ForumServer.ok(new JSONObject());
    }

    private synchronized JSONObject cancel(ForumServer.Request request) {
        User caller = caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        return caller.collected.remove(collected(caller, request)) ? ForumServer.ok(new JSONObject()) : ForumServer.error(1, "收藏不存在");
    }

    /** All the caller's collected items, newest first; the cursor is the last item's favid of each kind (1 short posts, 2 posts). */
    private synchronized JSONObject collections(ForumServer.Request request) {
        User caller = caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        int[] last = {0, request.intParam("last_side_id", 0), request.intParam("last_post_id", 0)};
        int[] next = last.clone();
        JSONArray feed = new JSONArray();
        for (JSONObject item : caller.collected) {
            int type = item.getIntValue("relate_type");
            if (feed.size() < PAGE && (last[type] == 0 || item.getIntValue("favid") < last[type])) {
                feed.add(row(caller, item));
                next[type] = item.getIntValue("favid");
            }
        }
        return ForumServer.ok(page(feed, "").fluentPut("ext", new JSONObject().fluentPut("last_id",
                new JSONObject().fluentPut("side_favid", next[1]).fluentPut("post_favid", next[2]))));
    }

    /** The short posts the caller published (tab_id 0) or replied to (1), newest first, from PaiCalls' posts; up to endtime's day when it is not 0. */
    private synchronized JSONObject mySides(ForumServer.Request request) {
        User caller = caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        int tab = request.intParam("tab_id", 0);
        long endtime = request.param("endtime") == null ? 0 : Long.parseLong(request.param("endtime"));
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject post : sides) {
            boolean replied = post.getJSONArray("replies").stream().anyMatch(reply -> ((JSONObject) reply).getJSONObject("user").getIntValue("uid") == caller.id);
            boolean inTime = endtime == 0 || post.getLongValue("dateline") < endtime + 86_400;
            if (inTime && (tab == 0 ? post.getJSONObject("author").getIntValue("uid") == caller.id : replied)) {
                mine.add(post);
            }
        }
        JSONArray feed = new JSONArray();
        int from = (request.intParam("page", 1) - 1) * PAGE;
        for (int i = Math.max(from, 0); i < Math.min(mine.size(), from + PAGE); i++) {
            JSONObject post = mine.get(i);
            JSONArray images = new JSONArray();
            for (Object attach : post.getJSONArray("attaches")) {
                JSONObject image = (JSONObject) attach;
                images.add(new JSONObject().fluentPut("url", image.getString("url")).fluentPut("w", image.getString("width")).fluentPut("h", image.getString("height")));
            }
            feed.add(new JSONObject().fluentPut("data", new JSONObject().fluentPut("id", post.getString("id")).fluentPut("content", post.getString("content"))
                    .fluentPut("dateline", post.getString("dateline")).fluentPut("direct", post.getString("direct"))
                    .fluentPut("username", post.getJSONObject("author").getString("username")).fluentPut("images", images)
                    .fluentPut("image", new JSONObject().fluentPut("url", images.isEmpty() ? post.getJSONObject("author").getString("avatar") : images.getJSONObject(0).getString("url")))));
        }
        return ForumServer.ok(new JSONObject().fluentPut("feed", feed));
    }

    /** user/gallery: the pictures of the short posts that user published, a row a post, newest first, ten a page after the post last_id. */
    private synchronized JSONArray gallery(int uid, int last) {
        JSONArray rows = new JSONArray();
        for (JSONObject post : sides) {
            int id = post.getIntValue("id");
            JSONArray pictures = new JSONArray();
            for (Object attach : post.getJSONArray("attaches")) {
                JSONObject image = (JSONObject) attach;
                if (image.getIntValue("type") == 0) {
                    pictures.add(new JSONObject().fluentPut("url", image.getString("url")).fluentPut("big_url", image.getString("origin_url"))
                            .fluentPut("width", image.getIntValue("width")).fluentPut("height", image.getIntValue("height")).fluentPut("type", 0)
                            .fluentPut("side_id", id).fluentPut("content", post.getString("content")).fluentPut("direct", post.getString("direct")));
                }
            }
            if (rows.size() < PAGE && !pictures.isEmpty() && post.getJSONObject("author").getIntValue("uid") == uid && (last == 0 || id < last)) {
                rows.add(new JSONObject().fluentPut("attaches", pictures).fluentPut("direct", post.getString("direct"))
                        .fluentPut("dateline", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(post.getLongValue("dateline") * 1000))));
            }
        }
        return rows;
    }

    /** The short posts that user published, newest first, ten a page after last_side_id, as module 138. */
    private synchronized JSONObject userList(ForumServer.Request request) {
        int uid = request.intParam("uid", 0);
        int last = request.intParam("last_side_id", 0);
        JSONArray feed = new JSONArray();
        for (JSONObject post : sides) {
            if (feed.size() < PAGE && post.getJSONObject("author").getIntValue("uid") == uid && (last == 0 || post.getIntValue("id") < last)) {
                feed.add(new JSONObject().fluentPut("type", 138).fluentPut("line", 1).fluentPut("data", new JSONObject().fluentPut("info", new JSONObject()
                        .fluentPut("tid", post.getString("id")).fluentPut("like_num", post.getString("like_num")).fluentPut("is_like", PaiCalls.liked(post, caller(request))))));
            }
        }
        int next = feed.size() < PAGE ? 0 : feed.getJSONObject(PAGE - 1).getJSONObject("data").getJSONObject("info").getIntValue("tid");
        return ForumServer.ok(page(feed, "").fluentPut("ext", new JSONObject().fluentPut("last_side_id", next).fluentPut("last_post_id", 0).fluentPut("last_year", "")));
    }

    // ---- the account: sms codes, registering, passwords, phone binding, closing the account ----

    /** The phone bound to each account: user id -> phone (as the app sends it). */
    final Map<Integer, String> phones = new LinkedHashMap<>();
    /** How often each phone was taken off the account that held it (user/change-platform-unbind-user), at most UNBINDS. */
    private final Map<String, Integer> unbinds = new LinkedHashMap<>();
    static final int UNBINDS = 3;
    /** The accounts closed (user/account-del): they no longer log in. */
    final Set<Integer> closed = new LinkedHashSet<>();
    /** The sms codes "sent": phone -> {code, valid until (ms)}; a code checked by user/check-verify-code leaves "checked" instead. */
    private final Map<String, String[]> codes = new LinkedHashMap<>();
    private final java.security.SecureRandom random = new java.security.SecureRandom();
    private ForumServer site;
    static final long CODE_MILLIS = 10 * 60_000;

    /** The phone bound to the user, or null. */
    synchronized String phoneOf(User user) {
        return user == null ? null : phones.get(user.id);
    }

    /** The phone bound to the user, or "". */
    synchronized String phoneOr(User user) {
        return phones.getOrDefault(user.id, "");
    }

    /** The account holding the phone; a phone kept without a dial code is a +86 one (the form's "+86 13800000002" finds 13800000002). */
    private User owner(String phone) {
        for (Map.Entry<Integer, String> bound : phones.entrySet()) {
            if ((bound.getValue().equals(phone) || ("+86 " + bound.getValue()).equals(phone)) && !closed.contains(bound.getKey())) {
                return users.get(bound.getKey());
            }
        }
        return null;
    }

    private void accountCalls(ForumServer server) {
        site = server;
        phones.put(2, "13800000002");
        server.on("user/image-verify-code", this::imageCode);
        server.on("user/send-verify-code", this::sendCode);
        server.on("user/check-verify-code", this::checkCode);
        server.on("user/verifycode-login", this::codeLogin);
        server.on("user/register", this::registerUser);
        server.on("user/national-mobile", request -> countries());
        server.on("init/avatar", request -> ForumServer.ok(new JSONObject().fluentPut("avatars", new JSONArray()).fluentPut("register_text", "")));
        server.on("init/login", request -> ForumServer.ok(new JSONObject().fluentPut("login_tip", "")));
        server.on("user/find-pwd", this::findPassword);
        server.on("user/change-pwd", this::changePassword);
        server.on("user/bind-third-list", request -> caller(request) == null ? ForumServer.error(1, "请先登录")
                : ForumServer.ok(new JSONObject().fluentPut("qq", 0).fluentPut("wechat", 0).fluentPut("weibo", 0)));
        server.on("user/verify-my-phone-type", request -> caller(request) == null ? ForumServer.error(1, "请先登录")
                : ForumServer.ok(new JSONObject().fluentPut("type", phoneOf(caller(request)) == null ? 2 : 0)));
        server.on("user/send-sms-code", this::sendMyCode);
        server.on("user/verify-sms-code", this::verifyMyCode);
        server.on("user/change-platform-pre", this::phoneHolder);
        server.on("user/change-mobile", this::changeMobile);
        server.on("user/change-platform-unbind-user", this::unbindHolder);
        server.on("user/account-del", this::closeAccount);
    }

    /** The site's countries {letter (of the name's pinyin), country, mobile_prefix}. */
    private final String[][] countries = {{"R", "日本", "+81"}, {"M", "美国", "+1"}, {"Z", "中国", "+86"}, {"A", "澳大利亚", "+61"}, {"Z", "中国香港", "+852"}};

    /** GET user/national-mobile: the countries grouped by letter, [{"letter","list":[{"country","mobile_prefix"}]}]. */
    private JSONObject countries() {
        Map<String, JSONArray> groups = new java.util.TreeMap<>();
        for (String[] country : countries) {
            groups.computeIfAbsent(country[0], letter -> new JSONArray()).add(new JSONObject().fluentPut("country", country[1]).fluentPut("mobile_prefix", country[2]));
        }
        JSONArray list = new JSONArray();
        groups.forEach((letter, group) -> list.add(new JSONObject().fluentPut("letter", letter).fluentPut("list", group)));
        return ForumServer.ok(list);
    }

    /** The site asks for no picture code: a session key, open 0. */
    private JSONObject imageCode(ForumServer.Request request) {
        String key = request.param("sessKey");
        return ForumServer.ok(new JSONObject().fluentPut("sessKey", key == null || key.isEmpty() ? UUID.randomUUID().toString() : key)
                .fluentPut("open", 0).fluentPut("captcha", ""));
    }

    /** A fresh code for the phone, valid CODE_MILLIS once, printed on the console (the sms gateway is outside). */
    private JSONObject send(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_MILLIS)});
        System.out.println("短信验证码 " + phone + ": " + code);
        return ForumServer.ok("");
    }

    /** Whether the code is the one sent to the phone and still valid; a good code is used up (or marked checked). */
    private boolean takeCode(String phone, String code, boolean check) {
        String[] sent = phone == null ? null : codes.get(phone);
        if (sent == null || code == null || !sent[0].equals(code.trim()) || Long.parseLong(sent[1]) < System.currentTimeMillis()) {
            return false;
        }
        if (check) {
            codes.put(phone, new String[]{"checked", sent[1]});
        } else {
            codes.remove(phone);
        }
        return true;
    }

    /** Whether user/check-verify-code passed for the phone (and is used up now). */
    private boolean takeChecked(String phone) {
        return phone != null && takeCode(phone, "checked", false);
    }

    private static String trimmed(ForumServer.Request request, String name) {
        String value = request.param(name);
        return value == null ? "" : value.trim();
    }

    /** type 0 register (a phone not bound yet, else 705), 2 log in (a bound phone, else 709), 4 bind, 5 find the password (a bound phone). */
    private synchronized JSONObject sendCode(ForumServer.Request request) {
        String phone = trimmed(request, "phone");
        int type = request.intParam("type", 0);
        if (phone.isEmpty()) {
            return ForumServer.error(1, "请输入手机号");
        }
        if (type == 0 && owner(phone) != null) {
            return ForumServer.error(705, "该手机号已被注册");
        }
        if ((type == 2 || type == 5) && owner(phone) == null) {
            return ForumServer.error(type == 2 ? 709 : 1, "该手机号未注册");
        }
        return send(phone);
    }

    private synchronized JSONObject checkCode(ForumServer.Request request) {
        return takeCode(trimmed(request, "phone"), request.param("verifyCode"), true) ? ForumServer.ok("") : ForumServer.error(1, "验证码错误或已失效");
    }

    private JSONObject signedIn(User user) {
        user.token = UUID.randomUUID().toString();
        return ForumServer.ok(new JSONObject().fluentPut("user_id", user.id).fluentPut("username", user.name).fluentPut("avatar", "")
                .fluentPut("token", user.token).fluentPut("phone", phones.getOrDefault(user.id, "")));
    }

    private synchronized JSONObject codeLogin(ForumServer.Request request) {
        String phone = trimmed(request, "phone");
        if (!takeCode(phone, request.param("verifyCode"), false)) {
            return ForumServer.error(1, "验证码错误或已失效");
        }
        User user = owner(phone);
        return user == null ? ForumServer.error(709, "该手机号未注册") : signedIn(user);
    }

    private static String password(ForumServer.Request request, String name) {
        String password = request.param(name);
        if ("1".equals(request.param("encode")) && password != null) {
            password = new String(Base64.getMimeDecoder().decode(password), StandardCharsets.UTF_8);
        }
        return password == null ? "" : password.trim();
    }

    /** A new account (username, password, gender), with the phone checked by user/check-verify-code when the site registers by phone. */
    private synchronized JSONObject registerUser(ForumServer.Request request) {
        String name = trimmed(request, "username");
        String password = password(request, "password");
        String phone = trimmed(request, "phone");
        boolean byPhone = site.getSiteSettings().getIntValue("open_phone_reg") != 0;
        if (name.isEmpty() || password.isEmpty()) {
            return ForumServer.error(1, name.isEmpty() ? "请输入用户名" : "请输入密码");
        }
        if (users.values().stream().anyMatch(user -> user.name.equals(name))) {
            return ForumServer.error(1, "该用户名已被注册");
        }
        if (byPhone && (owner(phone) != null || !takeChecked(phone))) {
            return ForumServer.error(10004, owner(phone) != null ? "该手机号已被注册" : "验证码已失效，请重新获取");
        }
        User user = add(new User(users.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1, name, password));
        user.gender = request.intParam("gender", 0);
        if (!phone.isEmpty() && byPhone) {
            phones.put(user.id, phone);
        }
        return signedIn(user);
    }

    private synchronized JSONObject findPassword(ForumServer.Request request) {
        String phone = trimmed(request, "phone");
        String password = password(request, "password");
        User user = owner(phone);
        if (user == null || password.isEmpty()) {
            return ForumServer.error(1, user == null ? "该手机号未注册" : "请输入密码");
        }
        if (!takeChecked(phone)) {
            return ForumServer.error(1, "验证码已失效，请重新获取");
        }
        user.password = password;
        user.token = null;
        return ForumServer.ok("");
    }

    private synchronized JSONObject changePassword(ForumServer.Request request) {
        User caller = caller(request);
        String old = password(request, "old_pwd");
        String changed = password(request, "new_pwd");
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        if (!caller.password.equals(old)) {
            return ForumServer.error(1, "原密码错误");
        }
        if (changed.isEmpty()) {
            return ForumServer.error(1, "请输入新密码");
        }
        caller.password = changed;
        return ForumServer.ok("");
    }

    /** A code to the caller's own bound phone (type 1 the pay password, 8 changing the phone). */
    private synchronized JSONObject sendMyCode(ForumServer.Request request) {
        User caller = caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        return phoneOf(caller) == null ? ForumServer.error(1, "请先绑定手机号") : send(phoneOf(caller));
    }

    /** Checks the code sent to the caller's bound phone; for a while then the pay password may be set. */
    private synchronized JSONObject verifyMyCode(ForumServer.Request request) {
        User caller = caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        if (!takeCode(phoneOf(caller), request.param("code"), false)) {
            return ForumServer.error(1, "验证码错误或已失效");
        }
        caller.payPwdCodeUntil = System.currentTimeMillis() + CODE_MILLIS; // the pay password may be set (wallet/set-pay-pwd)
        return ForumServer.ok("");
    }

    /** Whether the code is the one sent to the phone and still valid (not used up). */
    private boolean codeFits(String phone, String code) {
        String[] sent = codes.get(phone);
        return sent != null && sent[0].equals(code) && Long.parseLong(sent[1]) >= System.currentTimeMillis();
    }

    /** Who holds the phone (user_id 0: no one; else the account's brief and how often the phone may still be taken off it); the code is checked, not used up. */
    private synchronized JSONObject phoneHolder(ForumServer.Request request) {
        String phone = trimmed(request, "phone");
        if (caller(request) == null) {
            return ForumServer.error(1, "请先登录");
        }
        if (!codeFits(phone, trimmed(request, "phone_code"))) {
            return ForumServer.error(1, "验证码错误或已失效");
        }
        User holder = owner(phone);
        return ForumServer.ok(new JSONObject().fluentPut("user_id", holder == null ? 0 : holder.id)
                .fluentPut("username", holder == null ? "" : holder.name).fluentPut("avatar", "").fluentPut("phone", phone)
                .fluentPut("has_other_login", 1).fluentPut("unbind_max_num", UNBINDS).fluentPut("unbind_num", unbinds.getOrDefault(phone, 0))
                .fluentPut("login_time", "").fluentPut("reg_time", "").fluentPut("cash", holder == null ? "0.00" : money(holder.balanceCents)).fluentPut("encourage", "0.00"));
    }

    /** Takes the phone off the account that holds it (user_id), the code sent to it checked, at most UNBINDS times a phone. */
    private synchronized JSONObject unbindHolder(ForumServer.Request request) {
        String phone = trimmed(request, "phone");
        User holder = owner(phone);
        if (caller(request) == null) {
            return ForumServer.error(1, "请先登录");
        }
        if (!codeFits(phone, trimmed(request, "phone_code"))) {
            return ForumServer.error(1, "验证码错误或已失效");
        }
        if (holder == null || holder.id != request.intParam("user_id", 0) || unbinds.getOrDefault(phone, 0) >= UNBINDS) {
            return ForumServer.error(1, holder == null ? "该手机号未绑定账号" : "该手机号的覆盖绑定次数已用完");
        }
        unbinds.merge(phone, 1, Integer::sum);
        phones.remove(holder.id);
        return ForumServer.ok("");
    }

    /** Binds the phone to the caller (type 1 the first, 3 a change); a phone another account holds is refused. */
    private synchronized JSONObject changeMobile(ForumServer.Request request) {
        User caller = caller(request);
        String phone = trimmed(request, "phone");
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        if (owner(phone) != null && owner(phone) != caller) {
            return ForumServer.error(1, "该手机号已绑定其他账号");
        }
        if (!takeCode(phone, request.param("code"), false)) {
            return ForumServer.error(1, "验证码错误或已失效");
        }
        phones.put(caller.id, phone);
        return ForumServer.ok("");
    }

    /** Closes the caller's account: its phone is freed, its session ends and it no longer logs in. */
    private synchronized JSONObject closeAccount(ForumServer.Request request) {
        User caller = caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        closed.add(caller.id);
        phones.remove(caller.id);
        caller.token = null;
        return ForumServer.ok("");
    }

    // ---- the Me part: profile background and details, wallet records and paying, gifts, addresses, identification ----

    /** The site's system backgrounds a user may pick for their page's cover. */
    private final List<String> backgrounds = List.of("background/1.jpg", "background/2.jpg");

    private void registerMe(ForumServer server) {
        users.get(1).ipCity = "IP归属地：广东";
        users.get(2).ipCity = "IP归属地：四川";
        users.get(3).ipCity = "IP归属地：浙江";
        reward(users.get(1), users.get(2), 750, "打赏了帖子《周末去哪儿》", "2026-12-02 21:30");
        reward(users.get(3), users.get(1), 200, "打赏了你的动态", "2026-12-03 09:15");
        phones.put(3, "13900000003");
        users.get(3).payPwd = md5("123456YOUR_SALT_HERE");
        users.get(3).record(2, "充值", 5000, "2026-12-01 08:00");
        server.getSiteSettings().put("gold_name", "金币");
        server.on("wallet/set-pay-pwd", this::setPayPwd);
        server.on("wallet/withdraw", this::withdraw);
        server.on("wallet/recharge-info", request -> ForumServer.ok(new JSONObject().fluentPut("min", "1")));
        server.on("wallet/recharge", request -> order(request, "recharge", request.param("amount"), "钱包充值"));
        server.on("wallet/gold-info", request -> ForumServer.ok(new JSONObject().fluentPut("gold_name", "金币").fluentPut("price", "0.1")));
        server.on("wallet/buy-gold", this::buyGold);
        server.on("payment/info-for-pay", this::payInfo);
        server.on("payment/pay", this::pay);
        server.on("payment/query-is-pay", this::queryIsPay);
        server.on("address/province", request -> ForumServer.ok(regions(0)));
        server.on("address/city", request -> ForumServer.ok(regions(request.intParam("province_id", -1))));
        server.on("address/area", request -> ForumServer.ok(regions(request.intParam("city_id", -1))));
        server.on("address/list", request -> addresses(request, null));
        server.on("address/add", request -> addresses(request, "add"));
        server.on("address/edit", request -> addresses(request, "edit"));
        server.on("address/delete", request -> addresses(request, "delete"));
        server.on("address/set-default", request -> addresses(request, "set-default"));
        server.on("user/face-auth-phone", request -> faceAuth(request, false));
        server.on("user/face-auth", request -> faceAuth(request, true));
        server.on("user/face-auth-status", request -> {
            User caller = caller(request);
            return caller == null ? ForumServer.error(1, "请先登录") : ForumServer.ok(new JSONObject().fluentPut("status", caller.faceAuth).fluentPut("reason", ""));
        });
        gift(users.get(2), users.get(1), 1, 1, "鲜花", 500, 0, "2026-12-03 10:00");
        gift(users.get(3), users.get(1), 1, 1, "蛋糕", 0, 20, "2026-12-03 11:00");
        server.on("gift/convert-index", this::giftIncome);
        server.on("gift/convert", this::giftConvert);
        server.on("gift/convert-list", this::giftConversions);
        server.on("user/mygift-receive", this::giftsReceived);
        server.on("side/gift-list", this::giftList);
        server.on("gift/dialog", request -> {
            User caller = caller(request);
            JSONArray list = new JSONArray();
            for (int i = 0; i < GIFTS.length; i++) {
                list.add(new JSONObject().fluentPut("id", i + 1).fluentPut("name", GIFTS[i][0]).fluentPut("cover", "").fluentPut("gold", GIFTS[i][1]));
            }
            return ForumServer.ok(new JSONObject().fluentPut("list", list).fluentPut("gold", caller == null ? 0 : caller.gold));
        });
        server.on("gift/send", this::sendGift);
        server.on("user/set-reward-text", request -> {
            User caller = caller(request);
            String text = request.param("text") == null ? "" : request.param("text").trim();
            if (caller == null || text.isEmpty()) {
                return ForumServer.error(1, caller == null ? "请先登录" : "请输入文案");
            }
            caller.rewardText = text;
            return ForumServer.ok("");
        });
        server.page("pay/h5", request -> "<html><body><p>支付宝（替身）：本订单未支付，此处不收款</p></body></html>");
        server.on("user/system-background", request -> ForumServer.ok(new JSONObject().fluentPut("list", systemBackgrounds(server, caller(request)))));
        server.on("user/upload-background", this::uploadBackground);
        server.on("user/organ-group", this::organGroup);
        server.on("wallet/balance-detail", this::balanceDetail);
        server.on("wallet/reward-list", this::rewardList);
        server.on("package/config", request -> ForumServer.ok(new JSONObject().fluentPut("share_max", 200).fluentPut("share_min", 0.01)
                .fluentPut("share_num", 100).fluentPut("share_status", 1).fluentPut("bottom_text", "未领取的红包，24小时后退回").fluentPut("description_text", "")));
        server.on("package/add", this::addPacket);
        server.on("package/recv", request -> openPacket(request, false));
        server.on("package/open", request -> openPacket(request, true));
        server.on("package/detail-v2", this::packetDetail);
        server.on("package/record", this::packetRecord);
        server.getSiteSettings().put("quality_cert_images", new JSONArray(List.of(server.baseUrl() + "cert/license.jpg", server.baseUrl() + "cert/permit.jpg")));
        users.get(1).auths.add(11);
        server.on("auth/list", this::authList);
        users.get(2).auths.add(21); // the company account's auth
        server.on("auth/institution-auth-info", request -> caller(request) == null ? ForumServer.error(1, "请先登录") : ForumServer.ok(institutionAuth(caller(request))));
        server.page("auth/institution", request -> {
            User user = users.get(request.intParam("uid", 0));
            JSONObject auth = user == null ? null : institutionAuth(user);
            return "<html><body><h1>机构认证</h1><p>" + (auth == null ? "用户不存在" : auth.getString("name") + "：" + auth.getString("text")) + "</p></body></html>";
        });
    }

    /** user/organ-group {user_id}: a company account (profile-judge's is_enterprise) is an organisation (user_type 1), its type and auth as rows, its auth's page; a person is user_type 0. */
    private synchronized JSONObject organGroup(ForumServer.Request request) {
        User user = users.get(request.intParam("user_id", 0));
        if (user == null || !isCompany(user)) {
            return ForumServer.ok(new JSONObject().fluentPut("user_type", 0).fluentPut("auth_url", "").fluentPut("group", new JSONArray()));
        }
        JSONObject auth = institutionAuth(user);
        return ForumServer.ok(new JSONObject().fluentPut("user_type", 1).fluentPut("auth_url", auth.getString("direct")).fluentPut("group", new JSONArray()
                .fluentAdd(new JSONObject().fluentPut("title", "账号类型").fluentPut("value", "企业"))
                .fluentAdd(new JSONObject().fluentPut("title", "认证").fluentPut("value", auth.getString("name")))));
    }

    /** A user's institution auth: the company auth (auth/list type 3) they hold, else none yet; its page on the site. */
    private synchronized JSONObject institutionAuth(User user) {
        Integer held = AUTHS.get(3).keySet().stream().filter(user.auths::contains).findFirst().orElse(null);
        return new JSONObject().fluentPut("group_id", held == null ? 0 : held).fluentPut("name", held == null ? "机构认证" : AUTHS.get(3).get(held))
                .fluentPut("text", held == null ? "未认证" : "已认证").fluentPut("is_show", held == null ? 0 : 1).fluentPut("badge", "").fluentPut("color", "")
                .fluentPut("allow_change", 0).fluentPut("is_vip", 0).fluentPut("direct", server.baseUrl() + "auth/institution?uid=" + user.id);
    }

    /** The site's auths: type 1 a person's, 3 a company's: group_id -> name. */
    private static final Map<Integer, Map<Integer, String>> AUTHS = Map.of(1, Map.of(11, "美食达人", 12, "认证摄影师"), 3, Map.of(21, "认证商家"));

    /** auth/list {type}: the site's auths of that type, each with whether the caller holds it (text, is_show) and the site's word on them. */
    private synchronized JSONObject authList(ForumServer.Request request) {
        User caller = caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        JSONArray list = new JSONArray();
        new java.util.TreeMap<>(AUTHS.getOrDefault(request.intParam("type", 1), Map.of())).forEach((id, name) -> {
            boolean held = caller.auths.contains(id);
            list.add(new JSONObject().fluentPut("group_id", id).fluentPut("name", name).fluentPut("badge", "").fluentPut("direct", "")
                    .fluentPut("text", held ? "已认证" : "申请认证").fluentPut("color", held ? "999999" : "4c9ee8").fluentPut("is_show", held ? 1 : 0)
                    .fluentPut("allow_change", 0).fluentPut("is_vip", 0).fluentPut("tag", new JSONArray()));
        });
        return ForumServer.ok(new JSONObject().fluentPut("instructions", "认证后，名字旁显示认证标识").fluentPut("list", list));
    }

    /** The system backgrounds, the caller's own marked (is_check 1). */
    private synchronized JSONArray systemBackgrounds(ForumServer server, User caller) {
        JSONArray list = new JSONArray();
        for (String url : backgrounds) {
            boolean mine = caller != null && caller.background.equals(server.baseUrl() + url);
            list.add(new JSONObject().fluentPut("url", server.baseUrl() + url).fluentPut("is_enable", 1).fluentPut("is_check", mine ? 1 : 0).fluentPut("is_review", 0));
        }
        return list;
    }

    /** The page's cover: a system background by its number (cover, from 1), an upload as attach.origin_url; the IP's place. */
    private void cover(User user, JSONObject head) {
        int system = 0;
        for (int i = 0; i < backgrounds.size(); i++) {
            system = user.background.endsWith("/" + backgrounds.get(i)) ? i + 1 : system;
        }
        head.fluentPut("cover", system > 0 || user.background.isEmpty() ? Math.max(system, 1) : 0).fluentPut("ip_city", user.ipCity)
                .fluentPut("attach", system > 0 || user.background.isEmpty() ? null : new JSONObject().fluentPut("origin_url", user.background));
    }

    private synchronized JSONObject uploadBackground(ForumServer.Request request) {
        User caller = caller(request);
        String background = request.param("background");
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        if (background == null || background.trim().isEmpty()) {
            return ForumServer.error(1, "请选择背景图");
        }
        caller.background = background.trim();
        return ForumServer.ok(new JSONObject().fluentPut("is_check", 0));
    }

    /** One balance record of the caller (wallet/balance-list's id) as key/value rows and a note. */
    private synchronized JSONObject balanceDetail(ForumServer.Request request) {
        User caller = caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        int id = request.intParam("id", 0);
        for (JSONObject record : caller.records.getOrDefault(2, new ArrayList<>())) {
            if (record.getIntValue("id") == id) {
                JSONArray list = new JSONArray();
                for (String[] row : new String[][]{{"类型", "title"}, {"金额", "amount"}, {"余额", "balance"}, {"时间", "date"}}) {
                    list.add(new JSONObject().fluentPut("key", row[0]).fluentPut("val", record.getString(row[1])));
                }
                return ForumServer.ok(new JSONObject().fluentPut("list", list).fluentPut("note", record.getString("title")));
            }
        }
        return ForumServer.error(1, "账单不存在");
    }

    /** A reward from one user to another: a record on each side (the seed's; its balance records stand apart). */
    void reward(User from, User to, long cents, String desc, String date) {
        from.rewards.add(new JSONObject().fluentPut("type", 1).fluentPut("cents", -cents).fluentPut("user", to.id).fluentPut("desc", desc).fluentPut("date", date));
        to.rewards.add(new JSONObject().fluentPut("type", 1).fluentPut("cents", cents).fluentPut("user", from.id).fluentPut("desc", desc).fluentPut("date", date));
    }

    /** The rewards the caller gave and received of a type (1 money, 2 gold), newest first, ten a page; user is the other side. */
    private synchronized JSONObject rewardList(ForumServer.Request request) {
        User caller = caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        int type = request.intParam("type", 1);
        List<JSONObject> mine = new ArrayList<>();
        for (int i = caller.rewards.size() - 1; i >= 0; i--) {
            if (caller.rewards.get(i).getIntValue("type") == type) {
                mine.add(caller.rewards.get(i));
            }
        }
        JSONArray page = new JSONArray();
        int from = (Math.max(request.intParam("page", 1), 1) - 1) * PAGE;
        for (JSONObject reward : mine.subList(Math.min(from, mine.size()), Math.min(from + PAGE, mine.size()))) {
            long cents = reward.getLongValue("cents");
            User other = users.get(reward.getIntValue("user"));
            page.add(new JSONObject().fluentPut("amount", (cents < 0 ? "-" : "+") + (type == 1 ? money(Math.abs(cents)) : String.valueOf(Math.abs(cents))))
                    .fluentPut("date", reward.getString("date")).fluentPut("desc", reward.getString("desc")).fluentPut("sourcetype", 3).fluentPut("sourceid", "0").fluentPut("sourcelink", "")
                    .fluentPut("user", new JSONObject().fluentPut("username", other.name).fluentPut("avatar", "").fluentPut("is_vip", 0)));
        }
        return ForumServer.ok(page);
    }

    // -- the sms codes (an outside gateway: the code "sent" is printed on the console), the pay password, withdrawals --

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized JSONObject setPayPwd(ForumServer.Request request) {
        User caller = caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        String code = request.param("code");
        if (code != null && !takeCode(phoneOf(caller), code, false)) {
            return ForumServer.error(1, "验证码错误或已失效");
        }
        if (code == null && System.currentTimeMillis() > caller.payPwdCodeUntil) {
            return ForumServer.error(1, "请先验证手机号");
        }
        if (request.param("pwd") == null || request.param("pwd").isEmpty()) {
            return ForumServer.error(1, "请填写密码");
        }
        caller.payPwd = request.param("pwd");
        caller.payPwdCodeUntil = 0;
        return ForumServer.ok("");
    }

    private static long cents(String yuan) {
        try {
            return Math.round(Double.parseDouble(yuan) * 100);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /** wallet/withdraw {amount, pwd, type, account, name}: with the pay password, the amount leaves the balance as a record. */
    private synchronized JSONObject withdraw(ForumServer.Request request) {
        User caller = caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        long cents = cents(request.param("amount"));
        if (phoneOr(caller).isEmpty() || caller.payPwd == null) {
            return ForumServer.error(1, phoneOr(caller).isEmpty() ? "尚未绑定手机号" : "钱包尚未激活");
        }
        if (!caller.payPwd.equals(request.param("pwd"))) {
            return ForumServer.error(1, "支付密码错误");
        }
        if (cents <= 0 || cents > caller.balanceCents) {
            return ForumServer.error(1, cents <= 0 ? "请输入正确的提现金额" : "余额不足");
        }
        caller.record(2, "提现", -cents, now());
        return ForumServer.ok("");
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
    }

    // -- orders: recharges and coins paid through the payment services (stand-ins that never take money), or from the balance --

    /** order id -> {id, uid, kind (recharge, gold), cents, title, num, is_pay}. */
    private final Map<Integer, JSONObject> orders = new LinkedHashMap<>();

    synchronized JSONObject order(ForumServer.Request request, String kind, String yuan, String title) {
        User caller = caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        long cents = cents(yuan);
        if (cents <= 0) {
            return ForumServer.error(1, "请输入正确的金额");
        }
        JSONObject order = new JSONObject().fluentPut("id", orders.size() + 1).fluentPut("uid", caller.id).fluentPut("kind", kind)
                .fluentPut("cents", cents).fluentPut("title", title).fluentPut("is_pay", 0);
        orders.put(order.getIntValue("id"), order);
        return ForumServer.ok("recharge".equals(kind) ? new JSONObject().fluentPut("order_id", order.getIntValue("id")).fluentPut("min", "1") : order.getIntValue("id"));
    }

    /** What an order does once paid (a video bought). */
    synchronized void whenPaid(int orderId, Runnable paid) {
        orders.get(orderId).put("when_paid", paid);
    }

    /** wallet/buy-gold {num}: an order for that many coins at 0.10 each; answers its id. */
    private JSONObject buyGold(ForumServer.Request request) {
        int num = request.intParam("num", 0);
        JSONObject answer = order(request, "gold", money(num * 10L), "购买" + num + "金币");
        if (answer.getIntValue("ret") == 0) {
            synchronized (this) {
                orders.get(answer.getIntValue("data")).put("num", num);
            }
        }
        return answer;
    }

    private synchronized JSONObject callersOrder(ForumServer.Request request) {
        User caller = caller(request);
        JSONObject order = orders.get(request.intParam("order_id", 0));
        return caller == null || order == null || order.getIntValue("uid") != caller.id ? null : order;
    }

    /** payment/info-for-pay {order_id}: the order's title and price, and the ways to pay it (Alipay, WeChat, the balance but for a recharge). */
    private synchronized JSONObject payInfo(ForumServer.Request request) {
        JSONObject order = callersOrder(request);
        if (order == null) {
            return ForumServer.error(1, "订单不存在");
        }
        User caller = users.get(order.getIntValue("uid"));
        JSONArray types = new JSONArray();
        types.add(new JSONObject().fluentPut("pay_type", 8).fluentPut("is_default", 1).fluentPut("desc", "支付宝").fluentPut("err_code", 0));
        types.add(new JSONObject().fluentPut("pay_type", 4).fluentPut("is_default", 0).fluentPut("desc", "微信").fluentPut("err_code", 0));
        if (!"recharge".equals(order.getString("kind"))) {
            int err = caller.payPwd == null ? 1 : caller.balanceCents < order.getLongValue("cents") ? 2 : 0;
            types.add(new JSONObject().fluentPut("pay_type", 2).fluentPut("is_default", 0).fluentPut("err_code", err)
                    .fluentPut("desc", err == 0 ? "钱包余额" + money(caller.balanceCents) + "元" : "钱包"));
        }
        return ForumServer.ok(new JSONObject().fluentPut("title", order.getString("title")).fluentPut("price", money(order.getLongValue("cents")) + "元").fluentPut("pay_types", types));
    }

    /**
     * payment/pay {order_id, pay_type, key}: Alipay (8) and WeChat (4) answer their payment page, the
     * stand-in's, where nothing is paid (is_pay 0); the balance (2) with the pay password pays at once.
     */
    private synchronized JSONObject pay(ForumServer.Request request) {
        JSONObject order = callersOrder(request);
        if (order == null || order.getIntValue("is_pay") == 1) {
            return ForumServer.error(1, order == null ? "订单不存在" : "订单已支付");
        }
        User caller = users.get(order.getIntValue("uid"));
        int type = request.intParam("pay_type", 0);
        if (type != 2) {
            return ForumServer.ok(new JSONObject().fluentPut("is_pay", 0).fluentPut("href", site.baseUrl() + "pay/h5?order_id=" + order.getIntValue("id")));
        }
        long cents = order.getLongValue("cents");
        if (caller.payPwd == null || !caller.payPwd.equals(request.param("key"))) {
            return ForumServer.error(1, caller.payPwd == null ? "钱包尚未激活" : "支付密码错误");
        }
        if ("recharge".equals(order.getString("kind")) || cents > caller.balanceCents) {
            return ForumServer.error(1, "余额不足");
        }
        caller.record(2, order.getString("title"), -cents, now());
        if ("gold".equals(order.getString("kind"))) {
            caller.gold += order.getIntValue("num");
        }
        if (order.get("when_paid") instanceof Runnable) {
            ((Runnable) order.get("when_paid")).run();
        }
        if ("package".equals(order.getString("kind"))) {
            packets.get(order.getIntValue("package_id")).put("paid", 1);
        }
        order.put("is_pay", 1);
        return ForumServer.ok(new JSONObject().fluentPut("is_pay", 1));
    }

    private synchronized JSONObject queryIsPay(ForumServer.Request request) {
        JSONObject order = callersOrder(request);
        return order == null ? ForumServer.error(1, "订单不存在") : ForumServer.ok(new JSONObject().fluentPut("is_pay", order.getIntValue("is_pay")).toJSONString());
    }

    // -- real-name identification (the face capture is a device: no video is checked here; the site's staff review what is sent) --

    /**
     * user/face-auth-phone {name, number}: the caller's state (auth_status) and, while none is sent, the phones of the
     * accounts that sent this ID number, masked, one a line; user/face-auth {name, number, action, video}: sends it for review.
     */
    private synchronized JSONObject faceAuth(ForumServer.Request request, boolean send) {
        User caller = caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        String name = request.param("name") == null ? "" : request.param("name").trim();
        String number = request.param("number") == null ? "" : request.param("number").trim().toUpperCase();
        if (name.isEmpty() || !number.matches("\\d{17}[\\dX]")) {
            return ForumServer.error(1, name.isEmpty() ? "请输入姓名" : "请输入正确的身份证号");
        }
        if (caller.faceAuth != -1) {
            return ForumServer.ok(new JSONObject().fluentPut("auth_status", caller.faceAuth).fluentPut("is_auth", caller.faceAuth == 1 ? 1 : 0).fluentPut("message", ""));
        }
        if (send) {
            caller.faceAuth = 0;
            caller.authName = name;
            caller.authNumber = number;
            return ForumServer.ok(new JSONObject().fluentPut("auth_status", 0).fluentPut("is_auth", 0).fluentPut("message", ""));
        }
        StringBuilder phones = new StringBuilder();
        for (User user : users.values()) {
            if (number.equals(user.authNumber) && !phoneOr(user).isEmpty()) {
                phones.append(phones.length() == 0 ? "" : "\n").append(phoneOr(user), 0, 3).append("****").append(phoneOr(user).substring(7));
            }
        }
        return ForumServer.ok(new JSONObject().fluentPut("auth_status", -1).fluentPut("message", "").fluentPut("phones", phones.toString())
                .fluentPut("action", 1).fluentPut("action_str", "请眨眼"));
    }

    // -- gifts: those sent on a post (type, target_id) count for the receiver's income, which converts to money or coins --

    /** The gifts sent, oldest first: from, to, type, target_id, name, cents, gold, time. */
    final List<JSONObject> gifts = new ArrayList<>();

    /** The site's gifts: name, price in coins. */
    private static final Object[][] GIFTS = {{"鲜花", 10}, {"蛋糕", 20}};

    /** gift/send: the caller gives num of a gift to to_uid, paid in coins. */
    private synchronized JSONObject sendGift(ForumServer.Request request) {
        User caller = caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        int gid = request.intParam("gid", 0);
        int num = Math.max(request.intParam("num", 1), 1);
        User to = users.get(request.intParam("to_uid", 0));
        if (gid < 1 || gid > GIFTS.length) {
            return ForumServer.error(1, "请选择礼物");
        }
        if (to == null || to.id == caller.id) {
            return ForumServer.error(1, "不能给自己送礼物");
        }
        int cost = (int) GIFTS[gid - 1][1] * num;
        if (caller.gold < cost) {
            return ForumServer.error(1, "金币不足");
        }
        caller.gold -= cost;
        gift(caller, to, request.intParam("type", 0), request.intParam("target_id", 0), (String) GIFTS[gid - 1][0], 0, cost, now());
        return ForumServer.ok(new JSONObject());
    }

    void gift(User from, User to, int type, int targetId, String name, long cents, int gold, String time) {
        gifts.add(new JSONObject().fluentPut("from", from.id).fluentPut("to", to.id).fluentPut("type", type).fluentPut("target_id", targetId)
                .fluentPut("name", name).fluentPut("cents", cents).fluentPut("gold", gold).fluentPut("time", time));
        to.giftCents += cents;
        to.giftGold += gold;
    }

    private synchronized JSONObject giftIncome(ForumServer.Request request) {
        User caller = caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        return ForumServer.ok(new JSONObject()
                .fluentPut("cash", new JSONObject().fluentPut("is_open", 1).fluentPut("num", money(caller.giftCents)).fluentPut("text", "收到礼物的现金收益可兑换到钱包余额"))
                .fluentPut("gold", new JSONObject().fluentPut("is_open", 1).fluentPut("num", String.valueOf(caller.giftGold)).fluentPut("text", "收到礼物的金币收益可兑换为金币")));
    }

    /** gift/convert {type}: all of that income (0 coins, 1 money) into the wallet, listed among the conversions. */
    private synchronized JSONObject giftConvert(ForumServer.Request request) {
        User caller = caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        int type = request.intParam("type", 0);
        if (type == 1 ? caller.giftCents == 0 : caller.giftGold == 0) {
            return ForumServer.error(1, "暂无可兑换的收益");
        }
        String num = type == 1 ? money(caller.giftCents) : String.valueOf(caller.giftGold);
        if (type == 1) {
            caller.record(2, "礼物收益兑换", caller.giftCents, now());
            caller.giftCents = 0;
        } else {
            caller.gold += caller.giftGold;
            caller.giftGold = 0;
        }
        caller.conversions.add(new JSONObject().fluentPut("type", type).fluentPut("num", num).fluentPut("time", now()));
        return ForumServer.ok(new JSONObject().fluentPut("title", "兑换成功").fluentPut("msg", "已兑换" + num + (type == 1 ? "元到钱包余额" : "金币")));
    }

    private synchronized JSONObject giftConversions(ForumServer.Request request) {
        User caller = caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        int type = request.intParam("type", 0);
        JSONArray list = new JSONArray();
        long total = 0;
        for (int i = caller.conversions.size() - 1; i >= 0; i--) {
            JSONObject conversion = caller.conversions.get(i);
            if (conversion.getIntValue("type") == type) {
                list.add(new JSONObject().fluentPut("num", conversion.getString("num")).fluentPut("time", conversion.getString("time")));
                total += type == 1 ? cents(conversion.getString("num")) : Long.parseLong(conversion.getString("num"));
            }
        }
        int from = (Math.max(request.intParam("page", 1), 1) - 1) * PAGE;
        return ForumServer.ok(new JSONObject().fluentPut("total", type == 1 ? money(total) : String.valueOf(total))
                .fluentPut("list", new JSONArray(list.subList(Math.min(from, list.size()), Math.min(from + PAGE, list.size())))));
    }

    /** user/mygift-receive: the gifts the caller received, newest first, and the income not yet converted. */
    private synchronized JSONObject giftsReceived(ForumServer.Request request) {
        User caller = caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        JSONArray log = new JSONArray();
        for (int i = gifts.size() - 1; i >= 0; i--) {
            JSONObject gift = gifts.get(i);
            if (gift.getIntValue("to") == caller.id) {
                User from = users.get(gift.getIntValue("from"));
                log.add(new JSONObject().fluentPut("user_id", from.id).fluentPut("user_name", from.name).fluentPut("avatar", "").fluentPut("gift_info", gift.getString("name"))
                        .fluentPut("cost", gift.getLongValue("cents") > 0 ? money(gift.getLongValue("cents")) + "元" : gift.getIntValue("gold") + "金币")
                        .fluentPut("type", gift.getIntValue("type")).fluentPut("type_name", "动态").fluentPut("target_id", gift.getIntValue("target_id")));
            }
        }
        int from = (Math.max(request.intParam("page", 1), 1) - 1) * PAGE;
        return ForumServer.ok(new JSONObject().fluentPut("cash", money(caller.giftCents)).fluentPut("gold", String.valueOf(caller.giftGold)).fluentPut("pay_enable", 1)
                .fluentPut("cash_convert", 1).fluentPut("gold_convert", 1).fluentPut("gifts_num", String.valueOf(log.size()))
                .fluentPut("log", new JSONArray(log.subList(Math.min(from, log.size()), Math.min(from + PAGE, log.size())))));
    }

    /** side/gift-list {type, target_id}: that post's gifts by kind (items), its givers ranked by what they gave (rank) and the caller's place (user_send). */
    private synchronized JSONObject giftList(ForumServer.Request request) {
        User caller = caller(request);
        Map<String, Integer> kinds = new LinkedHashMap<>();
        Map<Integer, long[]> givers = new LinkedHashMap<>();
        for (JSONObject gift : gifts) {
            if (gift.getIntValue("type") == request.intParam("type", 0) && gift.getIntValue("target_id") == request.intParam("target_id", 0)) {
                kinds.merge(gift.getString("name"), 1, Integer::sum);
                long[] given = givers.computeIfAbsent(gift.getIntValue("from"), id -> new long[2]);
                given[0] += gift.getLongValue("cents");
                given[1] += gift.getIntValue("gold");
            }
        }
        JSONArray items = new JSONArray();
        kinds.forEach((name, num) -> items.add(new JSONObject().fluentPut("cover", "").fluentPut("num", num)));
        List<Map.Entry<Integer, long[]>> ranked = new ArrayList<>(givers.entrySet());
        ranked.sort((a, b) -> Long.compare(b.getValue()[0] + b.getValue()[1] * 10, a.getValue()[0] + a.getValue()[1] * 10));
        JSONArray rank = new JSONArray();
        JSONObject mine = null;
        for (Map.Entry<Integer, long[]> giver : ranked) {
            User from = users.get(giver.getKey());
            JSONObject row = new JSONObject().fluentPut("sender_id", from.id).fluentPut("sender_name", from.name).fluentPut("avatar", "").fluentPut("is_vip", 0)
                    .fluentPut("cash_cost", money(giver.getValue()[0])).fluentPut("gold_cost", String.valueOf(giver.getValue()[1]))
                    .fluentPut("hot", "人气值" + (giver.getValue()[0] / 10 + giver.getValue()[1])).fluentPut("rank", String.valueOf(rank.size() + 1));
            rank.add(row);
            mine = caller != null && caller.id == from.id ? row : mine;
        }
        int from = (Math.max(request.intParam("page", 1), 1) - 1) * PAGE;
        return ForumServer.ok(new JSONObject().fluentPut("items", items).fluentPut("user_send", mine)
                .fluentPut("rank", new JSONArray(rank.subList(Math.min(from, rank.size()), Math.min(from + PAGE, rank.size())))));
    }

    // -- shipping addresses --

    /** The regions: id, name, the id of the region it lies in (0 for a province). */
    private static final Object[][] REGIONS = {{1, "广东省", 0}, {2, "四川省", 0}, {11, "广州市", 1}, {12, "深圳市", 1}, {21, "成都市", 2},
            {111, "天河区", 11}, {112, "越秀区", 11}, {121, "南山区", 12}, {211, "武侯区", 21}};

    private static JSONArray regions(int in) {
        JSONArray list = new JSONArray();
        for (Object[] region : REGIONS) {
            if ((int) region[2] == in) {
                list.add(new JSONObject().fluentPut("id", region[0]).fluentPut("name", region[1]));
            }
        }
        return list;
    }

    /** address/list, add, edit, delete, set-default: the caller's addresses (one default at most; a new first one is it). */
    private synchronized JSONObject addresses(ForumServer.Request request, String change) {
        User caller = caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        int aid = request.intParam("aid", 0);
        JSONObject address = caller.addresses.stream().filter(a -> a.getIntValue("aid") == aid).findFirst().orElse(null);
        if (change != null && !"add".equals(change) && address == null) {
            return ForumServer.error(1, "地址不存在");
        }
        if ("add".equals(change) || "edit".equals(change)) {
            String[] fields = {"name", "mobile", "province", "city", "area", "detail"};
            for (String field : fields) {
                if (request.param(field) == null || request.param(field).trim().isEmpty()) {
                    return ForumServer.error(1, "请完整填写收货地址");
                }
            }
            if (!request.param("mobile").trim().matches("1\\d{10}")) {
                return ForumServer.error(1, "请输入正确的手机号码");
            }
            if (address == null) {
                address = new JSONObject().fluentPut("aid", caller.addresses.stream().mapToInt(a -> a.getIntValue("aid")).max().orElse(0) + 1);
                caller.addresses.add(address);
            }
            for (String field : fields) {
                address.put(field, request.param(field).trim());
            }
            change = request.intParam("is_default", 0) == 1 || caller.addresses.size() == 1 ? "set-default" : "";
            address.put("is_default", 0);
        }
        if ("delete".equals(change)) {
            caller.addresses.remove(address);
        } else if ("set-default".equals(change)) {
            caller.addresses.forEach(a -> a.put("is_default", 0));
            address.put("is_default", 1);
        }
        return change == null ? ForumServer.ok(caller.addresses) : ForumServer.ok("");
    }

    // -- red packets: package/add makes the packet and its order, paid from the balance (payment/pay); others open it --

    /** package id -> {id, uid, type (0 a fixed amount each, 1 lucky), source, sourceid, num, cents, msg, time, paid, takers [{uid, cents, time}]}. */
    private final Map<Integer, JSONObject> packets = new LinkedHashMap<>();
    private final java.util.Random luck = new java.util.Random();

    /** package/add {type, source, source_id, num, sum, msg}: the packet, live once its order ("发红包") is paid; answers {order_id}. */
    private synchronized JSONObject addPacket(ForumServer.Request request) {
        int num = request.intParam("num", 0);
        long cents = cents(request.param("sum"));
        if (num < 1 || cents < num || cents > 20000L * num) {
            return ForumServer.error(1, num < 1 ? "请选择红包个数" : cents < num ? "单个红包金额不可低于0.01元" : "单个红包金额不可超过200元");
        }
        JSONObject answer = order(request, "package", money(cents), "发红包");
        if (answer.getIntValue("ret") != 0) {
            return answer;
        }
        JSONObject packet = new JSONObject().fluentPut("id", packets.size() + 1).fluentPut("uid", caller(request).id)
                .fluentPut("type", request.intParam("type", 0)).fluentPut("source", request.intParam("source", 0))
                .fluentPut("sourceid", request.intParam("source_id", 0)).fluentPut("num", num).fluentPut("cents", cents)
                .fluentPut("msg", request.param("msg") == null ? "" : request.param("msg")).fluentPut("time", now())
                .fluentPut("paid", 0).fluentPut("takers", new JSONArray());
        packets.put(packet.getIntValue("id"), packet);
        orders.get(answer.getIntValue("data")).put("package_id", packet.getIntValue("id"));
        return ForumServer.ok(new JSONObject().fluentPut("order_id", answer.getIntValue("data")));
    }

    private JSONObject taken(JSONObject packet, int uid) {
        return packet.getJSONArray("takers").stream().map(t -> (JSONObject) t).filter(t -> t.getIntValue("uid") == uid).findFirst().orElse(null);
    }

    /**
     * package/recv {package_id}: the packet as the open dialog shows it, its state for the caller (0 may open, 2 taken,
     * 3 none left); package/open takes the caller's share (a fixed one, or a lucky one of what is left) into the wallet.
     */
    private synchronized JSONObject openPacket(ForumServer.Request request, boolean open) {
        User caller = caller(request);
        JSONObject packet = packets.get(request.intParam("package_id", 0));
        if (caller == null || packet == null || packet.getIntValue("paid") == 0) {
            return ForumServer.error(1, caller == null ? "请先登录" : "红包不存在");
        }
        JSONArray takers = packet.getJSONArray("takers");
        JSONObject mine = taken(packet, caller.id);
        int status = mine != null ? 2 : takers.size() >= packet.getIntValue("num") ? 3 : 0;
        if (open && (status != 0 || packet.getIntValue("uid") == caller.id)) {
            return ForumServer.error(1, status == 2 ? "你已领取过该红包" : status == 3 ? "手慢了，红包派完了" : "不能领取自己发的红包");
        }
        if (open) {
            long left = packet.getLongValue("cents") - takers.stream().mapToLong(t -> ((JSONObject) t).getLongValue("cents")).sum();
            int rest = packet.getIntValue("num") - takers.size();
            long share = packet.getIntValue("type") == 0 ? packet.getLongValue("cents") / packet.getIntValue("num")
                    : rest == 1 ? left : Math.min(left - rest + 1, 1 + (long) (luck.nextDouble() * (left / rest * 2 - 1)));
            mine = new JSONObject().fluentPut("uid", caller.id).fluentPut("cents", share).fluentPut("time", now());
            takers.add(mine);
            caller.record(2, "领取红包", share, now());
            status = 2;
        }
        User owner = users.get(packet.getIntValue("uid"));
        JSONObject shown = new JSONObject().fluentPut("pid", packet.getIntValue("id")).fluentPut("uid", owner.id).fluentPut("username", owner.name)
                .fluentPut("avatar", owner.avatar).fluentPut("text", packet.getString("msg")).fluentPut("need_read", 0).fluentPut("read_time_max", "")
                .fluentPut("amt", mine == null ? "0.00" : money(mine.getLongValue("cents"))).fluentPut("read_amt", mine == null ? "0.00" : money(mine.getLongValue("cents")));
        return ForumServer.ok(new JSONObject().fluentPut("status", status).fluentPut("js_data", shown)
                .fluentPut("msg", status == 0 ? "给你发了一个红包" : status == 2 ? "已存入钱包" : "手慢了，红包派完了"));
    }

    /** package/detail-v2 {package_id, page}: the packet, the caller's share (the sender: the sum), its summary and receivers (page 1). */
    private synchronized JSONObject packetDetail(ForumServer.Request request) {
        User caller = caller(request);
        JSONObject packet = packets.get(request.intParam("package_id", 0));
        if (packet == null || packet.getIntValue("paid") == 0) {
            return ForumServer.error(1, "红包不存在");
        }
        User owner = users.get(packet.getIntValue("uid"));
        JSONArray takers = packet.getJSONArray("takers");
        JSONObject mine = caller == null ? null : taken(packet, caller.id);
        String amt = mine != null ? money(mine.getLongValue("cents")) : caller != null && caller.id == owner.id ? money(packet.getLongValue("cents")) : "0.00";
        JSONArray rows = new JSONArray();
        if (request.intParam("page", 1) == 1) {
            rows.add(new JSONObject().fluentPut("type", 1).fluentPut("package_summary", packet.getIntValue("num") + "个红包共" + money(packet.getLongValue("cents"))
                    + "元，已领取" + takers.size() + "/" + packet.getIntValue("num") + "个"));
            for (Object t : takers) {
                User taker = users.get(((JSONObject) t).getIntValue("uid"));
                rows.add(new JSONObject().fluentPut("type", 0).fluentPut("user_id", taker.id).fluentPut("nickname", taker.name).fluentPut("avatar", taker.avatar)
                        .fluentPut("amt", money(((JSONObject) t).getLongValue("cents"))).fluentPut("time", ((JSONObject) t).getString("time")).fluentPut("lucky", 0));
            }
        }
        return ForumServer.ok(new JSONObject().fluentPut("user_id", owner.id).fluentPut("username", owner.name).fluentPut("avatar", owner.avatar)
                .fluentPut("msg", packet.getString("msg")).fluentPut("type", packet.getIntValue("type")).fluentPut("source", packet.getIntValue("source"))
                .fluentPut("sourceid", packet.getIntValue("sourceid")).fluentPut("status", takers.size() >= packet.getIntValue("num") ? 3 : 1)
                .fluentPut("expire", false).fluentPut("needRead", false).fluentPut("need_read", "0").fluentPut("read_time_max", "")
                .fluentPut("amt", amt).fluentPut("read_amt", amt).fluentPut("user_list", rows));
    }

    /** package/record {type (1 received, 2 sent), page}: the caller's packets, newest first, ten a page, with their count and sum. */
    private synchronized JSONObject packetRecord(ForumServer.Request request) {
        User caller = caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        boolean sent = request.intParam("type", 1) == 2;
        List<JSONObject> rows = new ArrayList<>();
        long sum = 0;
        for (JSONObject packet : packets.values()) {
            JSONObject mine = taken(packet, caller.id);
            if (packet.getIntValue("paid") == 1 && (sent ? packet.getIntValue("uid") == caller.id : mine != null)) {
                long cents = sent ? packet.getLongValue("cents") : mine.getLongValue("cents");
                sum += cents;
                rows.add(0, new JSONObject().fluentPut("title", sent ? packet.getString("msg") : users.get(packet.getIntValue("uid")).name)
                        .fluentPut("time", sent ? packet.getString("time") : mine.getString("time")).fluentPut("read_amt", money(cents) + "元")
                        .fluentPut("type", packet.getIntValue("type")).fluentPut("direct", "")
                        .fluentPut("state", sent ? "已领取" + packet.getJSONArray("takers").size() + "/" + packet.getIntValue("num") : ""));
            }
        }
        int page = Math.max(1, request.intParam("page", 1));
        return ForumServer.ok(new JSONObject().fluentPut("num", String.valueOf(rows.size())).fluentPut("sum", money(sum))
                .fluentPut("list", rows.subList(Math.min(rows.size(), (page - 1) * PAGE), Math.min(rows.size(), page * PAGE))));
    }

    static String money(long cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }
}
