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
 *                        the user's home page: ext (is_user, user, is_follow of the caller, home_page_privacy,
 *                        share, tabs: one, type 1, the user's feed) and top: the header module (type 134) with the user,
 *                        follows, fans, hot;
 *   GET  user/list ?uid&last_side_id
 *                        that feed: the short posts of PaiCalls the user published, newest first, ten a page after
 *                        last_side_id, as module 138 {"info":{"tid","like_num","is_like"}}; ext.last_side_id: the
 *                        last one's id when the page is full, else 0 (no more);
 *   POST user/update {"sign" or "gender" or "birthday","is_secrecy"}
 *                        changes the caller's signature (their page shows it), gender or birthday;
 *   GET  user/view ?id   the caller's account (id 0): user_id, username, avatar, token, phone (none: no call here
 *                        binds one), gender, birthday, is_secrecy, sign; the app keeps it as its user row;
 *   POST user/profile-judge {"uid"} (form)
 *                        how complete that user's profile is: profile_done, profile_percent ("33%": the share of
 *                        gender, signature and birthday set, while not all are), face_auth_status -1 (not verified), is_enterprise (1: a company account, the seed's 阿杰);
 *   POST user/follow {"follower_id" or "follower_ids" (comma-joined),"follow"} (form)
 *                        the caller follows (1) or unfollows (0) that user; counts change on both sides;
 *   GET  wallet/detail   the caller's wallet: balance, gold (gold_name), cash/charge/buy_gold entries;
 *   GET  wallet/balance-list ?type&page
 *                        the caller's wallet records of a type (2 balance, 4 reward, 1 gold), newest first, 10 a page;
 *   GET  wallet/withdraw-info
 *                        what the withdrawal screen reads: the balance (also the most one withdrawal takes; no minimum,
 *                        no fee), both ways (WeChat, Alipay) offered, no WeChat or Alipay account kept, phone 0 and
 *                        pwd 0: no phone is bound and no pay password set (both are set through sms codes, not served);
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
 * Calls needing a caller answer ret 1 "请先登录" without one. The site's users:
 *   1 小林 (password lin123): balance 12.50 (records +20.00 充值, -7.50 打赏), 30 金币;
 *   2 阿杰 (password jie456), followed by 3; 3 小雨 (password yu789), follows 2.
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
        final String password;
        String token;
        String sign = "";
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
    /** The forum's posts (ForumCalls': tid, title, content) and the short posts (PaiCalls', newest first). */
    List<JSONObject> threads = new ArrayList<>();
    List<JSONObject> sides = new ArrayList<>();
    private int nextFavid = 1;

    public static UserCalls register(ForumServer server) {
        return new UserCalls(server);
    }

    private UserCalls(ForumServer server) {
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
            if (user.name.equals(request.param("username")) && user.password.equals(password)) {
                user.token = UUID.randomUUID().toString();
                return ForumServer.ok(new JSONObject().fluentPut("user_id", user.id).fluentPut("username", user.name)
                        .fluentPut("avatar", "").fluentPut("token", user.token));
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
        JSONObject brief = new JSONObject().fluentPut("user_id", user.id).fluentPut("username", user.name)
                .fluentPut("avatar", "").fluentPut("hx_id", String.valueOf(user.id));
        JSONObject ext = new JSONObject().fluentPut("is_user", 1).fluentPut("user", brief).fluentPut("is_follow", isFollow)
                .fluentPut("home_page_privacy", new JSONObject()).fluentPut("tabs", new JSONArray().fluentAdd(new JSONObject().fluentPut("text", "动态").fluentPut("type", 1)))
                .fluentPut("in_blacklist", caller != null && caller.blocked.contains(user.id) ? 1 : 0)
                .fluentPut("in_her_blacklist", caller != null && user.blocked.contains(caller.id) ? 1 : 0)
                .fluentPut("is_service_account", user.id == 3 ? 1 : 0).fluentPut("service_id", user.id == 3 ? 1 : 0) // ChatCalls' service account 1
                .fluentPut("share", new JSONObject().fluentPut("url", "wap-view/homepage/profile/" + user.id));
        JSONObject head = new JSONObject().fluentPut("follows", String.valueOf(user.follows.size()))
                .fluentPut("fans", String.valueOf(fans(user))).fluentPut("hot", "0")
                .fluentPut("user", new JSONObject(brief).fluentPut("is_followed", isFollow).fluentPut("signature", user.sign)
                        .fluentPut("tags", new JSONObject().fluentPut("groups", new JSONArray())));
        JSONArray top = new JSONArray();
        top.add(new JSONObject().fluentPut("type", 134).fluentPut("line", 0).fluentPut("data", head));
        return ForumServer.ok(new JSONObject().fluentPut("ext", ext).fluentPut("top", top).fluentPut("head", new JSONArray()));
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
        return ForumServer.ok(new JSONObject());
    }

    private synchronized JSONObject view(ForumServer.Request request) {
        User caller = caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        return ForumServer.ok(new JSONObject().fluentPut("user_id", caller.id).fluentPut("username", caller.name)
                .fluentPut("avatar", "").fluentPut("token", caller.token).fluentPut("phone", "").fluentPut("gender", caller.gender)
                .fluentPut("birthday", caller.birthday).fluentPut("is_secrecy", caller.secrecy).fluentPut("sign", caller.sign));
    }

    private synchronized JSONObject profileJudge(ForumServer.Request request) {
        User user = users.get(request.intParam("uid", 0));
        if (user == null) {
            return ForumServer.error(1, "用户不存在");
        }
        int set = (user.gender != 0 ? 1 : 0) + (user.sign.isEmpty() ? 0 : 1) + (user.birthday.isEmpty() ? 0 : 1);
        JSONObject judge = new JSONObject().fluentPut("profile_done", set == 3 ? 1 : 0).fluentPut("face_auth_status", -1)
                .fluentPut("is_enterprise", user.id == 2 ? 1 : 0); // the seed's company account: 阿杰
        return ForumServer.ok(set == 3 ? judge : judge.fluentPut("profile_percent", Math.round(set * 100f / 3) + "%"));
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
                        .fluentPut("user_list_how_long", 0).fluentPut("chat_privacy_status", 0).fluentPut("video_download", 0));
    }

    private synchronized JSONObject wallet(ForumServer.Request request) {
        User caller = caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        return ForumServer.ok(new JSONObject().fluentPut("balance", money(caller.balanceCents))
                .fluentPut("gold", String.valueOf(caller.gold)).fluentPut("gold_name", "金币")
                .fluentPut("encourage_coin", "0.00").fluentPut("cash", 1).fluentPut("charge", 1).fluentPut("buy_gold", 1));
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
                .fluentPut("phone", 0).fluentPut("pwd", 0));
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

    static String money(long cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }
}
