/*
 * The short posts' (side, "pai") calls of the forum replacement server, all in memory: the posts
 * (text, pictures, topics), their replies, likes and the topics. A post or a reply is the signed-in
 * caller's (UserCalls: its author's uid and name), as are collecting (UserCalls' collections) and
 * liking (the post's liked_users, newest first, each with the time "at"; like_num counts them and
 * is_liked is 1 for a caller among them).
 *   GET  side/index          the feed, newest first, ten a page (type 1: all posts; type 2, the
 *                            followed users' posts: none here);
 *                            each post a module 121 {"id","user_id","nickname","content",
 *                            "like_num","reply_num","is_liked","direct"};
 *   GET  side/view           one post: feed [module 125, the post as PaiNewDetailEntity reads it,
 *                            "is_collected" 1 when the caller collected it, the author's
 *                            "is_followed" 2 when the caller wrote it],
 *                            foot [module 123 a reply, its first ten; only reply_id's when given],
 *                            ext {"type" (1 a video, 0 pictures), "reply_num"}; 1202 if it is gone;
 *   GET  side/reply-list     the post's replies of a page, ten a page;
 *   POST side/reply          {"side_id","reply_id","content","hide_user"}: stores the reply and
 *                            counts it, the caller's; answers {"id","reply":{"data","line"},
 *                            "reply_num"}; ret 1 "请先登录" without a caller;
 *   POST reply/fast-reply    {"type" 2 (a short post),"target_id","reply_id","content": [{"inputContent","imagePath":
 *                            [{"url","width","height","type"}]}]} (JSON; a comment notice's reply): stores the reply
 *                            to that post, its pictures (a sticker) as its "attaches" (an uploaded key kept as its address, as side/create
 *                            keeps it); ret 1 "回复内容不能为空" with neither;
 *   POST side/like           side_id: the caller likes the post, or takes their like back; ret 1
 *                            "请先登录" without a caller;
 *   POST side/collect        side_id: the caller collects the post into their default folder (listed
 *                            by user/my-collections as {"id","title": its text,"desc": its author,
 *                            "direct"}), or takes it out when collected; answers {"favorite": "1"
 *                            collected, "0" not};
 *   POST side/create         {"content","attaches":[{"url","w","h"}],"latitude","longitude",...}:
 *                            a new post by the caller (a picture's url an uploaded key: its address), first in the feed (ret 1 "请先登录" without a
 *                            caller); answers {"id","share_url","share_img",
 *                            "direct"}; with a "video" {"url","w","h","time_length"} (its cover the
 *                            first of attaches) the post is a video (one attach of type 2, play_url
 *                            and thumb_url); a post with neither text nor pictures is refused; a
 *                            "#name#" in the text files it under that topic; a post sent with its
 *                            place (latitude and longitude, not both 0) keeps it;
 *   GET  side/small-videos   the short videos (the posts with a video) as the video pages read them,
 *                            ten a page: module 127, the post as side/view's with target_id and
 *                            target_type 2; the first page begins with first_target_id's post, the
 *                            others follow newest first; ext {"view_md5"}, cursors the page;
 *   GET  side/video-list     the short-video tab's rows (type 0 all, 1 by the users the caller follows),
 *                            newest first, ten a page: {"id","content","direct","author" (with its
 *                            "tags": not in a dating group),"attaches",
 *                            "like_num","is_liked","video_time"}; ext {"new_post": 1 when a followed user's
 *                            video is newer than ?new_post_id, "new_post_id": the newest of them};
 *   GET  side/hot-list       ?type (0 the day, 1 the week, 2 the month)&page: the period's posts, most liked, then
 *                            most replied first, ten a page, as side/video-list's rows;
 *   GET  side/near-side-list the posts that have a place, nearest first to the caller's latitude
 *                            and longitude, ten a page, as the feed's items;
 *   GET  side/topic-info     a topic's page: head [module 119, the topic with its banner and its
 *                            posts' authors, "user":{"user_num","user_list"}], ext {"tabs"},
 *                            feed: its posts (module 121), ten a page; 404 if there is no such
 *                            topic;
 *   GET  side/publish-tag-list the topics a new post can be filed under;
 *   GET  tag/get-recommend-feeds a tag's posts: the topic whose id the tag_id is (as the tag link sends it, "0"
 *                            before it), its posts as the feed's items and ext.tag_name its name; ret 1 if there is none;
 *   GET  side/near-user-list the people nearby: keeps the caller's place (longitude, latitude) and
 *                            the time, and lists the other users who have one, nearest first, ten
 *                            a page, as module 141 {"user_id","user_name","user_icon","near_distance",
 *                            "user_sign_message"}; expirelimit 1-4 keeps those
 *                            seen in the last 15 minutes, hour, day or three days (gender and age
 *                            are not read: the site's users have neither); a caller is needed;
 *   POST user/del-lbs-info   forgets the caller's place, so that others no longer see them nearby;
 *   GET  side/like-user-list ?side_id&page, forum/recommend-result ?tid&page
 *                            who liked the short post (or ForumCalls' post: its "likers"), newest first,
 *                            ten a page, as module 122 {"user_id","user_name","num_str"} (the like list);
 *   GET  side/topic-user-list ?topic_id&page the authors of the topic's posts, newest first, ten a page,
 *                            as PaiParticipateActivityEntity {"user_id","user_name","user_sign_message"};
 *   GET  side/recommand-topics ?page  the topics, most posts first, as module 117 {"id","title","desc"};
 *   GET  side/my-created-topics, side/my-followed-topics ?uid&page the topics the user made (a
 *                            "#name#" that no topic has yet makes one, the post's author its maker) or
 *                            follows (side/follow-topic topic_id: the caller follows it, or stops), as module 118;
 *   GET  side/search-topic   ?keyword&page the topics whose name holds the keyword, most posts first, as module 118;
 *   GET  side/post-topic-list ?page the topics a new post can take: head, the caller's recently used
 *                            (page 1), feed, all of them, most posts first;
 *   GET  ai/mark-list        the site's AI-content marks {"list":[{"mark_id","mark"}]}, none required; a
 *                            post sent with "mark_set":[{"mark_id"}] carries it as "ai_mark" {"mark_id","mark"}.
 * The meeting (dating) calls are MeetCalls', a block of this part.
 */
package forumserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PaiCalls {

    private static final int PAGE = 10;

    private static final long[] EXPIRE_LIMITS = {Long.MAX_VALUE, 15 * 60_000L, 3_600_000L, 86_400_000L, 3 * 86_400_000L};

    private final UserCalls users;
    /** The users' last places: uid -> {latitude, longitude, time}. */
    private final java.util.Map<Integer, double[]> places = new java.util.LinkedHashMap<>();
    private final String link;
    private final List<JSONObject> posts = new ArrayList<>();
    private final List<JSONObject> topics = new ArrayList<>();
    /** The topics each user follows: uid -> topic ids. */
    private final java.util.Map<Integer, java.util.Set<Integer>> followedTopics = new java.util.HashMap<>();
    private int nextId = 1;
    /** The site's AI-content marks a post can carry: mark_id -> mark. */
    private static final String[] AI_MARKS = {"", "内容由AI生成", "内容含AI生成部分"};
    /** The meeting (dating) calls. */
    final MeetCalls meet;

    public PaiCalls(ForumServer server, UserCalls siteUsers) {
        users = siteUsers;
        siteUsers.sides = posts;
        link = "forum://side?sid=";
        topics.add(new JSONObject().fluentPut("id", 1).fluentPut("name", "周末去哪儿")
                .fluentPut("introduce", "").fluentPut("desc", "说说你的周末").fluentPut("uid", 0));
        JSONObject first = post(1, "小林", "欢迎来到本地圈 #周末去哪儿#", new JSONArray());
        JSONObject second = post(1, "小林", "湖边的日落", new JSONArray());
        String sunset = server.picture("side/sunset.png", 800, 600, 0xE8A060);
        second.getJSONArray("attaches").add(new JSONObject().fluentPut("url", sunset)
                .fluentPut("origin_url", sunset).fluentPut("width", 800).fluentPut("height", 600).fluentPut("type", 0));
        reply(second, 0, 1, "小林", "在城东的湖边");
        place(second, "31.2304", "121.4737");
        server.on("side/index", request -> ForumServer.ok(feed(request.intParam("type", 1) == 1 ? posts : new ArrayList<>(),
                request.intParam("page", 1), users.caller(request))));
        server.on("side/view", request -> view(request.intParam("id", 0), request.intParam("reply_id", 0), users.caller(request)));
        server.on("side/reply-list", request -> {
            JSONObject post = find(request.intParam("side_id", 0));
            return post == null ? gone() : ForumServer.ok(new JSONObject().fluentPut("feed",
                    page(post.getJSONArray("replies"), request.intParam("page", 1))));
        });
        server.on("side/reply", request -> {
            UserCalls.User caller = users.caller(request);
            if (caller == null) {
                return ForumServer.error(1, "请先登录");
            }
            JSONObject post = find(request.intParam("side_id", 0));
            String content = request.param("content");
            if (post == null) {
                return gone();
            }
            if (content == null || content.trim().isEmpty()) {
                return ForumServer.error(1, "回复内容不能为空");
            }
            JSONObject reply = reply(post, request.intParam("reply_id", 0), caller.id, caller.name, content);
            return ForumServer.ok(new JSONObject().fluentPut("id", reply.getIntValue("id"))
                    .fluentPut("reply", new JSONObject().fluentPut("data", reply).fluentPut("line", 1))
                    .fluentPut("reply_num", String.valueOf(post.getIntValue("reply_num"))));
        });
        server.on("reply/fast-reply", request -> {
            UserCalls.User caller = users.caller(request);
            if (caller == null) {
                return ForumServer.error(1, "请先登录");
            }
            JSONObject post = request.intParam("type", 0) == 2 ? find(request.intParam("target_id", 0)) : null;
            if (post == null) {
                return gone();
            }
            JSONObject said = JSON.parseArray(request.param("content")).getJSONObject(0);
            JSONArray pictures = said.getJSONArray("imagePath") == null ? new JSONArray() : said.getJSONArray("imagePath");
            String content = said.getString("inputContent") == null ? "" : said.getString("inputContent");
            if (content.trim().isEmpty() && pictures.isEmpty()) {
                return ForumServer.error(1, "回复内容不能为空");
            }
            JSONArray attaches = new JSONArray();
            for (int i = 0; i < pictures.size(); i++) {
                JSONObject picture = pictures.getJSONObject(i);
                String url = server.fileUrl(picture.getString("url"));
                attaches.add(new JSONObject().fluentPut("url", url).fluentPut("origin_url", url)
                        .fluentPut("width", picture.getIntValue("width")).fluentPut("height", picture.getIntValue("height")).fluentPut("type", picture.getIntValue("type")));
            }
            reply(post, request.intParam("reply_id", 0), caller.id, caller.name, content).put("attaches", attaches);
            return ForumServer.ok(null);
        });
        server.on("side/like", request -> {
            UserCalls.User caller = users.caller(request);
            if (caller == null) {
                return ForumServer.error(1, "请先登录");
            }
            JSONObject post = find(request.intParam("side_id", 0));
            if (post == null) {
                return gone();
            }
            synchronized (this) {
                JSONArray liked = post.getJSONArray("liked_users");
                if (!liked.removeIf(user -> ((JSONObject) user).getIntValue("uid") == caller.id)) {
                    liked.add(0, new JSONObject().fluentPut("uid", caller.id).fluentPut("user_id", caller.id)
                            .fluentPut("username", caller.name).fluentPut("avatar", "").fluentPut("at", System.currentTimeMillis()));
                }
                post.put("like_num", liked.size());
            }
            return ForumServer.ok(null);
        });
        server.on("side/collect", request -> {
            UserCalls.User caller = users.caller(request);
            JSONObject post = find(request.intParam("side_id", 0));
            if (caller == null || post == null) {
                return caller == null ? ForumServer.error(1, "请先登录") : gone();
            }
            int id = post.getIntValue("id");
            boolean collect = !users.collects(caller, 1, id);
            JSONObject row = new JSONObject().fluentPut("id", id).fluentPut("title", post.getString("content"))
                    .fluentPut("desc", post.getJSONObject("author").getString("username")).fluentPut("direct", post.getString("direct"));
            if (!users.collect(caller, 1, id, collect ? row : null)) {
                return ForumServer.error(1, "请先新建收藏夹");
            }
            return ForumServer.ok(new JSONObject().fluentPut("favorite", collect ? "1" : "0"));
        });
        server.on("side/create", request -> {
            UserCalls.User caller = users.caller(request);
            if (caller == null) {
                return ForumServer.error(1, "请先登录");
            }
            String content = request.param("content") == null ? "" : request.param("content");
            JSONArray attaches = new JSONArray();
            JSONArray sent = request.params.getJSONArray("attaches");
            for (int i = 0; sent != null && i < sent.size(); i++) {
                JSONObject image = sent.getJSONObject(i);
                String url = server.fileUrl(image.getString("url"));
                attaches.add(new JSONObject().fluentPut("url", url).fluentPut("origin_url", url)
                        .fluentPut("width", image.getIntValue("w")).fluentPut("height", image.getIntValue("h")).fluentPut("type", 0));
            }
            JSONObject video = request.params.getJSONObject("video");
            if (video != null && video.getString("url") != null) {
                attaches.clear();
                attaches.add(new JSONObject().fluentPut("url", video.getString("url")).fluentPut("play_url", video.getString("url"))
                        .fluentPut("thumb_url", sent != null && !sent.isEmpty() ? sent.getJSONObject(0).getString("url") : "")
                        .fluentPut("width", video.getIntValue("w")).fluentPut("height", video.getIntValue("h"))
                        .fluentPut("time_length", video.getIntValue("time_length")).fluentPut("type", 2));
            }
            if (content.trim().isEmpty() && attaches.isEmpty()) {
                return ForumServer.error(1, "内容不能为空");
            }
            JSONArray marks = request.params.getJSONArray("mark_set");
            int mark = marks == null || marks.isEmpty() ? 0 : marks.getJSONObject(0).getIntValue("mark_id");
            if (mark < 0 || mark >= AI_MARKS.length) {
                return ForumServer.error(1, "请选择正确的内容声明");
            }
            JSONObject post = post(caller.id, caller.name, content, attaches);
            place(post, request.param("latitude"), request.param("longitude"));
            if (mark > 0) {
                post.put("ai_mark", new JSONObject().fluentPut("mark_id", mark).fluentPut("mark", AI_MARKS[mark]));
            }
            return ForumServer.ok(new JSONObject().fluentPut("id", post.getIntValue("id"))
                    .fluentPut("share_url", post.getString("direct")).fluentPut("share_img", "").fluentPut("direct", post.getString("direct")));
        });
        server.on("side/topic-info", request -> {
            JSONObject topic = null;
            for (JSONObject each : topics) {
                if (each.getString("id").equals(request.param("topic_id"))) {
                    topic = each;
                }
            }
            if (topic == null) {
                return ForumServer.error(404, "话题不存在");
            }
            List<JSONObject> filed = new ArrayList<>();
            JSONArray users = new JSONArray();
            for (JSONObject post : posts) {
                if (post.getJSONArray("topics").contains(topic)) {
                    filed.add(post);
                    JSONObject author = new JSONObject().fluentPut("avatar", post.getJSONObject("author").getString("avatar"))
                            .fluentPut("uid", post.getJSONObject("author").getIntValue("uid"));
                    if (!users.contains(author)) {
                        users.add(author);
                    }
                }
            }
            JSONObject data = feed(filed, request.intParam("page", 1), PaiCalls.this.users.caller(request));
            data.put("head", new JSONArray().fluentAdd(new JSONObject().fluentPut("type", 119).fluentPut("line", 1)
                    .fluentPut("data", new JSONObject().fluentPut("title", topic.getString("name")).fluentPut("desc", topic.getString("desc"))
                            .fluentPut("introduce", topic.getString("introduce")).fluentPut("is_follow", "0")
                            .fluentPut("banner", "").fluentPut("banner_w", "750").fluentPut("banner_h", "300")
                            .fluentPut("user", new JSONObject().fluentPut("user_num", users.size()).fluentPut("user_list", users)))));
            data.put("ext", new JSONObject().fluentPut("tabs", new JSONArray().fluentAdd(new JSONObject().fluentPut("tab_id", 1).fluentPut("tab_name", "最新"))));
            return ForumServer.ok(data);
        });
        server.on("tag/get-recommend-feeds", request -> { // a tag (one of the topics; its id as the tag link sends it, "0" before it) and its posts
            String id = request.param("tag_id");
            for (JSONObject topic : topics) {
                if (id != null && id.matches("\\d+") && Integer.parseInt(id) == topic.getIntValue("id")) {
                    List<JSONObject> filed = new ArrayList<>();
                    for (JSONObject post : posts) {
                        if (post.getJSONArray("topics").contains(topic)) {
                            filed.add(post);
                        }
                    }
                    JSONObject data = feed(filed, request.intParam("page", 1), PaiCalls.this.users.caller(request));
                    return ForumServer.ok(data.fluentPut("ext", new JSONObject().fluentPut("tag_name", topic.getString("name"))));
                }
            }
            return ForumServer.error(1, "标签不存在");
        });
        server.on("side/near-side-list", request -> {
            double latitude = number(request.param("latitude"));
            double longitude = number(request.param("longitude"));
            List<JSONObject> placed = new ArrayList<>();
            synchronized (this) {
                for (JSONObject post : posts) {
                    if (post.containsKey("latitude")) {
                        placed.add(post);
                    }
                }
            }
            placed.sort(java.util.Comparator.comparingDouble(post -> kilometres(
                    new double[]{post.getDoubleValue("latitude"), post.getDoubleValue("longitude")}, latitude, longitude)));
            return ForumServer.ok(feed(placed, request.intParam("page", 1), users.caller(request)));
        });
        server.on("side/near-user-list", this::nearUsers);
        server.on("side/small-videos", this::smallVideos);
        server.on("side/video-list", this::videoList);
        server.on("side/hot-list", this::hotList);
        server.on("user/del-lbs-info", request -> {
            UserCalls.User caller = users.caller(request);
            if (caller == null) {
                return ForumServer.error(1, "请先登录");
            }
            synchronized (this) {
                places.remove(caller.id);
            }
            return ForumServer.ok(null);
        });
        server.on("side/publish-tag-list", request -> ForumServer.ok(new JSONArray(new ArrayList<>(topics))));
        // the meeting (dating) screens' calls, a block of this part
        meet = new MeetCalls(server, siteUsers, this);
        server.on("side/like-user-list", request -> {
            JSONObject post = find(request.intParam("side_id", 0));
            if (post == null) {
                return gone();
            }
            List<Integer> likers = new ArrayList<>();
            synchronized (this) {
                for (Object liked : post.getJSONArray("liked_users")) {
                    likers.add(((JSONObject) liked).getIntValue("uid"));
                }
            }
            return ForumServer.ok(likers(likers, request.intParam("page", 1), users.caller(request)));
        });
        server.on("forum/recommend-result", request -> {
            for (JSONObject thread : users.threads) {
                if (thread.getIntValue("tid") == request.intParam("tid", 0)) {
                    List<Integer> likers = new ArrayList<>();
                    JSONArray liked = thread.getJSONArray("likers");
                    for (int i = liked == null ? 0 : liked.size() - 1; i >= 0; i--) {
                        likers.add(liked.getIntValue(i));
                    }
                    return ForumServer.ok(likers(likers, request.intParam("page", 1), users.caller(request)));
                }
            }
            return ForumServer.error(1, "帖子不存在");
        });
        server.on("ai/mark-list", request -> {
            JSONArray list = new JSONArray();
            for (int id = 1; id < AI_MARKS.length; id++) {
                list.add(new JSONObject().fluentPut("mark_id", id).fluentPut("mark", AI_MARKS[id]).fluentPut("type", 0));
            }
            return ForumServer.ok(new JSONObject().fluentPut("list", list).fluentPut("must_select_mark", 0).fluentPut("must_select_video_mark", 0));
        });
        server.on("side/topic-user-list", request -> ForumServer.ok(participants(request.param("topic_id"), request.intParam("page", 1), users.caller(request))));
        server.on("side/recommand-topics", request -> ForumServer.ok(topicPage(117, ranked(), request.intParam("page", 1))));
        server.on("side/my-created-topics", request -> {
            int uid = request.intParam("uid", 0);
            List<JSONObject> created = new ArrayList<>();
            for (JSONObject topic : ranked()) {
                if (topic.getIntValue("uid") == uid) {
                    created.add(topic);
                }
            }
            return ForumServer.ok(topicPage(118, created, request.intParam("page", 1)));
        });
        server.on("side/my-followed-topics", request -> {
            java.util.Set<Integer> followed = followed(request.intParam("uid", 0));
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject topic : ranked()) {
                if (followed.contains(topic.getIntValue("id"))) {
                    list.add(topic);
                }
            }
            return ForumServer.ok(topicPage(118, list, request.intParam("page", 1)));
        });
        server.on("side/follow-topic", request -> {
            UserCalls.User caller = users.caller(request);
            if (caller == null) {
                return ForumServer.error(1, "请先登录");
            }
            synchronized (this) {
                java.util.Set<Integer> followed = followed(caller.id);
                int id = request.intParam("topic_id", 0);
                if (!followed.remove(id)) {
                    followed.add(id);
                }
            }
            return ForumServer.ok(null);
        });
        server.on("side/search-topic", request -> {
            String keyword = String.valueOf(request.param("keyword"));
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject topic : ranked()) {
                if (topic.getString("name").contains(keyword)) {
                    found.add(topic);
                }
            }
            return ForumServer.ok(topicPage(118, found, request.intParam("page", 1)));
        });
        server.on("side/post-topic-list", request -> {
            UserCalls.User caller = users.caller(request);
            int page = request.intParam("page", 1);
            List<JSONObject> used = new ArrayList<>();
            synchronized (this) {
                for (JSONObject post : posts) {
                    for (Object topic : post.getJSONArray("topics")) {
                        if (caller != null && post.getJSONObject("author").getIntValue("uid") == caller.id && !used.contains(topic)) {
                            used.add((JSONObject) topic);
                        }
                    }
                }
            }
            JSONObject data = topicPage(118, ranked(), page);
            data.put("head", page == 1 ? topicPage(118, used, 1).getJSONArray("feed") : new JSONArray());
            return ForumServer.ok(data);
        });
    }

    /** A page (from 1) of the users who liked, newest first, as module 122 {"user_id","user_name","user_icon","num_str","is_followed"}. */
    private JSONObject likers(List<Integer> likers, int page, UserCalls.User caller) {
        JSONArray feed = new JSONArray();
        for (int i = (page - 1) * PAGE; i >= 0 && i < Math.min(likers.size(), page * PAGE); i++) {
            UserCalls.User user = users.users.get(likers.get(i));
            feed.add(new JSONObject().fluentPut("type", 122).fluentPut("line", 1).fluentPut("data", new JSONObject()
                    .fluentPut("user_id", user.id).fluentPut("user_name", user.name).fluentPut("user_icon", "").fluentPut("num_str", "赞了")
                    .fluentPut("is_followed", caller != null && caller.follows.contains(user.id) ? 1 : 0)
                    .fluentPut("tags", new JSONArray()).fluentPut("user_badges", new JSONArray()).fluentPut("img", new JSONArray())));
        }
        return new JSONObject().fluentPut("feed", feed).fluentPut("head", new JSONArray()).fluentPut("top", new JSONArray())
                .fluentPut("cursors", String.valueOf(page * PAGE));
    }

    private synchronized java.util.Set<Integer> followed(int uid) {
        return followedTopics.computeIfAbsent(uid, u -> new java.util.LinkedHashSet<>());
    }

    /** The posts filed under a topic, newest first. */
    private synchronized List<JSONObject> filed(JSONObject topic) {
        List<JSONObject> filed = new ArrayList<>();
        for (JSONObject post : posts) {
            if (post.getJSONArray("topics").contains(topic)) {
                filed.add(post);
            }
        }
        return filed;
    }

    /** The topics, those with the most posts first. */
    private synchronized List<JSONObject> ranked() {
        List<JSONObject> ranked = new ArrayList<>(topics);
        ranked.sort(java.util.Comparator.comparingInt(topic -> -filed(topic).size()));
        return ranked;
    }

    /** A page (from 1) of topics as modules of a type (117 a ranked topic, 118 a topic), as InfoFlowTopicEntity reads them. */
    private synchronized JSONObject topicPage(int type, List<JSONObject> list, int page) {
        JSONArray feed = new JSONArray();
        for (int i = (page - 1) * PAGE; i >= 0 && i < Math.min(list.size(), page * PAGE); i++) {
            JSONObject topic = list.get(i);
            feed.add(new JSONObject().fluentPut("type", type).fluentPut("line", 1).fluentPut("data", new JSONObject()
                    .fluentPut("id", topic.getIntValue("id")).fluentPut("title", topic.getString("name"))
                    .fluentPut("desc", filed(topic).size() + "条动态").fluentPut("icon", "").fluentPut("direct", "")));
        }
        return new JSONObject().fluentPut("feed", feed).fluentPut("head", new JSONArray()).fluentPut("top", new JSONArray())
                .fluentPut("cursors", String.valueOf(page * PAGE));
    }

    /** side/topic-user-list: the authors of a topic's posts, newest first, ten a page, as PaiParticipateActivityEntity reads them. */
    private synchronized JSONArray participants(String topicId, int page, UserCalls.User caller) {
        List<Integer> authors = new ArrayList<>();
        for (JSONObject topic : topics) {
            if (topic.getString("id").equals(topicId)) {
                for (JSONObject post : filed(topic)) {
                    int uid = post.getJSONObject("author").getIntValue("uid");
                    if (!authors.contains(uid)) {
                        authors.add(uid);
                    }
                }
            }
        }
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * PAGE; i >= 0 && i < Math.min(authors.size(), page * PAGE); i++) {
            UserCalls.User user = users.users.get(authors.get(i));
            list.add(new JSONObject().fluentPut("user_id", user.id).fluentPut("user_name", user.name).fluentPut("user_icon", "")
                    .fluentPut("user_sign_message", user.sign).fluentPut("tags", new JSONArray()).fluentPut("user_badges", new JSONArray())
                    .fluentPut("is_followed", caller != null && caller.follows.contains(user.id) ? 1 : 0));
        }
        return list;
    }

    /** A new post, first in the feed, filed under the topics its text names as "#name#". */
    private synchronized JSONObject post(int uid, String username, String content, JSONArray attaches) {
        int id = nextId++;
        JSONArray filed = new JSONArray();
        java.util.regex.Matcher named = java.util.regex.Pattern.compile("#([^#\\s]{1,20})#").matcher(content);
        while (named.find()) {
            String name = named.group(1);
            if (topics.stream().noneMatch(topic -> topic.getString("name").equals(name))) {
                topics.add(new JSONObject().fluentPut("id", topics.size() + 1).fluentPut("name", name)
                        .fluentPut("introduce", "").fluentPut("desc", "").fluentPut("uid", uid));
            }
        }
        for (JSONObject topic : topics) {
            if (content.contains("#" + topic.getString("name") + "#")) {
                filed.add(topic);
            }
        }
        JSONObject post = new JSONObject().fluentPut("id", id).fluentPut("content", content).fluentPut("attaches", attaches)
                .fluentPut("author", new JSONObject().fluentPut("uid", uid).fluentPut("user_id", uid).fluentPut("username", username)
                        .fluentPut("avatar", "").fluentPut("is_followed", 0))
                .fluentPut("like_num", 0).fluentPut("reply_num", 0).fluentPut("liked_users", new JSONArray())
                .fluentPut("topics", filed).fluentPut("status", 1).fluentPut("view_style", 1).fluentPut("allow_like", 1)
                .fluentPut("direct", link + id).fluentPut("replies", new JSONArray()).fluentPut("dateline", System.currentTimeMillis() / 1000)
                .fluentPut("share", new JSONObject().fluentPut("title", "").fluentPut("url", link + id).fluentPut("image", "").fluentPut("content", content));
        posts.add(0, post);
        return post;
    }

    private synchronized JSONObject nearUsers(ForumServer.Request request) {
        UserCalls.User caller = users.caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        double latitude = number(request.param("latitude"));
        double longitude = number(request.param("longitude"));
        long now = System.currentTimeMillis();
        places.put(caller.id, new double[]{latitude, longitude, now});
        int limit = request.intParam("expirelimit", 0);
        long within = limit > 0 && limit < EXPIRE_LIMITS.length ? EXPIRE_LIMITS[limit] : Long.MAX_VALUE;
        List<Integer> near = new ArrayList<>();
        for (java.util.Map.Entry<Integer, double[]> place : places.entrySet()) {
            if (place.getKey() != caller.id && now - (long) place.getValue()[2] <= within) {
                near.add(place.getKey());
            }
        }
        near.sort(java.util.Comparator.comparingDouble(uid -> kilometres(places.get(uid), latitude, longitude)));
        JSONArray feed = new JSONArray();
        int page = request.intParam("page", 1);
        for (int i = (page - 1) * PAGE; i >= 0 && i < Math.min(near.size(), page * PAGE); i++) {
            UserCalls.User user = users.users.get(near.get(i));
            double[] place = places.get(user.id);
            feed.add(new JSONObject().fluentPut("type", 141).fluentPut("line", 1).fluentPut("data", new JSONObject()
                    .fluentPut("user_id", user.id).fluentPut("user_name", user.name).fluentPut("user_icon", "")
                    .fluentPut("near_distance", String.format(java.util.Locale.ROOT, "%.1fkm", kilometres(place, latitude, longitude)))
                    .fluentPut("user_sign_message", user.sign)));
        }
        return ForumServer.ok(new JSONObject().fluentPut("feed", feed).fluentPut("head", new JSONArray())
                .fluentPut("top", new JSONArray()).fluentPut("cursors", String.valueOf(page * PAGE)));
    }

    /** Keeps the user's place (now), as the nearby people's call does, and answers all the users' places. */
    synchronized java.util.Map<Integer, double[]> keepPlace(int uid, double latitude, double longitude) {
        places.put(uid, new double[]{latitude, longitude, System.currentTimeMillis()});
        return new java.util.LinkedHashMap<>(places);
    }

    /** The distance from a place to a latitude and longitude (on a sphere of the earth's radius). */
    static double kilometres(double[] place, double latitude, double longitude) {
        double dLat = Math.toRadians(place[0] - latitude);
        double dLng = Math.toRadians(place[1] - longitude);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(latitude)) * Math.cos(Math.toRadians(place[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    /** The post keeps the place it was sent from, unless it was sent without one (none, or 0, 0). */
    private synchronized void place(JSONObject post, String latitude, String longitude) {
        if (number(latitude) != 0 || number(longitude) != 0) {
            post.put("latitude", number(latitude));
            post.put("longitude", number(longitude));
        }
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private synchronized JSONObject reply(JSONObject post, int toReply, int uid, String username, String content) {
        JSONObject reply = new JSONObject().fluentPut("id", nextId++).fluentPut("content", content).fluentPut("time", "刚刚")
                .fluentPut("reply_num", "0").fluentPut("liked_num", "0").fluentPut("to_reply_id", toReply).fluentPut("at", System.currentTimeMillis())
                .fluentPut("user", new JSONObject().fluentPut("uid", uid).fluentPut("user_id", uid).fluentPut("username", username).fluentPut("avatar", ""));
        post.getJSONArray("replies").add(reply);
        post.put("reply_num", post.getIntValue("reply_num") + 1);
        return reply;
    }

    private synchronized JSONObject find(int id) {
        for (JSONObject post : posts) {
            if (post.getIntValue("id") == id) {
                return post;
            }
        }
        return null;
    }

    private static JSONObject gone() {
        return ForumServer.error(1202, "内容不存在或已被删除");
    }

    private synchronized JSONObject view(int id, int replyId, UserCalls.User caller) {
        JSONObject post = find(id);
        if (post == null) {
            return gone();
        }
        JSONObject detail = new JSONObject(new java.util.LinkedHashMap<>(post));
        detail.remove("replies");
        JSONObject author = new JSONObject(new java.util.LinkedHashMap<>(post.getJSONObject("author")));
        detail.put("author", author.fluentPut("is_followed", caller != null && author.getIntValue("uid") == caller.id ? 2 : 0));
        detail.put("is_collected", caller != null && users.collects(caller, 1, id) ? 1 : 0);
        detail.put("is_liked", liked(post, caller));
        JSONArray foot = page(post.getJSONArray("replies"), 1);
        if (replyId != 0) {
            foot.removeIf(reply -> ((JSONObject) ((JSONObject) reply).get("data")).getIntValue("id") != replyId);
        }
        boolean video = !post.getJSONArray("attaches").isEmpty() && post.getJSONArray("attaches").getJSONObject(0).getIntValue("type") == 2;
        return ForumServer.ok(new JSONObject()
                .fluentPut("feed", new JSONArray().fluentAdd(new JSONObject().fluentPut("type", 125).fluentPut("line", 1).fluentPut("data", detail)))
                .fluentPut("foot", foot).fluentPut("cursors", "0")
                .fluentPut("ext", new JSONObject().fluentPut("type", video ? 1 : 0).fluentPut("reply_num", post.getIntValue("reply_num"))));
    }

    /** side/video-list: the video posts (of the followed users for type 1), ten a page. */
    private synchronized JSONObject videoList(ForumServer.Request request) {
        UserCalls.User caller = users.caller(request);
        boolean followed = request.intParam("type", 0) == 1;
        List<JSONObject> videos = new ArrayList<>();
        int newestFollowed = 0;
        for (JSONObject post : posts) {
            JSONArray attaches = post.getJSONArray("attaches");
            int author = post.getJSONObject("author").getIntValue("uid");
            boolean byFollowed = caller != null && caller.follows.contains(author);
            if (!attaches.isEmpty() && attaches.getJSONObject(0).getIntValue("type") == 2 && (!followed || byFollowed)) {
                videos.add(post);
                newestFollowed = byFollowed ? Math.max(newestFollowed, post.getIntValue("id")) : newestFollowed;
            }
        }
        int page = Math.max(1, request.intParam("page", 1));
        JSONArray feed = new JSONArray();
        for (int i = (page - 1) * PAGE; i < Math.min(videos.size(), page * PAGE); i++) {
            JSONObject post = videos.get(i);
            int seconds = post.getJSONArray("attaches").getJSONObject(0).getIntValue("time_length");
            feed.add(new JSONObject().fluentPut("type", 127).fluentPut("line", 1).fluentPut("data", new JSONObject()
                    .fluentPut("id", post.getIntValue("id")).fluentPut("content", post.getString("content"))
                    .fluentPut("direct", post.getString("direct"))
                    .fluentPut("author", new JSONObject(new java.util.LinkedHashMap<>(post.getJSONObject("author")))
                            .fluentPut("tags", new JSONObject().fluentPut("is_join_meet", 0).fluentPut("groups", new JSONArray())))
                    .fluentPut("attaches", post.getJSONArray("attaches")).fluentPut("like_num", post.getIntValue("like_num"))
                    .fluentPut("is_liked", liked(post, caller)).fluentPut("video_time", String.format("%02d:%02d", seconds / 60, seconds % 60))));
        }
        return ForumServer.ok(new JSONObject().fluentPut("feed", feed).fluentPut("cursors", String.valueOf(page))
                .fluentPut("ext", new JSONObject().fluentPut("new_post", newestFollowed > request.intParam("new_post_id", 0) ? 1 : 0)
                        .fluentPut("new_post_id", newestFollowed)));
    }

    /** side/hot-list: the posts of the day (type 0), week (1) or month (2), most liked then most replied first, ten a page. */
    private synchronized JSONObject hotList(ForumServer.Request request) {
        long since = System.currentTimeMillis() / 1000 - 86400L * new int[]{1, 7, 30}[Math.max(0, Math.min(2, request.intParam("type", 0)))];
        List<JSONObject> hot = new ArrayList<>();
        for (JSONObject post : posts) {
            if (post.getLongValue("dateline") >= since) {
                hot.add(post);
            }
        }
        hot.sort((a, b) -> a.getIntValue("like_num") != b.getIntValue("like_num") ? b.getIntValue("like_num") - a.getIntValue("like_num")
                : b.getIntValue("reply_num") - a.getIntValue("reply_num"));
        UserCalls.User caller = users.caller(request);
        int page = Math.max(1, request.intParam("page", 1));
        JSONArray feed = new JSONArray();
        for (int i = (page - 1) * PAGE; i < Math.min(hot.size(), page * PAGE); i++) {
            JSONObject post = hot.get(i);
            int seconds = post.getJSONArray("attaches").isEmpty() ? 0 : post.getJSONArray("attaches").getJSONObject(0).getIntValue("time_length");
            feed.add(new JSONObject().fluentPut("type", 121).fluentPut("line", 1).fluentPut("data", new JSONObject()
                    .fluentPut("id", post.getIntValue("id")).fluentPut("content", post.getString("content")).fluentPut("direct", post.getString("direct"))
                    .fluentPut("author", new JSONObject(new java.util.LinkedHashMap<>(post.getJSONObject("author")))
                            .fluentPut("tags", new JSONObject().fluentPut("is_join_meet", 0).fluentPut("groups", new JSONArray())))
                    .fluentPut("attaches", post.getJSONArray("attaches"))
                    .fluentPut("like_num", post.getIntValue("like_num")).fluentPut("is_liked", liked(post, caller))
                    .fluentPut("video_time", String.format("%02d:%02d", seconds / 60, seconds % 60))));
        }
        return ForumServer.ok(new JSONObject().fluentPut("feed", feed).fluentPut("cursors", String.valueOf(page)));
    }

    /** side/small-videos: the posts with a video, first_target_id's first, ten a page. */
    private synchronized JSONObject smallVideos(ForumServer.Request request) {
        int first = request.intParam("first_target_id", 0);
        List<JSONObject> videos = new ArrayList<>();
        for (JSONObject post : posts) {
            JSONArray attaches = post.getJSONArray("attaches");
            if (!attaches.isEmpty() && attaches.getJSONObject(0).getIntValue("type") == 2) {
                videos.add(post.getIntValue("id") == first ? 0 : videos.size(), post);
            }
        }
        UserCalls.User caller = users.caller(request);
        int page = Math.max(1, request.intParam("page", 1));
        JSONArray feed = new JSONArray();
        for (int i = (page - 1) * PAGE; i < Math.min(videos.size(), page * PAGE); i++) {
            JSONObject detail = new JSONObject(new java.util.LinkedHashMap<>(videos.get(i)));
            detail.remove("replies");
            detail.fluentPut("target_id", detail.getIntValue("id")).fluentPut("target_type", 2).fluentPut("is_liked", liked(videos.get(i), caller));
            feed.add(new JSONObject().fluentPut("type", 127).fluentPut("line", 1).fluentPut("data", detail));
        }
        return ForumServer.ok(new JSONObject().fluentPut("feed", feed).fluentPut("cursors", String.valueOf(page))
                .fluentPut("ext", new JSONObject().fluentPut("view_md5", "")));
    }

    /** A page (from 1) of replies as module 123 items. */
    private static JSONArray page(JSONArray replies, int page) {
        JSONArray items = new JSONArray();
        for (int i = (page - 1) * PAGE; i >= 0 && i < Math.min(replies.size(), page * PAGE); i++) {
            items.add(new JSONObject().fluentPut("type", 123).fluentPut("line", 1).fluentPut("data", replies.get(i)));
        }
        return items;
    }

    /** 1 when the caller is among the post's liked_users, else 0. */
    static int liked(JSONObject post, UserCalls.User caller) {
        return caller != null && post.getJSONArray("liked_users").stream().anyMatch(user -> ((JSONObject) user).getIntValue("uid") == caller.id) ? 1 : 0;
    }

    /** A page (from 1) of posts as module 121 items, is_liked for the caller. */
    private synchronized JSONObject feed(List<JSONObject> list, int page, UserCalls.User caller) {
        JSONArray feed = new JSONArray();
        for (int i = (page - 1) * PAGE; i >= 0 && i < Math.min(list.size(), page * PAGE); i++) {
            JSONObject post = list.get(i);
            JSONObject author = post.getJSONObject("author");
            feed.add(new JSONObject().fluentPut("type", 121).fluentPut("line", 1).fluentPut("data", new JSONObject()
                    .fluentPut("id", post.getIntValue("id")).fluentPut("user_id", author.getIntValue("uid"))
                    .fluentPut("nickname", author.getString("username")).fluentPut("content", post.getString("content"))
                    .fluentPut("like_num", post.getIntValue("like_num")).fluentPut("reply_num", post.getIntValue("reply_num"))
                    .fluentPut("is_liked", liked(post, caller)).fluentPut("direct", post.getString("direct"))));
        }
        return new JSONObject().fluentPut("feed", feed).fluentPut("head", new JSONArray()).fluentPut("top", new JSONArray())
                .fluentPut("cursors", String.valueOf(page * PAGE));
    }
}
