/*
 * Stand-in for Qiniu's cloud storage (its upload hosts and a bucket's download domain), to which
 * qiniu-android-sdk sends every picture, video, voice, file and avatar the app uploads; it can't be
 * had here. A small working replacement on this machine's loopback address, in memory:
 *   POST /                 the SDK's form upload (multipart: token, key, file, optional crc32 and x:
 *                          fields) for files under its put threshold;
 *   POST /mkblk/<size>, POST /bput/<ctx>/<offset>, POST /mkfile/<size>[/key/<b64>][/mimeType/<b64>]...
 *                          its block upload for larger files (Authorization: UpToken <token>): a block
 *                          is opened with its first chunk and grown chunk by chunk (each answered
 *                          {"ctx","checksum","crc32","offset","host","expired_at"}), the file is made
 *                          of the blocks' last ctxs in order;
 *   GET /<key>             the stored file, at the token answer's domain (the IM server's
 *                          tool/upload-token), so the app's address domain + key loads it.
 * A token is "accessKey:sign:policy" as Qiniu's: the policy, URL-safe Base64 JSON {"scope","deadline",
 * "returnBody","endUser"}, signed with HMAC-SHA1 under the key pair below, which the IM server issues it with
 * (token(...)). An upload with a bad token is refused (401 bad token), one past its deadline too
 * (401 expired token); a stored file is answered with the policy's returnBody, its $(key), $(etag),
 * $(fsize), $(mimeType), $(fname), $(imageInfo.width), $(imageInfo.height) filled in, else
 * {"hash","key"}; with no key the file is stored under its hash. The hash is Qiniu's etag.
 * Port: system property upload.server.port (default 18082, as in R.string.upload_zone);
 * java uploadserver.UploadServer [port].
 */
package uploadserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class UploadServer {

    public static final String PORT_PROPERTY = "upload.server.port";
    public static final int DEFAULT_PORT = 18082;
    public static final String ACCESS_KEY = "forum-access-key";
    private static final String SECRET_KEY = "forum-secret-key";
    private static final int BLOCK_SIZE = 4 * 1024 * 1024;

    private final HttpServer server;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> types = new HashMap<>();
    private final Map<String, ByteArrayOutputStream> blocks = new HashMap<>();
    private final List<String> served = new ArrayList<>();

    public UploadServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "upload-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    public static void main(String[] args) throws IOException {
        UploadServer server = new UploadServer(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT));
        System.out.println("Upload server on " + server.baseUrl());
    }

    public void stop() {
        server.stop(0);
    }

    /** The upload host and the files' domain: http://127.0.0.1:port/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The keys of the files served, in the order they were fetched. */
    public synchronized List<String> served() {
        return new ArrayList<>(served);
    }

    /** The stored file under the key (null when there is none). */
    public synchronized byte[] file(String key) {
        return files.get(key);
    }

    /**
     * An upload token for the bucket, valid until the deadline (seconds), answering returnBody (null:
     * {"hash","key"}); its policy's endUser tells one token from another.
     */
    public static String token(String bucket, long deadline, String returnBody) {
        JSONObject policy = new JSONObject().fluentPut("scope", bucket).fluentPut("deadline", deadline).fluentPut("endUser", UUID.randomUUID().toString());
        if (returnBody != null) {
            policy.put("returnBody", returnBody);
        }
        String encoded = base64(JSON.toJSONString(policy).getBytes(StandardCharsets.UTF_8));
        return ACCESS_KEY + ":" + sign(encoded) + ":" + encoded;
    }

    private static String sign(String encodedPolicy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return base64(mac.doFinal(encodedPolicy.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().encodeToString(bytes);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            byte[] body = exchange.getRequestBody().readAllBytes();
            if ("GET".equals(exchange.getRequestMethod())) {
                String key = java.net.URLDecoder.decode(path.substring(1), "UTF-8");
                byte[] file = file(key);
                if (file == null) {
                    send(exchange, 404, new JSONObject().fluentPut("error", "no such file or directory"));
                } else {
                    synchronized (this) {
                        served.add(key);
                    }
                    send(exchange, 200, types.get(key), file);
                }
                return;
            }
            if ("/".equals(path)) {
                Map<String, Part> form = multipart(exchange.getRequestHeaders().getFirst("Content-Type"), body);
                JSONObject policy = policy(form.containsKey("token") ? form.get("token").text() : null);
                Part file = form.get("file");
                if (policy == null) {
                    send(exchange, 401, new JSONObject().fluentPut("error", "bad token"));
                } else if (policy.getLongValue("deadline") < System.currentTimeMillis() / 1000) {
                    send(exchange, 401, new JSONObject().fluentPut("error", "expired token"));
                } else if (file == null) {
                    send(exchange, 400, new JSONObject().fluentPut("error", "file is not specified in multipart"));
                } else if (form.containsKey("crc32") && Long.parseLong(form.get("crc32").text()) != crc32(file.data)) {
                    send(exchange, 406, new JSONObject().fluentPut("error", "crc32 not match"));
                } else {
                    send(exchange, 200, store(policy, form.containsKey("key") ? form.get("key").text() : null, file.type, file.fileName, file.data));
                }
                return;
            }
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            JSONObject policy = policy(authorization == null ? null : authorization.replaceFirst("^UpToken ", ""));
            String[] steps = path.substring(1).split("/");
            if (policy == null) {
                send(exchange, 401, new JSONObject().fluentPut("error", "bad token"));
            } else if (policy.getLongValue("deadline") < System.currentTimeMillis() / 1000) {
                send(exchange, 401, new JSONObject().fluentPut("error", "expired token"));
            } else if ("mkblk".equals(steps[0])) {
                String ctx = UUID.randomUUID().toString();
                synchronized (this) {
                    blocks.put(ctx, new ByteArrayOutputStream());
                }
                send(exchange, 200, grow(ctx, 0, body));
            } else if ("bput".equals(steps[0]) && steps.length == 3) {
                JSONObject answer = grow(steps[1], Long.parseLong(steps[2]), body);
                send(exchange, answer == null ? 701 : 200, answer == null ? new JSONObject().fluentPut("error", "invalid ctx or offset") : answer);
            } else if ("mkfile".equals(steps[0])) {
                Map<String, String> named = new HashMap<>();
                for (int i = 2; i + 1 < steps.length; i += 2) {
                    named.put(steps[i], new String(Base64.getUrlDecoder().decode(steps[i + 1]), StandardCharsets.UTF_8));
                }
                ByteArrayOutputStream whole = new ByteArrayOutputStream();
                synchronized (this) {
                    for (String ctx : new String(body, StandardCharsets.UTF_8).split(",")) {
                        if (blocks.containsKey(ctx)) {
                            blocks.get(ctx).writeTo(whole);
                        }
                    }
                }
                if (whole.size() != Long.parseLong(steps[1])) {
                    send(exchange, 701, new JSONObject().fluentPut("error", "invalid ctx or file size"));
                } else {
                    send(exchange, 200, store(policy, named.get("key"), named.get("mimeType"), named.get("fname"), whole.toByteArray()));
                }
            } else {
                send(exchange, 404, new JSONObject().fluentPut("error", "no such call"));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, new JSONObject().fluentPut("error", String.valueOf(e)));
        }
    }

    /** The token's policy when the token is this key pair's and signed by it, else null. */
    private static JSONObject policy(String token) {
        String[] parts = token == null ? new String[0] : token.split(":");
        if (parts.length != 3 || !ACCESS_KEY.equals(parts[0]) || !sign(parts[2]).equals(parts[1])) {
            return null;
        }
        return JSON.parseObject(new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8));
    }

    /** Adds a chunk to a block at its end (the offset the SDK sends); null for an unknown block or offset. */
    private synchronized JSONObject grow(String ctx, long offset, byte[] chunk) {
        ByteArrayOutputStream block = blocks.get(ctx);
        if (block == null || block.size() != offset || block.size() + chunk.length > BLOCK_SIZE) {
            return null;
        }
        block.write(chunk, 0, chunk.length);
        return new JSONObject().fluentPut("ctx", ctx).fluentPut("checksum", etag(block.toByteArray()))
                .fluentPut("crc32", crc32(chunk)).fluentPut("offset", block.size()).fluentPut("host", baseUrl().substring(0, baseUrl().length() - 1))
                .fluentPut("expired_at", System.currentTimeMillis() / 1000 + 86400);
    }

    private synchronized JSONObject store(JSONObject policy, String key, String type, String fileName, byte[] data) {
        String hash = etag(data);
        String stored = key == null ? hash : key;
        String mimeType = type == null || type.isEmpty() || "application/octet-stream".equals(type)
                ? URLConnection.guessContentTypeFromName(stored) : type;
        files.put(stored, data);
        types.put(stored, mimeType == null ? "application/octet-stream" : mimeType);
        String returnBody = policy.getString("returnBody");
        if (returnBody == null) {
            return new JSONObject().fluentPut("hash", hash).fluentPut("key", stored);
        }
        int width = 0;
        int height = 0;
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
            if (image != null) {
                width = image.getWidth();
                height = image.getHeight();
            }
        } catch (IOException ignored) {
        }
        return JSON.parseObject(returnBody.replace("$(key)", JSON.toJSONString(stored)).replace("$(etag)", JSON.toJSONString(hash))
                .replace("$(fsize)", String.valueOf(data.length)).replace("$(mimeType)", JSON.toJSONString(types.get(stored)))
                .replace("$(fname)", JSON.toJSONString(fileName == null ? "" : fileName))
                .replace("$(imageInfo.width)", String.valueOf(width)).replace("$(imageInfo.height)", String.valueOf(height)));
    }

    /** Qiniu's etag: a SHA-1 of the data (one 4 MB block), else of its blocks' SHA-1s, with a marker byte, URL-safe Base64. */
    static String etag(byte[] data) {
        try {
            List<byte[]> sums = new ArrayList<>();
            for (int start = 0; start < data.length || sums.isEmpty(); start += BLOCK_SIZE) {
                MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
                sha1.update(data, start, Math.min(BLOCK_SIZE, data.length - start));
                sums.add(sha1.digest());
            }
            byte[] sum = sums.get(0);
            if (sums.size() > 1) {
                MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
                sums.forEach(sha1::update);
                sum = sha1.digest();
            }
            byte[] tagged = new byte[sum.length + 1];
            tagged[0] = (byte) (sums.size() > 1 ? 0x96 : 0x16);
            System.arraycopy(sum, 0, tagged, 1, sum.length);
            return base64(tagged);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static long crc32(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data);
        return crc.getValue();
    }

    /** A multipart part: its text, or a file's bytes, type and name. */
    private static final class Part {
        byte[] data;
        String type;
        String fileName;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** The parts of a multipart/form-data body by their names. */
    private static Map<String, Part> multipart(String contentType, byte[] body) {
        Map<String, Part> parts = new HashMap<>();
        if (contentType == null || !contentType.contains("boundary=")) {
            return parts;
        }
        byte[] boundary = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, boundary, headersStart);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            Part part = new Part();
            String name = null;
            for (String header : new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = header.toLowerCase();
                if (lower.startsWith("content-disposition")) {
                    name = attribute(header, "name");
                    part.fileName = attribute(header, "filename");
                } else if (lower.startsWith("content-type")) {
                    part.type = header.substring(header.indexOf(':') + 1).trim();
                }
            }
            part.data = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            if (name != null) {
                parts.put(name, part);
            }
            start = next;
        }
        return parts;
    }

    private static String attribute(String header, String name) {
        int at = header.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = header.indexOf(";" + name + "=\"");
        }
        return at < 0 ? null : header.substring(at + name.length() + 3, header.indexOf('"', at + name.length() + 3));
    }

    private static int indexOf(byte[] data, byte[] wanted, int from) {
        for (int i = Math.max(from, 0); i <= data.length - wanted.length; i++) {
            int j = 0;
            while (j < wanted.length && data[i + j] == wanted[j]) {
                j++;
            }
            if (j == wanted.length) {
                return i;
            }
        }
        return -1;
    }

    private static void send(HttpExchange exchange, int code, JSONObject body) throws IOException {
        send(exchange, code, "application/json", body.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString());
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
