/*
 * The forum replacement server's chat part: the message tab's contacts page.
 *   GET  user/followers  the caller's contacts: "list", the users the caller follows, sorted by name and
 *                        grouped under the name's first letter ({"letter","list":[{"uid","user_id","username",
 *                        "nickname","show_name","avatar","is_friend"}]}; A-Z, "#" for a name that starts
 *                        otherwise; is_friend 1 when the user follows the caller back), and "fixed", the
 *                        page's top rows (target_type 1 my fans, 2 my groups, 4 service accounts, 3 system
 *                        notices); ret 1 "请先登录" without a caller.
 * The users and their follows are UserCalls' (a follow there adds a contact here).
 */
package forumserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

public class ChatCalls {

    private final UserCalls users;

    public static void register(ForumServer server, UserCalls users) {
        new ChatCalls(server, users);
    }

    private ChatCalls(ForumServer server, UserCalls users) {
        this.users = users;
        server.on("user/followers", this::followers);
    }

    private JSONObject followers(ForumServer.Request request) {
        synchronized (users) {
            UserCalls.User caller = users.caller(request);
            if (caller == null) {
                return ForumServer.error(1, "请先登录");
            }
            List<UserCalls.User> followed = new ArrayList<>();
            for (int id : caller.follows) {
                followed.add(users.users.get(id));
            }
            followed.sort(Comparator.comparing(user -> user.name));
            TreeMap<String, JSONArray> letters = new TreeMap<>();
            for (UserCalls.User user : followed) {
                char first = Character.toUpperCase(user.name.charAt(0));
                String letter = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
                letters.computeIfAbsent(letter, l -> new JSONArray()).add(new JSONObject().fluentPut("uid", user.id)
                        .fluentPut("user_id", user.id).fluentPut("username", user.name).fluentPut("nickname", user.name)
                        .fluentPut("show_name", user.name).fluentPut("avatar", "")
                        .fluentPut("is_friend", user.follows.contains(caller.id) ? 1 : 0));
            }
            JSONArray list = new JSONArray();
            letters.forEach((letter, contacts) -> list.add(new JSONObject().fluentPut("letter", letter).fluentPut("list", contacts)));
            JSONArray fixed = new JSONArray();
            fixed.add(row(1, "我的粉丝"));
            fixed.add(row(2, "我的群"));
            fixed.add(row(4, "服务号列表"));
            fixed.add(row(3, "系统通知"));
            return ForumServer.ok(new JSONObject().fluentPut("fixed", fixed).fluentPut("list", list));
        }
    }

    private static JSONObject row(int targetType, String nickname) {
        return new JSONObject().fluentPut("target_type", targetType).fluentPut("target_val", "")
                .fluentPut("nickname", nickname).fluentPut("avatar", "");
    }
}
