/*
 * The home part's calls on the forum replacement server (ForumServer): the channels the main tabs
 * show. A tab of type "channel" names its channel by channel_id, "community" is channel 5 and "my"
 * channel 4 (HomeFragmentFactory). A channel's page is a list of modules {"type","line","data"} in
 * three lists, top, head and feed, and its ext (the page title). Types served: 110 a post of the
 * list (data: id, title, desc, time_text), 132 the head of the user's own page.
 *   GET home/channel {cid}   the channel's page {"top","head","feed","ext"}; a cid with no channel
 *                            is an error (ret 1211, the app's "content gone" answer).
 * addPost puts a new post at the top of a channel's feed, which its next load lists.
 */
package forumserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class HomeCalls {

    /** cid -> the channel's page (top, head, feed, ext). */
    private final Map<String, JSONObject> channels = new HashMap<>();
    private int lastPostId;

    public HomeCalls(ForumServer server) {
        channel("1", "首页");
        addPost("1", "周末去哪儿：城东湿地公园开放", "新修的栈道和观鸟台，周末人不多");
        addPost("1", "本地美食：老街十家小吃店探访", "从早点到夜宵，一条街吃遍");
        addPost("1", "便民信息：本周停水停电通知", "城南片区周三上午检修");
        channel("5", "论坛");
        addPost("5", "新人报到：大家好，我刚搬来", "请多关照");
        addPost("5", "二手闲置：九成新婴儿车转让", "自提，价格可谈");
        channel("4", "我的").getJSONArray("head").add(module(132, new JSONObject()));
        server.on("home/channel", request -> {
            synchronized (this) {
                JSONObject page = channels.get(request.param("cid"));
                return page == null ? ForumServer.error(1211, "频道不存在") : ForumServer.ok(page);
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

    private static JSONObject module(int type, JSONObject data) {
        return new JSONObject().fluentPut("type", type).fluentPut("line", 1).fluentPut("data", data);
    }
}
