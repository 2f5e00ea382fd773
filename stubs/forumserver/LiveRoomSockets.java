/*
 * The forum replacement server's live room socket (a live's room_url), which the site's push
 * service serves: a WebSocket (RFC 6455) on its own port of 127.0.0.1, GET /live/room/socket?room_id=N.
 * It pushes what happens in a room to everyone connected to it, as the app's LiveSocketManager
 * reads it: text frames {"ext":{"type","data"}}, type "-1" a bullet, "-3" the room's state (view
 * and like counts, status 2 when the live ends). It answers pings and closes; the app sends nothing else.
 */
package forumserver;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class LiveRoomSockets {

    private static final String WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final ServerSocket serverSocket;
    /** The sockets connected to each room, by room id. */
    private final Map<String, List<OutputStream>> rooms = new ConcurrentHashMap<>();

    public LiveRoomSockets() {
        try {
            serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        Thread accepting = new Thread(() -> {
            while (!serverSocket.isClosed()) {
                try {
                    Socket socket = serverSocket.accept();
                    Thread thread = new Thread(() -> serve(socket), "live-room-socket");
                    thread.setDaemon(true);
                    thread.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "live-room-sockets");
        accepting.setDaemon(true);
        accepting.start();
    }

    /** A room's socket address (its room_url). */
    public String url(int roomId) {
        return "ws://127.0.0.1:" + serverSocket.getLocalPort() + "/live/room/socket?room_id=" + roomId;
    }

    /** Pushes {"ext":{"type","data"}} to everyone connected to the room. */
    public void push(int roomId, String type, JSONObject data) {
        byte[] text = new JSONObject().fluentPut("ext", new JSONObject().fluentPut("type", type).fluentPut("data", data))
                .toJSONString().getBytes(StandardCharsets.UTF_8);
        for (OutputStream out : rooms.getOrDefault(String.valueOf(roomId), new ArrayList<>())) {
            try {
                frame(out, 1, text);
            } catch (IOException e) {
                rooms.get(String.valueOf(roomId)).remove(out);
            }
        }
    }

    /** Stops listening and closes the rooms' sockets. */
    public void stop() {
        try {
            serverSocket.close();
            for (List<OutputStream> room : rooms.values()) {
                for (OutputStream out : room) {
                    out.close();
                }
            }
        } catch (IOException ignored) {
        }
    }

    private void serve(Socket socket) {
        OutputStream out = null;
        String room = null;
        try (Socket open = socket) {
            InputStream in = socket.getInputStream();
            out = socket.getOutputStream();
            String target = line(in).split(" ")[1];
            String key = null;
            for (String line = line(in); !line.isEmpty(); line = line(in)) {
                if (line.toLowerCase(java.util.Locale.ROOT).startsWith("sec-websocket-key:")) {
                    key = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            room = target.contains("room_id=") ? target.substring(target.indexOf("room_id=") + 8).split("&")[0] : "";
            // The handshake reads only the path and Sec-WebSocket-Key. RFC 6455 servers also check
            // the Upgrade, Connection and Sec-WebSocket-Version headers and refuse a request
            // without them; this stub does not read them, so any request with a key on this path
            // is upgraded.
            if (key == null || !target.startsWith("/live/room/socket")) {
                out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + WS_GUID).getBytes(StandardCharsets.US_ASCII)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
            rooms.computeIfAbsent(room, r -> new CopyOnWriteArrayList<>()).add(out);
            while (true) {
                int b0 = in.read();
                int b1 = in.read();
                if (b0 < 0 || b1 < 0) {
                    break;
                }
                long length = b1 & 0x7F;
                if (length >= 126) {
                    int bytes = length == 126 ? 2 : 8;
                    length = 0;
                    for (int i = 0; i < bytes; i++) {
                        length = (length << 8) | in.read();
                    }
                }
                byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : null;
                byte[] payload = in.readNBytes((int) length);
                for (int i = 0; mask != null && i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
                int opcode = b0 & 0x0F;
                // Only close (8) and ping (9) frames get an answer. Text, binary and continuation
                // frames from the client are read and dropped, and FIN and fragmentation are not
                // checked, which RFC 6455 has a server act on.
                if (opcode == 8) {
                    frame(out, 8, payload);
                    break;
                } else if (opcode == 9) {
                    frame(out, 10, payload);
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (room != null && rooms.containsKey(room)) {
                rooms.get(room).remove(out);
            }
        }
    }

    private static void frame(OutputStream out, int opcode, byte[] payload) throws IOException {
        synchronized (out) {
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            frame.write(0x80 | opcode);
            if (payload.length < 126) {
                frame.write(payload.length);
            } else {
                frame.write(126);
                frame.write(payload.length >> 8);
                frame.write(payload.length & 0xFF);
            }
            frame.write(payload);
            out.write(frame.toByteArray());
            out.flush();
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b >= 0 && b != '\n'; b = in.read()) {
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString(StandardCharsets.UTF_8);
    }
}
