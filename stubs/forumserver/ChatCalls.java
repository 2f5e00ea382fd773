/*
 * The forum replacement server's chat part: the message tab's contacts page, the comment notices, the
 * like notices and the user's groups.
 *   GET  user/followers  the caller's contacts: "list", the users the caller follows, sorted by name and
 *                        grouped under the name's first letter ({"letter","list":[{"uid","user_id","username",
 *                        "nickname","show_name","avatar","is_friend"}]}; A-Z, "#" for a name that starts
 *                        otherwise; is_friend 1 when the user follows the caller back), and "fixed", the
 *                        page's top rows (target_type 1 my fans, 2 my groups, 4 service accounts, 3 system
 *                        notices); ret 1 "请先登录" without a caller.
 *   GET  message/reply-notice-list  the caller's reply notices: the replies others made to the caller's
 *                        posts (ForumCalls', by author name) and short posts (PaiCalls', by author uid), newest
 *                        first, ten a page after the cursor (the last notice's id; 0 the first page), within
 *                        time_type's range (0 30 days, 1 half a year, 2 a year): [{"id","user":{"uid","username",
 *                        "avatar"},"desc","content","quote_content","created_at","show_type" 0,"post_title",
 *                        "direct"}]; a notice's id is its place among the caller's notices, oldest first;
 *                        ret 1 "请先登录" without a caller.
 *   GET  message/list    the caller's like notices: the likes others gave the caller's short posts (PaiCalls'
 *                        liked_users), newest first, ten a page after last_id (the last notice's id; 0 the first
 *                        page), within time_type's range as above: [{"id","user_id","user_name","user_icon",
 *                        "user_badges","content","img" (the post's first picture),"img_text" (its text),
 *                        "created_at","direct","thx_status" 0}]; a notice's id is its place among the caller's
 *                        like notices, oldest first; ret 1 "请先登录" without a caller.
 *   POST chatgroup/create {"name","cover","desc"} (form)
 *                        the caller creates a group, kept in memory under review (status 3, no IM group yet);
 *                        ret 1 "请先登录" without a caller.
 *   GET  chatgroup/my-group ?page
 *                        the caller's groups, newest first, ten a page: {"list":[{"gid","im_group_id","name","cover",
 *                        "status"}]}; ret 1 "请先登录" without a caller.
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

    public static void register(ForumServer server, UserCalls users) {
        new ChatCalls(server, users);
    }

    private ChatCalls(ForumServer server, UserCalls users) {
        this.users = users;
        server.on("user/followers", this::followers);
        server.on("message/reply-notice-list", this::replyNotices);
        server.on("chatgroup/create", this::createGroup);
        server.on("chatgroup/my-group", this::myGroups);
        server.on("message/list", this::likeNotices);
    }

    private JSONObject createGroup(ForumServer.Request request) {
        synchronized (users) {
            UserCalls.User caller = users.caller(request);
            if (caller == null) {
                return ForumServer.error(1, "请先登录");
            }
            groups.add(new JSONObject().fluentPut("gid", groups.size() + 1).fluentPut("owner", caller.id)
                    .fluentPut("name", request.param("name")).fluentPut("cover", String.valueOf(request.param("cover")))
                    .fluentPut("desc", request.param("desc")).fluentPut("status", 3));
            return ForumServer.ok(null);
        }
    }

    private JSONObject myGroups(ForumServer.Request request) {
        synchronized (users) {
            UserCalls.User caller = users.caller(request);
            if (caller == null) {
                return ForumServer.error(1, "请先登录");
            }
            int skip = (Math.max(request.intParam("page", 1), 1) - 1) * 10;
            JSONArray list = new JSONArray();
            for (int i = groups.size() - 1; i >= 0 && list.size() < 10; i--) {
                JSONObject group = groups.get(i);
                if (group.getIntValue("owner") == caller.id && skip-- <= 0) {
                    list.add(new JSONObject().fluentPut("gid", group.get("gid")).fluentPut("im_group_id", "")
                            .fluentPut("name", group.get("name")).fluentPut("cover", group.get("cover"))
                            .fluentPut("status", group.get("status")));
                }
            }
            return ForumServer.ok(new JSONObject().fluentPut("list", list));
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
                                post.getString("content"), post.getString("direct")));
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

    private static String time(long at) {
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
            List<UserCalls.User> followed = new ArrayList<>();
            for (int id : caller.follows) {
                followed.add(users.users.get(id));
            }
            followed.sort(Comparator.comparing(user -> user.name));
            TreeMap<String, JSONArray> letters = new TreeMap<>();
            for (UserCalls.User user : followed) {
                char first = Character.toUpperCase(user.name.charAt(0));
                String letter = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
                letters.computeIfAbsent(letter, l -> new JSONArray()).add(new JSONObject().fluentPut("uid", user.id)
                        .fluentPut("user_id", user.id).fluentPut("username", user.name).fluentPut("nickname", user.name)
                        .fluentPut("show_name", user.name).fluentPut("avatar", "")
                        .fluentPut("is_friend", user.follows.contains(caller.id) ? 1 : 0));
            }
            JSONArray list = new JSONArray();
            letters.forEach((letter, contacts) -> list.add(new JSONObject().fluentPut("letter", letter).fluentPut("list", contacts)));
            JSONArray fixed = new JSONArray();
            fixed.add(row(1, "我的粉丝"));
            fixed.add(row(2, "我的群"));
            fixed.add(row(4, "服务号列表"));
            fixed.add(row(3, "系统通知"));
            return ForumServer.ok(new JSONObject().fluentPut("fixed", fixed).fluentPut("list", list));
        }
    }

    private static JSONObject row(int targetType, String nickname) {
        return new JSONObject().fluentPut("target_type", targetType).fluentPut("target_val", "")
                .fluentPut("nickname", nickname).fluentPut("avatar", "");
    }
}
