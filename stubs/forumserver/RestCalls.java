/*
 * The forum server's coupon and weather calls (part of the stand-in for the forum's API server,
 * see ForumServer), on in-memory data:
 *   GET  coupon/user-list {type, order_type, page}
 *                         the caller's coupons (each coupon is one user's) not used yet: {"confirm_status":1 (the user may scan
 *                         coupons to confirm them), "group":[{"type":0,"type_name","num"}],
 *                         "order":[{"type","order_name"}], "list":[coupon ...]}; order_type 1 lists
 *                         the cash coupons only;
 *   GET  coupon/user-view {user_coupon_id}  one coupon;
 *   POST coupon/confirm-info {qr_key}       the coupon a scanned code names, with its owner
 *                         {"user":{"username"}} and user_get_status (2 once confirmed);
 *   POST coupon/confirm {qr_key, user_coupon_id}
 *                         confirms (uses up) that coupon; a used or unknown one is an error;
 *   GET  coupon/user-record {status, page}  the caller's coupons in that state (2 used, 3 deleted,
 *                         4 expired), ten a page;
 *   POST tool/city-weather-detail {name}    the named city's weather now, its next three days,
 *                         its hours and its advices; a city without a report is an error;
 *   POST evnelope/user-evnelope {page}      the red packets the user won in the site's activities,
 *                         newest first, five a page: {"user_envelope_id","name","source","get_time",
 *                         "status"(1 unopened)};
 *   POST evnelope/consume-v2 {user_envelope_id} opens one of them: its prize, a coupon, joins the caller's
 *                         coupons (a cash packet's money, 新人红包's, their balance), and the packet is 已到账
 *                         (status 3) with its prize; an opened one is an error;
 *   GET  tribe/rank {name, page, perPage}   the circles' branches ranked by score, those whose name
 *                         holds the name asked for: {"title","list":[{"index","name","score","unit",
 *                         "cover","direct"}]};
 *   GET  tribe/my-tribe-status              the caller's branch {"tribe_id"}; 0 with the site's alert
 *                         {"alert_obj":{"message","buttons":[{"text","direct"} x2]}} when the caller is in none
 *                         (the second button opens the site's page of branches, tribe/join beside the API);
 *   GET  tribe/index {tribe_id, subject_id, page, cursor}
 *                         a branch's page: without subject_id its head (the branch as a module), ext.title (its
 *                         name) and ext.tabs [{"tab_id","tab_name"}] (1 动态: its posts, 2 活动: its activities);
 *                         with one, that tab's modules after the cursor (the last id shown), ten a page, and
 *                         the new cursor in "cursors";
 *   GET  tribe/activity-user-list {activity_id, page}
 *                         the members who joined an activity, as modules, ten a page;
 *   GET  home/activities {tribe_id, cate_id, me, page}
 *                         the activities (of a branch, or all), ten a page; me=1 those the caller joined.
 * A branch's member joins it through the site (its admin); members: 小林 (1) and 阿杰 (2) in 城东支部.
 * Calls needing a caller answer ret 1 "请先登录" without one.
 *   GET  init/about                         the about page's text and the site's agreements
 *                         {"bottom_text","agreement_list":[{"name","url"}]}, pages of the site (beside the API:
 *                         wap/agreement, wap/privacy-policy, wap/download/third-party-sdk-instruction), which the
 *                         skin's copywriting (service_provision_content, privacy_policy) names too;
 *   POST tool/city-more {name}              the cities whose name holds the name typed: {"list":[{"city_id",
 *                         "city_name","area_code","area_name","province"}]} (an empty list when none);
 *   POST tool/city-weather-more {name}      the named city's next 15 days, as the site keeps them, [{"date","weather",
 *                         "weather_code","temperature","air_quality"}]; a city without a report is an error;
 *   GET  cloud-game/index {show_type, history}
 *                         the cloud-game page's link {"link"}: the site's hot games, or (history 1) the games
 *                         played (pages beside the API, cloud-game/hot, cloud-game/played);
 *                         cloud-game/play?game= records a game as played and opens its page;
 *   GET  reward/reward-video-ad {type}      a reward video's ad (module 501, the ad network's unit) and a
 *                         fresh nonce that the site checks when the reward is reported.
 * The site's settings (init/index) get its matchmaker's WeChat account and QR code picture (none set).
 * A coupon: {"user_coupon_id","name","remark","cash","type","store_name","qr_key","user_get_status","expire_text"
 * (each its own end: the end of the month after its number's month),"user" (its holder: uid, username)}; 小林 (1) holds
 * coupons 1-4 (3 and 4 used), 阿杰 (2) coupon 5.
 */
package forumserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class RestCalls {

    private final JSONArray coupons = new JSONArray();
    private final Map<String, JSONObject> weather = new LinkedHashMap<>();
    /** Each city's next 15 days, today first: {"weather","weather_code","temperature","air_quality"}. */
    private final Map<String, JSONArray> days = new LinkedHashMap<>();
    private final JSONArray envelopes = new JSONArray();
    private final JSONArray branches = new JSONArray();
    /** The cities the weather knows: name -> {city_id, city_name, area_code, area_name, province}. */
    private final Map<String, JSONObject> cities = new LinkedHashMap<>();
    private final List<String> games = List.of("斗地主", "中国象棋", "消消乐");
    /** The games played through the site's game page, in the order first played. */
    private final Set<String> played = new LinkedHashSet<>();
    /** The reward videos' nonces the site handed out. */
    private final Set<String> nonces = new LinkedHashSet<>();

    /** The members' branches: uid -> tribe_id. */
    private final Map<Integer, Integer> tribeOf = new LinkedHashMap<>();
    /** The branches' posts and activities, newest last: {"id","tribe_id","kind" (1 a post, 2 an activity),"title","desc","joined"}. */
    private final JSONArray tribeItems = new JSONArray();

    public RestCalls(ForumServer server, UserCalls users) {
        String site = server.baseUrl();
        addCoupon(users.users.get(1), 1, "满100减20", "1", "20", "k1");
        addCoupon(users.users.get(1), 2, "咖啡兑换券", "2", "0", "k2");
        addCoupon(users.users.get(1), 3, "满50减10", "1", "10", "k3").put("user_get_status", 2);
        addCoupon(users.users.get(1), 4, "奶茶兑换券", "2", "0", "k4").put("user_get_status", 2);
        addCoupon(users.users.get(2), 5, "洗车券", "2", "0", "k5");
        weather.put("北京", cityWeather("北京", "晴", 0, "12℃"));
        weather.put("上海", cityWeather("上海", "多云", 1, "15℃"));
        days.put("北京", cityDays("晴", 0, 2, 12));
        days.put("上海", cityDays("多云", 1, 8, 15));
        addCity("101010100", "北京", "110000", "北京");
        addCity("101020100", "上海", "310000", "上海");
        addCity("101280101", "广州", "440100", "广东");
        envelopes.add(new JSONObject().fluentPut("user_envelope_id", 2).fluentPut("name", "签到红包")
                .fluentPut("source", "每日签到").fluentPut("get_time", "2026-12-02").fluentPut("status", 1));
        envelopes.add(new JSONObject().fluentPut("user_envelope_id", 1).fluentPut("name", "新人红包")
                .fluentPut("source", "新人注册").fluentPut("get_time", "2026-12-01").fluentPut("status", 1)
                .fluentPut("cents", 200).fluentPut("brand_desc", "本地论坛送给新朋友").fluentPut("cover", server.picture("envelope/new-user.png", 360, 640, 0xE53935)));
        for (Object e : envelopes) {
            JSONObject row = (JSONObject) e;
            row.put("envelope", new JSONObject().fluentPut("user_envelope_id", row.get("user_envelope_id")).fluentPut("packetId", row.get("user_envelope_id"))
                    .fluentPut("packetName", row.get("name")).fluentPut("source", row.get("source")).fluentPut("notice", "恭喜发财，大吉大利")
                    .fluentPut("cover", "").fluentPut("cover_theme", 0).fluentPut("status", 1).fluentPut("scheme", ""));
        }
        server.getSiteSettings().fluentPut("matchmaker_wechat_account", "forum_matchmaker").fluentPut("matchmaker_wechat_qrcorde", "");
        server.on("coupon/user-list", request -> {
            UserCalls.User caller = users.caller(request);
            if (caller == null) {
                return ForumServer.error(1, "请先登录");
            }
            JSONArray list = new JSONArray();
            for (Object c : coupons) {
                JSONObject coupon = (JSONObject) c;
                if (coupon.getJSONObject("user").getIntValue("uid") == caller.id && coupon.getIntValue("user_get_status") != 2
                        && (request.intParam("order_type", 0) != 1 || "1".equals(coupon.getString("type")))) {
                    list.add(coupon);
                }
            }
            JSONArray group = new JSONArray();
            group.add(new JSONObject().fluentPut("type", 0).fluentPut("type_name", "待使用").fluentPut("num", String.valueOf(list.size())));
            JSONArray order = new JSONArray();
            order.add(new JSONObject().fluentPut("type", 0).fluentPut("order_name", "全部"));
            order.add(new JSONObject().fluentPut("type", 1).fluentPut("order_name", "满减券"));
            return ForumServer.ok(new JSONObject().fluentPut("confirm_status", 1).fluentPut("group", group)
                    .fluentPut("order", order).fluentPut("list", request.intParam("page", 1) > 1 ? new JSONArray() : list));
        });
        server.on("coupon/user-view", request -> {
            JSONObject coupon = find("user_coupon_id", request.param("user_coupon_id"));
            return coupon == null ? ForumServer.error(1, "优惠券不存在") : ForumServer.ok(coupon);
        });
        server.on("coupon/user-record", request -> {
            UserCalls.User caller = users.caller(request);
            if (caller == null) {
                return ForumServer.error(1, "请先登录");
            }
            JSONArray list = new JSONArray();
            for (Object c : coupons) {
                if (((JSONObject) c).getJSONObject("user").getIntValue("uid") == caller.id && ((JSONObject) c).getIntValue("user_get_status") == request.intParam("status", 2)) {
                    list.add(c);
                }
            }
            int from = (request.intParam("page", 1) - 1) * 10;
            return ForumServer.ok(new JSONArray(list.subList(Math.min(from, list.size()), Math.min(from + 10, list.size()))));
        });
        server.on("coupon/confirm-info", request -> {
            JSONObject coupon = find("qr_key", request.param("qr_key"));
            return coupon == null ? ForumServer.error(1, "无效的券码") : ForumServer.ok(coupon);
        });
        server.on("coupon/confirm", request -> {
            JSONObject coupon = find("qr_key", request.param("qr_key"));
            if (coupon == null || !coupon.getString("user_coupon_id").equals(request.param("user_coupon_id"))
                    || coupon.getIntValue("user_get_status") == 2) {
                return ForumServer.error(1, "该券不可核销");
            }
            coupon.put("user_get_status", 2);
            return ForumServer.ok("");
        });
        for (String[] branch : new String[][]{{"城东支部", "96"}, {"城西支部", "88"}, {"江北支部", "75"}}) {
            branches.add(new JSONObject().fluentPut("tribe_id", branches.size() + 1).fluentPut("name", branch[0]).fluentPut("score", branch[1]).fluentPut("unit", "分")
                    .fluentPut("cover", "").fluentPut("direct", "forum://tribe?name=" + branch[0]));
        }
        server.on("tribe/rank", request -> {
            String name = request.param("name") == null ? "" : request.param("name");
            int perPage = request.intParam("perPage", 30);
            int from = (request.intParam("page", 1) - 1) * perPage;
            JSONArray list = new JSONArray();
            for (Object b : branches) {
                if (((JSONObject) b).getString("name").contains(name)) {
                    list.add(new JSONObject(new LinkedHashMap<>((JSONObject) b)).fluentPut("index", list.size() + 1));
                }
            }
            return ForumServer.ok(new JSONObject().fluentPut("title", "支部排行")
                    .fluentPut("list", new JSONArray(list.subList(Math.min(from, list.size()), Math.min(from + perPage, list.size())))));
        });
        tribeOf.put(1, 1);
        tribeOf.put(2, 1);
        addTribeItem(1, 1, "城东支部召开本月组织生活会", "会议学习了本月文件");
        addTribeItem(1, 2, "周六社区清洁志愿活动", "上午九点，社区服务中心集合", 1, 2);
        addTribeItem(1, 2, "重温入党誓词主题活动", "周日下午，纪念馆", 1);
        addTribeItem(2, 1, "城西支部学习简报", "本周学习要点");
        server.page("tribe/join", request -> {
            StringBuilder html = new StringBuilder("<html><body><h1>加入支部</h1><ul>");
            for (Object b : branches) {
                html.append("<li>").append(((JSONObject) b).getString("name")).append("</li>");
            }
            return html.append("</ul><p>请联系支部管理员办理加入。</p></body></html>").toString();
        });
        server.on("tribe/my-tribe-status", request -> {
            UserCalls.User caller = users.caller(request);
            if (caller == null) {
                return ForumServer.error(1, "请先登录");
            }
            Integer tribe = tribeOf.get(caller.id);
            JSONObject status = new JSONObject().fluentPut("tribe_id", tribe == null ? 0 : tribe);
            if (tribe == null) {
                JSONArray buttons = new JSONArray();
                buttons.add(new JSONObject().fluentPut("text", "以后再说").fluentPut("direct", ""));
                buttons.add(new JSONObject().fluentPut("text", "去加入").fluentPut("direct", site + "tribe/join"));
                status.put("alert_obj", new JSONObject().fluentPut("message", "你还没有加入支部").fluentPut("buttons", buttons));
            }
            return ForumServer.ok(status);
        });
        server.on("tribe/index", request -> {
            int tribe = request.intParam("tribe_id", 0);
            if (tribe < 1 || tribe > branches.size()) {
                return ForumServer.error(1, "支部不存在");
            }
            JSONObject branch = branches.getJSONObject(tribe - 1);
            JSONObject page = new JSONObject().fluentPut("top", new JSONArray()).fluentPut("head", new JSONArray())
                    .fluentPut("feed", new JSONArray());
            String tab = request.param("subject_id");
            if (tab == null || tab.isEmpty()) {
                page.getJSONArray("head").add(module(new JSONObject().fluentPut("id", tribe).fluentPut("title", branch.getString("name"))
                        .fluentPut("desc", "积分 " + branch.getString("score"))));
                JSONArray tabs = new JSONArray();
                tabs.add(new JSONObject().fluentPut("tab_id", 1).fluentPut("tab_name", "动态"));
                tabs.add(new JSONObject().fluentPut("tab_id", 2).fluentPut("tab_name", "活动"));
                return ForumServer.ok(page.fluentPut("ext", new JSONObject().fluentPut("title", branch.getString("name")).fluentPut("tabs", tabs)));
            }
            int after = request.intParam("cursor", 0);
            for (int i = tribeItems.size() - 1; i >= 0 && page.getJSONArray("feed").size() < 10; i--) {
                JSONObject item = tribeItems.getJSONObject(i);
                if (item.getIntValue("tribe_id") == tribe && tab.equals(item.getString("kind")) && (after == 0 || item.getIntValue("id") < after)) {
                    page.getJSONArray("feed").add(module(item));
                    after = item.getIntValue("id");
                }
            }
            return ForumServer.ok(page.fluentPut("ext", new JSONObject()).fluentPut("cursors", String.valueOf(after)));
        });
        server.on("tribe/activity-user-list", request -> {
            JSONArray feed = new JSONArray();
            for (Object o : tribeItems) {
                JSONObject item = (JSONObject) o;
                if (item.getString("id").equals(request.param("activity_id"))) {
                    for (Object uid : item.getJSONArray("joined")) {
                        UserCalls.User member = users.users.get((Integer) uid);
                        feed.add(module(new JSONObject().fluentPut("id", member.id).fluentPut("title", member.name).fluentPut("desc", "")));
                    }
                }
            }
            return ForumServer.ok(page(feed, request.intParam("page", 1)));
        });
        server.on("home/activities", request -> {
            UserCalls.User caller = users.caller(request);
            JSONArray feed = new JSONArray();
            for (int i = tribeItems.size() - 1; i >= 0; i--) {
                JSONObject item = tribeItems.getJSONObject(i);
                String tribe = request.param("tribe_id");
                if (item.getIntValue("kind") == 2 && (tribe == null || tribe.isEmpty() || tribe.equals(item.getString("tribe_id")))
                        && (!"1".equals(request.param("me")) || caller != null && item.getJSONArray("joined").contains(caller.id))) {
                    feed.add(module(item));
                }
            }
            return ForumServer.ok(page(feed, request.intParam("page", 1)));
        });
        server.on("evnelope/user-evnelope", request -> {
            int from = (request.intParam("page", 1) - 1) * 5;
            return ForumServer.ok(new JSONArray(envelopes.subList(Math.min(from, envelopes.size()), Math.min(from + 5, envelopes.size()))));
        });
        server.on("tool/city-more", request -> {
            String name = request.param("name") == null ? "" : request.param("name").trim();
            JSONArray list = new JSONArray();
            for (JSONObject city : cities.values()) {
                if (!name.isEmpty() && city.getString("city_name").contains(name)) {
                    list.add(city);
                }
            }
            return ForumServer.ok(new JSONObject().fluentPut("list", list));
        });
        server.on("tool/city-weather-more", request -> {
            JSONArray cityDays = days.get(request.param("name"));
            if (cityDays == null) {
                return ForumServer.error(1, "暂无该城市天气");
            }
            JSONArray answer = new JSONArray();
            java.time.LocalDate day = java.time.LocalDate.now();
            for (Object d : cityDays) {
                answer.add(new JSONObject((JSONObject) d).fluentPut("date", day.toString()));
                day = day.plusDays(1);
            }
            return ForumServer.ok(answer);
        });
        String[][] agreements = {{"用户协议", "wap/agreement"}, {"隐私政策", "wap/privacy-policy"},
                {"第三方SDK目录", "wap/download/third-party-sdk-instruction"}};
        JSONArray agreementList = new JSONArray();
        for (String[] agreement : agreements) {
            agreementList.add(new JSONObject().fluentPut("name", agreement[0]).fluentPut("url", site + agreement[1]));
            server.page(agreement[1], request -> "<html><body><h1>" + agreement[0] + "</h1><p>本站" + agreement[0]
                    + "全文。</p></body></html>");
        }
        server.getSkinConfig().getJSONObject("other_setting").put("copywriting", new JSONObject()
                .fluentPut("service_provision_content", site + agreements[0][1]).fluentPut("privacy_policy", site + agreements[1][1]));
        server.on("init/about", request -> ForumServer.ok(new JSONObject()
                .fluentPut("bottom_text", "Copyright © 2026 本地论坛").fluentPut("agreement_list", agreementList)));
        server.on("cloud-game/index", request -> ForumServer.ok(new JSONObject().fluentPut("link",
                site + (request.intParam("history", 0) == 1 ? "cloud-game/played" : "cloud-game/hot"))));
        server.page("cloud-game/hot", request -> gamesPage("热门游戏", games));
        server.page("cloud-game/played", request -> gamesPage("玩过的游戏",
                new ArrayList<>(played)));
        server.page("cloud-game/play", request -> {
            String game = request.param("game");
            played.add(game);
            return "<html><body><h1>" + game + "</h1></body></html>";
        });
        server.on("reward/reward-video-ad", request -> {
            String nonce = UUID.randomUUID().toString();
            nonces.add(nonce);
            JSONObject unit = new JSONObject().fluentPut("ad_type", 3).fluentPut("android_ad_id", "reward-" + request.intParam("type", 0))
                    .fluentPut("android_media_id", "site").fluentPut("timeout", 5);
            return ForumServer.ok(new JSONObject().fluentPut("nonce", nonce)
                    .fluentPut("ad", new JSONObject().fluentPut("type", 501).fluentPut("line", 0).fluentPut("data", unit)));
        });
        server.on("evnelope/consume-v2", request -> {
            UserCalls.User caller = users.caller(request);
            if (caller == null) {
                return ForumServer.error(1, "请先登录");
            }
            JSONObject row = null;
            for (Object e : envelopes) {
                row = ((JSONObject) e).getIntValue("user_envelope_id") == request.intParam("user_envelope_id", 0) ? (JSONObject) e : row;
            }
            if (row == null || row.getIntValue("status") != 1) {
                return ForumServer.error(1, row == null ? "红包不存在" : "红包已领取");
            }
            if (row.getLongValue("cents") > 0) { // a cash packet, with its own cover: its money joins the caller's balance
                caller.record(2, row.getString("name"), row.getLongValue("cents"), row.getString("get_time"));
                String money = UserCalls.money(row.getLongValue("cents"));
                row.fluentPut("status", 3).fluentPut("reward", money + "元").fluentPut("open_time", "刚刚");
                row.getJSONObject("envelope").put("status", 3);
                return ForumServer.ok(new JSONObject().fluentPut("user_envelope_id", row.get("user_envelope_id")).fluentPut("status", 3)
                        .fluentPut("packetName", row.get("name")).fluentPut("brand_desc", row.get("brand_desc")).fluentPut("award_name", money)
                        .fluentPut("award_name_unit", "元").fluentPut("award_desc", "已存入钱包余额").fluentPut("custom_cover", 1)
                        .fluentPut("cover", row.get("cover")).fluentPut("user_envelope", row));
            }
            JSONObject coupon = addCoupon(caller, coupons.size() + 1, "红包券 满30减5", "1", "5", "k" + (coupons.size() + 1));
            row.fluentPut("status", 3).fluentPut("reward", coupon.getString("name")).fluentPut("open_time", "刚刚");
            row.getJSONObject("envelope").put("status", 3);
            return ForumServer.ok(new JSONObject().fluentPut("user_envelope_id", row.get("user_envelope_id")).fluentPut("status", 3)
                    .fluentPut("packetName", row.get("name")).fluentPut("award_name", coupon.getString("name")).fluentPut("award_name_middle", coupon.getString("name"))
                    .fluentPut("award_desc", "优惠券已放入我的卡券").fluentPut("custom_cover", 0).fluentPut("user_envelope", row)
                    .fluentPut("award_coupon", new JSONObject().fluentPut("user_coupon_id", coupon.getIntValue("user_coupon_id")).fluentPut("name", coupon.getString("name"))
                            .fluentPut("cash", "5").fluentPut("type", 1).fluentPut("remark", coupon.getString("name")).fluentPut("expire_text", coupon.getString("expire_text")).fluentPut("store_icon", "")));
        });
        server.on("tool/city-weather-detail", request -> {
            JSONObject report = weather.get(request.param("name"));
            return report == null ? ForumServer.error(1, "暂无该城市天气") : ForumServer.ok(report);
        });
    }

    private void addTribeItem(int tribe, int kind, String title, String desc, Integer... joined) {
        tribeItems.add(new JSONObject().fluentPut("id", tribeItems.size() + 1).fluentPut("tribe_id", tribe).fluentPut("kind", kind)
                .fluentPut("title", title).fluentPut("desc", desc).fluentPut("joined", new JSONArray(List.of((Object[]) joined))));
    }

    /** A row of a branch's lists (module 110: id, title, desc). */
    private static JSONObject module(JSONObject item) {
        return new JSONObject().fluentPut("type", 110).fluentPut("line", 1).fluentPut("data", new JSONObject()
                .fluentPut("id", item.get("id")).fluentPut("title", item.get("title")).fluentPut("desc", item.get("desc")));
    }

    /** One page (ten rows) of a list of modules, as {"feed"}. */
    private static JSONObject page(JSONArray feed, int page) {
        return new JSONObject().fluentPut("top", new JSONArray()).fluentPut("head", new JSONArray()).fluentPut("ext", new JSONObject())
                .fluentPut("feed", new JSONArray(feed.subList(Math.min((page - 1) * 10, feed.size()), Math.min(page * 10, feed.size()))));
    }

    private void addCity(String id, String name, String areaCode, String province) {
        cities.put(name, new JSONObject().fluentPut("city_id", id).fluentPut("city_name", name).fluentPut("area_code", areaCode)
                .fluentPut("area_name", name).fluentPut("province", province));
    }

    private static String gamesPage(String title, List<String> names) {
        StringBuilder html = new StringBuilder("<html><body><h1>").append(title).append("</h1><ul>");
        for (String name : names) {
            html.append("<li><a href=\"play?game=").append(name).append("\">").append(name).append("</a></li>");
        }
        return html.append(names.isEmpty() ? "<li>暂无游戏</li>" : "").append("</ul></body></html>").toString();
    }

    /** A coupon the user holds (its user: uid, username). */
    private JSONObject addCoupon(UserCalls.User holder, int id, String name, String type, String cash, String qrKey) {
        JSONObject coupon = new JSONObject().fluentPut("user_coupon_id", String.valueOf(id)).fluentPut("name", name)
                .fluentPut("remark", name).fluentPut("cash", cash).fluentPut("type", type).fluentPut("store_name", "本地小店")
                .fluentPut("qr_key", qrKey).fluentPut("user_get_status", 1).fluentPut("expire_text", "有效期至" + java.time.LocalDate.of(2026, 12, 31).plusMonths(id))
                .fluentPut("user", new JSONObject().fluentPut("uid", holder.id).fluentPut("username", holder.name));
        coupons.add(coupon);
        return coupon;
    }

    private JSONObject find(String field, String value) {
        for (Object c : coupons) {
            if (((JSONObject) c).getString(field).equals(value)) {
                return (JSONObject) c;
            }
        }
        return null;
    }

    /** A city's 15 days from today's sky: the sky turns through the site's kinds, the temperatures rise and fall a degree or two. */
    private static JSONArray cityDays(String sky, int code, int low, int high) {
        String[] skies = {sky, "阴", "小雨", "多云", "晴"};
        int[] codes = {code, 2, 3, 1, 0};
        JSONArray days = new JSONArray();
        for (int i = 0; i < 15; i++) {
            int change = i % 4 - 1;
            days.add(new JSONObject().fluentPut("weather", skies[i % 5]).fluentPut("weather_code", codes[i % 5])
                    .fluentPut("temperature", (low + change) + "~" + (high + change) + "℃").fluentPut("air_quality", i % 3 == 0 ? "良" : "优"));
        }
        return days;
    }

    private static JSONObject cityWeather(String city, String sky, int code, String temperature) {
        JSONArray hours = new JSONArray();
        for (int hour = 0; hour < 24; hour++) {
            hours.add(new JSONObject().fluentPut("time", hour + ":00").fluentPut("temperature", temperature)
                    .fluentPut("weather", sky).fluentPut("weather_code", code));
        }
        JSONArray advices = new JSONArray();
        for (String title : new String[]{"温度适宜", "紫外线弱", "空气良好", "穿衣: 外套"}) {
            advices.add(new JSONObject().fluentPut("title", title).fluentPut("detail", title));
        }
        JSONObject report = new JSONObject().fluentPut("area", city).fluentPut("weather", sky).fluentPut("weather_code", code)
                .fluentPut("temperature", temperature).fluentPut("lunar", "冬月十五").fluentPut("season", "冬")
                .fluentPut("wind_direction", "北风").fluentPut("wind_power", "2级").fluentPut("uv", "紫外线")
                .fluentPut("uv_power", "弱").fluentPut("air", "空气").fluentPut("air_quality", "良")
                .fluentPut("hourData", hours).fluentPut("advices", advices).fluentPut("ad", new JSONArray());
        for (String day : new String[]{"t1", "t2", "t3"}) {
            report.put(day, new JSONObject().fluentPut("date", day).fluentPut("weather", sky).fluentPut("weather_code", code)
                    .fluentPut("temperature", temperature).fluentPut("air_quality", "良"));
        }
        return report;
    }
}
