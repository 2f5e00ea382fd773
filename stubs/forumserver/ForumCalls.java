/*
 * The forum part of the replacement server (see ForumServer): the site's boards and their posts,
 * in memory. Boards stand in groups (the all-boards page shows a group's boards beside the list of
 * groups); a post belongs to one board. Its calls, after v5_0/:
 *   GET forum/forums              all groups with their boards {"forums":[{"fid","name","showextra",
 *                                 "subforum":[{"fid","name","logo","favors","isfavor","is_skip"}]}]}
 *                                 (isfavor 1: the caller follows the board);
 *   GET forum/forum-index         a board's page (fid): with tabid 0 its head, the tabs of its lists and
 *                                 the board itself ({"ext":{"tabid","tabs","forum":{"fid","name","is_sort",
 *                                 "isfavor"}}}); with a tab's id
 *                                 the page (page, 10 a page) of its posts, newest first, as list rows
 *                                 ({"feed":[{"type":110,"data":{"id","title","desc","direct"}}]});
 *   GET wap/view-thread-advance   a post (tid) as the page the post screen shows ({"data": html,
 *                                 "params":{"tid","fid","threadTitle","author","replies","totalReplies",
 *                                 "allow_reply"}}): the post and its replies (author, content), oldest
 *                                 first, and the page's client_comment_user(replyId, uid, username,
 *                                 content, ...), through which the app adds a reply it sent to the list;
 *   GET publish/init              the publish form of a board (fid): its name, who may see a post
 *                                 (show_range: everyone, or anonymously, type 3) and the
 *                                 reward steps of a post's blocks (reward_step, the first the default);
 *                                 anyone may publish here, openly or anonymously, free (tips);
 *   POST forum/post-new-thread    the caller (UserCalls) publishes a post (fid, title, content: the blocks
 *                                 [{"inputContent"}] as JSON text) into its board, its author the
 *                                 caller's name: {"tid","tips"}; without a caller ret 1 "请先登录";
 *   POST forum/reply-thread       the caller (UserCalls) replies to a post ({"tid","content"}): the reply is
 *                                 the post's last; {"tid","tips"}; without a caller ret 1 "请先登录";
 *   POST forum/collect-forum      the caller (UserCalls) follows (is_collect 1) or leaves (0) a board
 *                                 (fid): data null; without a caller ret 1 "请先登录";
 *   GET search (beside the API)   the site's search page (keyword): the titles of the posts whose
 *                                 title holds the keyword, as HTML;
 * An unknown board or post is an error (ret 1) the screens show.
 */
package forumserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ForumCalls {

    /** The tab of a board's newest posts (the publish list). */
    public static final int TAB_NEWEST = 2;
    private static final int PAGE_SIZE = 10;

    /** Group name -> its boards (fid -> name), in the order shown. */
    private final Map<String, Map<Integer, String>> groups = new LinkedHashMap<>();
    /** All posts, oldest first: tid, fid, title, content, author, replies (pid, author, content, at: millis; oldest first). */
    final List<JSONObject> posts = new ArrayList<>();
    private final UserCalls users;
    /** User id -> the boards (fid) that user follows. */
    private final Map<Integer, Set<Integer>> followed = new HashMap<>();
    private int nextPid = 1;

    public ForumCalls(ForumServer server, UserCalls users) {
        this.users = users;
        addBoard("本地生活", 11, "美食天地");
        addBoard("本地生活", 12, "租房买房");
        addBoard("兴趣爱好", 21, "摄影");
        addPost(11, "老街的牛肉面", "汤头浓，面筋道，二十年的老店。", "阿明", "小雨：排队半小时也值", "阿杰：牛肉给得足", "小林：明天就去");
        addPost(11, "周末早茶去哪儿", "求推荐河边的早茶店。", "小雨");
        addPost(12, "城东两室出租", "近地铁，拎包入住。", "房东王", "阿杰：还在租吗");
        server.on("forum/forums", request -> ForumServer.ok(new JSONObject().fluentPut("forums", forums(followed(request)))));
        server.on("forum/forum-index", request -> boardPage(request.intParam("fid", 0), request.intParam("tabid", 0), request.intParam("page", 1), followed(request)));
        server.on("forum/collect-forum", this::collectForum);
        server.on("wap/view-thread-advance", request -> post(request.intParam("tid", 0)));
        server.on("publish/init", request -> {
            String name = boardName(request.intParam("fid", 0));
            if (name == null) {
                return ForumServer.error(1, "版块不存在");
            }
            JSONArray showRange = new JSONArray();
            showRange.add(new JSONObject().fluentPut("type", "0").fluentPut("title", "所有人可见").fluentPut("desc", "公开发布"));
            showRange.add(new JSONObject().fluentPut("type", "3").fluentPut("title", "匿名").fluentPut("desc", "匿名发布"));
            JSONArray rewardStep = new JSONArray();
            rewardStep.add(new JSONObject().fluentPut("cash", "0").fluentPut("title", "不设置"));
            rewardStep.add(new JSONObject().fluentPut("cash", "1").fluentPut("title", "1元"));
            return ForumServer.ok(new JSONObject().fluentPut("forum_name", name).fluentPut("allow_publish", 1)
                    .fluentPut("show_range", showRange).fluentPut("reward_step", rewardStep).fluentPut("reward_err_txt", "本版未开启打赏")
                    .fluentPut("tips", new JSONObject().fluentPut("publish_can", 1).fluentPut("publish_need_pay", 0)
                            .fluentPut("anonymity_can", 1).fluentPut("anonymity_free_can", 1).fluentPut("anonymity_need_pay", 0)));
        });
        server.on("forum/post-new-thread", this::publish);
        server.on("forum/reply-thread", this::reply);
        server.page("search", request -> searchPage(request.param("keyword")));
    }

    public static ForumCalls register(ForumServer server, UserCalls users) {
        return new ForumCalls(server, users);
    }

    private synchronized void addBoard(String group, int fid, String name) {
        groups.computeIfAbsent(group, g -> new LinkedHashMap<>()).put(fid, name);
    }

    /** A post with its replies, each "author：content". */
    private synchronized int addPost(int fid, String title, String content, String author, String... replies) {
        int tid = 1000 + posts.size() + 1;
        JSONObject post = new JSONObject().fluentPut("tid", tid).fluentPut("fid", fid).fluentPut("title", title)
                .fluentPut("content", content).fluentPut("author", author).fluentPut("replies", new JSONArray());
        posts.add(post);
        for (String reply : replies) {
            addReply(post, reply.substring(0, reply.indexOf('：')), reply.substring(reply.indexOf('：') + 1));
        }
        return tid;
    }

    private synchronized void addReply(JSONObject post, String author, String content) {
        post.getJSONArray("replies").add(new JSONObject().fluentPut("pid", nextPid++).fluentPut("author", author).fluentPut("content", content)
                .fluentPut("at", System.currentTimeMillis()));
    }

    private synchronized String searchPage(String keyword) {
        StringBuilder html = new StringBuilder("<html><body><ul>");
        for (JSONObject post : posts) {
            if (post.getString("title").contains(keyword == null ? "" : keyword)) {
                html.append("<li>").append(post.getString("title")).append("</li>");
            }
        }
        return html.append("</ul></body></html>").toString();
    }

    private synchronized String boardName(int fid) {
        for (Map<Integer, String> boards : groups.values()) {
            if (boards.containsKey(fid)) {
                return boards.get(fid);
            }
        }
        return null;
    }

    /** The boards the caller follows (none without a caller). */
    private synchronized Set<Integer> followed(ForumServer.Request request) {
        UserCalls.User caller = users.caller(request);
        return caller == null ? new LinkedHashSet<>() : followed.computeIfAbsent(caller.id, id -> new LinkedHashSet<>());
    }

    private synchronized JSONObject collectForum(ForumServer.Request request) {
        UserCalls.User caller = users.caller(request);
        int fid = request.intParam("fid", 0);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        if (boardName(fid) == null) {
            return ForumServer.error(1, "版块不存在");
        }
        if (request.intParam("is_collect", 0) == 1) {
            followed(request).add(fid);
        } else {
            followed(request).remove(fid);
        }
        return ForumServer.ok(null);
    }

    private synchronized JSONArray forums(Set<Integer> followed) {
        JSONArray forums = new JSONArray();
        int gid = 1;
        for (Map.Entry<String, Map<Integer, String>> group : groups.entrySet()) {
            JSONArray boards = new JSONArray();
            for (Map.Entry<Integer, String> board : group.getValue().entrySet()) {
                long count = posts.stream().filter(p -> p.getIntValue("fid") == board.getKey()).count();
                boards.add(new JSONObject().fluentPut("fid", String.valueOf(board.getKey())).fluentPut("name", board.getValue())
                        .fluentPut("logo", "").fluentPut("favors", String.valueOf(count)).fluentPut("isfavor", followed.contains(board.getKey()) ? 1 : 0).fluentPut("is_skip", 0));
            }
            forums.add(new JSONObject().fluentPut("fid", String.valueOf(gid++)).fluentPut("name", group.getKey())
                    .fluentPut("showextra", 0).fluentPut("subforum", boards));
        }
        return forums;
    }

    private synchronized JSONObject boardPage(int fid, int tabId, int page, Set<Integer> followed) {
        String name = boardName(fid);
        if (name == null) {
            return ForumServer.error(1, "版块不存在");
        }
        JSONObject data = new JSONObject().fluentPut("head", new JSONArray()).fluentPut("top", new JSONArray());
        if (tabId == 0) {
            JSONArray tabs = new JSONArray();
            tabs.add(new JSONObject().fluentPut("tab_id", TAB_NEWEST).fluentPut("tab_name", "最新发表"));
            JSONObject forum = new JSONObject().fluentPut("fid", fid).fluentPut("name", name).fluentPut("is_sort", 0)
                    .fluentPut("isfavor", followed.contains(fid) ? 1 : 0);
            return ForumServer.ok(data.fluentPut("feed", new JSONArray())
                    .fluentPut("ext", new JSONObject().fluentPut("tabid", TAB_NEWEST).fluentPut("tabs", tabs).fluentPut("forum", forum)));
        }
        List<JSONObject> board = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            if (posts.get(i).getIntValue("fid") == fid) {
                board.add(posts.get(i));
            }
        }
        int from = Math.min((Math.max(page, 1) - 1) * PAGE_SIZE, board.size());
        return ForumServer.ok(data.fluentPut("feed", rows(board.subList(from, Math.min(from + PAGE_SIZE, board.size())))));
    }

    /** Posts as the lists' rows (module 110). */
    private static JSONArray rows(List<JSONObject> list) {
        JSONArray feed = new JSONArray();
        for (JSONObject post : list) {
            JSONObject row = new JSONObject().fluentPut("id", post.getIntValue("tid")).fluentPut("title", post.getString("title"))
                    .fluentPut("desc", post.getString("content")).fluentPut("direct", "forum://thread?tid=" + post.getIntValue("tid"));
            feed.add(new JSONObject().fluentPut("type", 110).fluentPut("data", row));
        }
        return feed;
    }

    private synchronized JSONObject find(int tid) {
        return posts.stream().filter(post -> post.getIntValue("tid") == tid).findFirst().orElse(null);
    }

    private synchronized JSONObject post(int tid) {
        JSONObject post = find(tid);
        if (post == null) {
            return ForumServer.error(1, "帖子不存在或已被删除");
        }
        JSONArray replies = post.getJSONArray("replies");
        StringBuilder html = new StringBuilder("<html><body><h1>" + post.getString("title") + "</h1><p class=\"author\">" + post.getString("author")
                + "</p><div class=\"content\">" + post.getString("content") + "</div><ul id=\"replies\">");
        for (int i = 0; i < replies.size(); i++) {
            html.append("<li><span class=\"author\">").append(replies.getJSONObject(i).getString("author")).append("</span>：")
                    .append(replies.getJSONObject(i).getString("content")).append("</li>");
        }
        html.append("</ul><script>function client_comment_user(replyId, uid, username, content) {"
                + "var li = document.createElement('li'); li.innerHTML = '<span class=\"author\">' + username + '</span>：' + content;"
                + "document.getElementById('replies').appendChild(li);}</script></body></html>");
        JSONObject params = new JSONObject().fluentPut("tid", tid).fluentPut("fid", post.getIntValue("fid"))
                .fluentPut("threadTitle", post.getString("title")).fluentPut("author", post.getString("author"))
                .fluentPut("replies", replies.size()).fluentPut("totalReplies", replies.size()).fluentPut("allow_reply", 1);
        return ForumServer.ok(new JSONObject().fluentPut("data", html.toString()).fluentPut("params", params));
    }

    private synchronized JSONObject reply(ForumServer.Request request) {
        UserCalls.User caller = users.caller(request);
        JSONObject post = find(request.intParam("tid", 0));
        String content = request.param("content");
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        if (post == null) {
            return ForumServer.error(1, "帖子不存在或已被删除");
        }
        if (content == null || content.trim().isEmpty()) {
            return ForumServer.error(1, "回复内容不能为空");
        }
        addReply(post, caller.name, content);
        return ForumServer.ok(new JSONObject().fluentPut("tid", post.getIntValue("tid")).fluentPut("tips", ""));
    }

    private synchronized JSONObject publish(ForumServer.Request request) {
        UserCalls.User caller = users.caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        int fid = request.intParam("fid", 0);
        String title = request.param("title");
        StringBuilder content = new StringBuilder();
        JSONArray blocks = JSON.parseArray(request.param("content"));
        for (int i = 0; blocks != null && i < blocks.size(); i++) {
            String text = blocks.getJSONObject(i).getString("inputContent");
            content.append(text == null ? "" : text);
        }
        if (boardName(fid) == null) {
            return ForumServer.error(1, "版块不存在");
        }
        if (content.toString().trim().isEmpty()) {
            return ForumServer.error(1, "帖子内容不能为空");
        }
        int tid = addPost(fid, title == null ? "" : title, content.toString(), caller.name);
        return ForumServer.ok(new JSONObject().fluentPut("tid", tid).fluentPut("tips", ""));
    }
}
