/*
 * The forum replacement server's chat part: the message tab's contacts page, the comment notices, the
 * like notices and the user's groups.
 *   GET  user/followers  the caller's contacts: "list", the users the caller follows, sorted by name and
 *                        grouped under the name's first letter ({"letter","list":[{"uid","user_id","username",
 *                        "nickname","show_name","avatar","is_friend"}]}; A-Z, "#" for a name that starts
 *                        otherwise; is_friend 1 when the user follows the caller back), and "fixed", the
 *                        page's top rows (target_type 1 my fans, 2 my groups, 4 service accounts, 3 system
 *                        notices); ret 1 "请先登录" without a caller.
 *   GET  message/chat-init ?uid  a private chat's start: {"account"}, that user's IM account (their user id, as user/im-account
 *                        answers each user's own), to which the app sends the chat's messages; ret 1 "用户不存在" for no such user.
 *   POST user/change-show-name {"u_id","show_name"} (form)  the caller's remark for that user (empty: none), which the
 *                        contacts show as the user's show_name (the user's name their nickname); ret 1 "备注名不能超过16个字" past 16.
 *   GET  user/contacts   the users the caller follows, grouped as above: [{"letter","list":[...]}].
 *   GET  user/search-list ?keyword&page  the other users whose name holds the keyword, ten a page: {"list":[contact]};
 *                        ret 1 "请输入搜索内容" for an empty keyword.
 *   GET  user/my-friends ?tab_id&page  tab 0 the caller's friends (followed and following back), tab 1 the caller's fans,
 *                        ten a page: {"ext":{"tabs":[{"tab_id","tab_name"}]},"feed":[{"data":{"uid","user_id","username",
 *                        "show_name","avatar","signature","is_followed","is_delete","is_vip","tags","badges"}}]}.
 *   GET  message/alert-list  the caller's chat notice settings: [{"item","item_name","ignore_notice"}] (comments, likes,
 *                        @, group notices, private messages); POST message/alert-change {"item","is_ignore"} (form) silences
 *                        (1) or unsilences (0) one.
 *   GET  user/service-account-list  the site's service accounts: [{"serviceId","uid" (the site user that speaks for it,
 *                        seed: 1, 小雨; 2, 小林),"username","avatar"}]; GET user/service-account-info ?serviceId&page one of them:
 *                        uid, username, avatar, desc, followers (the users following it), isFollow (the caller), ignoreNotice,
 *                        menu [{"name","direct","child"}], message (none pushed), pushCount.
 *   POST user/profile-chatgroup {"page"}  a company's (user/profile-judge is_enterprise) groups that passed review: {"list":[{"gid",
 *                        "eid","name","desc","cover","relate" (1: its profile shows the group)}]}; POST user/profile-chatgroup-switch
 *                        {"gid"} turns a group's relate over: {"relate"}.
 *   GET  message/reply-notice-list  the caller's reply notices: the replies others made to the caller's
 *                        posts (ForumCalls', by author name) and short posts (PaiCalls', by author uid), newest
 *                        first, ten a page after the cursor (the last notice's id; 0 the first page), within
 *                        time_type's range (0 30 days, 1 half a year, 2 a year): [{"id","user":{"uid","username",
 *                        "avatar"},"desc","content","quote_content","created_at","show_type" 0,"post_title",
 *                        "direct"}, a short post's also "type" 2, "target_id" (the post) and "reply_id" (the reply),
 *                        which reply/fast-reply (PaiCalls') takes]; a notice's id is its place among the caller's notices, oldest first;
 *                        ret 1 "请先登录" without a caller.
 *   GET  face/categories the stickers: "site", the site's (one seeded: {"face_id","url","width","height"}), and
 *                        "user", the caller's own: those they collected (face/collect), a site sticker at its size.
 *   GET  face/bigface/wave.gif  (beside the API) the seeded sticker's picture (a sticker's address holds "bigface", as the
 *                        app tells stickers from pictures): a plain placeholder, a solid 120x120 GIF.
 *   GET  face/collect-status ?url  whether the caller collected that sticker: {"status"} 1 yes, 0 no (ret 1 "请先登录" without
 *                        a caller); POST face/collect {"url"} (form) collects it: {"face_id","url"}.
 *   GET  message/list    the caller's like notices: the likes others gave the caller's short posts (PaiCalls'
 *                        liked_users), newest first, ten a page after last_id (the last notice's id; 0 the first
 *                        page), within time_type's range as above: [{"id","user_id","user_name","user_icon",
 *                        "user_badges","content","img" (the post's first picture),"img_text" (its text),
 *                        "created_at","direct","thx_status" 0}]; a notice's id is its place among the caller's
 *                        like notices, oldest first; ret 1 "请先登录" without a caller.
 *   GET  message/list ?type=2  the caller's @ notices: the replies others made to posts and short posts that mention the
 *                        caller ("@" and the name), newest first, ten a page after last_id, within a year: [{"id","user_id",
 *                        "user_name","user_icon","user_badges","content" (the reply),"img","img_text" (the post's title or
 *                        text),"created_at","direct"}].
 *   POST chatgroup/can-create  whether the caller may create a group: {"limit" 1,"max" 5,"now" (the caller's groups)};
 *                        ret 1 "您最多只能创建5个群组" at the most.
 *   POST chatgroup/create {"name","cover","desc"} (form)
 *                        the caller creates a group. The site's review: with the site setting chatgroup_review 1 it
 *                        stays under review (status 3, no IM group); else it passes at once (status 1) and its IM group
 *                        (im_group_id 100000 + gid) is made on the IM server with the owner as its member
 *                        (POST <IM server>/group_member, the IM server's port the system property im.server.port).
 *   POST chatgroup/create-info {"gid"}  the caller's group as the pending page reads it: name, desc, cover, status,
 *                        im_group_id, text (the review's word).
 *   GET  chatgroup/my-group ?page
 *                        the groups the caller created or joined, newest first, ten a page: {"list":[{"gid","im_group_id",
 *                        "name","cover","status"}]}; chatgroup/my-all-group: all those that passed review.
 *   GET  chatgroup/list ?page  the groups that passed review, newest first, ten a page: {"list":[{"gid","im_group_id",
 *                        "name","cover","desc","is_max"}]}.
 *   POST chatgroup/info-for-apply {"gid"}  {"group":{"name","cover","desc","im_group_id","num","is_max","is_close"}}.
 *   POST chatgroup/can-add {"gid"}  {"in" (the caller is a member),"close","full","need_verify" 1,"text"}.
 *   POST chatgroup/apply-add {"gid","reason"}  the caller asks to join; the owner gets a notice (type 1, apply_id);
 *                        ret 1 for a member, or while an earlier ask waits.
 *   POST chatgroup/group-notice {"page"}  the caller's group notices, newest first, ten a page: {"list":[{"type" (1 an ask
 *                        to review, 3 joined: enter the chat, 0 text),"apply_id","gid","group":{"name","cover",
 *                        "im_group_id"},"content","time","bottom","bottom_color"}]}.
 *   POST chatgroup/apply-info {"apply_id"}  an ask to the caller's group: uid, username, gid, group_name, reason,
 *                        time, status (1 waiting, 2 agreed, 3 refused), is_max.
 *   POST chatgroup/apply-verify {"apply_id","type" (1 agree, 2 refuse),"reason"}  the owner decides; an agreed user
 *                        is a member, in the IM group too; the asker gets a notice.
 * Each answers ret 1 "请先登录" without a caller.
 * The users and their follows are UserCalls' (a follow there adds a contact here), as are the posts and the
 * short posts it reads (threads, sides).
 */
package forumserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

public class ChatCalls {

    private final UserCalls users;
    /** The groups created, oldest first: gid, owner (uid), name, cover, desc, status (3 under review). */
    private final List<JSONObject> groups = new ArrayList<>();
    /** The asks to join a group, oldest first: apply_id, gid, uid, reason, status (1 waiting, 2 agreed, 3 refused), at. */
    private final List<JSONObject> applies = new ArrayList<>();
    /** The group notices, oldest first: to (uid), type, apply_id, gid, content, at. */
    private final List<JSONObject> groupNotices = new ArrayList<>();
    private final ForumServer server;
    /** The site's stickers. */
    private final JSONArray stickers = new JSONArray();
    /** The site's service accounts: serviceId, uid (the site user that speaks for it), desc, its menus. */
    private final List<JSONObject> services = new ArrayList<>();
    /** The kinds of notice a user may silence: item -> its name. */
    private static final String[] ALERTS = {"", "评论提醒", "点赞提醒", "@我的提醒", "群通知提醒", "私信提醒"};
    /** The notice kinds each user silenced: uid -> items. */
    private final java.util.Map<Integer, java.util.Set<Integer>> silenced = new java.util.HashMap<>();

    /** The stickers each user collected: uid -> their addresses. */
    private final java.util.Map<Integer, java.util.Set<String>> collectedStickers = new java.util.HashMap<>();

    /** face/collect-status (collect false) and face/collect (true): the caller's collected stickers. */
    private synchronized JSONObject collected(ForumServer.Request request, boolean collect) {
        UserCalls.User caller = users.caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        java.util.Set<String> mine = collectedStickers.computeIfAbsent(caller.id, id -> new java.util.LinkedHashSet<>());
        String url = request.param("url");
        if (collect) {
            mine.add(url);
            return ForumServer.ok(new JSONObject().fluentPut("face_id", mine.size()).fluentPut("url", url));
        }
        return ForumServer.ok(new JSONObject().fluentPut("status", mine.contains(url) ? 1 : 0));
    }

    /** face/categories: the site's stickers, and the caller's collected ones (a site sticker at its size). */
    private synchronized JSONObject categories(ForumServer.Request request) {
        UserCalls.User caller = users.caller(request);
        JSONArray mine = new JSONArray();
        for (String url : caller == null ? java.util.Set.<String>of() : collectedStickers.getOrDefault(caller.id, java.util.Set.of())) {
            JSONObject sticker = new JSONObject().fluentPut("face_id", mine.size() + 1).fluentPut("url", url);
            stickers.stream().map(JSONObject.class::cast).filter(site -> url.equals(site.getString("url"))).findFirst()
                    .ifPresent(site -> sticker.fluentPut("width", site.get("width")).fluentPut("height", site.get("height")));
            mine.add(sticker);
        }
        return ForumServer.ok(new JSONObject().fluentPut("site", stickers).fluentPut("user", mine));
    }

    public static void register(ForumServer server, UserCalls users) {
        new ChatCalls(server, users);
    }

