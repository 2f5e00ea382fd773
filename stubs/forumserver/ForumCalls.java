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
 *   GET wap/view-thread-advance   a post (tid, page) as the page the post screen shows, its text's lines kept ({"data": html,
 *                                 "params":{"tid","fid","touid","threadTitle","author","replies","totalReplies","totalpages",
 *                                 "allow_reply","allow_like","pingnum","isping","ifcheck","sharelink"}}): the post and a page of its replies (ten a
 *                                 page, oldest first; totalpages, at least 1), the page's client_comment_user(replyId, uid,
 *                                 username, content, ...), through which the app adds a reply it sent to the list; pingnum
 *                                 counts the likes, isping 1 when the caller likes it; touid: the author's user id (0 for a
 *                                 name that is no user's); where the site has rewards on (open_reward) and the author is a user, the
 *                                 page's reward button hands the app's bridge jumpReward the author, gold and the post;
 *   POST forum/ping-thread        the caller likes (type 1) or stops liking (0) a post (tid); a like counts once a user;
 *   GET reward/user-info          the user to reward (uid): name, the default texts, and the site's reward settings (gold
 *                                 and cash on, five steps each);
 *   POST reward/reward            the caller gives gold (rewardtype 1, gold) to a post's (targetid) author (touid): it
 *                                 leaves the caller's wallet (UserCalls' gold) for the author's; not to oneself, not more than
 *                                 one has ("金币不足"); cash (2) needs a payment, not served;
 *   GET reward/reward-list        who rewarded a post (id), the most given first: [{"amount","floor","user"}];
 *   GET publish/fail-list         the caller's posts the site refused (forum/post-new-thread with no text or into no
 *                                 board), newest first: {"list":[{"publish_id","fname","title","content","updated"}]};
 *   GET user/join-forum           the boards a user (uid) took part in (posted or replied there), with how many follow
 *                                 it (collect_num), took part (join_num) and whether the caller follows it (is_collect);
 *   GET user/post-pay-list        a user's (uid) posts that carry a price (seed: 小雨's 周末早茶去哪儿, 5.00), newest first, ten a
 *                                 page, as rows of type 108 (title, desc_tag_text the price), with the user (ext: user_id,
 *                                 username, icon, post_num: all the user's posts); an unknown user ret 1 "用户不存在";
 *   GET message/daily-recommend   today's hot: the post with the most replies and likes heads it, the next four follow;
 *   GET home/demo                 the base mode's home: all boards' posts, newest first, ten a page, as list rows;
 *   GET poster (beside the API)   a post's poster page (tid), which params.share_poster_url names (the base mode's post page);
 *   GET wap-view/report (beside the API) the site's report page for what a share menu reports (type: thread, side, user,
 *                                 content; belong_id; user_id): a form of reasons; sent (POST reason) it keeps the report;
 *   GET publish/init              the publish form of a board (fid): its name, its post types (forum_type: the food
 *                                 board's 推荐 and 求助, none elsewhere; a post sent with a typeid keeps it, its page
 *                                 shows it, and forum/forum-index's typeid lists only that type's posts), its sort types
 *                                 (forum_sort: the photography board's 器材转让 and 约拍, each with a single-choice field,
 *                                 约拍 also with a multiple choice (checkbox, ids "1,3"), and 场地出租 with a multi-level
 *                                 choice (select, the leaf's id); a post sent with a sortid and its typeoption shows the type
 *                                 and the options chosen, a multi-level one with its path; a required field left empty is refused), who may see a post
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
 *                                 title holds the keyword, then the short posts (PaiCalls') whose text and the users
 *                                 whose name hold it, as HTML; each search is counted;
 *   GET search/rank               the hot searches (the powerful search's list): the keywords searched most, first;
 *   GET publish/search-thread     the posts to link in a post: titles holding the keyword, or (me 1) the caller's own,
 *                                 as list rows, ten a page after the cursor;
 *   GET publish/goods-list        the site shop's goods (seed: two) whose title holds the keywords, for a post's goods;
 *   GET subject/index-ads         a special topic's (sid, ForumServer's subjects) ads: its opening ad ("open", a module the site's
 *                                 admin puts up, ForumServer.addSubjectOpenAd), none on this site; an unknown topic ret 1;
 *   GET encourage/task-view-info  the site's reading task for the caller: {"setting":{"circle_number":1,"circle_second"},
 *                                 "task_info":{"is_open":1,"name","progress","is_finish","now_finish":0}}: read two posts,
 *                                 each for a lap of the post page's ring; progress: the posts the caller read;
 *   POST encourage/task-view-complete the caller read a post (tid) for a lap: it counts once; the task_info, now_finish 1
 *                                 on the read that finished it; no caller ret 1 "请先登录", an unknown post ret 1;
 *   GET subject/index             a special topic (sid): with page_feed 0 its head (ext: its name, its tabs (the topic's, else one
 *                                 "全部", tab_id 0), its share: title, url; feed: its first tab's first page), with page_feed 1 the
 *                                 posts filed under its tab (tab_id; 0 all the topic's) (seed: 本地美食's tabs 面馆 with 老街的牛肉面
 *                                 and 早茶 with 周末早茶去哪儿), newest first, ten a page, as list rows; an unknown topic ret 1 "专题不存在";
 *   GET editor (beside the API)   the block editor's text block (publish/init's edit_url): a text area whose RE functions the
 *                                 app calls (setHtml, getHtml, the inserts of @names, topics, links and faces as text) and
 *                                 which hands each change to the app's bridge (RichEditor.onTextChange(html), onStateChange);
 *   POST publish/preview          the block editor's post (PublishForumPageData: target_fid, title, items_data) as its page
 *                                 will show it: {"html","pay_type":0}; its text is the text blocks' (type 7) content, its HTML as text
 *                                 with its links kept, a goods block (type 4) the goods' card (title, price, its link);
 *   POST publish/add              publishes it as the caller's post on its board (target_sid its post type): {"id","order_id":0};
 *                                 both refuse a post without a caller ("请先登录"), board ("版块不存在") or text ("帖子内容不能为空");
 * An unknown board or post is an error (ret 1) the screens show.
 */
package forumserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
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
    /** Replies on one page of a post. */
    static final int REPLY_PAGE = 10;

    /** Group name -> its boards (fid -> name), in the order shown. */
    private final Map<String, Map<Integer, String>> groups = new LinkedHashMap<>();
    /** All posts, oldest first: tid, fid, title, content, author, replies (pid, author, content, at: millis; oldest first). */
    final List<JSONObject> posts = new ArrayList<>();
    private final UserCalls users;
    private ForumServer server;
    /** User id -> the boards (fid) that user follows. */
    private final Map<Integer, Set<Integer>> followed = new HashMap<>();
    private int nextPid = 1;
    /** The keywords searched on the site's search page: keyword -> times searched. */
    private final Map<String, Integer> searches = new HashMap<>();
    /** The site shop's goods a post can show: id, title, price, cover, url. */
    private final List<JSONObject> goods = new ArrayList<>();
    /** User id -> the posts that user sent and the site refused (publish_id, fname, title, content, updated), newest first. */
    private final Map<Integer, List<JSONObject>> failed = new HashMap<>();
    /** The reports sent from the report page: type, belong_id, user_id, reason. */
    final List<JSONObject> reports = new ArrayList<>();
    /** The site's reading task: read this many posts, each for one lap of the ring (VIEW_TASK_SECONDS). */
    static final int VIEW_TASK_POSTS = 2;
    static final int VIEW_TASK_SECONDS = 3;
    /** User id -> the posts (tid) that user has read to the end of a lap, for the reading task. */
    private final Map<Integer, Set<Integer>> read = new HashMap<>();

    public ForumCalls(ForumServer server, UserCalls users) {
        this.users = users;
        addBoard("本地生活", 11, "美食天地");
        addBoard("本地生活", 12, "租房买房");
        addBoard("兴趣爱好", 21, "摄影");
        addPost(11, "老街的牛肉面", "汤头浓，面筋道，二十年的老店。", "阿明", "小雨：排队半小时也值", "阿杰：牛肉给得足", "小林：明天就去");
        addPost(11, "周末早茶去哪儿", "求推荐河边的早茶店。", "小雨");
        addPost(12, "城东两室出租", "近地铁，拎包入住。", "房东王", "阿杰：还在租吗");
        posts.get(0).fluentPut("sid", 1).put("tab_id", 1);
        posts.get(1).fluentPut("sid", 1).put("tab_id", 2);
        posts.get(1).put("price", "5.00");
        addGoods("老街牛肉酱", "29.90");
        addGoods("手工早茶点心礼盒", "68.00");
        server.on("forum/forums", request -> ForumServer.ok(new JSONObject().fluentPut("forums", forums(followed(request)))));
        server.on("forum/forum-index", request -> boardPage(request.intParam("fid", 0), request.intParam("tabid", 0), request.intParam("page", 1), followed(request), request.intParam("typeid", 0)));
        server.on("forum/collect-forum", this::collectForum);
        server.on("wap/view-thread-advance", request -> post(request.intParam("tid", 0), request.intParam("page", 1), users.caller(request)));
        server.on("forum/ping-thread", this::like);
        server.on("reward/user-info", this::rewardInfo);
        server.on("reward/reward", this::reward);
        server.on("reward/reward-list", this::rewardList);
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
            JSONArray types = new JSONArray();
            for (Map.Entry<Integer, String> type : types(request.intParam("fid", 0)).entrySet()) {
                types.add(new JSONObject().fluentPut("typeid", type.getKey()).fluentPut("typename", type.getValue()));
            }
            return ForumServer.ok(new JSONObject().fluentPut("forum_name", name).fluentPut("allow_publish", 1)
                    .fluentPut("forum_type", types.isEmpty() ? null : new JSONObject().fluentPut("required", 0).fluentPut("types", types))
                    .fluentPut("forum_sort", sorts(request.intParam("fid", 0)))
                    .fluentPut("show_range", showRange).fluentPut("reward_step", rewardStep).fluentPut("reward_err_txt", "本版未开启打赏")
                    .fluentPut("edit_url", this.server.baseUrl() + "editor")
                    .fluentPut("tips", new JSONObject().fluentPut("publish_can", 1).fluentPut("publish_need_pay", 0)
                            .fluentPut("anonymity_can", 1).fluentPut("anonymity_free_can", 1).fluentPut("anonymity_need_pay", 0)));
        });
        server.on("forum/post-new-thread", this::publish);
        server.page("editor", request -> EDITOR_PAGE);
        server.on("publish/preview", this::previewBlocks);
        server.on("publish/add", this::publishBlocks);
        server.on("publish/fail-list", this::failList);
        server.on("user/join-forum", this::joined);
        server.on("user/post-pay-list", this::paidPosts);
        server.on("message/daily-recommend", this::dailyHot);
        server.on("home/demo", request -> ForumServer.ok(new JSONObject().fluentPut("feed", newest(request.intParam("page", 1)))));
        server.page("poster", request -> {
            JSONObject post = find(request.intParam("tid", 0));
            return post == null ? "<html><body>帖子不存在或已被删除</body></html>" : "<html><body><h1>" + post.getString("title") + "</h1><p>"
                    + post.getString("author") + "</p><div>" + post.getString("content") + "</div></body></html>";
        });
        server.page("wap-view/report", this::reportPage);
        this.server = server;
        server.on("forum/reply-thread", this::reply);
        server.page("search", request -> searchPage(request.param("keyword")));
        server.on("search/rank", this::hotSearches);
        server.on("publish/search-thread", this::searchThreads);
        server.on("publish/goods-list", this::goodsList);
        server.on("subject/index-ads", request -> subject(request.intParam("sid", 0)) == null ? ForumServer.error(1, "专题不存在")
                : ForumServer.ok(new JSONObject().fluentPut("open", subject(request.intParam("sid", 0)).get("open_ad"))));
        server.on("subject/index", this::subjectPage);
        server.on("encourage/task-view-info", request -> ForumServer.ok(new JSONObject().fluentPut("task_info", viewTask(users.caller(request), false))
                .fluentPut("setting", new JSONObject().fluentPut("circle_number", 1).fluentPut("circle_second", VIEW_TASK_SECONDS))));
        server.on("encourage/task-view-complete", this::postRead);
    }

    /** The caller's reading task: its posts read (progress), finished once VIEW_TASK_POSTS are; now_finish: this read finished it. */
    private synchronized JSONObject viewTask(UserCalls.User caller, boolean nowFinished) {
        int progress = caller == null ? 0 : read.getOrDefault(caller.id, Collections.emptySet()).size();
        return new JSONObject().fluentPut("is_open", 1).fluentPut("name", "阅读" + VIEW_TASK_POSTS + "篇帖子").fluentPut("progress", progress)
                .fluentPut("is_finish", progress >= VIEW_TASK_POSTS ? 1 : 0).fluentPut("now_finish", nowFinished ? 1 : 0);
    }

    /** encourage/task-view-complete: the caller read a post (tid) for a lap; a post counts once. */
    private synchronized JSONObject postRead(ForumServer.Request request) {
        UserCalls.User caller = users.caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        if (find(request.intParam("tid", 0)) == null) {
            return ForumServer.error(1, "帖子不存在或已被删除");
        }
        Set<Integer> readPosts = read.computeIfAbsent(caller.id, id -> new LinkedHashSet<>());
        boolean finishing = readPosts.size() < VIEW_TASK_POSTS && readPosts.add(request.intParam("tid", 0)) && readPosts.size() == VIEW_TASK_POSTS;
        return ForumServer.ok(viewTask(caller, finishing));
    }

    /** wap-view/report: the report form for what is reported, or (with a reason) the report kept. */
    private synchronized String reportPage(ForumServer.Request request) {
        JSONObject report = new JSONObject().fluentPut("type", request.param("type")).fluentPut("belong_id", request.intParam("belong_id", 0))
                .fluentPut("user_id", request.intParam("user_id", 0));
        if (request.param("reason") != null) {
            reports.add(report.fluentPut("reason", request.param("reason")));
            return "<html><body><p>举报成功，我们会尽快处理</p></body></html>";
        }
        StringBuilder form = new StringBuilder("<html><body><h1>举报</h1><form method=\"post\">");
        for (String name : report.keySet()) {
            form.append("<input type=\"hidden\" name=\"").append(name).append("\" value=\"").append(report.get(name)).append("\">");
        }
        for (String reason : new String[]{"垃圾广告", "色情低俗", "人身攻击", "违法信息", "其他"}) {
            form.append("<label><input type=\"radio\" name=\"reason\" value=\"").append(reason).append("\">").append(reason).append("</label>");
        }
        return form.append("<button type=\"submit\">提交</button></form></body></html>").toString();
    }

    /** A special topic of the site (ForumServer's subjects) by its id, or null. */
    private JSONObject subject(int sid) {
        for (Object subject : server.subjects) {
            if (((JSONObject) subject).getIntValue("id") == sid) {
                return (JSONObject) subject;
            }
        }
        return null;
    }

    /** subject/index: a special topic's head (page_feed 0: its name and one tab), or a page of the posts filed under it. */
    private synchronized JSONObject subjectPage(ForumServer.Request request) {
        int sid = request.intParam("sid", 0);
        JSONObject subject = subject(sid);
        if (subject == null) {
            return ForumServer.error(1, "专题不存在");
        }
        JSONArray tabs = subject.getJSONArray("tabs");
        if (tabs == null) {
            tabs = new JSONArray();
            tabs.add(new JSONObject().fluentPut("tab_id", 0).fluentPut("tab_name", "全部"));
        }
        if (request.intParam("page_feed", 0) == 0) {
            return ForumServer.ok(new JSONObject().fluentPut("head", new JSONArray()).fluentPut("cursors", "0")
                    .fluentPut("feed", rows(filed(sid, tabs.getJSONObject(0).getIntValue("tab_id"), 1)))
                    .fluentPut("ext", new JSONObject().fluentPut("name", subject.getString("title")).fluentPut("tabs", tabs)
                            .fluentPut("share", new JSONObject().fluentPut("title", subject.getString("title")).fluentPut("description", "")
                                    .fluentPut("url", server.baseUrl() + "wap-view/subject/" + sid).fluentPut("image", ""))));
        }
        int page = Math.max(request.intParam("page", 1), 1);
        return ForumServer.ok(new JSONObject().fluentPut("feed", rows(filed(sid, request.intParam("tab_id", 0), page)))
                .fluentPut("cursors", String.valueOf(page)).fluentPut("ext", new JSONObject().fluentPut("name", subject.getString("title"))));
    }

    /** A page of the posts filed under a special topic (sid), under its tab (tab_id; 0 all of them), newest first. */
    private synchronized List<JSONObject> filed(int sid, int tabId, int page) {
        List<JSONObject> filed = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            if (posts.get(i).getIntValue("sid") == sid && (tabId == 0 || posts.get(i).getIntValue("tab_id") == tabId)) {
                filed.add(posts.get(i));
            }
        }
        int from = Math.min((page - 1) * PAGE_SIZE, filed.size());
        return filed.subList(from, Math.min(from + PAGE_SIZE, filed.size()));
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
                .fluentPut("content", content).fluentPut("author", author).fluentPut("replies", new JSONArray())
                .fluentPut("uid", users.users.values().stream().filter(u -> u.name.equals(author)).mapToInt(u -> u.id).findFirst().orElse(0))
                .fluentPut("likers", new JSONArray()).fluentPut("rewards", new JSONArray()).fluentPut("sortinfo", "");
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

    /**
     * The site's search page: the posts whose title holds the keyword, then (under their headings, where any match)
     * the short posts whose text and the users whose name hold it; each search is counted for the hot searches.
     */
    private synchronized String searchPage(String keyword) {
        String word = keyword == null ? "" : keyword;
        if (!word.isEmpty()) {
            searches.merge(word, 1, Integer::sum);
        }
        StringBuilder html = new StringBuilder("<html><body><ul>");
        for (JSONObject post : posts) {
            if (post.getString("title").contains(word)) {
                html.append("<li>").append(post.getString("title")).append("</li>");
            }
        }
        html.append("</ul>");
        StringBuilder sides = new StringBuilder();
        for (JSONObject side : users.sides) {
            if (!word.isEmpty() && side.getString("content").contains(word)) {
                sides.append("<li>").append(side.getString("content")).append("</li>");
            }
        }
        StringBuilder people = new StringBuilder();
        for (UserCalls.User user : users.users.values()) {
            if (!word.isEmpty() && user.name.contains(word)) {
                people.append("<li>").append(user.name).append("</li>");
            }
        }
        html.append(sides.length() == 0 ? "" : "<h2>动态</h2><ul>" + sides + "</ul>");
        html.append(people.length() == 0 ? "" : "<h2>用户</h2><ul>" + people + "</ul>");
        return html.append("</body></html>").toString();
    }

    /** search/rank: the hot searches, the keywords searched most first (ten at most), each a link to its search. */
    private synchronized JSONObject hotSearches(ForumServer.Request request) {
        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(searches.entrySet());
        ranked.sort((a, b) -> b.getValue() - a.getValue());
        JSONArray items = new JSONArray();
        for (Map.Entry<String, Integer> search : ranked.subList(0, Math.min(10, ranked.size()))) {
            items.add(new JSONObject().fluentPut("keyword", search.getKey()).fluentPut("direct", "forum://forumsearch?keyword=" + search.getKey())
                    .fluentPut("subscript", 0).fluentPut("subscript_text", "").fluentPut("subscript_bg_color", ""));
        }
        return ForumServer.ok(new JSONObject().fluentPut("title", "热门搜索").fluentPut("show_title", 1).fluentPut("desc_status", 0)
                .fluentPut("desc_content", "").fluentPut("direct", "").fluentPut("items", items));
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

    private synchronized JSONObject boardPage(int fid, int tabId, int page, Set<Integer> followed, int typeId) {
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
            if (posts.get(i).getIntValue("fid") == fid && (typeId == 0 || posts.get(i).getIntValue("typeid") == typeId)) {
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

    private synchronized JSONObject post(int tid, int page, UserCalls.User caller) {
        JSONObject post = find(tid);
        if (post == null) {
            return ForumServer.error(1, "帖子不存在或已被删除");
        }
        JSONArray replies = post.getJSONArray("replies");
        int pages = Math.max(1, (replies.size() + REPLY_PAGE - 1) / REPLY_PAGE);
        int from = Math.min((Math.max(page, 1) - 1) * REPLY_PAGE, replies.size());
        String type = types(post.getIntValue("fid")).get(post.getIntValue("typeid"));
        StringBuilder html = new StringBuilder("<html><body><h1>" + (type == null ? "" : "<span class=\"type\">[" + type + "]</span>")
                + post.getString("title") + "</h1><p class=\"author\">" + post.getString("author")
                + "</p>" + post.getString("sortinfo") + "<div class=\"content\">" + (post.containsKey("html") ? post.getString("html") : post.getString("content").replace("\n", "<br>")) + "</div>" + rewardButton(post) + "<ul id=\"replies\">");
        for (int i = from; i < Math.min(from + REPLY_PAGE, replies.size()); i++) {
            html.append("<li><span class=\"author\">").append(replies.getJSONObject(i).getString("author")).append("</span>：")
                    .append(replies.getJSONObject(i).getString("content")).append("</li>");
        }
        html.append("</ul><script>function client_comment_user(replyId, uid, username, content) {"
                + "var li = document.createElement('li'); li.innerHTML = '<span class=\"author\">' + username + '</span>：' + content;"
                + "document.getElementById('replies').appendChild(li);}</script></body></html>");
        JSONArray likers = post.getJSONArray("likers");
        JSONObject params = new JSONObject().fluentPut("tid", tid).fluentPut("fid", post.getIntValue("fid")).fluentPut("touid", post.getIntValue("uid"))
                .fluentPut("threadTitle", post.getString("title")).fluentPut("author", post.getString("author"))
                .fluentPut("replies", replies.size()).fluentPut("totalReplies", replies.size()).fluentPut("totalpages", pages).fluentPut("allow_reply", 1)
                .fluentPut("allow_like", 1).fluentPut("share_poster_url", server.baseUrl() + "poster?tid=" + tid).fluentPut("pingnum", likers.size()).fluentPut("isping", caller != null && likers.contains(caller.id) ? 1 : 0);
        // a post the site shows is checked (ifcheck 1: its share buttons show), shared by its page's address
        params.fluentPut("ifcheck", 1).fluentPut("sharelink", server.baseUrl() + "wap-view/thread/" + tid);
        return ForumServer.ok(new JSONObject().fluentPut("data", html.toString()).fluentPut("params", params));
    }

    /**
     * A post's reward button, where the site has rewards on (open_reward) and the author is one of its users: it hands the
     * app's bridge (QFH5.jumpReward) the author, gold (reward_type 1, what reward/reward takes) and the post; the bridge's
     * answer, rewarded(1, {"gold","desc"}), is added under it.
     */
    private String rewardButton(JSONObject post) {
        if (server.getSiteSettings().getIntValue("open_reward") != 1 || !users.users.containsKey(post.getIntValue("uid"))) {
            return "";
        }
        String reward = new JSONObject().fluentPut("uid", post.getIntValue("uid")).fluentPut("reward_type", 1).fluentPut("target_id", post.getIntValue("tid")).toJSONString();
        return "<button id=\"reward\" data-reward='" + reward + "' onclick=\"QFH5.jumpReward(this.dataset.reward, 'rewarded')\">打赏</button>"
                + "<p id=\"rewards\"></p><script>function rewarded(status, data) { if (status == 1) {"
                + " document.getElementById('rewards').textContent += '打赏了' + data.gold + '金币 '; } }</script>";
    }

    /** forum/ping-thread: the caller likes (type 1) or stops liking (0) a post; a like counts once a user. */
    private synchronized JSONObject like(ForumServer.Request request) {
        UserCalls.User caller = users.caller(request);
        JSONObject post = find(request.intParam("tid", 0));
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        if (post == null) {
            return ForumServer.error(1, "帖子不存在或已被删除");
        }
        JSONArray likers = post.getJSONArray("likers");
        likers.remove((Object) caller.id);
        if (request.intParam("type", 1) == 1) {
            likers.add(caller.id);
        }
        return ForumServer.ok(new JSONObject());
    }

    /** reward/user-info: the one to reward (uid) and the site's reward settings: gold and cash on, their steps. */
    private synchronized JSONObject rewardInfo(ForumServer.Request request) {
        UserCalls.User user = users.users.get(request.intParam("uid", 0));
        if (user == null) {
            return ForumServer.error(1, "用户不存在");
        }
        JSONObject reward = new JSONObject().fluentPut("gold", new JSONObject().fluentPut("is_open", 1).fluentPut("step", new float[]{1, 2, 5, 10, 20}))
                .fluentPut("cash", new JSONObject().fluentPut("is_open", 1).fluentPut("step", new float[]{1, 2, 5, 10, 20}));
        return ForumServer.ok(new JSONObject().fluentPut("reward", reward).fluentPut("user", new JSONObject().fluentPut("avatar", "")
                .fluentPut("username", user.name).fluentPut("default_desc", "喜欢就打赏一下吧").fluentPut("default_placeholder_desc", "感谢分享")));
    }

    /**
     * reward/reward: the caller gives gold (rewardtype 1) to the author (touid) of a post (targetid): it leaves the
     * caller's wallet for the author's and the post's reward list shows it. Cash (2) needs a payment, not served.
     */
    private synchronized JSONObject reward(ForumServer.Request request) {
        UserCalls.User caller = users.caller(request);
        UserCalls.User to = users.users.get(request.intParam("touid", 0));
        JSONObject post = find(request.intParam("targetid", 0));
        int gold = (int) Float.parseFloat(request.params.getOrDefault("gold", "0").toString());
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        if (to == null || post == null) {
            return ForumServer.error(1, "打赏对象不存在");
        }
        if (request.intParam("rewardtype", 1) != 1) {
            return ForumServer.error(1, "暂不支持现金打赏");
        }
        if (to == caller) {
            return ForumServer.error(1, "不能给自己打赏哦");
        }
        if (gold <= 0 || gold > caller.gold) {
            return ForumServer.error(1, "金币不足");
        }
        caller.gold -= gold;
        to.gold += gold;
        post.getJSONArray("rewards").add(new JSONObject().fluentPut("uid", caller.id).fluentPut("gold", gold).fluentPut("desc", request.param("desc")));
        return ForumServer.ok(new JSONObject().fluentPut("gold", String.valueOf(gold)));
    }

    /** reward/reward-list: who rewarded a post (type 1, id: tid), the most given first, ten a page. */
    private synchronized JSONObject rewardList(ForumServer.Request request) {
        JSONObject post = find(request.intParam("id", 0));
        if (post == null) {
            return ForumServer.error(1, "帖子不存在或已被删除");
        }
        Map<Integer, Integer> given = new LinkedHashMap<>();
        for (Object reward : post.getJSONArray("rewards")) {
            given.merge(((JSONObject) reward).getIntValue("uid"), ((JSONObject) reward).getIntValue("gold"), Integer::sum);
        }
        List<Map.Entry<Integer, Integer>> ranked = new ArrayList<>(given.entrySet());
        ranked.sort((a, b) -> b.getValue() - a.getValue());
        JSONArray list = new JSONArray();
        int from = (Math.max(request.intParam("page", 1), 1) - 1) * PAGE_SIZE;
        for (int i = from; i < Math.min(from + PAGE_SIZE, ranked.size()); i++) {
            UserCalls.User user = users.users.get(ranked.get(i).getKey());
            list.add(new JSONObject().fluentPut("amount", ranked.get(i).getValue() + "金币").fluentPut("floor", i + 1)
                    .fluentPut("user", new JSONObject().fluentPut("uid", user.id).fluentPut("username", user.name).fluentPut("avatar", "")));
        }
        return ForumServer.ok(new JSONObject().fluentPut("list", list));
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
        String refused = boardName(fid) == null ? "版块不存在" : content.toString().trim().isEmpty() ? "帖子内容不能为空" : null;
        if (refused != null) {
            List<JSONObject> list = failed.computeIfAbsent(caller.id, id -> new ArrayList<>());
            list.add(0, new JSONObject().fluentPut("publish_id", list.size() + 1).fluentPut("fname", boardName(fid) == null ? "" : boardName(fid))
                    .fluentPut("title", title == null ? "" : title).fluentPut("content", content.toString())
                    .fluentPut("updated", String.valueOf(System.currentTimeMillis() / 1000)));
            return ForumServer.error(1, refused);
        }
        int typeId = request.intParam("typeid", 0);
        if (typeId != 0 && !types(fid).containsKey(typeId)) {
            return ForumServer.error(1, "请选择正确的主题分类");
        }
        StringBuilder sortInfo = new StringBuilder();
        JSONObject sort = sort(fid, request.intParam("sortid", 0));
        JSONArray chosen = request.param("typeoption") == null ? null : JSON.parseArray(request.param("typeoption"));
        for (int i = 0; sort != null && i < sort.getJSONArray("data").size(); i++) {
            JSONObject field = sort.getJSONArray("data").getJSONObject(i);
            String value = null;
            for (int j = 0; chosen != null && j < chosen.size(); j++) {
                String ids = chosen.getJSONObject(j).getString("select");
                if (chosen.getJSONObject(j).getIntValue("kindid") == field.getIntValue("kindid") && ids != null) {
                    for (String id : ids.split(",")) { // checkbox: "1,3"; select: the leaf's id, shown with its path
                        String path = optionPath(field.getJSONArray("select"), id);
                        value = path == null ? value : value == null ? path : value + "," + path;
                    }
                }
            }
            if (value == null && field.getIntValue("required") == 1) {
                return ForumServer.error(1, "请选择" + field.getString("name"));
            }
            sortInfo.append(value == null ? "" : "<p class=\"sort\">" + field.getString("name") + "：" + value + "</p>");
        }
        int tid = addPost(fid, title == null ? "" : title, content.toString(), caller.name);
        find(tid).put("typeid", typeId);
        find(tid).put("sortinfo", (sort == null ? "" : "<p class=\"sort\">" + sort.getString("name") + "</p>") + sortInfo);
        return ForumServer.ok(new JSONObject().fluentPut("tid", tid).fluentPut("tips", ""));
    }

    /** publish/fail-list: the caller's posts the site refused, newest first, ten a page. */
    private synchronized JSONObject failList(ForumServer.Request request) {
        UserCalls.User caller = users.caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        List<JSONObject> list = failed.getOrDefault(caller.id, new ArrayList<>());
        int from = Math.min((Math.max(request.intParam("page", 1), 1) - 1) * PAGE_SIZE, list.size());
        return ForumServer.ok(new JSONObject().fluentPut("list", new JSONArray(new ArrayList<>(list.subList(from, Math.min(from + PAGE_SIZE, list.size()))))));
    }

    /**
     * user/join-forum: the boards a user (uid) took part in (posted or replied there), in the site's order: each with
     * how many follow it, how many took part, and whether the caller follows it.
     */
    private synchronized JSONObject joined(ForumServer.Request request) {
        UserCalls.User user = users.users.get(request.intParam("uid", 0));
        if (user == null) {
            return ForumServer.error(1, "用户不存在");
        }
        Set<Integer> mine = followed(request);
        JSONArray list = new JSONArray();
        for (Map<Integer, String> boards : groups.values()) {
            for (Map.Entry<Integer, String> board : boards.entrySet()) {
                Set<String> takers = new LinkedHashSet<>();
                for (JSONObject post : posts) {
                    if (post.getIntValue("fid") == board.getKey()) {
                        takers.add(post.getString("author"));
                        post.getJSONArray("replies").forEach(reply -> takers.add(((JSONObject) reply).getString("author")));
                    }
                }
                if (takers.contains(user.name)) {
                    long fans = followed.values().stream().filter(f -> f.contains(board.getKey())).count();
                    list.add(new JSONObject().fluentPut("id", board.getKey()).fluentPut("name", board.getValue()).fluentPut("icon", "")
                            .fluentPut("direct", "forum://forumplate?fid=" + board.getKey()).fluentPut("collect_num", fans)
                            .fluentPut("join_num", takers.size()).fluentPut("is_collect", mine.contains(board.getKey()) ? 1 : 0));
                }
            }
        }
        return ForumServer.ok(new JSONObject().fluentPut("list", list));
    }

    /** user/post-pay-list: a page of a user's priced posts, newest first, as type-108 rows, with the user as ext. */
    private synchronized JSONObject paidPosts(ForumServer.Request request) {
        UserCalls.User user = users.users.get(request.intParam("uid", 0));
        if (user == null) {
            return ForumServer.error(1, "用户不存在");
        }
        List<JSONObject> paid = new ArrayList<>();
        int all = 0;
        for (int i = posts.size() - 1; i >= 0; i--) {
            JSONObject post = posts.get(i);
            if (post.getIntValue("uid") == user.id || user.name.equals(post.getString("author"))) {
                all++;
                String price = post.getString("price");
                if (price != null && !price.isEmpty()) {
                    paid.add(post);
                }
            }
        }
        int page = Math.max(request.intParam("page", 1), 1);
        int from = Math.min((page - 1) * PAGE_SIZE, paid.size());
        JSONArray feed = new JSONArray();
        for (JSONObject post : paid.subList(from, Math.min(from + PAGE_SIZE, paid.size()))) {
            feed.add(new JSONObject().fluentPut("type", 108).fluentPut("data", new JSONObject().fluentPut("id", post.getIntValue("tid"))
                    .fluentPut("title", post.getString("title")).fluentPut("desc_tag_text", "¥" + post.getString("price"))
                    .fluentPut("desc", post.getJSONArray("replies").size() + "条回复").fluentPut("time_text", "")
                    .fluentPut("direct", "forum://thread?tid=" + post.getIntValue("tid"))));
        }
        return ForumServer.ok(new JSONObject().fluentPut("feed", feed).fluentPut("cursor", page)
                .fluentPut("ext", new JSONObject().fluentPut("user_id", user.id).fluentPut("username", user.name)
                        .fluentPut("icon", user.avatar).fluentPut("post_num", all)));
    }

    /**
     * message/daily-recommend: today's hot posts, one entry a day (page 1 holds today): the post with the most replies
     * and likes heads it (type 1, dataid its tid), the next four follow in its body.
     */
    private synchronized JSONObject dailyHot(ForumServer.Request request) {
        JSONArray days = new JSONArray();
        List<JSONObject> hot = new ArrayList<>(posts);
        hot.sort((a, b) -> score(b) - score(a));
        if (request.intParam("page", 1) == 1 && !hot.isEmpty()) {
            JSONArray body = new JSONArray();
            for (JSONObject post : hot.subList(1, Math.min(5, hot.size()))) {
                body.add(hotItem(post));
            }
            days.add(new JSONObject().fluentPut("pushtime", java.time.LocalDate.now().toString())
                    .fluentPut("items", new JSONObject().fluentPut("header", hotItem(hot.get(0))).fluentPut("body", body)));
        }
        return ForumServer.ok(days);
    }

    private static int score(JSONObject post) {
        return post.getJSONArray("replies").size() + post.getJSONArray("likers").size();
    }

    private static JSONObject hotItem(JSONObject post) {
        return new JSONObject().fluentPut("cover", "").fluentPut("dataid", String.valueOf(post.getIntValue("tid")))
                .fluentPut("new_title", post.getString("title")).fluentPut("type", 1).fluentPut("url", "");
    }

    /** home/demo (the base mode's home): all boards' posts, newest first, ten a page, as list rows. */
    private synchronized JSONArray newest(int page) {
        List<JSONObject> all = new ArrayList<>(posts);
        java.util.Collections.reverse(all);
        int from = Math.min((Math.max(page, 1) - 1) * PAGE_SIZE, all.size());
        return rows(all.subList(from, Math.min(from + PAGE_SIZE, all.size())));
    }

    /**
     * publish/search-thread: the posts to link in a post: those whose title holds the keyword, or (me 1) the caller's
     * own, newest first, ten a page after the cursor (how many were given), as list rows; cursors: the next cursor.
     */
    private synchronized JSONObject searchThreads(ForumServer.Request request) {
        UserCalls.User caller = users.caller(request);
        boolean mine = request.intParam("me", 0) == 1;
        if (mine && caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        String keyword = request.param("keyword") == null ? "" : request.param("keyword");
        List<JSONObject> found = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            JSONObject post = posts.get(i);
            if (mine ? post.getString("author").equals(caller.name) && post.getString("title").contains(keyword)
                    : !keyword.isEmpty() && post.getString("title").contains(keyword)) {
                found.add(post);
            }
        }
        int from = Math.min(request.intParam("cursor", 0), found.size());
        int to = Math.min(from + PAGE_SIZE, found.size());
        return ForumServer.ok(new JSONObject().fluentPut("feed", rows(found.subList(from, to))).fluentPut("cursors", String.valueOf(to)));
    }

    private void addGoods(String title, String price) {
        int id = goods.size() + 1;
        goods.add(new JSONObject().fluentPut("id", String.valueOf(id)).fluentPut("title", title).fluentPut("price", price)
                .fluentPut("cover", "").fluentPut("url", "http://127.0.0.1/goods/" + id));
    }

    /**
     * publish/goods-list: the shop's goods whose title holds the keywords (the app sends them URL-encoded once more
     * than the query, so they are decoded again), all on page 1.
     */
    private synchronized JSONObject goodsList(ForumServer.Request request) {
        String keywords = java.net.URLDecoder.decode(request.param("keywords") == null ? "" : request.param("keywords"), java.nio.charset.StandardCharsets.UTF_8);
        JSONArray list = new JSONArray();
        for (JSONObject item : request.intParam("page", 1) == 1 ? goods : new ArrayList<JSONObject>()) {
            if (item.getString("title").contains(keywords)) {
                list.add(item);
            }
        }
        return ForumServer.ok(list);
    }

    /** One of the shop's goods by its id, or null. */
    private JSONObject goods(String id) {
        return goods.stream().filter(item -> item.getString("id").equals(id)).findFirst().orElse(null);
    }

    /** A board's post types (typeid -> name): the food board has two, the others none. */
    private static Map<Integer, String> types(int fid) {
        Map<Integer, String> types = new LinkedHashMap<>();
        if (fid == 11) {
            types.put(1, "推荐");
            types.put(2, "求助");
        }
        return types;
    }

    /**
     * A board's sort types (分类信息), each with its fields (kindid, name, identifier, type "radio": one of its options,
     * "checkbox": any of them, "select": one leaf of its options' children; required): the photography board's three, none elsewhere.
     */
    private static JSONObject sorts(int fid) {
        if (fid != 21) {
            return null;
        }
        JSONArray conditions = new JSONArray();
        conditions.add(new JSONObject().fluentPut("optionid", "1").fluentPut("foptionid", "0").fluentPut("content", "全新"));
        conditions.add(new JSONObject().fluentPut("optionid", "2").fluentPut("foptionid", "0").fluentPut("content", "九成新"));
        JSONArray styles = new JSONArray();
        styles.add(new JSONObject().fluentPut("optionid", "1").fluentPut("foptionid", "0").fluentPut("content", "人像"));
        styles.add(new JSONObject().fluentPut("optionid", "2").fluentPut("foptionid", "0").fluentPut("content", "风光"));
        JSONArray types = new JSONArray();
        types.add(new JSONObject().fluentPut("sortid", 1).fluentPut("name", "器材转让").fluentPut("data", new JSONArray().fluentAdd(
                new JSONObject().fluentPut("kindid", 1).fluentPut("name", "成色").fluentPut("identifier", "condition").fluentPut("type", "radio")
                        .fluentPut("required", 1).fluentPut("desc", "请选择成色").fluentPut("maxlength", "").fluentPut("select", conditions))));
        JSONArray services = new JSONArray().fluentAdd(option("1", "0", "化妆")).fluentAdd(option("2", "0", "修图")).fluentAdd(option("3", "0", "服装"));
        JSONArray places = new JSONArray().fluentAdd(option("1", "0", "城区", option("11", "1", "老街"), option("12", "1", "江边")))
                .fluentAdd(option("2", "0", "郊外", option("21", "2", "湖边")));
        types.add(new JSONObject().fluentPut("sortid", 2).fluentPut("name", "约拍").fluentPut("data", new JSONArray().fluentAdd(
                new JSONObject().fluentPut("kindid", 2).fluentPut("name", "风格").fluentPut("identifier", "style").fluentPut("type", "radio")
                        .fluentPut("required", 0).fluentPut("desc", "请选择风格").fluentPut("maxlength", "").fluentPut("select", styles)).fluentAdd(
                new JSONObject().fluentPut("kindid", 3).fluentPut("name", "服务").fluentPut("identifier", "service").fluentPut("type", "checkbox")
                        .fluentPut("required", 0).fluentPut("desc", "可多选").fluentPut("maxlength", "").fluentPut("select", services))));
        types.add(new JSONObject().fluentPut("sortid", 3).fluentPut("name", "场地出租").fluentPut("data", new JSONArray().fluentAdd(
                new JSONObject().fluentPut("kindid", 4).fluentPut("name", "地点").fluentPut("identifier", "place").fluentPut("type", "select")
                        .fluentPut("required", 1).fluentPut("desc", "请选择地点").fluentPut("maxlength", "").fluentPut("select", places))));
        return new JSONObject().fluentPut("types", types);
    }

    /** The contents from the top level down to the option (optionid) among options and their children, space-separated; null if none has it. */
    private static String optionPath(JSONArray options, String optionId) {
        for (int i = 0; options != null && i < options.size(); i++) {
            JSONObject option = options.getJSONObject(i);
            String below = optionPath(option.getJSONArray("children"), optionId);
            if (option.getString("optionid").equals(optionId) || below != null) {
                return below == null ? option.getString("content") : option.getString("content") + " " + below;
            }
        }
        return null;
    }

    private static JSONObject option(String id, String parent, String content, JSONObject... children) {
        JSONArray below = new JSONArray();
        Collections.addAll(below, children);
        return new JSONObject().fluentPut("optionid", id).fluentPut("foptionid", parent).fluentPut("content", content).fluentPut("children", below);
    }

    private static JSONObject sort(int fid, int sortId) {
        JSONObject sorts = sorts(fid);
        for (int i = 0; sorts != null && i < sorts.getJSONArray("types").size(); i++) {
            if (sorts.getJSONArray("types").getJSONObject(i).getIntValue("sortid") == sortId) {
                return sorts.getJSONArray("types").getJSONObject(i);
            }
        }
        return null;
    }

    /**
     * The block editor's text block: a text area talking to the app through the bridge its RichEditor registers; a link
     * inserted (insertLink) shows as its title and is a link (<a href>) in the HTML handed on.
     */
    private static final String EDITOR_PAGE = "<html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body style=\"margin:0\">"
            + "<textarea id=\"text\" placeholder=\"请输入内容\" style=\"width:100%;min-height:160px;border:0;font-size:16px\"></textarea><script>\n"
            + "var box = document.getElementById('text');\n"
            + "var links = []; // the links inserted, [href, title]: their titles are links in the HTML\n"
            + "function esc(t) { return t.replace(/&/g, '&amp;').replace(/</g, '&lt;').replace(/>/g, '&gt;').replace(/\"/g, '&quot;'); }\n"
            + "function html(text) { var h = esc(text); links.forEach(function (l) { h = h.replace(esc(l[1]), function () {"
            + " return '<a href=\"' + esc(l[0]) + '\">' + esc(l[1]) + '</a>'; }); }); return h.replace(/\\n/g, '<br>'); }\n"
            + "function changed() { window.RichEditor.onTextChange(html(box.value)); }\n"
            + "function insert(text) { var at = box.selectionStart; box.value = box.value.slice(0, at) + text + box.value.slice(box.selectionEnd);"
            + " box.selectionStart = box.selectionEnd = at + text.length; changed(); }\n"
            + "var RE = {\n"
            + " getHtml: function () { return html(box.value); },\n"
            + " setHtml: function (h) { var d = document.createElement('div'); d.innerHTML = h.replace(/<br\\s*\\/?>/gi, '\\n');"
            + " links = [].map.call(d.querySelectorAll('a[href]'), function (a) { return [a.getAttribute('href'), a.textContent]; }); box.value = d.textContent; },\n"
            + " getAllImageList: function () { return null; },\n"
            + " setPadding: function (l, t, r, b) { document.body.style.padding = t + 'px ' + r + 'px ' + b + 'px ' + l + 'px'; },\n"
            + " focus: function () { box.focus(); },\n"
            + " deleteContent: function () { var at = box.selectionStart; if (at > 0) { box.value = box.value.slice(0, at - 1) + box.value.slice(at);"
            + " box.selectionStart = box.selectionEnd = at - 1; changed(); } },\n"
            + " insertAt: function (uid, name) { insert('@' + name + ' '); },\n"
            + " insertTopic: function (direct, title) { insert('#' + title + '#'); },\n"
            + " insertLink: function (href, title) { links.push([href, title || href]); insert(title || href); },\n"
            + " insertExpression: function (src, alt, title) { insert(title || alt); },\n"
            + " insertLine: function () { insert('\\n'); }\n"
            + "};\n"
            + "['setCommonAttachEntities', 'undo', 'redo', 'setBold', 'setItalic', 'setQuota', 'setBullets', 'setNumbers', 'setHeading',"
            + " 'insertAllImages', 'insertVideo'].forEach(function (name) { RE[name] = function () {}; }); // plain text: no styles or pictures\n"
            + "box.addEventListener('input', changed);\n"
            + "box.addEventListener('focus', function () { window.RichEditor.onStateChange(''); });\n"
            + "</script></body></html>";

    /**
     * The block editor's post as sent (target_fid, title, items_data): {"fid","title","content","html"}, its content the text
     * blocks' (type 7) HTML as text (a line break, a paragraph: a new line), a block a line; its html the same (a new line: <br>) with the
     * text's links (<a href>) kept and a goods block (type 4, target_id one of the shop's goods) as the goods' card, in
     * the blocks' order; or the site's refusal (ret 1).
     */
    private synchronized JSONObject blockPost(ForumServer.Request request, UserCalls.User caller) {
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        int fid = request.intParam("target_fid", 0);
        StringBuilder content = new StringBuilder();
        StringBuilder linked = new StringBuilder();
        JSONArray blocks = request.params.getJSONArray("items_data");
        for (int i = 0; blocks != null && i < blocks.size(); i++) {
            String html = blocks.getJSONObject(i).getString("content");
            String text = html == null ? "" : html.replaceAll("(?i)<a\\s[^>]*?href=\"([^\"]*)\"[^>]*>", "\uE001$1\uE002").replaceAll("(?i)</a>", "\uE003")
                    .replaceAll("(?i)<br\\s*/?>|</p>", "\n").replaceAll("<[^>]*>", "").replace("&lt;", "<")
                    .replace("&gt;", ">").replace("&quot;", "\"").replace("&nbsp;", " ").replace("&amp;", "&").trim();
            String plain = text.replaceAll("\uE001[^\uE002]*\uE002|\uE003", "");
            JSONObject item = goods(blocks.getJSONObject(i).getString("target_id"));
            if (blocks.getJSONObject(i).getIntValue("type") == 7 && !plain.trim().isEmpty()) {
                content.append(content.length() == 0 ? "" : "\n").append(plain);
                linked.append(linked.length() == 0 ? "" : "<br>").append(text.replaceAll("\uE001([^\uE002]*)\uE002", "<a href=\"$1\">").replace("\uE003", "</a>").replace("\n", "<br>"));
            } else if (blocks.getJSONObject(i).getIntValue("type") == 4 && item != null) {
                linked.append("<a class=\"goods\" href=\"").append(item.getString("url")).append("\"><img src=\"").append(item.getString("cover"))
                        .append("\"><span>").append(item.getString("title")).append("</span><span>¥").append(item.getString("price")).append("</span></a>");
            }
        }
        String refused = boardName(fid) == null ? "版块不存在" : linked.length() == 0 ? "帖子内容不能为空" : null;
        return refused != null ? ForumServer.error(1, refused) : new JSONObject().fluentPut("fid", fid)
                .fluentPut("title", request.param("title") == null ? "" : request.param("title")).fluentPut("content", content.toString())
                .fluentPut("html", linked.toString());
    }

    /** publish/preview: the block editor's post as its page will show it, by the caller, on its board. */
    private synchronized JSONObject previewBlocks(ForumServer.Request request) {
        UserCalls.User caller = users.caller(request);
        JSONObject post = blockPost(request, caller);
        if (post.containsKey("ret")) {
            return post;
        }
        String html = "<html><body><h1>" + post.getString("title") + "</h1><p class=\"author\">" + caller.name + "</p><p class=\"board\">"
                + boardName(post.getIntValue("fid")) + "</p><div class=\"content\">" + post.getString("html") + "</div></body></html>";
        return ForumServer.ok(new JSONObject().fluentPut("html", html).fluentPut("pay_type", 0));
    }

    /** publish/add: the block editor's post published by the caller on its board, with its post type (target_sid) if the board has it. */
    private synchronized JSONObject publishBlocks(ForumServer.Request request) {
        UserCalls.User caller = users.caller(request);
        JSONObject post = blockPost(request, caller);
        if (post.containsKey("ret")) {
            return post;
        }
        int fid = post.getIntValue("fid");
        int tid = addPost(fid, post.getString("title"), post.getString("content"), caller.name);
        find(tid).put("html", post.getString("html"));
        find(tid).put("typeid", types(fid).containsKey(request.intParam("target_sid", 0)) ? request.intParam("target_sid", 0) : 0);
        return ForumServer.ok(new JSONObject().fluentPut("id", tid).fluentPut("order_id", 0));
    }
}
