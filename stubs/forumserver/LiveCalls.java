/*
 * The forum replacement server's live part: live rooms, in memory. Their calls stand beside the
 * API, outside v5_0/ (app/live/LiveUrls: the host + "live/..."). The caller is UserCalls' (the
 * app's user-id and Authorization headers). A room answers as the app's live bean, {"live":{"data":
 * {"id","room_id","title","introduce","cover","status" (0 not started, 1 live),"start_time" (seconds),
 * "view_num","online_num","like_num","allow_reply","play_stream","play_expire","room_url","user":{"uid",
 * "username","avatar","is_followed"}}}}; a room not started shows its cover as its notice (notice_type 1,
 * notice_attach). The room's socket (room_url) is LiveRoomSockets': each bullet is pushed to the room
 * (type -1, the bullet), and its counts when someone enters, leaves or likes (type -3 {"room_id",
 * "view_num","online_num","like_num","status"}); a live that its streamer's new live replaces ends
 * (type -3, status 2).
 *   GET  live/live/check  whether the caller may go live: status 0 and the caller's room, if any;
 *   POST live/live/create {"title","cover","introduce","type" (0 now, 1 at start_time),"start_time"} (form)
 *                         opens the caller's room (a user has one; a new live replaces its last,
 *                         which ends):
 *                         status 0, the room, push_stream and push_stream_expire;
 *   POST live/room/enter {"room_id","live_id" (-1: the room's live)} (form)
 *                         the caller enters: one more view_num, and online_num counts who is in;
 *                         answers the room;
 *   POST live/room/exit {"room_id" or "live_id"} (form) the caller leaves: online_num less one;
 *   POST live/room/bullet {"room_id","content","live_id","play_time"} (form)
 *                         keeps the caller's comment in the live's bullets;
 *   GET  live/room/view-bullet ?live_id&play_time
 *                         the live's bullets from play_time on, {"list":[{"id","content","room_id",
 *                         "play_time","user":{"uid","username","avatar"}}]};
 *   POST live/room/like {"room_id","num","live_id"} (form) adds num likes; answers the room.
 * Calls needing a caller answer ret 1 "请先登录" without one, an unknown room ret 1 "直播不存在".
 * The seed: 阿杰 (user 2) has opened room 1 (live 1) "周末探店", introduce "今天带大家逛夜市", to
 * start in an hour (as StartLiveActivity's reserved live).
 * The video stream is the streaming SDK's stand-in's (stubs/com/qiniu): nothing is pushed to play_stream.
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

public class LiveCalls {

    static final class Live {
        int id;
        int roomId;
        UserCalls.User streamer;
        String title;
        String introduce;
        String cover;
        int status;
        long startTime;
        int views;
        int likes;
        final Set<Integer> online = new LinkedHashSet<>();
        final List<JSONObject> bullets = new ArrayList<>();
    }

    private final UserCalls users;
    private final String streamHost;
    private final LiveRoomSockets sockets = new LiveRoomSockets();
    /** Each streamer's last live, by the streamer's uid (a streamer's room keeps its id over lives). */
    private final Map<Integer, Live> lives = new LinkedHashMap<>();
    /** Every live opened, ended ones too (a viewer leaves a live that has ended). */
    private final List<Live> opened = new ArrayList<>();
    private int lastLiveId;
    private int lastBulletId;

    public LiveCalls(ForumServer server, UserCalls users) {
        this.users = users;
        streamHost = server.baseUrl().replace("http://", "rtmp://");
        server.onStop(sockets::stop);
        server.on("live/live/check", this::check);
        server.on("live/live/create", this::create);
        server.on("live/room/enter", this::enter);
        server.on("live/room/exit", this::exit);
        server.on("live/room/bullet", this::bullet);
        server.on("live/room/view-bullet", this::viewBullets);
        server.on("live/room/like", this::like);
        open(users.users.get(2), "周末探店", "今天带大家逛夜市", "", 1, System.currentTimeMillis() / 1000 + 3600);
    }

    private synchronized Live open(UserCalls.User streamer, String title, String introduce, String cover, int type, long startTime) {
        Live live = new Live();
        live.id = ++lastLiveId;
        Live last = lives.get(streamer.id);
        live.roomId = last != null ? last.roomId : lives.size() + 1;
        live.streamer = streamer;
        live.title = title;
        live.introduce = introduce;
        live.cover = cover;
        live.status = type == 1 ? 0 : 1;
        live.startTime = type == 1 ? startTime : System.currentTimeMillis() / 1000;
        lives.put(streamer.id, live);
        opened.add(live);
        return live;
    }

    private JSONObject check(ForumServer.Request request) {
        UserCalls.User caller = users.caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        Live live;
        synchronized (this) {
            live = lives.get(caller.id);
        }
        return ForumServer.ok(new JSONObject().fluentPut("status", 0).fluentPut("live", live == null ? null : bean(live, caller)));
    }

    private JSONObject create(ForumServer.Request request) {
        UserCalls.User caller = users.caller(request);
        if (caller == null) {
            return ForumServer.error(1, "请先登录");
        }
        String start = request.param("start_time");
        long startTime = start == null || start.isEmpty() ? 0
                : java.sql.Timestamp.valueOf(start).getTime() / 1000;
        Live last;
        synchronized (this) {
            last = lives.get(caller.id);
        }
        if (last != null) {
            last.status = 2;
            pushState(last);
        }
        Live live = open(caller, request.param("title"), request.param("introduce"), request.param("cover"),
                request.intParam("type", 0), startTime);
        return ForumServer.ok(new JSONObject().fluentPut("status", 0).fluentPut("live", bean(live, caller))
                .fluentPut("push_stream", streamHost + "live/stream/" + live.roomId).fluentPut("push_stream_expire", "3600"));
    }

    private synchronized Live room(ForumServer.Request request) {
        int liveId = request.intParam("live_id", -1);
        Live found = null;
        for (Live live : opened) {
            if (liveId != -1 ? live.id == liveId : live.roomId == request.intParam("room_id", -1)) {
                found = live;
            }
        }
        return found;
    }

    private JSONObject enter(ForumServer.Request request) {
        UserCalls.User caller = users.caller(request);
        Live live = room(request);
        if (caller == null || live == null) {
            return ForumServer.error(1, caller == null ? "请先登录" : "直播不存在");
        }
        synchronized (this) {
            live.views++;
            live.online.add(caller.id);
            pushState(live);
            return ForumServer.ok(new JSONObject().fluentPut("live", bean(live, caller)));
        }
    }

    private JSONObject exit(ForumServer.Request request) {
        UserCalls.User caller = users.caller(request);
        Live live = room(request);
        if (caller == null || live == null) {
            return ForumServer.error(1, caller == null ? "请先登录" : "直播不存在");
        }
        synchronized (this) {
            live.online.remove(caller.id);
            pushState(live);
        }
        return ForumServer.ok("");
    }

    private JSONObject bullet(ForumServer.Request request) {
        UserCalls.User caller = users.caller(request);
        Live live = room(request);
        if (caller == null || live == null) {
            return ForumServer.error(1, caller == null ? "请先登录" : "直播不存在");
        }
        synchronized (this) {
            JSONObject bullet = new JSONObject().fluentPut("id", ++lastBulletId).fluentPut("content", request.param("content"))
                    .fluentPut("room_id", String.valueOf(live.roomId)).fluentPut("play_time", request.intParam("play_time", 0))
                    .fluentPut("user", new JSONObject().fluentPut("uid", caller.id).fluentPut("username", caller.name).fluentPut("avatar", ""));
            live.bullets.add(bullet);
            sockets.push(live.roomId, "-1", bullet);
        }
        return ForumServer.ok("");
    }

    private JSONObject viewBullets(ForumServer.Request request) {
        Live live = room(request);
        if (live == null) {
            return ForumServer.error(1, "直播不存在");
        }
        JSONArray list = new JSONArray();
        synchronized (this) {
            for (JSONObject bullet : live.bullets) {
                if (bullet.getIntValue("play_time") >= request.intParam("play_time", 0)) {
                    list.add(bullet);
                }
            }
        }
        return ForumServer.ok(new JSONObject().fluentPut("list", list));
    }

    private JSONObject like(ForumServer.Request request) {
        UserCalls.User caller = users.caller(request);
        Live live = room(request);
        if (caller == null || live == null) {
            return ForumServer.error(1, caller == null ? "请先登录" : "直播不存在");
        }
        synchronized (this) {
            live.likes += request.intParam("num", 1);
            pushState(live);
            return ForumServer.ok(new JSONObject().fluentPut("live", bean(live, caller)));
        }
    }

    /** Pushes the room's counts and status to who is in it. */
    private synchronized void pushState(Live live) {
        sockets.push(live.roomId, "-3", new JSONObject().fluentPut("room_id", String.valueOf(live.roomId)).fluentPut("id", live.id)
                .fluentPut("view_num", String.valueOf(live.views)).fluentPut("online_num", String.valueOf(live.online.size()))
                .fluentPut("like_num", String.valueOf(live.likes)).fluentPut("status", live.status));
    }

    /** The room as the app's live bean reads it, is_followed as the caller sees it. */
    private synchronized JSONObject bean(Live live, UserCalls.User caller) {
        JSONObject user = new JSONObject().fluentPut("uid", live.streamer.id).fluentPut("username", live.streamer.name)
                .fluentPut("avatar", "").fluentPut("is_followed", caller.follows.contains(live.streamer.id) ? 1 : 0);
        return new JSONObject().fluentPut("data", new JSONObject().fluentPut("id", live.id)
                .fluentPut("room_id", String.valueOf(live.roomId)).fluentPut("title", live.title)
                .fluentPut("introduce", live.introduce).fluentPut("cover", live.cover).fluentPut("status", live.status)
                .fluentPut("start_time", String.valueOf(live.startTime)).fluentPut("view_num", String.valueOf(live.views))
                .fluentPut("online_num", String.valueOf(live.online.size())).fluentPut("like_num", String.valueOf(live.likes))
                .fluentPut("allow_reply", 1).fluentPut("play_stream", streamHost + "live/stream/" + live.roomId)
                .fluentPut("play_expire", 3600).fluentPut("notice_type", live.status == 0 ? 1 : null)
                .fluentPut("notice_attach", live.status == 0 ? live.cover : null)
                .fluentPut("room_url", sockets.url(live.roomId))
                .fluentPut("user", user));
    }
}
