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
 *   GET  video/view ?vid&cursors     head [the video], feed: its comments, newest first, ten a page after cursors
 *                                    (the page), each a module 123 {"id","content","time" (when written, MM-dd HH:mm),"user",
 *                                    "is_author" (1: the video's author's),"is_liked","liked_num","reply_num","items" (its first
 *                                    three replies)}, ext {"hot_reply":[],"share"};
 *                                    ret 1 "视频不存在" for an unknown video; like_num counts the users who like the video,
 *                                    reply_num its comments and their replies, is_like true when the caller likes it;
 *   POST video/ping {"type","target_id"}  the caller likes (or, liking it, takes the like back of) a video (type 0)
 *                                    or a comment or reply (1): {"like_num"}; ret 1 "请先登录" without a caller;
 *   POST video/reply {"video_id","reply_id","content","hide_user"}  the caller's comment on the video (reply_id 0) or
 *                                    reply to a comment (or to one of its replies: it joins that comment's, to_user the
 *                                    one replied to): {"id","reply":{"data","line"},"reply_num" (the video's)};
 *                                    ret 1 "请先登录" without a caller, "回复内容不能为空" without text;
 *   GET  video/reply-info ?reply_id&cursors  a comment's replies: head [the comment], feed its replies, oldest
 *                                    first, ten a page after cursors (the page), as module 123; ret 1 "评论不存在";
 *   POST video/add-exp {"vid"}       the caller watched the video (15 s): view_num counts the users
 *                                    who did; ret 1 "请先登录" without a caller.
 *   POST payment/create-for-js-v22 {"type" 8,"item" (the vid)}  the caller's order for a paid video ({"order_id"}),
 *                                    paid on UserCalls' pay page: there Alipay's and WeChat's stand-ins take no money,
 *                                    so the video stays unbought; paid from the balance, the caller has bought it.
 * The seed: tags 1 "美食" and 2 "旅行"; 小林 (user 1) has posted three videos, "夜市小吃合集" (美食,
 * paid: 9.90, a 30-second trial), "湖边骑行" and "古镇徒步" (旅行, free).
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
        /** Who posted it: the seed's videos are 小林's. */
        final int author = 1;
        final Set<Integer> watched = new LinkedHashSet<>();
        final Set<Integer> buyers = java.util.Collections.synchronizedSet(new LinkedHashSet<>());
        final Set<Integer> likers = new LinkedHashSet<>();
        /** Its comments, newest first: id, vid, uid, content, at, likers (uids), replies (oldest first; to_uid the one replied to). */
        final List<JSONObject> comments = new ArrayList<>();
    }

    private final UserCalls users;
    private final String files;
    private final JSONArray tags = new JSONArray();
    /** Newest first. */
    private final List<Video> videos = new ArrayList<>();
    private int nextReplyId = 1;

    public VideoCalls(ForumServer server, UserCalls users) {
        this.users = users;
        files = server.baseUrl() + "files/";
        tags.add(new JSONObject().fluentPut("id", "1").fluentPut("name", "美食").fluentPut("show_type", 0));
        tags.add(new JSONObject().fluentPut("id", "2").fluentPut("name", "旅行").fluentPut("show_type", 0));
        add(1, "夜市小吃合集", "十家夜市小吃一次吃遍", "9.90", 30);
        add(2, "湖边骑行", "沿着湖边骑一圈", null, 0);
        add(2, "古镇徒步", "青石板路走上半天", null, 0);
        server.on("video/list", this::list);
        server.on("video/view", this::view);
        server.on("video/add-exp", this::addExp);
        server.on("payment/create-for-js-v22", this::createOrder);
        server.on("video/ping", this::ping);
        server.on("video/reply", this::reply);
        server.on("video/reply-info", this::replyInfo);
    }

    /** video/ping: type 0 the video (target_id), 1 a comment or reply; a like counts once a user, a second takes it back. */
    private synchronized JSONObject ping(ForumServer.Request request) {
        UserCalls.User caller = users.caller(request);
        int target = request.intParam("target_id", 0);
        JSONObject reply = request.intParam("type", 0) == 1 ? findReply(target) : null;
        Video video = reply == null ? find(target) : null;
        if (caller == null || reply == null && (video == null || request.intParam("type", 0) == 1)) {
            return ForumServer.error(1, caller == null ? "请先登录" : "内容不存在");
        }
        @SuppressWarnings("unchecked")
        Set<Integer> likers = video != null ? video.likers : (Set<Integer>) reply.get("likers");
        if (!likers.remove(caller.id)) {
            likers.add(caller.id);
        }
        return ForumServer.ok(new JSONObject().fluentPut("like_num", String.valueOf(likers.size())));
    }

    /** video/reply: the caller's comment on a video (reply_id 0) or reply to a comment or to one of its replies. */
    private synchronized JSONObject reply(ForumServer.Request request) {
        UserCalls.User caller = users.caller(request);
        Video video = find(request.intParam("video_id", 0));
        int to = request.intParam("reply_id", 0);
        JSONObject toReply = to == 0 ? null : findReply(to);
        String content = request.param("content");
        if (caller == null || video == null || to != 0 && toReply == null) {
            return ForumServer.error(1, caller == null ? "请先登录" : video == null ? "视频不存在" : "评论不存在");
        }
        if (content == null || content.trim().isEmpty()) {
            return ForumServer.error(1, "回复内容不能为空");
        }
        JSONObject reply = new JSONObject().fluentPut("id", nextReplyId++).fluentPut("vid", video.id).fluentPut("uid", caller.id).fluentPut("content", content.trim())
                .fluentPut("at", System.currentTimeMillis()).fluentPut("likers", new LinkedHashSet<Integer>()).fluentPut("replies", new JSONArray());
        if (toReply == null) {
            video.comments.add(0, reply);
        } else {
            reply.put("to_uid", toReply.getIntValue("uid"));
            JSONObject comment = toReply.containsKey("comment") ? findReply(toReply.getIntValue("comment")) : toReply;
            reply.put("comment", comment.getIntValue("id"));
            comment.getJSONArray("replies").add(reply);
        }
        return ForumServer.ok(new JSONObject().fluentPut("id", reply.getIntValue("id"))
                .fluentPut("reply", new JSONObject().fluentPut("data", replyData(reply, caller, true)).fluentPut("line", 1))
                .fluentPut("reply_num", String.valueOf(replyNum(video))));
    }

    /** video/reply-info: a comment (reply_id) as head and a page of its replies, oldest first. */
    private synchronized JSONObject replyInfo(ForumServer.Request request) {
        UserCalls.User caller = users.caller(request);
        JSONObject comment = findReply(request.intParam("reply_id", 0));
        if (comment == null || comment.containsKey("comment")) {
            return ForumServer.error(1, "评论不存在");
        }
        int page = Math.max(1, request.intParam("cursors", 0) + 1);
        return ForumServer.ok(new JSONObject().fluentPut("head", new JSONArray().fluentAdd(new JSONObject().fluentPut("type", 123).fluentPut("line", 1)
                .fluentPut("data", replyData(comment, caller, false)))).fluentPut("feed", feed(comment.getJSONArray("replies"), page, caller, false))
                .fluentPut("cursors", String.valueOf(page)));
    }

    /** A page (ten) of comments or replies as module 123 rows; comments (withItems) with their first replies. */
    private JSONArray feed(List<?> replies, int page, UserCalls.User caller, boolean withItems) {
        JSONArray feed = new JSONArray();
        for (int i = (page - 1) * PAGE; i < Math.min(replies.size(), page * PAGE); i++) {
            feed.add(new JSONObject().fluentPut("type", 123).fluentPut("line", 1).fluentPut("data", replyData((JSONObject) replies.get(i), caller, withItems)));
        }
        return feed;
    }

    /** A comment or reply by its id, among all videos' comments and their replies, or null. */
    private JSONObject findReply(int id) {
        for (Video video : videos) {
            for (JSONObject comment : video.comments) {
                if (comment.getIntValue("id") == id) {
                    return comment;
                }
                for (Object reply : comment.getJSONArray("replies")) {
                    if (((JSONObject) reply).getIntValue("id") == id) {
                        return (JSONObject) reply;
                    }
                }
            }
        }
        return null;
    }

    /** A video's comments and their replies. */
    private static int replyNum(Video video) {
        int count = 0;
        for (JSONObject comment : video.comments) {
            count += 1 + comment.getJSONArray("replies").size();
        }
        return count;
    }

    /** A comment or reply as the app reads it (PaiReplyEntity), is_liked as the caller sees it; a comment with its first three replies. */
    @SuppressWarnings("unchecked")
    private JSONObject replyData(JSONObject reply, UserCalls.User caller, boolean withItems) {
        Set<Integer> likers = (Set<Integer>) reply.get("likers");
        JSONArray replies = reply.getJSONArray("replies");
        JSONArray items = new JSONArray();
        for (int i = 0; withItems && i < Math.min(3, replies.size()); i++) {
            items.add(replyData(replies.getJSONObject(i), caller, false));
        }
        JSONObject data = new JSONObject().fluentPut("id", reply.getIntValue("id")).fluentPut("content", reply.getString("content"))
                .fluentPut("time", ChatCalls.time(reply.getLongValue("at"))).fluentPut("ip_location", "")
                .fluentPut("is_author", find(reply.getIntValue("vid")).author == reply.getIntValue("uid") ? 1 : 0).fluentPut("type", 0)
                .fluentPut("is_liked", caller != null && likers.contains(caller.id) ? 1 : 0).fluentPut("liked_num", String.valueOf(likers.size()))
                .fluentPut("reply_num", String.valueOf(replies.size())).fluentPut("items", items).fluentPut("user", user(reply.getIntValue("uid"), caller));
        if (reply.containsKey("to_uid")) {
            data.put("to_user", user(reply.getIntValue("to_uid"), caller));
        }
        return data;
    }

    private JSONObject user(int uid, UserCalls.User caller) {
        UserCalls.User user = users.users.get(uid);
        return new JSONObject().fluentPut("uid", uid).fluentPut("user_id", uid).fluentPut("username", user.name).fluentPut("avatar", user.avatar)
                .fluentPut("signature", user.sign).fluentPut("direct", "forum://user/?uid=" + uid)
                .fluentPut("is_followed", caller != null && (caller.id == uid || caller.follows.contains(uid)) ? 1 : 0);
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
        UserCalls.User caller = users.caller(request);
        int page = Math.max(1, request.intParam("cursors", 0) + 1);
        return ForumServer.ok(new JSONObject().fluentPut("head", new JSONArray().fluentAdd(module(video, caller)))
                .fluentPut("feed", feed(video.comments, page, caller, true)).fluentPut("cursors", String.valueOf(page))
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
                .fluentPut("like_num", String.valueOf(video.likers.size())).fluentPut("reply_num", String.valueOf(replyNum(video)))
                .fluentPut("is_like", caller != null && video.likers.contains(caller.id)).fluentPut("tag_type", paid ? 1 : 0)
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
