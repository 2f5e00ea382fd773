/*
 * The home part's calls on the forum replacement server (ForumServer): the channels the main tabs
 * show, their columns' pages and the users recommended to follow. A tab of type "channel" names
 * its channel by channel_id, "community" is channel 5 and "my" channel 4 (HomeFragmentFactory).
 * A channel's page is a list of modules {"type","line","data"} in
 * three lists, top, head and feed, and its ext (the page title). Types served: 110 a post of the
 * list (data: id, title, desc, time_text), 132 the head of the user's own page.
 *   GET home/channel {cid}   the channel's page {"top","head","feed","ext"}; a cid with no channel
 *                            is an error (ret 1211, the app's "content gone" answer).
 *   GET home/tab-data {tab_id, cursor}
 *                            a column's page: the posts of its feed after the cursor (the id of the
 *                            last post already shown; "0" from the top), 10 a page, and the new cursor
 *                            in "cursors"; an unknown column is ret 1211.
 *   GET follow/recommend-users {page, limit}
 *                            the users recommended to follow: the site's users but the caller
 *                            (UserCalls'), `limit` a page, each {"data":{"uid","user_id","username",
 *                            "avatar","is_followed"}} in "list"; is_followed 1 when the caller follows
 *                            them (a follow is user/follow in UserCalls).
 * addPost puts a new post at the top of a channel's feed, which its next load lists. Channel 6 (资讯)
 * has one column of its own in ext.channel_tabs, 21 资讯 (type 2, the info flow), with three posts.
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

    public HomeCalls(ForumServer server, UserCalls users) {
        channel("1", "首页");
        addPost("1", "周末去哪儿：城东湿地公园开放", "新修的栈道和观鸟台，周末人不多");
        addPost("1", "本地美食：老街十家小吃店探访", "从早点到夜宵，一条街吃遍");
        addPost("1", "便民信息：本周停水停电通知", "城南片区周三上午检修");
        channel("5", "论坛");
        addPost("5", "新人报到：大家好，我刚搬来", "请多关照");
        addPost("5", "二手闲置：九成新婴儿车转让", "自提，价格可谈");
        channel("4", "我的").getJSONArray("head").add(module(132, new JSONObject()));
        JSONObject column = new JSONObject().fluentPut("col_id", 21).fluentPut("col_name", "资讯").fluentPut("col_type", 2);
        JSONArray recommend = new JSONArray();
        recommend.add(column);
        channel("6", "资讯").getJSONObject("ext").put("channel_tabs", new JSONObject().fluentPut("recommend", recommend));
        columns.put("21", new JSONArray());
        addColumnPost("21", "城市快讯：地铁三号线下月试运行", "沿线十二站同步开放");
        addColumnPost("21", "天气提醒：周末有小雨", "出门记得带伞");
        addColumnPost("21", "社区活动：周六上午义诊", "社区服务中心一楼");
        server.on("home/channel", request -> {
            synchronized (this) {
                JSONObject page = channels.get(request.param("cid"));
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