    private ChatCalls(ForumServer server, UserCalls users) {
        this.users = users;
        this.server = server;
        stickers.add(new JSONObject().fluentPut("face_id", 1).fluentPut("url", server.picture("face/bigface/wave.gif", 120, 120, 0xF5B041))
                .fluentPut("width", 120).fluentPut("height", 120));
        services.add(new JSONObject().fluentPut("serviceId", 1).fluentPut("uid", 3).fluentPut("desc", "本地生活资讯，每周推送")
                .fluentPut("menu", new JSONArray(java.util.List.of(new JSONObject().fluentPut("name", "本周活动")
                        .fluentPut("direct", server.baseUrl() + "search?keyword=活动").fluentPut("child", new JSONArray())))));
        services.add(new JSONObject().fluentPut("serviceId", 2).fluentPut("uid", 1).fluentPut("desc", "站务公告").fluentPut("menu", new JSONArray()));
        server.on("user/followers", this::followers);
        server.on("user/profile-chatgroup", this::profileGroups);
        server.on("user/profile-chatgroup-switch", this::switchProfileGroup);
        server.on("user/service-account-list", this::serviceAccounts);
        server.on("user/service-account-info", this::serviceAccount);
        server.on("user/change-show-name", this::changeShowName);
        server.on("message/chat-init", this::chatInit);
        server.on("message/alert-list", this::alerts);
        server.on("message/alert-change", this::changeAlert);
        server.on("user/contacts", this::contacts);
        server.on("user/search-list", this::searchUsers);
        server.on("user/my-friends", this::myFriends);
        server.on("message/reply-notice-list", this::replyNotices);
        server.on("face/collect-status", request -> collected(request, false));
        server.on("face/collect", request -> collected(request, true));
        server.on("face/categories", this::categories);
        server.on("chatgroup/create", this::createGroup);
        server.on("chatgroup/my-group", request -> myGroups(request, false));
        server.on("chatgroup/my-all-group", request -> myGroups(request, true));
        server.on("chatgroup/can-create", this::canCreate);
        server.on("chatgroup/create-info", this::createInfo);
        server.on("chatgroup/list", this::groupList);
        server.on("chatgroup/info-for-apply", this::infoForApply);
        server.on("chatgroup/can-add", this::canAdd);
        server.on("chatgroup/apply-add", this::applyAdd);
        server.on("chatgroup/group-notice", this::groupNotices);
        server.on("chatgroup/apply-info", this::applyInfo);
        server.on("chatgroup/apply-verify", this::applyVerify);
        server.on("message/list", request -> "2".equals(request.param("type")) ? atNotices(request) : likeNotices(request));
    }

    private JSONObject chatInit(ForumServer.Request request) {
        synchronized (users) {
            if (users.caller(request) == null) {
                return ForumServer.error(1, "请先登录");
            }
            UserCalls.User user = users.users.get(request.intParam("uid", 0));
            return user == null ? ForumServer.error(1, "用户不存在") : ForumServer.ok(new JSONObject().fluentPut("account", String.valueOf(user.id)));
        }
    }

    private JSONObject createGroup(ForumServer.Request request) {
        synchronized (users) {
            UserCalls.User caller = users.caller(request);
            if (caller == null) {
                return ForumServer.error(1, "请先登录");
            }
            int gid = groups.size() + 1;
            JSONObject group = new JSONObject().fluentPut("gid", gid).fluentPut("owner", caller.id)
                    .fluentPut("name", request.param("name")).fluentPut("cover", String.valueOf(request.param("cover")))
                    .fluentPut("desc", request.param("desc")).fluentPut("status", 3).fluentPut("im_group_id", 100000 + gid)
                    .fluentPut("members", new JSONArray());
            groups.add(group);
            if (server.getSiteSettings().getIntValue("chatgroup_review") != 1) {
                group.put("status", 1);
                join(group, caller.id);
            }
            return ForumServer.ok(null);
        }
    }

    /** A company's groups (user/profile-judge's is_enterprise): those it created that passed review, relate 1 when its profile shows them. */
    private JSONObject profileGroups(ForumServer.Request request) {
        synchronized (users) {
            UserCalls.User caller = users.caller(request);
            if (caller == null) {
                return ForumServer.error(1, "请先登录");
            }
            int skip = (Math.max(request.intParam("page", 1), 1) - 1) * 10;
            JSONArray list = new JSONArray();
            for (int i = groups.size() - 1; i >= 0 && list.size() < 10; i--) {
                JSONObject group = groups.get(i);
                if (group.getIntValue("owner") == caller.id && group.getIntValue("status") == 1 && skip-- <= 0) {
                    list.add(new JSONObject().fluentPut("gid", group.get("gid")).fluentPut("eid", group.getString("im_group_id"))
                            .fluentPut("name", group.get("name")).fluentPut("desc", group.get("desc")).fluentPut("cover", group.get("cover"))
                            .fluentPut("relate", group.getIntValue("relate")));
                }
            }
            return ForumServer.ok(new JSONObject().fluentPut("list", list));
        }
    }

    private JSONObject switchProfileGroup(ForumServer.Request request) {
        synchronized (users) {
            UserCalls.User caller = users.caller(request);
            JSONObject group = group(request.intParam("gid", 0));
            if (caller == null) {
                return ForumServer.error(1, "请先登录");
            } else if (group == null || group.getIntValue("owner") != caller.id) {
                return ForumServer.error(1, "群组不存在");
            }
            group.put("relate", 1 - group.getIntValue("relate"));
            return ForumServer.ok(new JSONObject().fluentPut("relate", group.get("relate")));
        }
    }

