/*
 * The meeting (dating, "make_friend") calls of the forum replacement server, a block of PaiCalls'
 * part (PaiCalls registers it), all in memory over UserCalls' users. A user takes part once they
 * have a dating profile (seeded for 小林 and 阿杰, 阿杰 with a photo; another user opts in by saving one); each
 * profile keeps its gender (1 male, 2 female), birthday, age, height, job, its meeting name, tags and photos.
 * A user's choices (likes and passes) are kept: a user once seen is not offered again, and two
 * users who like each other are matched.
 *   GET  meet/view ?page&last_user_id the cards offered to the caller: those with a profile, not the
 *                            caller, not yet chosen by the caller, ten a page, as PaiFriendMeetList
 *                            {"user_id","user_name","age","height","job","like_me"}; is_full 1 when
 *                            the caller has a profile; have_more; meet_allow 1;
 *   GET  meet/view-again ?page the cards the caller passed, to see once more;
 *   POST meet/choice {"user_id","type" (0 like, 1 pass, as the cards send them)} (form): the caller's choice; when the
 *                            other liked the caller first, a match: like_yet 1, is_like_both 0,
 *                            like_name, uid, age, height (PairSuccessActivity opens);
 *   GET  meet/list ?page&gender&is_recommend the users with a profile (gender 0 all), as
 *                            PaiFriendRecommendData; meet/recommend-ad: the site's dating ads over the
 *                            recommended users ({"id","name","img","direct","is_ad"}; one in the seed, its picture the
 *                            site's own);
 *   GET  home/tab-data ?tab_id=22&page (HomeCalls hands the dating column's page here) the users with a
 *                            profile but the caller, ten a page, as feed rows whose data is the dating header;
 *                            ext: the filter's groups (search_options: 性别, 职业, each with 不限) and login_vip; POSTed
 *                            with search (the chosen options [{"name","val"}]) only the users whose field is the one chosen,
 *                            and search_choose: the site's options chosen, under their group's name (不限 as 性别不限);
 *   GET  meet/notice         the tip over the meeting page: number 1 "完善交友资料" until the caller
 *                            has a profile, else 0;
 *   GET  meet/hi-list ?uid   the greetings to choose from ({"id","text"});
 *   POST meet/say-hi ?uid&notifytext_id&type the caller greets the user (kept: the greeted user's
 *                            greetings), answering the greeting as the chat message the app sends;
 *   GET  user/profile-jiaoyou ?user_id a user's profile (the caller's without it) as the profile editor and a user
 *                            page's data tab read it (its meeting name, tags, facts, photos; how complete it is: a
 *                            quarter for each of gender, age, height and job); UserCalls' user page gets its data tab
 *                            (type 3) for a user with a profile;
 *   POST meet/edit (JSON)    the caller saves their profile (opting in): photos (uploaded keys; kept by id; at least
 *                            one), gender, birthday, height, weight, job, residence, remark, declaration, avatar;
 *   POST meet/nickname-save {"name"} (form): the caller's meeting name, 2-12 characters, no other's;
 *   GET  meet/nickname-info  whether the caller (with a profile) still meets under the account name (need_change 1:
 *                            advanced meeting asks for a name of their own), the name, three free names to pick from;
 *   GET  meet/tag-list       the site's character tags {"id","name"}; POST meet/set-tag {"tags_id"}
 *                            (form, comma-joined, at most ten): the caller's tags;
 *   GET  meet/my-meet ?type&page my meetings: type 2 my matches, 1 whom I like (not matched), 0 who
 *                            like me (not matched), ten a page, as rows {"data": the user}; POST meet/drop-like
 *                            {"uid"}: I take my choice of the user back;
 *   POST meet/black-add, meet/black-remove {"user_id"} (form); GET meet/black-list ?page: the
 *                            users I blocked on the meeting pages, in the order blocked, as those rows.
 *   GET  meet/vip-shop-view  the meeting VIP shop: the plans' prices (year 298, quarter 98, month 38) and
 *                            chat unlock cards; whether the caller is a meeting VIP, until when, and their cards left;
 *   POST meet/vip-buy {"type" (1-3 a plan, 4 cards),"num"} (form): an order for the caller at the shop's price, its id,
 *                            one of UserCalls' orders (payment/info-for-pay; the payment stand-ins answer unpaid). Once
 *                            paid (from the balance), a plan makes the caller a meeting VIP for 30, 90 or 365 days (from
 *                            the end of the time already paid), which every login_vip, is_meet_vip and is_vip answer tells; cards
 *                            are added to the caller's;
 *   GET  meet/profile ?uid   a user's dating page (the caller's own without uid): top a header module (type 154) of the
 *                            user, ext the page's info (introduce, gifts got, chat_info, base facts, tags, the caller's
 *                            chat unlock cards, whether the caller unlocked the user's chat); a caller viewing another's
 *                            page is kept as a visit;
 *   POST meet/chat-unlock {"user_id"} (form): the caller spends a chat unlock card on the user's chat (refused with none);
 *   GET  meet/visitor-record ?type&page type 0 the users the caller visited, 1 who visited the caller (the app keeps that
 *                            page for meeting VIPs), newest visit first, with the times;
 *   GET  meet/rank-list ?type&page the charm rank: the users with a profile by the likes they got (both tabs alike: likes
 *                            keep no time), ranked from 1;
 *   GET  meet/mygift-receive, meet/mygift-send ?page the gifts (UserCalls' gifts) the caller got or gave, newest first;
 *   GET  meet/hot-list, user/hot-list ?type&uid&page a user's givers ranked by the value they gave (type 0 the gifts of
 *                            the last seven days, 1 all), with the caller's place (user_send).
 *   POST meet/near-list {"longitude","latitude","gender","page"} (form; the radar): keeps the caller's place (PaiCalls'
 *                            places, which user/del-lbs-info clears) and lists the other users with a profile and a
 *                            place, of the gender asked (0 all), nearest first, ten a page, as InfoFlowNearByPeople
 *                            {"user_id","user_name","user_gender","near_distance"}; can_refresh 1 while more follow
 *                            (expirelimit and age are not read);
 *   GET  message/jiaoyou-message-list ?last_id the caller's dating messages (ChatFriendActivity): who liked, matched
 *                            with or greeted the caller, newest first, ten a page, those older than last_id (0 the first
 *                            page), as ChatFriendData; GET message/jiaoyou-message-list-del: clears them.
 * The site's settings (init/index) give its matchmaker a page (jiaoyou_matchmaker_type 1) with its WeChat
 * account (matchmaker_wechat_account).
 * Calls needing a caller answer ret 1 "请先登录" without one.
 */
package forumserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MeetCalls {

    private static final int PAGE = 10;
    private static final String[] GREETINGS = {"你好，很高兴认识你", "看了你的资料，想和你聊聊"};
    /** The VIP shop's prices (yuan): the plans (a month, a quarter, a year), ten and five chat unlock cards, one card. */
    private static final String[] PLAN_PRICES = {"38", "98", "298"};
    private static final String TEN_CARDS_PRICE = "50";
    private static final String FIVE_CARDS_PRICE = "28";
    private static final int CARD_PRICE = 6;
    /** The days each plan (a month, a quarter, a year) makes its buyer a meeting VIP for. */
    private static final int[] PLAN_DAYS = {30, 90, 365};
    /** The choices a profile's fields take (list_options): field -> names, whose val is their number from 1. */
    private static final String[][] OPTIONS = {{"gender", "男", "女"}, {"job", "设计师", "工程师", "教师", "其他"}};
    /** The site's character tags, a profile takes at most ten of them. */
    private static final String[] TAGS = {"爱运动", "宅", "吃货", "旅行", "摄影", "音乐"};

    private final UserCalls users;
    /** The short posts' part, which keeps the users' places. */
    private final PaiCalls pai;
    /** The dating profiles: uid -> profile. */
    final Map<Integer, JSONObject> profiles = new LinkedHashMap<>();
    /** Each user's choices: uid -> (other uid -> 1 liked, 0 passed), in the order chosen. */
    private final Map<Integer, Map<Integer, Integer>> choices = new HashMap<>();
    /** The users each user blocked on the meeting pages, in the order blocked. */
    private final Map<Integer, Set<Integer>> blocked = new HashMap<>();
    /** The meeting VIP orders made: {"id" (UserCalls' order),"uid","type","num","paid","paid_at" (seconds)}; the payment stand-ins pay none. */
    private final List<JSONObject> orders = new ArrayList<>();
    /** The users whose chat each user unlocked with a card. */
    private final Map<Integer, Set<Integer>> unlocked = new HashMap<>();
    /** The greetings each user got: uid -> greetings {"uid","text"}, newest first. */
    private final Map<Integer, List<JSONObject>> greetings = new HashMap<>();
    /** The visits to each user's dating page: uid -> (visitor -> {"times","last"}), the latest visit last. */
    private final Map<Integer, LinkedHashMap<Integer, JSONObject>> visits = new HashMap<>();
    /** The dating messages each user got (likes, matches, greetings): uid -> ChatFriendData rows, newest first. */
    private final Map<Integer, List<JSONObject>> messages = new HashMap<>();
    private int lastMessageId;
    private int lastPhotoId;
    private final ForumServer server;
    /** The site's dating ads over the recommended users. */
    private final JSONArray ads = new JSONArray();

    MeetCalls(ForumServer server, UserCalls siteUsers, PaiCalls shortPosts) {
        users = siteUsers;
        pai = shortPosts;
        this.server = server;
        siteUsers.dating = uid -> {
            synchronized (this) {
                return profiles.containsKey(uid);
            }
        };
        profile(1).fluentPut("gender", 2).fluentPut("age", "24").fluentPut("height", "165CM").fluentPut("job", "设计师").fluentPut("birthday", "2002/03/15");
        profile(2).fluentPut("gender", 1).fluentPut("age", "27").fluentPut("height", "178CM").fluentPut("job", "工程师").fluentPut("birthday", "1999/08/20");
        profile(2).getJSONArray("photos").add(new JSONObject().fluentPut("id", ++lastPhotoId).fluentPut("key", "meet/ajie-1.png").fluentPut("width", 300).fluentPut("height", 400));
        // the site's matchmaker (init/index), whom the matchmaker page shows
        server.getSiteSettings().put("jiaoyou_matchmaker_type", 1);
        server.getSiteSettings().put("matchmaker_wechat_account", "bendi_hongniang");
        server.getSiteSettings().put("matchmaker_wechat_qrcorde", "");
        server.on("meet/view", request -> cards(request, false));
        server.on("meet/view-again", request -> cards(request, true));
        server.on("meet/choice", this::choose);
        server.on("meet/list", this::list);
        ads.add(new JSONObject().fluentPut("id", 1).fluentPut("name", "周末早茶交友会").fluentPut("img", server.picture("meet/ad-1.png", 690, 240, 0xF2B880))
                .fluentPut("direct", "forum://thread?tid=1002").fluentPut("is_ad", 0));
        server.on("meet/recommend-ad", request -> ForumServer.ok(ads));
        server.on("meet/notice", request -> {
            UserCalls.User caller = users.caller(request);
            boolean full = caller != null && profiles.containsKey(caller.id);
            return ForumServer.ok(new JSONObject().fluentPut("number", full ? 0 : 1).fluentPut("txt", full ? "" : "完善交友资料，马上开始匹配"));
        });
        server.on("meet/hi-list", request -> {
            JSONArray list = new JSONArray();
            for (int i = 0; i < GREETINGS.length; i++) {
                list.add(new JSONObject().fluentPut("id", i + 1).fluentPut("text", GREETINGS[i]));
            }
            return ForumServer.ok(list);
        });
        server.on("meet/say-hi", this::sayHi);
        server.on("user/profile-jiaoyou", this::jiaoyou);
        server.on("meet/my-meet", this::myMeet);
        server.on("message/jiaoyou-message-list", this::messageList);
        server.on("message/jiaoyou-message-list-del", request -> {
            UserCalls.User caller = users.caller(request);
            if (caller == null) {
                return ForumServer.error(1, "请先登录");
            }
            synchronized (this) {
                messages.remove(caller.id);
            }
            return ForumServer.ok(null);
        });
        server.on("meet/vip-shop-view", request -> {
            UserCalls.User caller = users.caller(request);
            if (caller == null) {
                return ForumServer.error(1, "请先登录");
            }
            return ForumServer.ok(new JSONObject().fluentPut("username", caller.name).fluentPut("avatar", "")
                    .fluentPut("is_meet_vip", vip(caller.id)).fluentPut("vip_validity_time", vipUntil(caller.id)).fluentPut("join_status_me", profiles.containsKey(caller.id) ? 1 : 0)
                    .fluentPut("vip_year_price", PLAN_PRICES[2]).fluentPut("vip_year_price_per_month", "24.8").fluentPut("vip_year_day_price", "0.82")
                    .fluentPut("vip_quarter_price", PLAN_PRICES[1]).fluentPut("vip_quarter_price_per_month", "32.7").fluentPut("vip_quarter_day_price", "1.09")
                    .fluentPut("vip_month_price", PLAN_PRICES[0]).fluentPut("vip_month_day_price", "1.27").fluentPut("vip_protocol", "")
                    .fluentPut("unlock_card", new JSONObject().fluentPut("num", cardsLeft(caller.id)).fluentPut("ten_unlock_card", TEN_CARDS_PRICE).fluentPut("five_unlock_card", FIVE_CARDS_PRICE)
                            .fluentPut("one_unlock_card", String.valueOf(CARD_PRICE)).fluentPut("five_one_price", "5.6").fluentPut("ten_one_price", "5")));
        });
        server.on("meet/vip-buy", request -> {
            UserCalls.User caller = users.caller(request);
            if (caller == null) {
                return ForumServer.error(1, "请先登录");
            }
            int type = request.intParam("type", 0);
            if (type < 1 || type > 4) {
                return ForumServer.error(1, "请选择要开通的会员");
            }
            int num = request.intParam("num", 1);
            // the shop's prices: a plan (1 month, 2 quarter, 3 year) or that many chat unlock cards
            String price = type < 4 ? PLAN_PRICES[type - 1] : num == 10 ? TEN_CARDS_PRICE : num == 5 ? FIVE_CARDS_PRICE : String.valueOf(CARD_PRICE * num);
            JSONObject answer = users.order(request, "meet_vip", price, type < 4 ? "开通交友会员" : "购买" + num + "张解锁卡");
            synchronized (this) {
                JSONObject order = new JSONObject().fluentPut("id", answer.getIntValue("data")).fluentPut("uid", caller.id).fluentPut("type", type)
                        .fluentPut("num", num).fluentPut("paid", false);
                orders.add(order);
                users.whenPaid(order.getIntValue("id"), () -> order.fluentPut("paid", true).put("paid_at", System.currentTimeMillis() / 1000));
            }
            return answer;
        });
        server.on("meet/drop-like", request -> {
            UserCalls.User caller = users.caller(request);
            if (caller == null) {
                return ForumServer.error(1, "请先登录");
            }
            synchronized (this) {
                choices(caller.id).remove(request.intParam("uid", 0));
            }
            return ForumServer.ok(null);
        });
        server.on("meet/black-add", request -> block(request, true));
        server.on("meet/black-remove", request -> block(request, false));
        server.on("meet/black-list", request -> {
            UserCalls.User caller = users.caller(request);
            if (caller == null) {
                return ForumServer.error(1, "请先登录");
            }
            return ForumServer.ok(new JSONObject().fluentPut("list", rows(new ArrayList<>(blocked(caller.id)), request.intParam("page", 1))));
        });
        server.on("meet/tag-list", request -> {
            JSONArray tags = new JSONArray();
            for (int id = 1; id <= TAGS.length; id++) {
                tags.add(tag(id));
            }
            return ForumServer.ok(tags);
        });
        server.on("meet/set-tag", request -> {
            UserCalls.User caller = users.caller(request);
            if (caller == null) {
                return ForumServer.error(1, "请先登录");
            }
            JSONArray tags = new JSONArray();
            for (String id : (request.param("tags_id") == null ? "" : request.param("tags_id")).split(",")) {
                int tag = id.trim().isEmpty() ? 0 : Integer.parseInt(id.trim());
                if (tag < 1 || tag > TAGS.length) {
                    return ForumServer.error(1, "请选择标签");
                }
                tags.add(tag(tag));
            }
            if (tags.size() > 10) {
                return ForumServer.error(1, "最多选择10个标签");
            }
            profile(caller.id).put("tags", tags);
            return ForumServer.ok("");
        });
        server.on("meet/nickname-save", request -> {
            UserCalls.User caller = users.caller(request);
            if (caller == null) {
                return ForumServer.error(1, "请先登录");
            }
            String name = request.param("name") == null ? "" : request.param("name").trim();
            if (name.length() < 2 || name.length() > 12) {
                return ForumServer.error(1, "花名需为2-12个字");
            }
            synchronized (this) {
                for (Map.Entry<Integer, JSONObject> profile : profiles.entrySet()) {
                    if (profile.getKey() != caller.id && name.equals(profile.getValue().getString("nickname"))) {
                        return ForumServer.error(1, "该花名已被使用");
                    }
                }
                profile(caller.id).put("nickname", name);
            }
            return ForumServer.ok(null);
        });
        server.on("meet/nickname-info", this::nicknameInfo);
        server.on("meet/profile", this::datingPage);
        server.on("meet/edit", this::edit);
        server.on("meet/visitor-record", this::visitors);
        server.on("meet/rank-list", this::charmRank);
        server.on("meet/mygift-receive", request -> myGifts(request, "to", "from"));
        server.on("meet/mygift-send", request -> myGifts(request, "from", "to"));
        server.on("meet/hot-list", this::givers);
        server.on("user/hot-list", this::givers);
        server.on("meet/near-list", this::near);
        server.on("meet/chat-unlock", this::unlockChat);
    }

    /** Until when (seconds) the user is a meeting VIP: each paid plan adds its days from its payment or the end of the time before; 0 never. */
    private synchronized long vipUntil(int uid) {
        long until = 0;
        for (JSONObject order : orders) {
            if (order.getIntValue("uid") == uid && order.getBooleanValue("paid") && order.getIntValue("type") < 4) {
                until = Math.max(until, order.getLongValue("paid_at")) + PLAN_DAYS[order.getIntValue("type") - 1] * 24L * 3600;
            }
        }
        return until;
    }

    /** 1 while the user is a meeting VIP, else 0 (login_vip, is_meet_vip, the is_vip badge others see). */
    private int vip(int uid) {
        return vipUntil(uid) > System.currentTimeMillis() / 1000 ? 1 : 0;
    }

    /** The chat unlock cards the user paid for, less those spent. */
    private synchronized int cardsLeft(int uid) {
        int cards = 0;
        for (JSONObject order : orders) {
            cards += order.getIntValue("uid") == uid && order.getBooleanValue("paid") && order.getIntValue("type") == 4 ? order.getIntValue("num") : 0;
        }
        return cards - unlocked(uid).size();
    }

    /** meet/chat-unlock: the caller spends a card on the user's chat (once a user); refused with no card left. */
    private synchronized JSONObject unlockChat(ForumServer.Request request) {
        UserCalls.User caller = users.caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        int uid = request.intParam("user_id", 0);
        if (!users.users.containsKey(uid) || uid == caller.id) {
            return ForumServer.error(1, "用户不存在");
        }
        if (!unlocked(caller.id).contains(uid)) {
            if (cardsLeft(caller.id) <= 0) {
                return ForumServer.error(1, "解锁卡不足，请先购买");
            }
            unlocked(caller.id).add(uid);
        }
        return ForumServer.ok(null);
    }

    /** meet/near-list: keeps the caller's place; the others with a profile and a place, of the gender asked, nearest first. */
    private synchronized JSONObject near(ForumServer.Request request) {
        UserCalls.User caller = users.caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        double latitude = number(request.param("latitude"));
        double longitude = number(request.param("longitude"));
        Map<Integer, double[]> places = pai.keepPlace(caller.id, latitude, longitude);
        int gender = request.intParam("gender", 0);
        List<Integer> near = new ArrayList<>();
        for (Map.Entry<Integer, JSONObject> profile : profiles.entrySet()) {
            if (profile.getKey() != caller.id && places.containsKey(profile.getKey()) && (gender == 0 || profile.getValue().getIntValue("gender") == gender)) {
                near.add(profile.getKey());
            }
        }
        near.sort(java.util.Comparator.comparingDouble(uid -> PaiCalls.kilometres(places.get(uid), latitude, longitude)));
        JSONArray list = new JSONArray();
        int page = request.intParam("page", 1);
        for (int i = (page - 1) * PAGE; i >= 0 && i < Math.min(near.size(), page * PAGE); i++) {
            int uid = near.get(i);
            list.add(new JSONObject().fluentPut("user_id", uid).fluentPut("user_name", header(uid).getString("username")).fluentPut("user_icon", "")
                    .fluentPut("user_gender", profiles.get(uid).getIntValue("gender")).fluentPut("user_sign_message", users.users.get(uid).sign)
                    .fluentPut("near_distance", String.format(java.util.Locale.ROOT, "%.1fkm", PaiCalls.kilometres(places.get(uid), latitude, longitude))));
        }
        return ForumServer.ok(new JSONObject().fluentPut("list", list).fluentPut("can_refresh", page * PAGE < near.size() ? 1 : 0));
    }

    private synchronized Set<Integer> unlocked(int uid) {
        return unlocked.computeIfAbsent(uid, id -> new LinkedHashSet<>());
    }

    private synchronized Set<Integer> blocked(int uid) {
        return blocked.computeIfAbsent(uid, id -> new LinkedHashSet<>());
    }

    private synchronized JSONObject block(ForumServer.Request request, boolean add) {
        UserCalls.User caller = users.caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        int uid = request.intParam("user_id", 0);
        if (!users.users.containsKey(uid) || uid == caller.id) {
            return ForumServer.error(1, "用户不存在");
        }
        if (add) {
            blocked(caller.id).add(uid);
        } else {
            blocked(caller.id).remove(uid);
        }
        return ForumServer.ok(null);
    }

    /** A user as the meeting lists' rows read them (DatingHomeHeaderEntity). */
    private synchronized JSONObject header(int uid) {
        JSONObject profile = profiles.containsKey(uid) ? profiles.get(uid) : new JSONObject();
        return new JSONObject().fluentPut("user_id", String.valueOf(uid))
                .fluentPut("username", profile.containsKey("nickname") ? profile.getString("nickname") : users.users.get(uid).name)
                .fluentPut("avatar", avatarOf(uid)).fluentPut("age", profile.getString("age")).fluentPut("height", profile.getString("height"))
                .fluentPut("job", profile.getString("job")).fluentPut("education", "").fluentPut("gender", profile.getIntValue("gender"))
                .fluentPut("is_online", 0).fluentPut("is_vip", vip(uid)).fluentPut("hot_tag", 0).fluentPut("last_login", "");
    }

    /**
     * The dating column's page (home/tab-data, tab 22): the users with a profile but the caller, ten
     * a page from page 1, as the column's feed rows; those the choices sent ("search") fit, which
     * ext.search_choose lists back for the column's bar.
     */
    synchronized JSONObject datingColumn(ForumServer.Request request) {
        UserCalls.User caller = users.caller(request);
        List<Integer> shown = new ArrayList<>(profiles.keySet());
        if (caller != null) {
            shown.remove(Integer.valueOf(caller.id));
        }
        JSONArray filters = options();
        for (int i = 0; i < filters.size(); i++) {
            filters.getJSONObject(i).fluentPut("desc", i == 0 ? "性别" : "职业").getJSONArray("options")
                    .add(0, new JSONObject().fluentPut("name", OPTIONS[i][0]).fluentPut("val", "0").fluentPut("text", "不限").fluentPut("desc", "").fluentPut("enable", 1));
        }
        JSONArray chosen = request.param("search") == null ? new JSONArray() : JSONArray.parseArray(request.param("search"));
        JSONArray choice = new JSONArray();
        for (Object c : chosen) {
            JSONObject option = (JSONObject) c;
            int field = option.getString("name").equals(OPTIONS[0][0]) ? 0 : option.getString("name").equals(OPTIONS[1][0]) ? 1 : -1;
            int val = option.getIntValue("val");
            if (field >= 0 && val >= 0 && val < OPTIONS[field].length) {
                if (val > 0) {
                    shown.removeIf(uid -> !String.valueOf(val).equals(profiles.get(uid).getString(OPTIONS[field][0]))
                            && !OPTIONS[field][val].equals(profiles.get(uid).getString(OPTIONS[field][0])));
                }
                // the choice as the site keeps it, under its group; 不限 is named with its group (性别不限), as the filter dialog sends it
                JSONObject group = filters.getJSONObject(field);
                JSONObject kept = group.getJSONArray("options").getJSONObject(val);
                choice.add(kept.clone().fluentPut("name", group.getString("name")).fluentPut("desc", group.getString("desc"))
                        .fluentPut("text", val == 0 ? group.getString("desc") + kept.getString("text") : kept.getString("text")).fluentPut("enable", 1));
            }
        }
        return ForumServer.ok(new JSONObject().fluentPut("top", new JSONArray()).fluentPut("head", new JSONArray())
                .fluentPut("feed", rows(shown, request.intParam("page", 1))).fluentPut("cursors", "0")
                .fluentPut("ext", new JSONObject().fluentPut("search_choose", choice).fluentPut("search_options", filters)
                        .fluentPut("login_vip", caller == null ? 0 : vip(caller.id))));
    }

    /** A page (from 1, ten a page) of users as the meeting lists' rows {"type","line","data"}. */
    private synchronized JSONArray rows(List<Integer> uids, int page) {
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * PAGE; i >= 0 && i < Math.min(uids.size(), page * PAGE); i++) {
            list.add(new JSONObject().fluentPut("type", 1).fluentPut("line", 0).fluentPut("data", header(uids.get(i))));
        }
        return list;
    }

    /** meet/my-meet: type 2 the caller's matches, 1 those the caller likes, 0 those who like the caller; newest first. */
    private synchronized JSONObject myMeet(ForumServer.Request request) {
        UserCalls.User caller = users.caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        int type = request.intParam("type", 2);
        List<Integer> shown = new ArrayList<>();
        if (type == 0) {
            for (Map.Entry<Integer, Map<Integer, Integer>> chooser : choices.entrySet()) {
                if (Integer.valueOf(1).equals(chooser.getValue().get(caller.id)) && !matched(caller.id, chooser.getKey())) {
                    shown.add(chooser.getKey());
                }
            }
        } else {
            for (Map.Entry<Integer, Integer> chosen : choices(caller.id).entrySet()) {
                if (chosen.getValue() == 1 && matched(caller.id, chosen.getKey()) == (type == 2)) {
                    shown.add(0, chosen.getKey());
                }
            }
        }
        return ForumServer.ok(new JSONObject().fluentPut("list", rows(shown, request.intParam("page", 1))).fluentPut("login_vip", vip(caller.id)));
    }

    private static JSONObject tag(int id) {
        return new JSONObject().fluentPut("id", id).fluentPut("name", TAGS[id - 1]).fluentPut("textColor", 0).fluentPut("background", 0);
    }

    /** user/profile-jiaoyou ?user_id: a user's dating profile (the caller's without user_id) as the profile editor and the data tab read it (MakeFriendsData). */
    private synchronized JSONObject jiaoyou(ForumServer.Request request) {
        UserCalls.User caller = users.caller(request);
        int uid = request.intParam("user_id", 0) > 0 ? request.intParam("user_id", 0) : caller == null ? 0 : caller.id;
        if (!users.users.containsKey(uid)) {
            return ForumServer.error(1, caller == null ? "请先登录" : "用户不存在");
        }
        JSONObject profile = profiles.containsKey(uid) ? profiles.get(uid)
                : new JSONObject().fluentPut("gender", 0).fluentPut("age", "").fluentPut("height", "").fluentPut("job", "")
                .fluentPut("nickname", users.users.get(uid).name).fluentPut("tags", new JSONArray());
        int filled = 0;
        for (String field : new String[]{"age", "height", "job"}) {
            filled += profile.getString(field).isEmpty() ? 0 : 1;
        }
        filled += profile.getIntValue("gender") > 0 ? 1 : 0;
        JSONArray recommend = new JSONArray();
        recommend.add(users.users.get(uid).name + "的花名");
        JSONArray photos = photos(profile);
        return ForumServer.ok(new JSONObject().fluentPut("open_meet_app", 1).fluentPut("nickname", profile.getString("nickname"))
                .fluentPut("nickname_recommend", recommend).fluentPut("meet_avatar", avatarOf(uid)).fluentPut("photos", photos)
                .fluentPut("photos_num", photos.size()).fluentPut("is_meet_vip", vip(uid)).fluentPut("sync_avatar", 0).fluentPut("declaration", profile.getString("declaration") == null ? "" : profile.getString("declaration"))
                .fluentPut("declaration_status", 1).fluentPut("tags", profile.getJSONArray("tags"))
                .fluentPut("audio", new JSONObject().fluentPut("url", "").fluentPut("attach_time", 0).fluentPut("txt", "").fluentPut("status", 1))
                .fluentPut("join_status", profiles.containsKey(uid) ? 1 : 0).fluentPut("join_status_me", caller != null && profiles.containsKey(caller.id) ? 1 : 0)
                .fluentPut("review_status_me", 1).fluentPut("privacy_status", 0)
                .fluentPut("profile_percent", new JSONObject().fluentPut("percent_int", filled * 25))
                .fluentPut("list", new JSONObject().fluentPut("gender", profile.getIntValue("gender") > 0 ? OPTIONS[0][profile.getIntValue("gender")] : "")
                        .fluentPut("age", profile.getString("age")).fluentPut("height", profile.getString("height")).fluentPut("job", profile.getString("job"))
                        .fluentPut("birthday", profile.getString("birthday")).fluentPut("weight", profile.getString("weight"))
                        .fluentPut("habitation", profile.getString("habitation")).fluentPut("remark", profile.getString("remark")))
                .fluentPut("list_options", options()).fluentPut("list_visible", new JSONObject().fluentPut("job", 1).fluentPut("weight", 1)));
    }

    /** A profile's photos as PhotoInfoEntity rows (all passed review: status 1), in their order. */
    private JSONArray photos(JSONObject profile) {
        JSONArray rows = new JSONArray();
        JSONArray photos = profile.containsKey("photos") ? profile.getJSONArray("photos") : new JSONArray();
        for (int i = 0; i < photos.size(); i++) {
            JSONObject photo = photos.getJSONObject(i);
            rows.add(new JSONObject().fluentPut("id", photo.getIntValue("id")).fluentPut("key", photo.getString("key"))
                    .fluentPut("url", server.fileUrl(photo.getString("key"))).fluentPut("big_url", server.fileUrl(photo.getString("key")))
                    .fluentPut("width", photo.getIntValue("width")).fluentPut("height", photo.getIntValue("height"))
                    .fluentPut("video_url", "").fluentPut("status", 1).fluentPut("type", 1).fluentPut("sort", i + 1));
        }
        return rows;
    }

    /** A user's meeting avatar: the photo they chose, else their first photo, else none. */
    private synchronized String avatarOf(int uid) {
        JSONObject profile = profiles.get(uid);
        JSONArray photos = profile == null || !profile.containsKey("photos") ? new JSONArray() : profile.getJSONArray("photos");
        String chosen = profile == null ? null : profile.getString("meet_avatar");
        for (int i = 0; i < photos.size(); i++) {
            if (photos.getJSONObject(i).getString("key").equals(chosen)) {
                return server.fileUrl(chosen);
            }
        }
        return photos.isEmpty() ? "" : server.fileUrl(photos.getJSONObject(0).getString("key"));
    }

    /**
     * meet/edit (JSON: EditInfoEntity with is_header, is_declaration, is_audio): the caller saves their dating profile
     * (opting in when they had none): photos (kept ones by id, new ones by their uploaded key, in their sort order; the
     * ids in photo_del_ids dropped; at least one), gender (1, 2), birthday (seconds), height (149: below 150), weight (39:
     * below 40), job (a list_options value, 0 none), habitation, remark, declaration (with is_declaration), meet_avatar
     * (one of the photos' keys). Answers all_photos and share_txt.
     */
    private synchronized JSONObject edit(ForumServer.Request request) {
        UserCalls.User caller = users.caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        JSONObject sent = request.params;
        if (sent.getIntValue("gender") != 1 && sent.getIntValue("gender") != 2) {
            return ForumServer.error(1, "请选择性别");
        }
        if (sent.getDoubleValue("birthday") <= 0) {
            return ForumServer.error(1, "请选择生日");
        }
        if (sent.getIntValue("height") <= 0) {
            return ForumServer.error(1, "请选择身高");
        }
        JSONObject old = profiles.get(caller.id);
        Map<Integer, JSONObject> kept = new HashMap<>();
        for (Object photo : old == null ? new JSONArray() : old.getJSONArray("photos")) {
            kept.put(((JSONObject) photo).getIntValue("id"), (JSONObject) photo);
        }
        for (String id : (sent.getString("photo_del_ids") == null ? "" : sent.getString("photo_del_ids")).split(",")) {
            if (id.trim().matches("\\d+")) {
                kept.remove(Integer.parseInt(id.trim()));
            }
        }
        List<JSONObject> given = new ArrayList<>();
        for (Object photo : sent.getJSONArray("photos") == null ? new JSONArray() : sent.getJSONArray("photos")) {
            given.add((JSONObject) photo);
        }
        given.sort((a, b) -> a.getIntValue("sort") - b.getIntValue("sort"));
        JSONArray photos = new JSONArray();
        for (JSONObject photo : given) {
            String key = photo.getString("key");
            if (photo.getIntValue("id") > 0 && kept.containsKey(photo.getIntValue("id"))) {
                photos.add(kept.get(photo.getIntValue("id")));
            } else if (photo.getIntValue("id") == 0 && key != null && !key.isEmpty() && !key.startsWith("http")) {
                photos.add(new JSONObject().fluentPut("id", ++lastPhotoId).fluentPut("key", key)
                        .fluentPut("width", photo.getIntValue("width")).fluentPut("height", photo.getIntValue("height")));
            }
        }
        if (photos.isEmpty()) {
            return ForumServer.error(1, "请至少上传一张交友照片");
        }
        java.time.LocalDate birthday = java.time.Instant.ofEpochSecond((long) sent.getDoubleValue("birthday")).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
        int height = sent.getIntValue("height");
        int weight = sent.getIntValue("weight");
        int job = sent.getIntValue("job");
        JSONObject profile = profile(caller.id).fluentPut("photos", photos).fluentPut("gender", sent.getIntValue("gender"))
                .fluentPut("birthday", birthday.format(java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd")))
                .fluentPut("age", String.valueOf(java.time.Period.between(birthday, java.time.LocalDate.now()).getYears()))
                .fluentPut("height", height == 149 ? "150CM以下" : height + "CM")
                .fluentPut("weight", weight <= 0 ? "" : weight == 39 ? "40KG以下" : weight + "KG")
                .fluentPut("job", job > 0 && job < OPTIONS[1].length ? OPTIONS[1][job] : "")
                .fluentPut("habitation", sent.getString("habitation")).fluentPut("remark", sent.getString("remark"));
        if (sent.getIntValue("is_declaration") == 1) {
            profile.put("declaration", sent.getString("declaration"));
        }
        if (sent.getString("meet_avatar") != null) {
            profile.put("meet_avatar", sent.getString("meet_avatar"));
        }
        JSONArray all = new JSONArray();
        for (Object photo : photos(profile)) {
            JSONObject row = (JSONObject) photo;
            all.add(new JSONObject().fluentPut("url", row.getString("url")).fluentPut("big_url", row.getString("big_url")).fluentPut("key", row.getString("key"))
                    .fluentPut("width", row.getIntValue("width")).fluentPut("height", row.getIntValue("height")).fluentPut("video_url", ""));
        }
        return ForumServer.ok(new JSONObject().fluentPut("all_photos", all).fluentPut("share_txt", "我更新了交友资料，快来认识我吧"));
    }

    private static JSONArray options() {
        JSONArray fields = new JSONArray();
        for (String[] field : OPTIONS) {
            JSONArray options = new JSONArray();
            for (int i = 1; i < field.length; i++) {
                options.add(new JSONObject().fluentPut("name", field[i]).fluentPut("val", String.valueOf(i)).fluentPut("text", field[i])
                        .fluentPut("desc", "").fluentPut("enable", 1));
            }
            fields.add(new JSONObject().fluentPut("name", field[0]).fluentPut("desc", "").fluentPut("options", options));
        }
        return fields;
    }

    /** A user's profile, made empty when they have none. */
    synchronized JSONObject profile(int uid) {
        return profiles.computeIfAbsent(uid, id -> new JSONObject().fluentPut("gender", 0).fluentPut("age", "").fluentPut("height", "")
                .fluentPut("job", "").fluentPut("nickname", users.users.get(id).name).fluentPut("tags", new JSONArray()).fluentPut("photos", new JSONArray()));
    }

    private synchronized Map<Integer, Integer> choices(int uid) {
        return choices.computeIfAbsent(uid, id -> new LinkedHashMap<>());
    }

    /** A user's card as PaiFriendMeetList reads it. */
    private synchronized JSONObject card(int uid, UserCalls.User caller) {
        JSONObject profile = profiles.get(uid);
        Integer theirs = choices(uid).get(caller == null ? 0 : caller.id);
        return new JSONObject().fluentPut("user_id", uid).fluentPut("user_name", profile.getString("nickname"))
                .fluentPut("user_avatar", avatarOf(uid)).fluentPut("age", profile.getString("age")).fluentPut("height", profile.getString("height"))
                .fluentPut("job", profile.getString("job")).fluentPut("distance", "").fluentPut("constellation", "")
                .fluentPut("like_times_total", String.valueOf(likesOf(uid))).fluentPut("is_vip", vip(uid))
                .fluentPut("like_me", theirs != null && theirs == 1 ? 1 : 0);
    }

    /** How many users like this one. */
    synchronized int likesOf(int uid) {
        int likes = 0;
        for (Map<Integer, Integer> chosen : choices.values()) {
            likes += Integer.valueOf(1).equals(chosen.get(uid)) ? 1 : 0;
        }
        return likes;
    }

    private synchronized JSONObject cards(ForumServer.Request request, boolean again) {
        UserCalls.User caller = users.caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        Map<Integer, Integer> chosen = choices(caller.id);
        List<Integer> offered = new ArrayList<>();
        for (int uid : profiles.keySet()) {
            if (uid != caller.id && (again ? Integer.valueOf(0).equals(chosen.get(uid)) : !chosen.containsKey(uid))) {
                offered.add(uid);
            }
        }
        int page = request.intParam("page", 1);
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * PAGE; i >= 0 && i < Math.min(offered.size(), page * PAGE); i++) {
            list.add(card(offered.get(i), caller));
        }
        return ForumServer.ok(new JSONObject().fluentPut("list", list).fluentPut("have_more", offered.size() > page * PAGE ? 1 : 0)
                .fluentPut("is_full", profiles.containsKey(caller.id) ? 1 : 0).fluentPut("meet_allow", 1).fluentPut("login_vip", vip(caller.id))
                .fluentPut("last_time", 0).fluentPut("show_meet_vip_direct", 0));
    }

    private synchronized JSONObject choose(ForumServer.Request request) {
        UserCalls.User caller = users.caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        int uid = request.intParam("user_id", 0);
        if (!profiles.containsKey(uid) || uid == caller.id) {
            return ForumServer.error(1, "该用户未开启交友");
        }
        int type = request.intParam("type", 1) == 0 ? 1 : 0;
        boolean wasMatched = matched(caller.id, uid);
        boolean liked = Integer.valueOf(1).equals(choices(caller.id).get(uid));
        choices(caller.id).put(uid, type);
        if (type == 1 && !liked) {
            if (matched(caller.id, uid)) {
                message(uid, caller.id, "配对成功", "你们互相喜欢，配对成功啦");
                message(caller.id, uid, "配对成功", "你们互相喜欢，配对成功啦");
            } else {
                message(uid, caller.id, "喜欢", "喜欢了你");
            }
        }
        JSONObject profile = profiles.get(uid);
        boolean match = type == 1 && matched(caller.id, uid);
        return ForumServer.ok(new JSONObject().fluentPut("uid", uid).fluentPut("like_yet", match ? 1 : 0)
                .fluentPut("is_like_both", wasMatched ? 1 : 0).fluentPut("like_name", match ? profile.getString("nickname") : "")
                .fluentPut("user_icon", "").fluentPut("age", profile.getIntValue("age")).fluentPut("distance", "")
                .fluentPut("height", (int) number(profile.getString("height"))).fluentPut("is_join", "0"));
    }

    /** Whether the two users like each other. */
    synchronized boolean matched(int one, int other) {
        return Integer.valueOf(1).equals(choices(one).get(other)) && Integer.valueOf(1).equals(choices(other).get(one));
    }

    private synchronized JSONObject list(ForumServer.Request request) {
        UserCalls.User caller = users.caller(request);
        int gender = request.intParam("gender", 0);
        int page = request.intParam("page", 1);
        List<Integer> shown = new ArrayList<>();
        for (Map.Entry<Integer, JSONObject> profile : profiles.entrySet()) {
            if ((gender == 0 || profile.getValue().getIntValue("gender") == gender) && (caller == null || profile.getKey() != caller.id)) {
                shown.add(profile.getKey());
            }
        }
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * PAGE; i >= 0 && i < Math.min(shown.size(), page * PAGE); i++) {
            JSONObject card = card(shown.get(i), caller);
            list.add(card.fluentPut("avatar", avatarOf(shown.get(i))).fluentPut("avatar_type", 0).fluentPut("have_audio", 0).fluentPut("hot_tag", 0)
                    .fluentPut("updated_at", 0).fluentPut("topAds", new JSONArray()));
        }
        return ForumServer.ok(list);
    }

    private synchronized JSONObject sayHi(ForumServer.Request request) {
        UserCalls.User caller = users.caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        int uid = request.intParam("uid", 0);
        UserCalls.User user = users.users.get(uid);
        if (user == null) {
            return ForumServer.error(1, "用户不存在");
        }
        int id = request.intParam("notifytext_id", 1);
        String text = GREETINGS[Math.max(0, Math.min(GREETINGS.length - 1, id - 1))];
        greetings.computeIfAbsent(uid, u -> new ArrayList<>()).add(0, new JSONObject().fluentPut("uid", caller.id).fluentPut("text", text));
        message(uid, caller.id, "打招呼", "向你打招呼：" + text);
        JSONObject profile = profiles.get(caller.id);
        return ForumServer.ok(new JSONObject().fluentPut("uid", uid).fluentPut("message", text).fluentPut("say_hi_alert", "")
                .fluentPut("u_name", user.name).fluentPut("u_icon", "").fluentPut("image", "").fluentPut("distance", "")
                .fluentPut("age", profile == null ? 0 : profile.getIntValue("age")).fluentPut("height", 0));
    }

    /**
     * meet/nickname-info: whether the caller, who has a profile, still meets under their account name (need_change 1),
     * their meeting name, and three names no one meets under (the account name and a number) to pick from.
     */
    private synchronized JSONObject nicknameInfo(ForumServer.Request request) {
        UserCalls.User caller = users.caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        JSONObject profile = profiles.get(caller.id);
        Set<String> taken = new LinkedHashSet<>();
        profiles.values().forEach(p -> taken.add(p.getString("nickname")));
        JSONArray free = new JSONArray();
        for (int i = 1; free.size() < 3; i++) {
            if (!taken.contains(caller.name + i)) {
                free.add(caller.name + i);
            }
        }
        String name = profile == null ? caller.name : profile.getString("nickname");
        return ForumServer.ok(new JSONObject().fluentPut("need_change", profile != null && caller.name.equals(name) ? 1 : 0)
                .fluentPut("nickname", name).fluentPut("list", free));
    }

    /** Keeps a dating message for the user from another (ChatFriendData). */
    private synchronized void message(int uid, int from, String title, String content) {
        JSONObject profile = profiles.containsKey(from) ? profiles.get(from) : new JSONObject();
        messages.computeIfAbsent(uid, u -> new ArrayList<>()).add(0, new JSONObject().fluentPut("id", ++lastMessageId)
                .fluentPut("user_id", from).fluentPut("user_name", profile.containsKey("nickname") ? profile.getString("nickname") : users.users.get(from).name)
                .fluentPut("user_icon", "").fluentPut("user_gender", profile.getIntValue("gender")).fluentPut("title", title)
                .fluentPut("content", content).fluentPut("created_at", now()).fluentPut("is_read", 0));
    }

    /** message/jiaoyou-message-list: the caller's dating messages older than last_id (0: the newest), ten a page. */
    private synchronized JSONObject messageList(ForumServer.Request request) {
        UserCalls.User caller = users.caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        int lastId = request.intParam("last_id", 0);
        JSONArray list = new JSONArray();
        for (JSONObject message : messages.getOrDefault(caller.id, new ArrayList<>())) {
            if ((lastId <= 0 || message.getIntValue("id") < lastId) && list.size() < PAGE) {
                list.add(message);
            }
        }
        return ForumServer.ok(list);
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
    }

    /** meet/profile: a user's dating page; another's visit to it is kept. */
    private synchronized JSONObject datingPage(ForumServer.Request request) {
        UserCalls.User caller = users.caller(request);
        String asked = request.param("uid");
        int uid = asked == null || !asked.matches("\\d+") ? (caller == null ? 0 : caller.id) : Integer.parseInt(asked);
        if (!users.users.containsKey(uid)) {
            return ForumServer.error(1, "用户不存在");
        }
        if (caller != null && caller.id != uid) {
            LinkedHashMap<Integer, JSONObject> visitors = visits.computeIfAbsent(uid, id -> new LinkedHashMap<>());
            JSONObject visit = visitors.remove(caller.id);
            visitors.put(caller.id, new JSONObject().fluentPut("times", visit == null ? 1 : visit.getIntValue("times") + 1).fluentPut("last", now()));
        }
        JSONObject profile = profiles.containsKey(uid) ? profiles.get(uid) : new JSONObject();
        JSONArray base = new JSONArray();
        for (String field : new String[]{"age", "height", "job"}) {
            if (profile.getString(field) != null && !profile.getString(field).isEmpty()) {
                base.add(new JSONObject().fluentPut("text", profile.getString(field)));
            }
        }
        int gifts = 0;
        for (JSONObject gift : users.gifts) {
            gifts += gift.getIntValue("to") == uid ? 1 : 0;
        }
        JSONArray top = new JSONArray();
        top.add(new JSONObject().fluentPut("type", 154).fluentPut("data", header(uid).fluentPut("attaches", photos(profile)).fluentPut("attach_num", String.valueOf(photos(profile).size()))
                .fluentPut("hot_num", String.valueOf(likesOf(uid))).fluentPut("is_like", caller != null && Integer.valueOf(1).equals(choices(caller.id).get(uid)) ? 1 : 0)
                .fluentPut("online_reminder", 0)));
        return ForumServer.ok(new JSONObject().fluentPut("top", top).fluentPut("head", new JSONArray()).fluentPut("ext", new JSONObject()
                .fluentPut("login_uid", caller == null ? "0" : String.valueOf(caller.id)).fluentPut("vip_alert", "").fluentPut("login_vip", caller == null ? 0 : vip(caller.id))
                .fluentPut("introduce", new JSONObject().fluentPut("declaration", profile.getString("declaration") == null ? "" : profile.getString("declaration")).fluentPut("declaration_like_num", "0").fluentPut("declaration_is_like", 0).fluentPut("declaration_status", 1))
                .fluentPut("achievement", new JSONObject().fluentPut("gift_num", gifts).fluentPut("vip_speed_up", "").fluentPut("is_vip", vip(uid)))
                .fluentPut("in_her_blacklist", caller != null && blocked(uid).contains(caller.id) ? 1 : 0)
                .fluentPut("in_blacklist", caller != null && blocked(caller.id).contains(uid) ? 1 : 0)
                .fluentPut("chat_info", new JSONObject().fluentPut("user_id", String.valueOf(uid)).fluentPut("hx_id", "").fluentPut("username", users.users.get(uid).name).fluentPut("avatar", ""))
                .fluentPut("jiaoyou_info", new JSONObject().fluentPut("base", base).fluentPut("assets", new JSONArray()).fluentPut("income", new JSONArray()).fluentPut("note", new JSONArray()))
                .fluentPut("tags", profile.containsKey("tags") ? profile.getJSONArray("tags") : new JSONArray()).fluentPut("chat_unlock_card", caller == null ? 0 : cardsLeft(caller.id))
                .fluentPut("chat_unlock", caller != null && unlocked(caller.id).contains(uid) ? 1 : 0)));
    }

    /** meet/visitor-record: type 0 whom the caller visited, 1 who visited the caller; the latest first. */
    private synchronized JSONObject visitors(ForumServer.Request request) {
        UserCalls.User caller = users.caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        List<JSONObject> shown = new ArrayList<>();
        if (request.intParam("type", 0) == 1) {
            visits.getOrDefault(caller.id, new LinkedHashMap<>()).forEach((visitor, visit) -> shown.add(0, visit.clone().fluentPut("uid", visitor)));
        } else {
            visits.forEach((visited, visitors) -> {
                if (visitors.containsKey(caller.id)) {
                    shown.add(visitors.get(caller.id).clone().fluentPut("uid", visited));
                }
            });
            shown.sort((a, b) -> b.getString("last").compareTo(a.getString("last")));
        }
        JSONArray list = new JSONArray();
        int page = request.intParam("page", 1);
        for (int i = (page - 1) * PAGE; i >= 0 && i < Math.min(shown.size(), page * PAGE); i++) {
            JSONObject visit = shown.get(i);
            list.add(new JSONObject().fluentPut("user", new JSONObject().fluentPut("data", header(visit.getIntValue("uid"))).fluentPut("type", 1).fluentPut("line", 0))
                    .fluentPut("times_desc", "来访" + visit.getIntValue("times") + "次").fluentPut("last_access_desc", visit.getString("last")));
        }
        return ForumServer.ok(new JSONObject().fluentPut("list", list).fluentPut("login_vip", vip(caller.id)));
    }

    /** meet/rank-list: the users with a profile by the likes they got, most first. */
    private synchronized JSONObject charmRank(ForumServer.Request request) {
        List<Integer> ranked = new ArrayList<>(profiles.keySet());
        ranked.sort((a, b) -> likesOf(b) - likesOf(a));
        JSONArray rank = new JSONArray();
        int page = request.intParam("page", 1);
        for (int i = (page - 1) * PAGE; i >= 0 && i < Math.min(ranked.size(), page * PAGE); i++) {
            int uid = ranked.get(i);
            rank.add(new JSONObject().fluentPut("rank", String.valueOf(i + 1)).fluentPut("receiver_id", uid).fluentPut("receiver_name", header(uid).getString("username"))
                    .fluentPut("avatar", "").fluentPut("is_vip", vip(uid)).fluentPut("hot", "魅力值" + likesOf(uid)).fluentPut("direct", "forum://meetprofile?uid=" + uid));
        }
        return ForumServer.ok(new JSONObject().fluentPut("rank", rank).fluentPut("hot_king", ""));
    }

    /** meet/mygift-receive (mine "to") and meet/mygift-send (mine "from"): the caller's gifts, newest first. */
    private synchronized JSONObject myGifts(ForumServer.Request request, String mine, String other) {
        UserCalls.User caller = users.caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        JSONArray log = new JSONArray();
        for (int i = users.gifts.size() - 1; i >= 0; i--) {
            JSONObject gift = users.gifts.get(i);
            if (gift.getIntValue(mine) == caller.id) {
                UserCalls.User user = users.users.get(gift.getIntValue(other));
                log.add(new JSONObject().fluentPut("user_id", String.valueOf(user.id)).fluentPut("user_name", user.name).fluentPut("is_vip", vip(user.id)).fluentPut("avatar", "")
                        .fluentPut("gift_info", ("to".equals(mine) ? user.name + " 送你 " : "送给 " + user.name + " ") + gift.getString("name"))
                        .fluentPut("cost", gift.getLongValue("cents") > 0 ? UserCalls.money(gift.getLongValue("cents")) + "元" : gift.getIntValue("gold") + "金币")
                        .fluentPut("hot_num", String.valueOf(gift.getLongValue("cents") / 10 + gift.getIntValue("gold"))).fluentPut("target_id", gift.getString("target_id"))
                        .fluentPut("direct", "forum://meetprofile?uid=" + user.id));
            }
        }
        int from = (Math.max(request.intParam("page", 1), 1) - 1) * PAGE;
        return ForumServer.ok(new JSONObject().fluentPut("gifts_num", String.valueOf(log.size())).fluentPut("cash", UserCalls.money(caller.giftCents))
                .fluentPut("gold", String.valueOf(caller.giftGold)).fluentPut("pay_enable", 1).fluentPut("cash_convert", 1).fluentPut("gold_convert", 1)
                .fluentPut("items", new JSONArray()).fluentPut("log", new JSONArray(log.subList(Math.min(from, log.size()), Math.min(from + PAGE, log.size())))));
    }

    /** meet/hot-list, user/hot-list: the givers to uid by the value given (type 0 in the last seven days), the caller's place. */
    private synchronized JSONObject givers(ForumServer.Request request) {
        UserCalls.User caller = users.caller(request);
        int uid = request.intParam("uid", 0);
        String since = request.intParam("type", 0) == 0
                ? new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(System.currentTimeMillis() - 7L * 24 * 3600 * 1000)) : "";
        Map<Integer, long[]> given = new LinkedHashMap<>();
        for (JSONObject gift : users.gifts) {
            if (gift.getIntValue("to") == uid && gift.getString("time").compareTo(since) >= 0) {
                long[] sum = given.computeIfAbsent(gift.getIntValue("from"), id -> new long[2]);
                sum[0] += gift.getLongValue("cents");
                sum[1] += gift.getIntValue("gold");
            }
        }
        List<Map.Entry<Integer, long[]>> ranked = new ArrayList<>(given.entrySet());
        ranked.sort((a, b) -> Long.compare(b.getValue()[0] / 10 + b.getValue()[1], a.getValue()[0] / 10 + a.getValue()[1]));
        JSONArray rank = new JSONArray();
        JSONObject mine = new JSONObject().fluentPut("rank", "0").fluentPut("avatar", "").fluentPut("hot", "0").fluentPut("is_vip", caller == null ? 0 : vip(caller.id))
                .fluentPut("username", caller == null ? "" : caller.name);
        for (Map.Entry<Integer, long[]> giver : ranked) {
            UserCalls.User from = users.users.get(giver.getKey());
            String hot = String.valueOf(giver.getValue()[0] / 10 + giver.getValue()[1]);
            rank.add(new JSONObject().fluentPut("rank", String.valueOf(rank.size() + 1)).fluentPut("sender_id", from.id).fluentPut("sender_name", from.name)
                    .fluentPut("avatar", "").fluentPut("is_vip", vip(from.id)).fluentPut("cash_cost", UserCalls.money(giver.getValue()[0]))
                    .fluentPut("gold_cost", String.valueOf(giver.getValue()[1])).fluentPut("hot", hot).fluentPut("direct", "forum://meetprofile?uid=" + from.id));
            if (caller != null && caller.id == from.id) {
                mine.fluentPut("rank", String.valueOf(rank.size())).fluentPut("hot", hot);
            }
        }
        int from = (Math.max(request.intParam("page", 1), 1) - 1) * PAGE;
        return ForumServer.ok(new JSONObject().fluentPut("hot_king", ranked.isEmpty() ? "" : users.users.get(ranked.get(0).getKey()).name).fluentPut("user_send", mine)
                .fluentPut("rank", new JSONArray(rank.subList(Math.min(from, rank.size()), Math.min(from + PAGE, rank.size())))));
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text.replaceAll("[^0-9.]", ""));
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
