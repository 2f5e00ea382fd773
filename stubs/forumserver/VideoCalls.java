/*
 * The forum replacement server's videos on demand (the paid-content videos), in memory. The caller
 * is UserCalls' (the app's user-id and Authorization headers). A video answers as the app's
 * ContentPayVideoInfo: {"id","title","description","view_num","like_num","reply_num","is_like",
 * "tag_type","url" (empty: the app's own player),"attach":{"origin_url" (the cover),"play_url"},
 * "pay_read":{"pay_read_enable" (1 a paid video),"pay_read_fee","can_read" (1 free, or bought by
 * the caller),"buy_num","free_seconds","free_time_friendly"}}, inside module 128
 * {"items":[the video],"item_per_row":1,"title"}.
 *   GET  video/list ?tag_id&cursors  tag_id 0: the tags (ext.tags [{"id","name","show_type"}]); a tag's
 *                                    videos, newest first, ten a page after cursors (the page);
 *   GET  video/view ?vid&cursors     head [the video], feed [] (no replies are kept), ext {"hot_reply":[],
 *                                    "share"}; ret 1 "视频不存在" for an unknown video;
 *   POST video/add-exp {"vid"}       the caller watched the video (15 s): view_num counts the users
 *                                    who did; ret 1 "请先登录" without a caller.
 *   POST payment/create-for-js-v22 {"type" 8,"item" (the vid)}  the caller's order for a paid video ({"order_id"}),
 *                                    paid on UserCalls' pay page: there Alipay's and WeChat's stand-ins take no money,
 *                                    so the video stays unbought; paid from the balance, the caller has bought it.
 * The seed: tags 1 "美食" and 2 "旅行"; 小林 (user 1) has posted two videos, "夜市小吃合集" (美食,
 * paid: 9.90, a 30-second trial) and "湖边骑行" (旅行, free).
 */
package forumserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class VideoCalls {

    private static final int PAGE = 10;

    static final class Video {
        int id;
        int tagId;
        String title;
        String description;
        String fee;
        int freeSeconds;
        final Set<Integer> watched = new LinkedHashSet<>();
        final Set<Integer> buyers = java.util.Collections.synchronizedSet(new LinkedHashSet<>());
    }

    private final UserCalls users;
    private final String files;
    private final JSONArray tags = new JSONArray();
    /** Newest first. */
    private final List<Video> videos = new ArrayList<>();

    public VideoCalls(ForumServer server, UserCalls users) {
        this.users = users;
        files = server.baseUrl() + "files/";
        tags.add(new JSONObject().fluentPut("id", "1").fluentPut("name", "美食").fluentPut("show_type", 0));
        tags.add(new JSONObject().fluentPut("id", "2").fluentPut("name", "旅行").fluentPut("show_type", 0));
        add(1, "夜市小吃合集", "十家夜市小吃一次吃遍", "9.90", 30);
        add(2, "湖边骑行", "沿着湖边骑一圈", null, 0);
        server.on("video/list", this::list);
        server.on("video/view", this::view);
        server.on("video/add-exp", this::addExp);
        server.on("payment/create-for-js-v22", this::createOrder);
    }

    /** payment/create-for-js-v22 {type 8 (a video), item (its id)}: the caller's order for a paid video not yet bought, {order_id}; paid, the caller has bought it. */
    private JSONObject createOrder(ForumServer.Request request) {
        Video video;
        UserCalls.User caller = users.caller(request);
        synchronized (this) {
            video = request.intParam("type", 0) == 8 ? find(request.intParam("item", 0)) : null;
        }
        if (video == null || video.fee == null || caller != null && video.buyers.contains(caller.id)) {
            return ForumServer.error(1, video == null || video.fee == null ? "商品不存在" : "您已购买过该视频");
        }
        JSONObject answer = users.order(request, "video", video.fee, "购买视频《" + video.title + "》");
        if (answer.getIntValue("ret") != 0) {
            return answer;
        }
        users.whenPaid(answer.getIntValue("data"), () -> video.buyers.add(caller.id));
        return ForumServer.ok(new JSONObject().fluentPut("order_id", answer.getIntValue("data")));
    }

    private void add(int tagId, String title, String description, String fee, int freeSeconds) {
        Video video = new Video();
        video.id = videos.size() + 1;
        video.tagId = tagId;
        video.title = title;
        video.description = description;
        video.fee = fee;
        video.freeSeconds = freeSeconds;
        videos.add(0, video);
    }

    private synchronized JSONObject list(ForumServer.Request request) {
        int tag = request.intParam("tag_id", 0);
        int page = Math.max(1, request.intParam("cursors", 0) + 1);
        UserCalls.User caller = users.caller(request);
        JSONArray feed = new JSONArray();
        if (tag != 0) {
            List<Video> tagged = new ArrayList<>();
            for (Video video : videos) {
                if (video.tagId == tag) {
                    tagged.add(video);
                }
            }
            for (int i = (page - 1) * PAGE; i < Math.min(tagged.size(), page * PAGE); i++) {
                feed.add(module(tagged.get(i), caller));
            }
        }
        return ForumServer.ok(new JSONObject().fluentPut("feed", feed).fluentPut("head", new JSONArray())
                .fluentPut("cursors", String.valueOf(page)).fluentPut("ext", new JSONObject().fluentPut("tags", tags)));
    }

    private synchronized JSONObject view(ForumServer.Request request) {
        Video video = find(request.intParam("vid", 0));
        if (video == null) {
            return ForumServer.error(1, "视频不存在");
        }
        return ForumServer.ok(new JSONObject().fluentPut("head", new JSONArray().fluentAdd(module(video, users.caller(request))))
                .fluentPut("feed", new JSONArray()).fluentPut("cursors", "0")
                .fluentPut("ext", new JSONObject().fluentPut("hot_reply", new JSONArray())
                        .fluentPut("share", new JSONObject().fluentPut("title", video.title).fluentPut("url", files + "video/" + video.id))));
    }

    private synchronized JSONObject addExp(ForumServer.Request request) {
        UserCalls.User caller = users.caller(request);
        Video video = find(request.intParam("vid", 0));
        if (caller == null || video == null) {
            return ForumServer.error(1, caller == null ? "请先登录" : "视频不存在");
        }
        video.watched.add(caller.id);
        return ForumServer.ok(null);
    }

    private Video find(int id) {
        for (Video video : videos) {
            if (video.id == id) {
                return video;
            }
        }
        return null;
    }

    /** The video as module 128, can_read and is_like as the caller sees it. */
    private JSONObject module(Video video, UserCalls.User caller) {
        boolean paid = video.fee != null;
        JSONObject info = new JSONObject().fluentPut("id", video.id).fluentPut("title", video.title)
                .fluentPut("description", video.description).fluentPut("view_num", String.valueOf(video.watched.size()))
                .fluentPut("like_num", "0").fluentPut("reply_num", "0").fluentPut("is_like", false).fluentPut("tag_type", paid ? 1 : 0)
                .fluentPut("url", "")
                .fluentPut("attach", new JSONObject().fluentPut("origin_url", files + "video" + video.id + ".jpg")
                        .fluentPut("play_url", files + "video" + video.id + ".mp4"))
                .fluentPut("pay_read", new JSONObject().fluentPut("pay_read_enable", paid ? 1 : 0).fluentPut("pay_read_fee", paid ? video.fee : "0")
                        .fluentPut("can_read", !paid || caller != null && video.buyers.contains(caller.id) ? 1 : 0)
                        .fluentPut("buy_num", video.buyers.size()).fluentPut("free_seconds", video.freeSeconds)
                        .fluentPut("free_time_friendly", video.freeSeconds + "秒"));
        return new JSONObject().fluentPut("type", 128).fluentPut("line", 1).fluentPut("data", new JSONObject()
                .fluentPut("items", new JSONArray().fluentAdd(info)).fluentPut("item_per_row", 1).fluentPut("title", ""));
    }
}
