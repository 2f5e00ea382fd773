/*
 * The home part's calls on the forum replacement server (ForumServer): the channels the main tabs
 * show, their columns' pages and the users recommended to follow. A tab of type "channel" names
 * its channel by channel_id, "community" is channel 5, "my" channel 4, "dynamic" 0, "quanzi" 1 and "find" 2
 * (HomeFragmentFactory).
 * A channel's page is a list of modules {"type","line","data"} in
 * three lists, top, head and feed, and its ext (the page title). Types served: 110 a post of the
 * list (data: id, title, desc, time_text, direct: the post's link), 132 the head of the user's own page.
 *   GET home/channel {cid}   the channel's page {"top","head","feed","ext"}; a cid with no channel
 *                            is an error (ret 1211, the app's "content gone" answer). Channels 1 (首页)
 *                            and 2 (发现) list the site's posts (ForumCalls'), newest first (channel 1's head: 209 the
 *                            entrances of channels 6 资讯, 7 交友 and 8 同城, forum://channel?cid=), channel 0 (动态)
 *                            the short posts (PaiCalls'), newest first, each row with its post's link; channel 4 (我的) is the
 *                            Me page for the caller: 132 the head, 133 the wallet's balance and gold,
 *                            209 the entrances and 208 the setting rows, each {title, direct, need_login}.
 *   GET home/tab-data {tab_id, cursor}
 *                            a column's page: the posts of its feed after the cursor (the id of the
 *                            last post already shown; "0" from the top), 10 a page, and the new cursor
 *                            in "cursors"; an unknown column is ret 1211. A column whose page another
 *                            part answers (columnPages: 22 交友, type 11, MeetCalls' dating users) is
 *                            answered there.
 *   GET follow/recommend-users {page, limit}
 *                            the users recommended to follow: the site's users but the caller
 *                            (UserCalls'), `limit` a page, each {"data":{"uid","user_id","username",
 *                            "avatar","is_followed"}} in "list"; is_followed 1 when the caller follows
 *                            them (a follow is user/follow in UserCalls).
 * addPost puts a new post at the top of a channel's feed, which its next load lists. Channel 6 (资讯)
 * has one column of its own in ext.channel_tabs, 21 资讯 (type 2, the info flow), with three posts; channel 7 (交友)
 * has 22 交友 (type 11, the dating column); channel 8 (同城)
 * two, 21 资讯 and 23 活动 (one post), shown in its title bar (ext.tab_position 1).
 */
package forumserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class HomeCalls {

    /** cid -> the channel's page (top, head, feed, ext). */
    private final Map<String, JSONObject> channels = new HashMap<>();
    /** tab_id -> the column's posts (modules), newest first. */
    private final Map<String, JSONArray> columns = new HashMap<>();
    private int lastPostId;
    /** tab_id -> the part of the site that answers the column's page. */
    final Map<String, ForumServer.Call> columnPages = new HashMap<>();

    public HomeCalls(ForumServer server, UserCalls users) {
        channel("1", "首页").getJSONArray("head").add(module(209, new JSONObject().fluentPut("item_per_row", 4).fluentPut("row_num", 0)
                .fluentPut("items", items("资讯", "forum://channel?cid=6", "交友", "forum://channel?cid=7", "同城", "forum://channel?cid=8"))));
        channel("0", "动态");
        channel("2", "发现");
        channel("5", "论坛");
        addPost("5", "新人报到：大家好，我刚搬来", "请多关照");
        addPost("5", "二手闲置：九成新婴儿车转让", "自提，价格可谈");
        channel("4", "我的");
        JSONObject column = new JSONObject().fluentPut("col_id", 21).fluentPut("col_name", "资讯").fluentPut("col_type", 2);
        JSONArray recommend = new JSONArray();
        recommend.add(column);
        channel("6", "资讯").getJSONObject("ext").put("channel_tabs", new JSONObject().fluentPut("recommend", recommend));
        columns.put("21", new JSONArray());
        JSONArray dating = new JSONArray();
        dating.add(new JSONObject().fluentPut("col_id", 22).fluentPut("col_name", "交友").fluentPut("col_type", 11));
        channel("7", "交友").getJSONObject("ext").put("channel_tabs", new JSONObject().fluentPut("recommend", dating));
        addColumnPost("21", "城市快讯：地铁三号线下月试运行", "沿线十二站同步开放");
        addColumnPost("21", "天气提醒：周末有小雨", "出门记得带伞");
        addColumnPost("21", "社区活动：周六上午义诊", "社区服务中心一楼");
        JSONArray cityColumns = new JSONArray();
        cityColumns.add(column);
        cityColumns.add(new JSONObject().fluentPut("col_id", 23).fluentPut("col_name", "活动").fluentPut("col_type", 2));
        channel("8", "同城").getJSONObject("ext").fluentPut("tab_position", 1).put("channel_tabs", new JSONObject().fluentPut("recommend", cityColumns));
        columns.put("23", new JSONArray());
        addColumnPost("23", "周日亲子市集报名", "滨河公园南门");
        server.on("home/channel", request -> {
            synchronized (this) {
                JSONObject page = channels.get(request.param("cid"));
                if ("1".equals(request.param("cid")) || "2".equals(request.param("cid"))) {
                    page = new JSONObject(page).fluentPut("feed", sitePosts(users.threads));
                } else if ("0".equals(request.param("cid"))) {
                    page = new JSONObject(page).fluentPut("feed", sidePosts(users.sides));
                } else if ("4".equals(request.param("cid"))) {
                    page = new JSONObject(page).fluentPut("head", mePage(users.caller(request)));
                }
                return page == null ? ForumServer.error(1211, "频道不存在") : ForumServer.ok(page);
            }
        });
        server.on("follow/recommend-users", request -> {
            synchronized (users) {
                UserCalls.User caller = users.caller(request);
                int limit = request.intParam("limit", 10);
                int skip = (request.intParam("page", 1) - 1) * limit;
                JSONArray list = new JSONArray();
                for (UserCalls.User user : users.users.values()) {
                    if (user != caller && skip-- <= 0 && list.size() < limit) {
                        list.add(new JSONObject().fluentPut("data", new JSONObject().fluentPut("uid", String.valueOf(user.id))
                                .fluentPut("user_id", String.valueOf(user.id)).fluentPut("username", user.name).fluentPut("avatar", "")
                                .fluentPut("is_followed", caller != null && caller.follows.contains(user.id) ? 1 : 0)));
                    }
                }
                return ForumServer.ok(new JSONObject().fluentPut("list", list));
            }
        });
        server.on("home/tab-data", request -> {
            if (columnPages.containsKey(request.param("tab_id"))) {
                return columnPages.get(request.param("tab_id")).answer(request);
            }
            synchronized (this) {
                JSONArray posts = columns.get(request.param("tab_id"));
                if (posts == null) {
                    return ForumServer.error(1211, "栏目不存在");
                }
                int after = request.intParam("cursor", 0);
                JSONArray feed = new JSONArray();
                for (int i = 0; i < posts.size() && feed.size() < 10; i++) {
                    int id = posts.getJSONObject(i).getJSONObject("data").getIntValue("id");
                    if (after == 0 || id < after) {
                        feed.add(posts.get(i));
                        after = id;
                    }
                }
                return ForumServer.ok(new JSONObject().fluentPut("top", new JSONArray()).fluentPut("head", new JSONArray())
                        .fluentPut("feed", feed).fluentPut("ext", new JSONObject()).fluentPut("cursors", String.valueOf(after)));
            }
        });
    }

    /** The site's posts (ForumCalls'), newest first, as rows that open their post. */
    private static JSONArray sitePosts(java.util.List<JSONObject> threads) {
        JSONArray feed = new JSONArray();
        for (int i = threads.size() - 1; i >= 0; i--) {
            JSONObject post = threads.get(i);
            feed.add(module(110, new JSONObject().fluentPut("id", post.getIntValue("tid")).fluentPut("title", post.getString("title"))
                    .fluentPut("desc", post.getString("content")).fluentPut("time_text", "刚刚")
                    .fluentPut("direct", "forum://thread?tid=" + post.getIntValue("tid"))));
        }
        return feed;
    }

    /** The short posts (PaiCalls', newest first) as rows that open their short post. */
    private static JSONArray sidePosts(java.util.List<JSONObject> sides) {
        JSONArray feed = new JSONArray();
        for (JSONObject side : sides) {
            feed.add(module(110, new JSONObject().fluentPut("id", side.getIntValue("id")).fluentPut("title", side.getString("content"))
                    .fluentPut("time_text", "刚刚").fluentPut("direct", "forum://side?sid=" + side.getIntValue("id"))));
        }
        return feed;
    }

    /**
     * The Me page's modules for the caller (null: no one signed in): 132 the head, 133 the wallet's
     * balance and gold, 209 the entrances and 208 the setting rows, each item with its direct link.
     */
    private static JSONArray mePage(UserCalls.User caller) {
        JSONArray head = new JSONArray();
        head.add(module(132, new JSONObject()));
        JSONArray assets = new JSONArray();
        assets.add(new JSONObject().fluentPut("title", "余额").fluentPut("value", caller == null ? "0.00" : UserCalls.money(caller.balanceCents)));
        assets.add(new JSONObject().fluentPut("title", "金币").fluentPut("value", caller == null ? "0" : String.valueOf(caller.gold)));
        head.add(module(133, new JSONObject().fluentPut("items", assets)));
        String uid = caller == null ? "" : "uid=" + caller.id + "&";
        head.add(module(209, new JSONObject().fluentPut("item_per_row", 4).fluentPut("row_num", 0).fluentPut("items", items(
                "我的作品", "forum://contentWorks?" + uid + "need_login=true", "我的卡券", "forum://mycoupon?need_login=true",
                "我的群组", "forum://chatgrouplist?need_login=true", "我的话题", "forum://paimytopic?" + uid + "need_login=true",
                "我的邂逅", "forum://myencounter?need_login=true", "交友资料", "forum://meetprofile?" + uid + "need_login=true",
                "交友雷达", "forum://meetradar", "魅力榜", "forum://meetcharmrank?need_login=true",
                "收到的礼物", "forum://mymeetgift?need_login=true", "我的访客", "forum://meet_visitor?need_login=true",
                "收藏的视频", "forum://collect_video?need_login=true",
                "金币充值", "forum://gold_recharge?need_login=true", "云游戏", "forum://hot_games", "小说", "forum://novel"))));
        head.add(module(208, new JSONObject().fluentPut("items", items(
                "黑名单", "forum://blackList?need_login=true", "设置", "forum://setting"))));
        return head;
    }

    /** Items {title, direct, need_login} from pairs of a title and its link. */
    private static JSONArray items(String... titlesAndLinks) {
        JSONArray items = new JSONArray();
        for (int i = 0; i < titlesAndLinks.length; i += 2) {
            items.add(new JSONObject().fluentPut("title", titlesAndLinks[i]).fluentPut("direct", titlesAndLinks[i + 1])
                    .fluentPut("need_login", titlesAndLinks[i + 1].contains("need_login") ? 1 : 0));
        }
        return items;
    }

    private JSONObject channel(String cid, String title) {
        JSONObject page = new JSONObject().fluentPut("top", new JSONArray()).fluentPut("head", new JSONArray())
                .fluentPut("feed", new JSONArray()).fluentPut("ext", new JSONObject().fluentPut("title", title));
        channels.put(cid, page);
        return page;
    }

    /** A new post at the top of the channel's feed; its id. */
    private synchronized int addPost(String cid, String title, String desc) {
        JSONObject post = new JSONObject().fluentPut("id", ++lastPostId).fluentPut("title", title)
                .fluentPut("desc", desc).fluentPut("time_text", "刚刚");
        channels.get(cid).getJSONArray("feed").add(0, module(110, post));
        return lastPostId;
    }

    /** A new post at the top of the column's feed. */
    private synchronized void addColumnPost(String tabId, String title, String desc) {
        columns.get(tabId).add(0, module(110, new JSONObject().fluentPut("id", ++lastPostId).fluentPut("title", title)
                .fluentPut("desc", desc).fluentPut("time_text", "刚刚")));
    }

    private static JSONObject module(int type, JSONObject data) {
        return new JSONObject().fluentPut("type", type).fluentPut("line", 1).fluentPut("data", data);
    }
}
