/*
 * The forum server's coupon and weather calls (part of the stand-in for the forum's API server,
 * see ForumServer), on in-memory data:
 *   GET  coupon/user-list {type, order_type, page}
 *                         the user's coupons not used yet: {"confirm_status":1 (the user may scan
 *                         coupons to confirm them), "group":[{"type":0,"type_name","num"}],
 *                         "order":[{"type","order_name"}], "list":[coupon ...]}; order_type 1 lists
 *                         the cash coupons only;
 *   GET  coupon/user-view {user_coupon_id}  one coupon;
 *   POST coupon/confirm-info {qr_key}       the coupon a scanned code names, with its owner
 *                         {"user":{"username"}} and user_get_status (2 once confirmed);
 *   POST coupon/confirm {qr_key, user_coupon_id}
 *                         confirms (uses up) that coupon; a used or unknown one is an error;
 *   GET  coupon/user-record {status, page}  the user's coupons in that state (2 used, 3 deleted,
 *                         4 expired), ten a page;
 *   POST tool/city-weather-detail {name}    the named city's weather now, its next three days,
 *                         its hours and its advices; a city without a report is an error;
 *   POST evnelope/user-evnelope {page}      the red packets the user won in the site's activities,
 *                         newest first, five a page: {"user_envelope_id","name","source","get_time",
 *                         "status"(1 unopened)};
 *   POST evnelope/consume-v2 {user_envelope_id} opens one of them: its prize, a coupon, joins the user's
 *                         coupons, and the packet is 已到账 (status 3) with its prize; an opened one is an error;
 *   GET  tribe/rank {name, page, perPage}   the circles' branches ranked by score, those whose name
 *                         holds the name asked for: {"title","list":[{"index","name","score","unit",
 *                         "cover","direct"}]}.
 * The site's settings (init/index) get its matchmaker's WeChat account and QR code picture (none set).
 * A coupon: {"user_coupon_id","name","remark","cash","type","store_name","qr_key","user_get_status"}.
 */
package forumserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class RestCalls {

    private final JSONArray coupons = new JSONArray();
    private final Map<String, JSONObject> weather = new LinkedHashMap<>();
    private final JSONArray envelopes = new JSONArray();
    private final JSONArray branches = new JSONArray();

    public RestCalls(ForumServer server) {
        addCoupon(1, "满100减20", "1", "20", "k1");
        addCoupon(2, "咖啡兑换券", "2", "0", "k2");
        addCoupon(3, "满50减10", "1", "10", "k3").put("user_get_status", 2);
        addCoupon(4, "奶茶兑换券", "2", "0", "k4").put("user_get_status", 2);
        weather.put("北京", cityWeather("北京", "晴", 1, "12℃"));
        envelopes.add(new JSONObject().fluentPut("user_envelope_id", 2).fluentPut("name", "签到红包")
                .fluentPut("source", "每日签到").fluentPut("get_time", "2026-12-02").fluentPut("status", 1));
        envelopes.add(new JSONObject().fluentPut("user_envelope_id", 1).fluentPut("name", "新人红包")
                .fluentPut("source", "新人注册").fluentPut("get_time", "2026-12-01").fluentPut("status", 1));
        for (Object e : envelopes) {
            JSONObject row = (JSONObject) e;
            row.put("envelope", new JSONObject().fluentPut("user_envelope_id", row.get("user_envelope_id")).fluentPut("packetId", row.get("user_envelope_id"))
                    .fluentPut("packetName", row.get("name")).fluentPut("source", row.get("source")).fluentPut("notice", "恭喜发财，大吉大利")
                    .fluentPut("cover", "").fluentPut("cover_theme", 0).fluentPut("status", 1).fluentPut("scheme", ""));
        }
        server.getSiteSettings().fluentPut("matchmaker_wechat_account", "forum_matchmaker").fluentPut("matchmaker_wechat_qrcorde", "");
        server.on("coupon/user-list", request -> {
            JSONArray list = new JSONArray();
            for (Object c : coupons) {
                JSONObject coupon = (JSONObject) c;
                if (coupon.getIntValue("user_get_status") != 2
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
            JSONArray list = new JSONArray();
            for (Object c : coupons) {
                if (((JSONObject) c).getIntValue("user_get_status") == request.intParam("status", 2)) {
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
            branches.add(new JSONObject().fluentPut("name", branch[0]).fluentPut("score", branch[1]).fluentPut("unit", "分")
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
        server.on("evnelope/user-evnelope", request -> {
            int from = (request.intParam("page", 1) - 1) * 5;
            return ForumServer.ok(new JSONArray(envelopes.subList(Math.min(from, envelopes.size()), Math.min(from + 5, envelopes.size()))));
        });
        server.on("evnelope/consume-v2", request -> {
            JSONObject row = null;
            for (Object e : envelopes) {
                row = ((JSONObject) e).getIntValue("user_envelope_id") == request.intParam("user_envelope_id", 0) ? (JSONObject) e : row;
            }
            if (row == null || row.getIntValue("status") != 1) {
                return ForumServer.error(1, row == null ? "红包不存在" : "红包已领取");
            }
            JSONObject coupon = addCoupon(coupons.size() + 1, "红包券 满30减5", "1", "5", "k" + (coupons.size() + 1));
            row.fluentPut("status", 3).fluentPut("reward", coupon.getString("name")).fluentPut("open_time", "刚刚");
            row.getJSONObject("envelope").put("status", 3);
            return ForumServer.ok(new JSONObject().fluentPut("user_envelope_id", row.get("user_envelope_id")).fluentPut("status", 3)
                    .fluentPut("packetName", row.get("name")).fluentPut("award_name", coupon.getString("name")).fluentPut("award_name_middle", coupon.getString("name"))
                    .fluentPut("award_desc", "优惠券已放入我的卡券").fluentPut("custom_cover", 0).fluentPut("user_envelope", row)
                    .fluentPut("award_coupon", new JSONObject().fluentPut("user_coupon_id", coupon.getIntValue("user_coupon_id")).fluentPut("name", coupon.getString("name"))
                            .fluentPut("cash", "5").fluentPut("type", 1).fluentPut("remark", coupon.getString("name")).fluentPut("expire_text", "").fluentPut("store_icon", "")));
        });
        server.on("tool/city-weather-detail", request -> {
            JSONObject report = weather.get(request.param("name"));
            return report == null ? ForumServer.error(1, "暂无该城市天气") : ForumServer.ok(report);
        });
    }

    private JSONObject addCoupon(int id, String name, String type, String cash, String qrKey) {
        JSONObject coupon = new JSONObject().fluentPut("user_coupon_id", String.valueOf(id)).fluentPut("name", name)
                .fluentPut("remark", name).fluentPut("cash", cash).fluentPut("type", type).fluentPut("store_name", "本地小店")
                .fluentPut("qr_key", qrKey).fluentPut("user_get_status", 1)
                .fluentPut("user", new JSONObject().fluentPut("username", "小王"));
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