    /** The user is the group's member, on the IM server too (its account is the user's id). */
    private void join(JSONObject group, int uid) {
        group.getJSONArray("members").add(uid);
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:"
                    + Integer.getInteger("im.server.port", 18081) + "/group_member").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.getOutputStream().write(("group_id=" + group.get("im_group_id") + "&username=" + uid).getBytes());
            connection.getInputStream().close();
        } catch (java.io.IOException e) {
            System.err.println("chatgroup: the IM server is not reached: " + e);
        }
    }

    private JSONObject group(int gid) {
        return gid >= 1 && gid <= groups.size() ? groups.get(gid - 1) : null;
    }

    private static boolean member(JSONObject group, int uid) {
        return group.getJSONArray("members").contains(uid);
    }

    private JSONObject myGroups(ForumServer.Request request, boolean all) {
        synchronized (users) {
            UserCalls.User caller = users.caller(request);
            if (caller == null) {
                return ForumServer.error(1, "请先登录");
            }
            int skip = all ? 0 : (Math.max(request.intParam("page", 1), 1) - 1) * 10;
            JSONArray list = new JSONArray();
            for (int i = groups.size() - 1; i >= 0 && (all || list.size() < 10); i--) {
                JSONObject group = groups.get(i);
                if ((group.getIntValue("owner") == caller.id && !all || member(group, caller.id)) && skip-- <= 0) {
                    list.add(new JSONObject().fluentPut("gid", group.get("gid"))
                            .fluentPut("im_group_id", group.getIntValue("status") == 1 ? group.getString("im_group_id") : "")
                            .fluentPut("name", group.get("name")).fluentPut("cover", group.get("cover"))
                            .fluentPut("status", group.get("status")));
                }
            }
            return ForumServer.ok(new JSONObject().fluentPut("list", list));
        }
    }

    private JSONObject canCreate(ForumServer.Request request) {
        synchronized (users) {
            UserCalls.User caller = users.caller(request);
            if (caller == null) {
                return ForumServer.error(1, "请先登录");
            }
            int now = 0;
            for (JSONObject group : groups) {
                now += group.getIntValue("owner") == caller.id ? 1 : 0;
            }
            return now >= 5 ? ForumServer.error(1, "您最多只能创建5个群组")
                    : ForumServer.ok(new JSONObject().fluentPut("limit", 1).fluentPut("max", 5).fluentPut("now", now));
        }
    }

    private JSONObject createInfo(ForumServer.Request request) {
        synchronized (users) {
            UserCalls.User caller = users.caller(request);
            JSONObject group = group(request.intParam("gid", 0));
            if (caller == null) {
                return ForumServer.error(1, "请先登录");
            } else if (group == null || group.getIntValue("owner") != caller.id) {
                return ForumServer.error(1, "群组不存在");
            }
            int status = group.getIntValue("status");
            return ForumServer.ok(new JSONObject().fluentPut("name", group.get("name")).fluentPut("desc", group.get("desc"))
                    .fluentPut("cover", group.get("cover")).fluentPut("status", status)
                    .fluentPut("im_group_id", status == 1 ? group.getIntValue("im_group_id") : 0)
                    .fluentPut("text", status == 3 ? "群组正在审核中，请耐心等待" : ""));
        }
    }

    private JSONObject groupList(ForumServer.Request request) {
        synchronized (users) {
            int skip = (Math.max(request.intParam("page", 1), 1) - 1) * 10;
            JSONArray list = new JSONArray();
            for (int i = groups.size() - 1; i >= 0 && list.size() < 10; i--) {
                JSONObject group = groups.get(i);
                if (group.getIntValue("status") == 1 && skip-- <= 0) {
                    list.add(new JSONObject().fluentPut("gid", group.getString("gid")).fluentPut("im_group_id", group.get("im_group_id"))
                            .fluentPut("name", group.get("name")).fluentPut("cover", group.get("cover"))
                            .fluentPut("desc", group.get("desc")).fluentPut("is_max", 0));
                }
            }
            return ForumServer.ok(new JSONObject().fluentPut("list", list));
        }
    }

    private JSONObject infoForApply(ForumServer.Request request) {
        synchronized (users) {
            JSONObject group = group(request.intParam("gid", 0));
            if (group == null || group.getIntValue("status") != 1) {
                return ForumServer.error(1, "群组不存在");
            }
            return ForumServer.ok(new JSONObject().fluentPut("group", new JSONObject().fluentPut("name", group.get("name"))
                    .fluentPut("cover", group.get("cover")).fluentPut("desc", group.get("desc"))
                    .fluentPut("im_group_id", group.get("im_group_id")).fluentPut("num", group.getJSONArray("members").size())
                    .fluentPut("is_max", 0).fluentPut("is_close", 0)));
        }
    }

    private JSONObject canAdd(ForumServer.Request request) {
        synchronized (users) {
            UserCalls.User caller = users.caller(request);
            JSONObject group = group(request.intParam("gid", 0));
            if (caller == null) {
                return ForumServer.error(1, "请先登录");
            } else if (group == null || group.getIntValue("status") != 1) {
                return ForumServer.error(1, "群组不存在");
            }
            return ForumServer.ok(new JSONObject().fluentPut("in", member(group, caller.id) ? 1 : 0).fluentPut("close", 0)
                    .fluentPut("full", 0).fluentPut("need_verify", 1).fluentPut("text", "加入本群需要群主审核，请填写申请理由"));
        }
    }

    private JSONObject applyAdd(ForumServer.Request request) {
        synchronized (users) {
            UserCalls.User caller = users.caller(request);
            JSONObject group = group(request.intParam("gid", 0));
            if (caller == null) {
                return ForumServer.error(1, "请先登录");
            } else if (group == null || group.getIntValue("status") != 1) {
                return ForumServer.error(1, "群组不存在");
            } else if (member(group, caller.id)) {
                return ForumServer.error(1, "你已在群内");
            }
            for (JSONObject apply : applies) {
                if (apply.getIntValue("gid") == group.getIntValue("gid") && apply.getIntValue("uid") == caller.id
                        && apply.getIntValue("status") == 1) {
                    return ForumServer.error(1, "你已申请过，请等待群主审核");
                }
            }
            String reason = request.param("reason") == null ? "" : request.param("reason");
            JSONObject apply = new JSONObject().fluentPut("apply_id", applies.size() + 1).fluentPut("gid", group.get("gid"))
                    .fluentPut("uid", caller.id).fluentPut("reason", reason).fluentPut("status", 1)
                    .fluentPut("at", System.currentTimeMillis());
            applies.add(apply);
            groupNotice(group.getIntValue("owner"), 1, apply, caller.name + "申请加入群\"" + group.getString("name") + "\"");
            return ForumServer.ok(null);
        }
    }

    private void groupNotice(int to, int type, JSONObject apply, String content) {
        groupNotices.add(new JSONObject().fluentPut("to", to).fluentPut("type", type).fluentPut("apply_id", apply.get("apply_id"))
                .fluentPut("gid", apply.get("gid")).fluentPut("content", content).fluentPut("at", System.currentTimeMillis()));
    }

    private JSONObject groupNotices(ForumServer.Request request) {
        synchronized (users) {
            UserCalls.User caller = users.caller(request);
            if (caller == null) {
                return ForumServer.error(1, "请先登录");
            }
            int skip = (Math.max(request.intParam("page", 1), 1) - 1) * 10;
            JSONArray list = new JSONArray();
            for (int i = groupNotices.size() - 1; i >= 0 && list.size() < 10; i--) {
                JSONObject notice = groupNotices.get(i);
                if (notice.getIntValue("to") == caller.id && skip-- <= 0) {
                    JSONObject group = group(notice.getIntValue("gid"));
                    int type = notice.getIntValue("type");
                    int status = applies.get(notice.getIntValue("apply_id") - 1).getIntValue("status");
                    list.add(new JSONObject().fluentPut("type", type).fluentPut("apply_id", notice.get("apply_id"))
                            .fluentPut("gid", notice.get("gid")).fluentPut("content", notice.get("content"))
                            .fluentPut("time", time(notice.getLongValue("at")))
                            .fluentPut("group", new JSONObject().fluentPut("name", group.get("name")).fluentPut("cover", group.get("cover"))
                                    .fluentPut("im_group_id", group.get("im_group_id")))
                            .fluentPut("bottom", type == 3 ? "进入群聊" : type != 1 ? "" : status == 1 ? "去审核" : status == 2 ? "已同意" : "已拒绝")
                            .fluentPut("bottom_color", type == 1 && status == 1 || type == 3 ? "#2b8ff2" : "#999999"));
                }
            }
            return ForumServer.ok(new JSONObject().fluentPut("list", list));
        }
    }

    /** The ask to one of the caller's groups (null when there is none). */
    private JSONObject ownersApply(UserCalls.User caller, ForumServer.Request request) {
        int id = request.intParam("apply_id", 0);
        JSONObject apply = id >= 1 && id <= applies.size() ? applies.get(id - 1) : null;
        return apply != null && group(apply.getIntValue("gid")).getIntValue("owner") == caller.id ? apply : null;
    }

    private JSONObject applyInfo(ForumServer.Request request) {
        synchronized (users) {
            UserCalls.User caller = users.caller(request);
            if (caller == null) {
                return ForumServer.error(1, "请先登录");
            }
            JSONObject apply = ownersApply(caller, request);
            if (apply == null) {
                return ForumServer.error(1, "申请不存在");
            }
            return ForumServer.ok(new JSONObject().fluentPut("uid", apply.get("uid"))
                    .fluentPut("username", users.users.get(apply.getIntValue("uid")).name).fluentPut("gid", apply.get("gid"))
                    .fluentPut("group_name", group(apply.getIntValue("gid")).get("name")).fluentPut("reason", apply.get("reason"))
                    .fluentPut("time", time(apply.getLongValue("at"))).fluentPut("status", apply.get("status")).fluentPut("is_max", 0));
        }
    }

    private JSONObject applyVerify(ForumServer.Request request) {
        synchronized (users) {
            UserCalls.User caller = users.caller(request);
            if (caller == null) {
                return ForumServer.error(1, "请先登录");
            }
            JSONObject apply = ownersApply(caller, request);
            int type = request.intParam("type", 0);
            if (apply == null) {
                return ForumServer.error(1, "申请不存在");
            } else if (apply.getIntValue("status") != 1) {
                return ForumServer.error(1, "该申请已处理");
            } else if (type != 1 && type != 2) {
                return ForumServer.error(1, "参数错误");
            }
            JSONObject group = group(apply.getIntValue("gid"));
            apply.put("status", type == 1 ? 2 : 3);
            if (type == 1) {
                join(group, apply.getIntValue("uid"));
                groupNotice(apply.getIntValue("uid"), 3, apply, "你已加入群\"" + group.getString("name") + "\"");
            } else {
                String reason = request.param("reason");
                groupNotice(apply.getIntValue("uid"), 0, apply, "群\"" + group.getString("name") + "\"的群主拒绝了你的申请"
                        + (reason == null || reason.isEmpty() ? "" : "：" + reason));
            }
            return ForumServer.ok(null);
        }
    }

    private JSONObject replyNotices(ForumServer.Request request) {
        synchronized (users) {
            UserCalls.User caller = users.caller(request);
            if (caller == null) {
                return ForumServer.error(1, "请先登录");
            }
            List<JSONObject> notices = new ArrayList<>();
            for (JSONObject post : new ArrayList<>(users.threads)) {
                for (Object each : caller.name.equals(post.getString("author")) ? post.getJSONArray("replies") : new JSONArray()) {
                    JSONObject reply = (JSONObject) each;
                    if (!caller.name.equals(reply.getString("author"))) {
                        notices.add(notice(reply, uid(reply.getString("author")), reply.getString("author"), "回复了你的帖子",
                                post.getString("title"), "forum://thread?tid=" + post.getIntValue("tid")));
                    }
                }
            }
            for (JSONObject post : new ArrayList<>(users.sides)) {
                for (Object each : post.getJSONObject("author").getIntValue("uid") == caller.id ? post.getJSONArray("replies") : new JSONArray()) {
                    JSONObject reply = (JSONObject) each;
                    JSONObject user = reply.getJSONObject("user");
                    if (user.getIntValue("uid") != caller.id) {
                        notices.add(notice(reply, user.getIntValue("uid"), user.getString("username"), "评论了你的动态",
                                post.getString("content"), post.getString("direct")).fluentPut("type", 2)
                                .fluentPut("target_id", post.getIntValue("id")).fluentPut("reply_id", reply.getIntValue("id")));
                    }
                }
            }
            return ForumServer.ok(page(notices, request.intParam("cursor", 0), request.intParam("time_type", 0)));
        }
    }

    private JSONObject likeNotices(ForumServer.Request request) {
        synchronized (users) {
            UserCalls.User caller = users.caller(request);
            if (caller == null) {
                return ForumServer.error(1, "请先登录");
            }
            List<JSONObject> notices = new ArrayList<>();
            for (JSONObject post : new ArrayList<>(users.sides)) {
                JSONArray attaches = post.getJSONArray("attaches");
                for (Object each : post.getJSONObject("author").getIntValue("uid") == caller.id ? post.getJSONArray("liked_users") : new JSONArray()) {
                    JSONObject user = (JSONObject) each;
                    long at = user.getLongValue("at");
                    if (user.getIntValue("uid") != caller.id) {
                        notices.add(new JSONObject().fluentPut("at", at).fluentPut("user_id", user.getIntValue("uid"))
                                .fluentPut("user_name", user.getString("username")).fluentPut("user_icon", "").fluentPut("user_badges", new JSONArray())
                                .fluentPut("content", "赞了你的动态").fluentPut("img", attaches.isEmpty() ? "" : attaches.getJSONObject(0).getString("url"))
                                .fluentPut("img_text", post.getString("content")).fluentPut("created_at", time(at))
                                .fluentPut("direct", post.getString("direct")).fluentPut("thx_status", 0));
                    }
                }
            }
            return ForumServer.ok(page(notices, request.intParam("last_id", 0), request.intParam("time_type", 0)));
        }
    }

    /** The replies to posts (ForumCalls') and short posts (PaiCalls') by others that mention the caller (@name). */
    private JSONObject atNotices(ForumServer.Request request) {
        synchronized (users) {
            UserCalls.User caller = users.caller(request);
            if (caller == null) {
                return ForumServer.error(1, "请先登录");
            }
            List<JSONObject> notices = new ArrayList<>();
            for (JSONObject post : new ArrayList<>(users.threads)) {
                for (Object each : post.getJSONArray("replies")) {
                    JSONObject reply = (JSONObject) each;
                    String author = reply.getString("author");
                    if (!caller.name.equals(author) && reply.getString("content").contains("@" + caller.name)) {
                        notices.add(atNotice(reply, uid(author), author, "", post.getString("title"), "forum://thread?tid=" + post.getIntValue("tid")));
                    }
                }
            }
            for (JSONObject post : new ArrayList<>(users.sides)) {
                JSONArray attaches = post.getJSONArray("attaches");
                for (Object each : post.getJSONArray("replies")) {
                    JSONObject reply = (JSONObject) each;
                    JSONObject user = reply.getJSONObject("user");
                    if (user.getIntValue("uid") != caller.id && reply.getString("content").contains("@" + caller.name)) {
                        notices.add(atNotice(reply, user.getIntValue("uid"), user.getString("username"),
                                attaches == null || attaches.isEmpty() ? "" : attaches.getJSONObject(0).getString("url"),
                                post.getString("content"), post.getString("direct")));
                    }
                }
            }
            return ForumServer.ok(page(notices, request.intParam("last_id", 0), 2));
        }
    }

    private static JSONObject atNotice(JSONObject reply, int uid, String username, String img, String text, String direct) {
        long at = reply.getLongValue("at");
        return new JSONObject().fluentPut("at", at).fluentPut("user_id", uid).fluentPut("user_name", username)
                .fluentPut("user_icon", "").fluentPut("user_badges", new JSONArray()).fluentPut("content", reply.getString("content"))
                .fluentPut("img", img).fluentPut("img_text", text).fluentPut("created_at", time(at)).fluentPut("direct", direct);
    }

    /**
     * Ten of the notices, newest first, before the cursor (a notice's id, its place oldest first; 0 from the newest),
     * within time_type's range (0 30 days, 1 half a year, 2 a year).
     */
    private static JSONArray page(List<JSONObject> notices, int cursor, int timeType) {
        notices.sort(Comparator.comparingLong(notice -> notice.getLongValue("at")));
        long[] days = {30, 182, 365};
        long since = System.currentTimeMillis() - days[timeType >= 0 && timeType < days.length ? timeType : 0] * 86_400_000L;
        JSONArray page = new JSONArray();
        for (int i = notices.size() - 1; i >= 0 && page.size() < 10; i--) {
            JSONObject notice = notices.get(i);
            if ((cursor == 0 || i + 1 < cursor) && notice.getLongValue("at") >= since) {
                notice.put("id", i + 1);
                notice.remove("at");
                page.add(notice);
            }
        }
        return page;
    }

    static String time(long at) {
        return new java.text.SimpleDateFormat("MM-dd HH:mm", java.util.Locale.ROOT).format(new java.util.Date(at));
    }

    private static JSONObject notice(JSONObject reply, int uid, String username, String desc, String title, String direct) {
        long at = reply.getLongValue("at");
        return new JSONObject().fluentPut("at", at)
                .fluentPut("user", new JSONObject().fluentPut("uid", uid).fluentPut("username", username).fluentPut("avatar", ""))
                .fluentPut("desc", desc).fluentPut("content", reply.getString("content")).fluentPut("quote_content", "")
                .fluentPut("created_at", time(at))
                .fluentPut("show_type", 0).fluentPut("post_title", title).fluentPut("direct", direct);
    }

    /** The site user of that name's id, 0 for a name that is no user's. */
    private int uid(String name) {
        for (UserCalls.User user : users.users.values()) {
            if (user.name.equals(name)) {
                return user.id;
            }
        }
        return 0;
    }

    private JSONObject followers(ForumServer.Request request) {
        synchronized (users) {
            UserCalls.User caller = users.caller(request);
            if (caller == null) {
                return ForumServer.error(1, "请先登录");
            }
            JSONArray fixed = new JSONArray();
            fixed.add(row(1, "我的粉丝"));
            fixed.add(row(2, "我的群"));
            fixed.add(row(4, "服务号列表"));
            fixed.add(row(3, "系统通知"));
            return ForumServer.ok(new JSONObject().fluentPut("fixed", fixed).fluentPut("list", letters(caller)));
        }
    }

    private JSONObject alerts(ForumServer.Request request) {
        synchronized (users) {
            UserCalls.User caller = users.caller(request);
            if (caller == null) {
                return ForumServer.error(1, "请先登录");
            }
            JSONArray list = new JSONArray();
            for (int item = 1; item < ALERTS.length; item++) {
                list.add(new JSONObject().fluentPut("item", item).fluentPut("item_name", ALERTS[item])
                        .fluentPut("ignore_notice", silenced.getOrDefault(caller.id, java.util.Set.of()).contains(item)));
            }
            return ForumServer.ok(list);
        }
    }

    private JSONObject changeAlert(ForumServer.Request request) {
        synchronized (users) {
            UserCalls.User caller = users.caller(request);
            int item = request.intParam("item", 0);
            if (caller == null) {
                return ForumServer.error(1, "请先登录");
            } else if (item < 1 || item >= ALERTS.length) {
                return ForumServer.error(1, "参数错误");
            }
            java.util.Set<Integer> items = silenced.computeIfAbsent(caller.id, id -> new java.util.HashSet<>());
            if (request.intParam("is_ignore", 0) == 1) {
                items.add(item);
            } else {
                items.remove(item);
            }
            return ForumServer.ok(null);
        }
    }

    private JSONObject serviceAccounts(ForumServer.Request request) {
        synchronized (users) {
            JSONArray list = new JSONArray();
            for (JSONObject service : services) {
                list.add(new JSONObject().fluentPut("serviceId", service.get("serviceId")).fluentPut("uid", service.get("uid"))
                        .fluentPut("username", users.users.get(service.getIntValue("uid")).name).fluentPut("avatar", ""));
            }
            return ForumServer.ok(list);
        }
    }

    private JSONObject serviceAccount(ForumServer.Request request) {
        synchronized (users) {
            UserCalls.User caller = users.caller(request);
            int id = request.intParam("serviceId", 0);
            JSONObject service = id >= 1 && id <= services.size() ? services.get(id - 1) : null;
            if (service == null) {
                return ForumServer.error(1, "服务号不存在");
            }
            UserCalls.User user = users.users.get(service.getIntValue("uid"));
            int followers = 0;
            for (UserCalls.User other : users.users.values()) {
                followers += other.follows.contains(user.id) ? 1 : 0;
            }
            return ForumServer.ok(new JSONObject().fluentPut("uid", user.id).fluentPut("username", user.name).fluentPut("avatar", "")
                    .fluentPut("desc", service.get("desc")).fluentPut("followers", followers)
                    .fluentPut("isFollow", caller != null && caller.follows.contains(user.id) ? 1 : 0).fluentPut("ignoreNotice", 0)
                    .fluentPut("menu", service.get("menu")).fluentPut("message", new JSONArray()).fluentPut("pushCount", 0));
        }
    }

    /** The users the caller follows, sorted by name and grouped under the name's first letter. */
    private JSONArray letters(UserCalls.User caller) {
        List<UserCalls.User> followed = new ArrayList<>();
        for (int id : caller.follows) {
            followed.add(users.users.get(id));
        }
        followed.sort(Comparator.comparing(user -> shownName(user, caller)));
        TreeMap<String, JSONArray> letters = new TreeMap<>();
        for (UserCalls.User user : followed) {
            char first = Character.toUpperCase(shownName(user, caller).charAt(0));
            String letter = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
            letters.computeIfAbsent(letter, l -> new JSONArray()).add(contact(user, caller));
        }
        JSONArray list = new JSONArray();
        letters.forEach((letter, contacts) -> list.add(new JSONObject().fluentPut("letter", letter).fluentPut("list", contacts)));
        return list;
    }

    private JSONObject changeShowName(ForumServer.Request request) {
        synchronized (users) {
            UserCalls.User caller = users.caller(request);
            String name = request.param("show_name") == null ? "" : request.param("show_name").trim();
            if (caller == null) {
                return ForumServer.error(1, "请先登录");
            } else if (!users.users.containsKey(request.intParam("u_id", 0))) {
                return ForumServer.error(1, "用户不存在");
            } else if (name.length() > 16) {
                return ForumServer.error(1, "备注名不能超过16个字");
            }
            java.util.Map<Integer, String> mine = users.remarks.computeIfAbsent(caller.id, id -> new java.util.HashMap<>());
            if (name.isEmpty()) {
                mine.remove(request.intParam("u_id", 0));
            } else {
                mine.put(request.intParam("u_id", 0), name);
            }
            return ForumServer.ok("");
        }
    }

    /** The user as the caller names them: the caller's remark, else the user's name. */
    private String shownName(UserCalls.User user, UserCalls.User caller) {
        String remark = users.remark(caller, user);
        return remark.isEmpty() ? user.name : remark;
    }

    private JSONObject contact(UserCalls.User user, UserCalls.User caller) {
        return new JSONObject().fluentPut("uid", user.id).fluentPut("user_id", user.id).fluentPut("username", user.name)
                .fluentPut("nickname", user.name).fluentPut("show_name", users.remark(caller, user))
                .fluentPut("avatar", "")
                .fluentPut("is_friend", user.follows.contains(caller.id) ? 1 : 0);
    }

    private JSONObject contacts(ForumServer.Request request) {
        synchronized (users) {
            UserCalls.User caller = users.caller(request);
            return caller == null ? ForumServer.error(1, "请先登录") : ForumServer.ok(letters(caller));
        }
    }

    /** The users whose name holds the keyword, by id, ten a page. */
    private JSONObject searchUsers(ForumServer.Request request) {
        synchronized (users) {
            UserCalls.User caller = users.caller(request);
            String keyword = request.param("keyword");
            if (caller == null) {
                return ForumServer.error(1, "请先登录");
            } else if (keyword == null || keyword.trim().isEmpty()) {
                return ForumServer.error(1, "请输入搜索内容");
            }
            int skip = (Math.max(request.intParam("page", 1), 1) - 1) * 10;
            JSONArray list = new JSONArray();
            for (UserCalls.User user : users.users.values()) {
                if (user.id != caller.id && user.name.contains(keyword.trim()) && skip-- <= 0 && list.size() < 10) {
                    list.add(contact(user, caller));
                }
            }
            return ForumServer.ok(new JSONObject().fluentPut("list", list));
        }
    }

    /** tab_id 0: the caller's friends (the users the caller follows who follow back); 1: the caller's fans. */
    private JSONObject myFriends(ForumServer.Request request) {
        synchronized (users) {
            UserCalls.User caller = users.caller(request);
            if (caller == null) {
                return ForumServer.error(1, "请先登录");
            }
            boolean fans = request.intParam("tab_id", 0) == 1;
            int skip = (Math.max(request.intParam("page", 1), 1) - 1) * 10;
            JSONArray feed = new JSONArray();
            for (UserCalls.User user : users.users.values()) {
                boolean friend = caller.follows.contains(user.id) && user.follows.contains(caller.id);
                if ((fans ? user.follows.contains(caller.id) : friend) && skip-- <= 0 && feed.size() < 10) {
                    feed.add(new JSONObject().fluentPut("data", new JSONObject().fluentPut("uid", String.valueOf(user.id))
                            .fluentPut("user_id", String.valueOf(user.id)).fluentPut("username", user.name).fluentPut("show_name", user.name)
                            .fluentPut("avatar", "").fluentPut("signature", user.sign).fluentPut("is_followed", caller.follows.contains(user.id) ? 1 : 0)
                            .fluentPut("is_delete", 0).fluentPut("is_vip", 0).fluentPut("tags", new JSONArray()).fluentPut("badges", new JSONArray())));
                }
            }
            JSONArray tabs = new JSONArray();
            tabs.add(new JSONObject().fluentPut("tab_id", 0).fluentPut("tab_name", "好友"));
            tabs.add(new JSONObject().fluentPut("tab_id", 1).fluentPut("tab_name", "粉丝"));
            return ForumServer.ok(new JSONObject().fluentPut("ext", new JSONObject().fluentPut("tabs", tabs)).fluentPut("feed", feed));
        }
    }

    private static JSONObject row(int targetType, String nickname) {
        return new JSONObject().fluentPut("target_type", targetType).fluentPut("target_val", "")
                .fluentPut("nickname", nickname).fluentPut("avatar", "");
    }
}
