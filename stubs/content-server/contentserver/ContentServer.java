/*
 * Stand-in for the app's content server (themes, wallpapers, stickers and their files), which
 * can't be had here. JDK only, on 127.0.0.1. It serves the JSON files of a data folder in the
 * shapes that the app's models read, and pages lists by the offset and limit it is asked for.
 * Not part of the app: the build compiles it only as test code.
 *
 *   GET /v1/dataset/page?key=K                      pages/K.json
 *   GET /v1/dataset/section?key=K&offset=O&limit=L  sections/K/section.json + a slice of sections/K/items/*.json
 *   GET /v1/dataset/resource?key=K                  the item file K.json of any section
 *   GET /v1/themes?category=C&page=P                themes/(C or foryou)/*.json, 6 a page, from page 1
 *   GET /v1/partner/entry                           partner/entry.json
 *   GET /v1/stickers?page=P&size=N&lang=L           sticker_groups/*.json, N a page, from page 1
 *   GET /v1/function/cool_fonts?type=T              fonts/*.json
 *   GET /v1/utils/feature_list?install_age=S        utils/feature_list.json ({errorCode, errorMsg, data})
 *   GET /v1/diy/NAME                                diy/NAME.json (the theme creator's backgrounds, sounds)
 *   POST /v1/stickers/upload                        multipart images: each kept (in memory) under /uploads/MD5.EXT,
 *                                                   answered with {data:{uploadStickerInfos:[{url,size,width,height,md5}]}}
 *   POST /v1/stickers/upload_info                   a JSON array of uploaded stickers' info; kept if every url was uploaded
 *   GET /uploads/NAME                               an uploaded image
 *   GET /files/NAME                                 files/NAME
 *   GET /?QUERY                                     files/partner.html (the partner portal)
 *
 * "{{base}}" in a JSON file stands for the server's own address (http://127.0.0.1:PORT).
 * Start: java -cp target/test-classes contentserver.ContentServer [port] [data folder]
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class ContentServer {
    public static final String DEFAULT_DATA = "stubs/content-server/data";
    private static final int THEMES_PAGE_SIZE = 6;

    private final Path data;
    private final HttpServer server;
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** The sticker info arrays accepted by /v1/stickers/upload_info, in order. */
    public final List<String> uploadedStickerInfos = new CopyOnWriteArrayList<>();

    /** Binds 127.0.0.1 on the given port (0: a free one); call start() to serve. */
    public ContentServer(Path data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public ContentServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBase() {
        return "http://127.0.0.1:" + getPort();
    }

    /** The base URL that the app's content.base.url setting takes. */
    public String getApiBase() {
        return getBase() + "/v1/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            if (path.equals("/") || path.startsWith("/files/")) {
                Path file = safe(data.resolve("files"), path.equals("/") ? "partner.html" : path.substring("/files/".length()));
                if (file == null || !Files.isRegularFile(file)) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, contentType(file), Files.readAllBytes(file));
                }
                return;
            }
            if (path.startsWith("/uploads/") && uploads.containsKey(path)) {
                send(exchange, 200, "application/octet-stream", uploads.get(path));
                return;
            }
            String json;
            switch (path) {
                case "/v1/stickers/upload":
                    json = uploadStickers(exchange);
                    break;
                case "/v1/stickers/upload_info":
                    json = uploadStickerInfo(read(exchange));
                    break;
                case "/v1/dataset/page":
                    json = page(query.getOrDefault("key", ""));
                    break;
                case "/v1/dataset/section":
                    json = section(query.getOrDefault("key", ""), intParam(query, "offset", 0), intParam(query, "limit", 20));
                    break;
                case "/v1/dataset/resource":
                    json = resource(query.getOrDefault("key", ""));
                    break;
                case "/v1/themes":
                    json = themes(query.getOrDefault("category", ""), intParam(query, "page", 1));
                    break;
                case "/v1/stickers":
                    json = result("stickers", data.resolve("sticker_groups"), intParam(query, "page", 1), intParam(query, "size", 20),
                            ",\"pageNum\":" + intParam(query, "page", 1));
                    break;
                case "/v1/function/cool_fonts":
                    json = result("list", data.resolve("fonts"), 1, Integer.MAX_VALUE, "");
                    break;
                case "/v1/partner/entry":
                    Path entry = data.resolve("partner/entry.json");
                    json = Files.isRegularFile(entry) ? read(entry) : null;
                    break;
                case "/v1/utils/feature_list":
                    Path features = data.resolve("utils/feature_list.json");
                    json = Files.isRegularFile(features) ? read(features) : null;
                    break;
                default:
                    Path diy = path.startsWith("/v1/diy/") ? safe(data.resolve("diy"), path.substring(8) + ".json") : null;
                    json = diy != null && Files.isRegularFile(diy) ? read(diy) : null;
            }
            if (json == null) {
                send(exchange, 404, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json; charset=utf-8", json.replace("{{base}}", getBase()).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Keeps each file part of a multipart body and answers with where it is and what it holds. */
    private String uploadStickers(HttpExchange exchange) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        String body = new String(read(exchange), StandardCharsets.ISO_8859_1);
        StringBuilder infos = new StringBuilder();
        for (String part : at < 0 ? new String[0] : body.split("--" + Pattern.quote(type.substring(at + 9)))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
            if (!name.find() || !part.endsWith("\r\n")) {
                continue;
            }
            byte[] bytes = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String md5 = md5(bytes);
            String file = name.group(1);
            String url = "/uploads/" + md5 + file.substring(Math.max(0, file.lastIndexOf('.')));
            uploads.put(url, bytes);
            BufferedImage image = javax.imageio.ImageIO.read(new ByteArrayInputStream(bytes));
            infos.append(infos.length() > 0 ? "," : "").append("{\"url\":\"").append(getBase()).append(url)
                    .append("\",\"size\":").append(bytes.length)
                    .append(",\"width\":").append(image == null ? 0 : image.getWidth())
                    .append(",\"height\":").append(image == null ? 0 : image.getHeight())
                    .append(",\"md5\":\"").append(md5).append("\"}");
        }
        return infos.length() == 0 ? "{\"errorCode\":1,\"errorMsg\":\"no stickers\",\"data\":null}"
                : "{\"errorCode\":0,\"errorMsg\":\"\",\"data\":{\"uploadStickerInfos\":[" + infos + "]}}";
    }

    /** Keeps the info array when it names stickers and each of them was uploaded here. */
    private String uploadStickerInfo(byte[] body) {
        // JSON may write "/" as "\/".
        String json = new String(body, StandardCharsets.UTF_8).replace("\\/", "/");
        Matcher url = Pattern.compile("\"url\":\"([^\"]*)\"").matcher(json);
        int count = 0;
        while (url.find()) {
            count++;
            if (!url.group(1).startsWith(getBase()) || !uploads.containsKey(url.group(1).substring(getBase().length()))) {
                count = -1;
                break;
            }
        }
        if (count <= 0) {
            return "{\"errorCode\":1,\"errorMsg\":\"unknown stickers\",\"data\":null}";
        }
        uploadedStickerInfos.add(json);
        return "{\"errorCode\":0,\"errorMsg\":\"\",\"data\":null}";
    }

    private static byte[] read(HttpExchange exchange) throws IOException {
        return exchange.getRequestBody().readAllBytes();
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String page(String key) throws IOException {
        Path file = safe(data.resolve("pages"), key + ".json");
        return file != null && Files.isRegularFile(file) ? read(file) : "{\"sections\":[]}";
    }

    private String section(String key, int offset, int limit) throws IOException {
        Path dir = safe(data.resolve("sections"), key);
        if (dir == null || !Files.isDirectory(dir)) {
            return "{\"offset\":-1,\"sections\":[]}";
        }
        List<Path> items = itemFiles(dir.resolve("items"));
        int from = Math.max(0, Math.min(offset, items.size()));
        int to = Math.min(items.size(), from + Math.max(0, limit));
        int next = to < items.size() ? to : -1;
        String head = read(dir.resolve("section.json")).trim();
        StringBuilder out = new StringBuilder("{\"offset\":").append(next).append(",\"sections\":[");
        // section.json is {"key":..,"title":..}; the slice goes in as its "items".
        out.append(head, 0, head.lastIndexOf('}')).append(",\"items\":[");
        for (int i = from; i < to; i++) {
            out.append(i > from ? "," : "").append(read(items.get(i)).trim());
        }
        return out.append("]}]}").toString();
    }

    private String resource(String key) throws IOException {
        try (Stream<Path> dirs = Files.list(data.resolve("sections"))) {
            for (Path dir : (Iterable<Path>) dirs.sorted()::iterator) {
                Path file = safe(dir.resolve("items"), key + ".json");
                if (file != null && Files.isRegularFile(file)) {
                    return "{\"item\":" + read(file).trim() + "}";
                }
            }
        }
        return "{\"item\":null}";
    }

    private String themes(String category, int page) throws IOException {
        Path dir = safe(data.resolve("themes"), category.isEmpty() ? "foryou" : category);
        return dir == null ? null : result("themeList", dir, page, THEMES_PAGE_SIZE, "");
    }

    /** {errorCode:0, data:{NAME:[page of the dir's items]EXTRA}}, pages from 1. */
    private String result(String name, Path dir, int page, int size, String extra) throws IOException {
        List<Path> items = itemFiles(dir);
        int from = (int) Math.max(0, Math.min((long) (page - 1) * size, items.size()));
        int to = (int) Math.min(items.size(), (long) from + size);
        StringBuilder out = new StringBuilder("{\"errorCode\":0,\"errorMsg\":\"\",\"data\":{\"").append(name).append("\":[");
        for (int i = from; i < to; i++) {
            out.append(i > from ? "," : "").append(read(items.get(i)).trim());
        }
        return out.append("]").append(extra).append("}}").toString();
    }

    private static List<Path> itemFiles(Path dir) throws IOException {
        List<Path> files = new ArrayList<>();
        if (Files.isDirectory(dir)) {
            try (Stream<Path> list = Files.list(dir)) {
                list.filter(p -> p.toString().endsWith(".json")).sorted().forEach(files::add);
            }
        }
        return files;
    }

    /** The file under root with that relative name, or null if the name leaves root. */
    private static Path safe(Path root, String name) {
        Path file = root.resolve(name).normalize();
        return file.startsWith(root.normalize()) ? file : null;
    }

    private static String read(Path file) throws IOException {
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
    }

    private static int intParam(Map<String, String> query, String name, int def) {
        try {
            return Integer.parseInt(query.getOrDefault(name, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static String contentType(Path file) {
        String name = file.getFileName().toString();
        if (name.endsWith(".png")) {
            return "image/png";
        }
        if (name.endsWith(".html")) {
            return "text/html; charset=utf-8";
        }
        if (name.endsWith(".zip")) {
            return "application/zip";
        }
        return name.endsWith(".json") ? "application/json" : "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path data = Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA);
        ContentServer server = new ContentServer(data, port).start();
        System.out.println("content server on " + server.getApiBase() + " (content.base.url), data " + data.toAbsolutePath());
    }
}
