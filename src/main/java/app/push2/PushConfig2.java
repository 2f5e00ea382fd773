/*
 * Holds the push server address, the live-room websocket address and three numeric push codes as
 * constants.
 */
package app.push2;

/**
 * The websocket address ends in an empty token parameter, so a token value must follow it.
 */
public class PushConfig2 {
    // 服务器环境
    public static final String serverUrl = "https://push.example/";

    // websocket的根路径
    public static final String liveRoomWsUrl = "wss://push.example/liveroom/ws?token=";

    // 推送code值
    public static final int pushCodeFirst = 87;
    public static final int pushCodeSecond = 88;
    public static final int pushCodeThird = 89;
}
