/*
 * Stand-in for the forum's API server (R.string.host), which can't be had here. A small working
 * replacement on this machine's loopback address, all in memory. The API is under v5_0/ (the
 * app's base URL is the host + "v5_0/") and answers in the app's envelope
 * {"ret":0,"text":"","data":...} (ret != 0 is an error the callers show):
 *   GET init/start       the start config: {"dispatch":{"time","url"}}, the skin package's version
 *                        (seconds of its last change) and where to fetch it;
 *   GET init/start_ad    the start-screen ads, a list of modules {"type","line","data"} (type 500
 *                        an own ad, 501 a GDT splash, 510 a cloud ad);
 *   GET init/share-words the words the share sheet offers;
 *   GET init/index       the site's settings (those its admin has set);
 *   GET init/off-line, GET init/off-line-pack
 *                        the offline web packages the app keeps ({"domains","list"}, {"list"});
 *   POST widgets/vote-support {"vote_id","option","tid"}
 *                        counts one vote for an option of a post's vote and answers the tally
 *                        {"option","total","options":[{"option","num","ratio"}]};
 *   GET search?keyword=  (beside the API; the search_url setting) the site's search page, ForumCalls'
 *                        posts whose title holds the keyword;
 *   GET <picture's path> (beside the API) a picture of the site's own (an ad's): a plain placeholder of one colour (PNG);
 *   GET skin/package     (beside the API) the skin package: a zip holding assets/skin_config.json, the look and
 *                        the main tabs (layout_setting.modules, one module a tab); a user page offers greetings (say_hi).
 * The other parts of the site (boards and posts, short posts, users ...) answer their calls through
 * on(call, answer): each part's class beside this one registers its calls in the constructor (a
 * call's path is after v5_0/, or beside the API where no page stands there, as the live rooms' calls); page(path, page)
 * and file(path, bytes) serve a web page or a file (a sticker's picture) beside the API.
 * The site's data (tabs, ads, share words, settings, offline packages) lives in this object; setSkinConfig changes the tabs
 * and bumps the skin version, so a running app fetches the new package on its next start; setAuth is the staff's
 * back office giving a user an auth or taking it back (UserCalls' auths, a company's making its account a company's).
 * Port: system property forum.server.port (default 18080, as in R.string.host);
 * java forumserver.ForumServer [port].
 */
package forumserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ForumServer {

    public static final String PORT_PROPERTY = "forum.server.port";
    public static final int DEFAULT_PORT = 18080;
    public static final String API_PREFIX = "v5_0/";
    public static final String SKIN_CONFIG_ENTRY = "assets/skin_config.json";

    private final HttpServer server;
    private JSONObject skinConfig;
    private long skinTime;
    private final JSONArray startAds = new JSONArray();
    private final JSONArray shareWords = new JSONArray();
    private final JSONObject siteSettings = new JSONObject();
    private final java.util.List<Runnable> stops = new java.util.ArrayList<>();
    /** The site's users (UserCalls). */
    private final UserCalls users;
    private final JSONArray offlineDomains = new JSONArray();
    private final JSONArray offlinePages = new JSONArray();
    private final JSONArray offlinePacks = new JSONArray();
    /** The special topics (subjects) a post can be filed under: id, title, tabs (tab_id, tab_name; a post's tab_id files it under one). */
    final JSONArray subjects = new JSONArray();
    /** The posts' votes: vote id -> votes of each option, in the order they are shown. */
    private final java.util.Map<String, java.util.LinkedHashMap<String, Integer>> votes = new java.util.HashMap<>();
    /** Where the uploaded files are served (the upload server, stubs/uploadserver): a key sent as a picture or avatar is its address there. */
    public String filesDomain = "http://127.0.0.1:" + Integer.getInteger("upload.server.port", 18082) + "/";
    /** The calls the site's other parts answer: call path (after v5_0/) -> its answer. */
    private final java.util.Map<String, Call> calls = new java.util.concurrent.ConcurrentHashMap<>();

    /** A call of the API: its request in, the envelope ({"ret","text","data"}) out. */
    public interface Call {
        JSONObject answer(Request request) throws IOException;
    }

    /** A web page of the site beside the API: its request in, its HTML out. */
    public interface Page {
        String html(Request request);
    }

    /** The pages the site's parts serve beside the API: path -> page. */
    private final java.util.Map<String, Page> pages = new java.util.concurrent.ConcurrentHashMap<>();
    /** The files the site's parts serve beside the API (a sticker's picture): path -> its bytes. */
    private final java.util.Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();

    /** A request's parameters: the query's, then the body's (a JSON object or a form). */
    public static final class Request {
        public final String method;
        public final JSONObject params = new JSONObject();
        private final com.sun.net.httpserver.Headers headers;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            headers = exchange.getRequestHeaders();
            readForm(exchange.getRequestURI().getRawQuery());
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                params.putAll(JSON.parseObject(body));
            } else {
                readForm(body);
            }
        }

        private void readForm(String form) {
            for (String pair : form == null || form.isEmpty() ? new String[0] : form.split("&")) {
                int eq = pair.indexOf('=');
                String name = java.net.URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.put(name, eq < 0 ? "" : java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        public String param(String name) {
            return params.getString(name);
        }

        /** A request header (the app's user-id, Authorization ...), or null. */
        public String header(String name) {
            return headers.getFirst(name);
        }

        public int intParam(String name, int orElse) {
            String value = param(name);
            return value == null || value.isEmpty() ? orElse : Integer.parseInt(value);
        }
    }

    public ForumServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "forum-server");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        setSkinConfig(siteSkinConfig());
        shareWords.add("我在本地论坛发现了好内容，快来看看");
        shareWords.add("本地生活，尽在论坛");
        // the site's white domains {"silence","confirm"}: its own, whose web pages get the app's session (the app waits for the list)
        siteSettings.put("white_domain", new JSONObject().fluentPut("silence", new JSONArray(java.util.List.of("127.0.0.1"))).fluentPut("confirm", new JSONArray()));
        siteSettings.put("search_url", baseUrl() + "search");
        // a post's share menu offers its poster
        siteSettings.put("open_share_poster", 1);
        // rewards are on: a post's page offers its author a reward (ForumCalls)
        siteSettings.put("open_reward", 1);
        // the site's customer-service chat account, whose conversation the chat list looks for
        siteSettings.put("admin_easemob_account", "service");
        // registering asks for a phone checked by an sms code (UserCalls' user/register)
        siteSettings.put("open_phone_reg", 1);
        // the Referer its pictures are fetched with (the picture viewer's save and the chat shares download with it)
        siteSettings.put("img_referer", baseUrl());
        // how many attachments a post may hold (the post form's add cell; 20, SettingManager's own default)
        siteSettings.put("bbs_upload_num", 20);
        subjects.add(new JSONObject().fluentPut("id", 1).fluentPut("title", "本地美食").fluentPut("tabs", JSONArray.parseArray(
                "[{\"tab_id\":1,\"tab_name\":\"面馆\"},{\"tab_id\":2,\"tab_name\":\"早茶\"}]")));
        subjects.add(new JSONObject().fluentPut("id", 2).fluentPut("title", "周末去哪儿"));
        subjects.add(new JSONObject().fluentPut("id", 3).fluentPut("title", "美食探店"));
        // the site's other parts register their calls here, one line a part
        users = UserCalls.register(this);
        ChatCalls.register(this, users);
        new RestCalls(this, users);
        HomeCalls home = new HomeCalls(this, users);
        users.threads = ForumCalls.register(this, users).posts;
        home.columnPages.put("22", new PaiCalls(this, users).meet::datingColumn);
        new LiveCalls(this, users);
        new VideoCalls(this, users);
    }

    /** Has the site answer a call (a path after v5_0/, or beside the API as the live calls are). */
    public void on(String call, Call answer) {
        calls.put(call, answer);
    }

    /** Has the site serve a web page at a path beside the API. */
    public void page(String path, Page page) {
        pages.put(path, page);
    }

    /** Has the site serve a picture of its own at a path beside the API, a plain placeholder of one colour (PNG or GIF, by its name); its address. */
    public String picture(String path, int width, int height, int rgb) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[width * height];
        java.util.Arrays.fill(pixels, rgb);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, path.substring(path.lastIndexOf('.') + 1), bytes);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        file(path, bytes.toByteArray());
        return baseUrl() + path;
    }

    /** Has the site serve a file (its type by its name) at a path beside the API. */
    public void file(String path, byte[] body) {
        files.put(path, body);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT);
        ForumServer forumServer = new ForumServer(port).start();
        System.out.println("forum server on " + forumServer.baseUrl());
    }

    public ForumServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
        stops.forEach(Runnable::run);
    }

    /** Has a part's own listener (the live rooms' socket) stop with the server. */
    public void onStop(Runnable stop) {
        stops.add(stop);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The host the app is pointed at, with the trailing slash retrofit wants. */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public JSONObject getSiteSettings() { return siteSettings; }

    /** The site's staff give a user an auth (auth/list's group_id) or take it back, in their back office. */
    public void setAuth(int uid, int groupId, boolean held) {
        synchronized (users) {
            if (held) {
                users.users.get(uid).auths.add(groupId);
            } else {
                users.users.get(uid).auths.remove(groupId);
            }
        }
    }

    /** The address of an uploaded file's key (a full address stays as it is). */
    public String fileUrl(String key) {
        return key == null || key.isEmpty() || key.startsWith("http") ? key : filesDomain + key;
    }

    public synchronized JSONObject getSkinConfig() {
        return skinConfig;
    }

    /** A start-screen ad the site's admin puts up: a module {"type","line","data"} of init/start_ad. */
    public synchronized void addStartAd(JSONObject module) {
        startAds.add(module);
    }

    /** An opening ad the site's admin puts up on a special topic (sid): a module {"type","line","data"} of subject/index-ads. */
    public synchronized void addSubjectOpenAd(int sid, JSONObject module) {
        for (Object subject : subjects) {
            if (((JSONObject) subject).getIntValue("id") == sid) {
                ((JSONObject) subject).put("open_ad", module);
            }
        }
    }

    /** A new look and tabs: a new skin version, which a starting app fetches. */
    public synchronized void setSkinConfig(JSONObject config) {
        skinConfig = config;
        skinTime = Math.max(skinTime + 1, System.currentTimeMillis() / 1000);
    }

    /** A vote a post carries, its options with no votes yet. */
    public synchronized void addVote(String voteId, String... options) {
        java.util.LinkedHashMap<String, Integer> tally = new java.util.LinkedHashMap<>();
        for (String option : options) {
            tally.put(option, 0);
        }
        votes.put(voteId, tally);
    }

    private synchronized JSONObject vote(JSONObject request) {
        java.util.LinkedHashMap<String, Integer> tally = votes.get(request.getString("vote_id"));
        String option = request.getString("option");
        if (tally == null || !tally.containsKey(option)) {
            return error(1, "该投票没有这个选项");
        }
        tally.put(option, tally.get(option) + 1);
        int total = 0;
        for (int num : tally.values()) {
            total += num;
        }
        JSONArray options = new JSONArray();
        for (java.util.Map.Entry<String, Integer> entry : tally.entrySet()) {
            options.add(new JSONObject().fluentPut("option", entry.getKey()).fluentPut("num", entry.getValue())
                    .fluentPut("ratio", (double) entry.getValue() / total));
        }
        return ok(new JSONObject().fluentPut("option", option).fluentPut("total", total).fluentPut("options", options));
    }

    /** The site's tabs as the forum's admin set them. */
    static JSONObject siteSkinConfig() {
        JSONArray modules = new JSONArray();
        modules.add(tab("channel", "首页").fluentPut("channel_id", "1"));
        modules.add(tab("community", "论坛"));
        modules.add(tab("message", "消息"));
        modules.add(tab("my", "我的"));
        JSONObject guide = new JSONObject().fluentPut("start_guide_normal", new JSONArray());
        return new JSONObject()
                .fluentPut("base_setting", new JSONObject().fluentPut("color_main", "#507DAF").fluentPut("app_guide_img", guide))
                .fluentPut("other_setting", new JSONObject().fluentPut("font_size_flag", 0)
                        .fluentPut("global_icon", new JSONObject().fluentPut("chat", new JSONObject().fluentPut("say_hi", 1))))
                .fluentPut("layout_setting", new JSONObject().fluentPut("modules", modules));
    }

    private static JSONObject tab(String type, String name) {
        return new JSONObject().fluentPut("type", type).fluentPut("tab_name", name)
                .fluentPut("center", new JSONObject().fluentPut("center_option", 2).fluentPut("title", name));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replace("%20", "").trim();
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        String call = path.startsWith(API_PREFIX) ? path.substring(API_PREFIX.length()).trim() : calls.containsKey(path) ? path : null;
        try {
            if (call == null) {
                if ("skin/package".equals(path)) {
                    send(exchange, 200, "application/zip", skinPackage());
                } else if (files.containsKey(path)) {
                    send(exchange, 200, java.net.URLConnection.guessContentTypeFromName(path), files.get(path));
                } else if (pages.containsKey(path)) {
                    send(exchange, 200, "text/html; charset=utf-8", pages.get(path).html(new Request(exchange)).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 404, "text/plain", ("no such file: " + path).getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            switch (call) {
                case "init/start":
                    synchronized (this) {
                        JSONObject dispatch = new JSONObject().fluentPut("time", String.valueOf(skinTime))
                                .fluentPut("url", baseUrl() + "skin/package?v=" + skinTime);
                        sendJson(exchange, ok(new JSONObject().fluentPut("dispatch", dispatch)));
                    }
                    break;
                case "init/start_ad":
                    synchronized (this) {
                        sendJson(exchange, ok(startAds));
                    }
                    break;
                case "init/share-words":
                    synchronized (this) {
                        sendJson(exchange, ok(shareWords));
                    }
                    break;
                case "init/index":
                    synchronized (this) {
                        sendJson(exchange, ok(siteSettings));
                    }
                    break;
                case "init/off-line":
                    synchronized (this) {
                        sendJson(exchange, ok(new JSONObject().fluentPut("domains", offlineDomains).fluentPut("list", offlinePages)));
                    }
                    break;
                case "init/off-line-pack":
                    synchronized (this) {
                        sendJson(exchange, ok(new JSONObject().fluentPut("list", offlinePacks)));
                    }
                    break;
                case "subject/list":
                    sendJson(exchange, ok(subjects(new Request(exchange).param("keyword"))));
                    break;
                case "widgets/vote-support":
                    sendJson(exchange, vote(new Request(exchange).params));
                    break;
                default:
                    Call answer = calls.get(call);
                    sendJson(exchange, answer != null ? answer.answer(new Request(exchange))
                            : error(404, "no such call: " + call));
                    break;
            }
        } finally {
            exchange.close();
        }
    }

    /** subject/list: the topics whose title holds the keyword (all of them without one). */
    private synchronized JSONArray subjects(String keyword) {
        keyword = keyword == null ? "" : keyword;
        JSONArray found = new JSONArray();
        for (Object subject : subjects) {
            if (((JSONObject) subject).getString("title").contains(keyword)) {
                found.add(subject);
            }
        }
        return found;
    }

    public static JSONObject ok(Object data) {
        return new JSONObject().fluentPut("ret", 0).fluentPut("text", "").fluentPut("data", data);
    }

    /** An error the app shows: ret != 0 with its text. */
    public static JSONObject error(int ret, String text) {
        return new JSONObject().fluentPut("ret", ret).fluentPut("text", text);
    }

    private synchronized byte[] skinPackage() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(SKIN_CONFIG_ENTRY));
            zip.write(JSON.toJSONString(skinConfig).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    private static void sendJson(HttpExchange exchange, JSONObject body) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", body.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
