/*
 * Stand-in for the app's backend (the server R.string.host points at): a small HTTP server on
 * 127.0.0.1 built on the JDK's com.sun.net.httpserver and Jackson. It keeps users, packs,
 * stickers, tags, likes, collections, reports, downloads and uploaded images in memory and in a
 * data folder (db.json + image/), serves the stored images, and starts from stubs/backend/seed.json.
 * Replies use the app's envelope {"error":{"status","errorMsg","errorInfo"},"data":...} and its
 * list paging (page_key/page_value in, pageKey/pageValue/hasMore out). It also stands in for the
 * sticker CDN (R.string.sticker_cdn): /sticker_tgs/NAME serves the data folder's sticker_tgs/NAME,
 * where the seed's animations are stored as gzipped Lottie files.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;

import javax.imageio.ImageIO;

/**
 * Runs an in-process HTTP test backend. Every request passes through handle, which parses query
 * and form parameters and serves image files, sticker files and HTML pages directly. Any other
 * request has its caller identified from the token or deviceId header and is dispatched on method
 * plus path by route, under a lock on the server. Records live in one Jackson tree, db, which the
 * constructor loads from db.json or builds from the seed, and the write handlers change it and
 * then call save to rewrite db.json. Handlers throw AppError to refuse a request, which handle
 * reports as a non-zero status inside the reply envelope; an unknown route gets a plain 404 and
 * any other failure a 500.
 */
public final class BackendServer {
    private static final int PAGE_SIZE = 10;
    private static BackendServer running;

    private final ObjectMapper mapper = new ObjectMapper();
    private final HttpServer server;
    private final String base;
    private final File dbFile;
    private final File imageDir;
    private final File tgsDir;
    private ObjectNode db;

    /**
     * Starts the server on host:port (data folder: system property backend.data, default
     * target/backend-data) and returns its base URL, "http://host:port/".
     */
    public static synchronized String start(String host, int port) throws IOException {
        String wanted = "http://" + host + ":" + port + "/";
        if (running != null && running.base.equals(wanted)) {
            return running.base;
        }
        stop();
        File dataDir = new File(System.getProperty("backend.data", "target/backend-data"));
        File seed = new File(System.getProperty("backend.seed", "stubs/backend/seed.json"));
        running = new BackendServer(host, port, dataDir, seed);
        return running.base;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18086;
        System.out.println("backend at " + start("127.0.0.1", port));
    }

    private BackendServer(String host, int port, File dataDir, File seed) throws IOException {
        base = "http://" + host + ":" + port + "/";
        dbFile = new File(dataDir, "db.json");
        imageDir = new File(dataDir, "image");
        imageDir.mkdirs();
        tgsDir = new File(dataDir, "sticker_tgs");
        if (dbFile.isFile()) {
            db = (ObjectNode) mapper.readTree(dbFile);
        } else {
            seed((ObjectNode) mapper.readTree(seed));
        }
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    // ---------------------------------------------------------------- seed and storage

    private void seed(ObjectNode seed) throws IOException {
        db = mapper.createObjectNode();
        db.put("seq", 0);
        for (String name : new String[]{"users", "logins", "tokens", "memes", "stickers", "images", "likes",
                "collects", "downloads", "mattings", "devices"}) {
            db.putObject(name);
        }
        for (String name : new String[]{"reports", "events", "feedback", "banners"}) {
            db.putArray(name);
        }
        db.set("config", seed.get("config"));
        db.set("tags", seed.get("tags"));
        List<String> packIds = new ArrayList<>();
        for (JsonNode pack : seed.get("packs")) {
            ObjectNode meme = newMeme("system");
            meme.put("name", pack.get("name").asText());
            meme.put("author", pack.get("author").asText());
            meme.put("animated", pack.get("animated").asInt());
            meme.set("tags", pack.get("tags"));
            meme.put("trayPath", storeImage(solidPng(pack.get("tray").asText(), 96, 96), "png"));
            for (JsonNode colour : pack.get("stickers")) {
                ObjectNode sticker = newSticker("system", meme.get("id").asText());
                sticker.put("imagePath", storeImage(solidPng(colour.asText(), 512, 512), "png"));
                sticker.put("animated", meme.get("animated").asInt());
                ((ArrayNode) meme.get("stickers")).add(sticker.get("id").asText());
            }
            packIds.add(meme.get("id").asText());
        }
        for (JsonNode banner : seed.get("banners")) {
            ObjectNode b = ((ArrayNode) db.get("banners")).addObject();
            b.put("imagePath", storeImage(solidPng(banner.get("color").asText(), 400, 100), "png"));
            b.put("shareId", memes().get(packIds.get(banner.get("pack").asInt())).get("shareId").asText());
        }
        tgsDir.mkdirs();
        for (Map.Entry<String, JsonNode> animation : seed.path("animations").properties()) {
            try (OutputStream out = new GZIPOutputStream(new FileOutputStream(new File(tgsDir, animation.getKey() + ".tgs")))) {
                out.write(mapper.writeValueAsBytes(animation.getValue()));
            }
        }
        save();
    }

    private byte[] solidPng(String colour, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        int rgb = Color.decode(colour).getRGB();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Stores the bytes under their MD5 and returns the path the app keeps (e.g. "ab12....png"). */
    private String storeImage(byte[] bytes, String ext) throws IOException {
        String path = md5(bytes) + "." + ext;
        Files.write(new File(imageDir, path).toPath(), bytes);
        ObjectNode info = ((ObjectNode) db.get("images")).putObject(path);
        info.put("size", bytes.length);
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
            info.put("width", image == null ? 0 : image.getWidth());
            info.put("height", image == null ? 0 : image.getHeight());
        } catch (IOException e) {
            info.put("width", 0);
            info.put("height", 0);
        }
        return path;
    }

    private static String md5(byte[] bytes) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // Written whole, then moved over db.json, so a reader never sees a half-written file.
    private void save() throws IOException {
        File next = new File(dbFile.getPath() + ".tmp");
        mapper.writerWithDefaultPrettyPrinter().writeValue(next, db);
        Files.move(next.toPath(), dbFile.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    private String nextId() {
        long id = db.get("seq").asLong() + 1;
        db.put("seq", id);
        return String.valueOf(id);
    }

    private ObjectNode memes() {
        return (ObjectNode) db.get("memes");
    }

    private ObjectNode stickers() {
        return (ObjectNode) db.get("stickers");
    }

    private ObjectNode newMeme(String uId) {
        String id = nextId();
        ObjectNode meme = memes().putObject(id);
        meme.put("id", id);
        meme.put("uId", uId);
        meme.put("shareId", Long.toString(Long.parseLong(id) * 7919 + 46656, 36));
        meme.put("formatVersion", 1);
        meme.put("animated", 0);
        meme.put("locked", 0);
        meme.put("isWhitelisted", false);
        meme.putArray("tags");
        meme.putArray("stickers");
        meme.put("deleted", false);
        meme.put("createTime", System.currentTimeMillis());
        meme.put("updateTime", System.currentTimeMillis());
        return meme;
    }

    private ObjectNode newSticker(String uId, String pId) {
        String id = nextId();
        ObjectNode sticker = stickers().putObject(id);
        sticker.put("id", id);
        sticker.put("uId", uId);
        sticker.put("pId", pId);
        sticker.put("animated", 0);
        sticker.put("createTime", System.currentTimeMillis());
        sticker.put("updateTime", System.currentTimeMillis());
        return sticker;
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private static final class Request {
        String method;
        String path;
        Map<String, String> query = new HashMap<>();
        Map<String, String> form = new HashMap<>();
        byte[] body;
        String contentType;
        String user;

        String param(String name) {
            String value = form.get(name);
            return value != null ? value : query.get(name);
        }
    }

    private static final class AppError extends Exception {
        final int status;

        AppError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            Request request = new Request();
            request.method = exchange.getRequestMethod();
            request.path = exchange.getRequestURI().getPath();
            parseForm(exchange.getRequestURI().getRawQuery(), request.query);
            request.body = exchange.getRequestBody().readAllBytes();
            request.contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (request.contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(request.body, StandardCharsets.UTF_8), request.form);
            }
            if (request.path.startsWith("/image/")) {
                serveImage(exchange, request.path.substring("/image/".length()));
                return;
            }
            if (request.path.startsWith("/sticker_tgs/")) {
                serveFile(exchange, tgsDir, request.path.substring("/sticker_tgs/".length()), "application/x-tgsticker");
                return;
            }
            if (request.path.startsWith("/share/") || request.path.equals("/privacy") || request.path.equals("/terms")) {
                synchronized (this) {
                    sendPage(exchange, page(request.path));
                }
                return;
            }
            Object data;
            int status = 0;
            String message = "";
            try {
                synchronized (this) {
                    request.user = identify(exchange, request);
                    data = route(request);
                }
                if (data == NOT_FOUND) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
            } catch (AppError e) {
                data = null;
                status = e.status;
                message = e.getMessage();
            }
            if (request.path.equals("/api/")) {
                send(exchange, 200, "application/json", mapper.writeValueAsBytes(data));
                return;
            }
            ObjectNode envelope = mapper.createObjectNode();
            ObjectNode error = envelope.putObject("error");
            error.put("status", status);
            error.put("errorMsg", message);
            error.put("errorInfo", "");
            envelope.set("data", mapper.valueToTree(data));
            send(exchange, 200, "application/json; charset=utf-8", mapper.writeValueAsBytes(envelope));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static final Object NOT_FOUND = new Object();

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(name, value);
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void serveImage(HttpExchange exchange, String path) throws IOException {
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        serveFile(exchange, imageDir, path, ext.equals("json") ? "application/json" : "image/" + (ext.equals("jpg") ? "jpeg" : ext));
    }

    /** One file of a data folder (the images, or the sticker CDN's gzipped Lottie files in sticker_tgs). */
    private void serveFile(HttpExchange exchange, File dir, String name, String type) throws IOException {
        File file = new File(dir, name);
        if (name.contains("/") || name.contains("..") || !file.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, type, Files.readAllBytes(file.toPath()));
    }

    private void sendPage(HttpExchange exchange, String html) throws IOException {
        if (html == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "text/html; charset=utf-8",
                ("<!DOCTYPE html><html><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private String page(String path) {
        if (path.equals("/privacy")) {
            return "<h1>Privacy policy</h1><p>This test server keeps what the app sends in its data folder.</p>";
        }
        if (path.equals("/terms")) {
            return "<h1>Terms and conditions</h1><p>This test server is for local runs only.</p>";
        }
        ObjectNode meme = byShareId(path.substring("/share/".length()));
        if (meme == null) {
            return null;
        }
        StringBuilder html = new StringBuilder("<h1>").append(escape(meme.get("name").asText())).append("</h1>");
        for (JsonNode id : meme.get("stickers")) {
            JsonNode sticker = stickers().get(id.asText());
            if (sticker != null && sticker.hasNonNull("imagePath")) {
                html.append("<img width=\"96\" src=\"").append(base).append("image/")
                        .append(sticker.get("imagePath").asText()).append("\">");
            }
        }
        return html.toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A logged-in user by the token header, else a guest by device id. */
    private String identify(HttpExchange exchange, Request request) {
        String token = exchange.getRequestHeaders().getFirst("token");
        if (token != null && db.get("tokens").has(token)) {
            return db.get("tokens").get(token).asText();
        }
        String device = exchange.getRequestHeaders().getFirst("deviceId");
        return "guest:" + (device == null ? request.query.getOrDefault("uId", "GUEST") : device);
    }

    private Object route(Request r) throws Exception {
        switch (r.method + " " + r.path) {
            case "GET /meme/hot":
                return memeList(hot(false), r, true);
            case "GET /meme/anim_hot":
                return memeList(hot(true), r, false);
            case "GET /meme/tag":
                return tagList(r);
            case "GET /meme/tags":
                return page(listOf(db.get("tags")), r);
            case "GET /meme/search":
                return page(out(search(r.param("keywords")), r.user), r);
            case "GET /meme/collect_list":
                return page(out(collected(r.user), r.user), r);
            case "GET /meme/detail_short":
                return memeOut(existing(byShareId(r.param("shortId"))), r.user);
            case "POST /meme/like":
                return toggle("likes", r, true);
            case "POST /meme/cancel_like":
                return toggle("likes", r, false);
            case "POST /meme/collect":
                return toggle("collects", r, true);
            case "POST /meme/cancel_collect":
                return toggle("collects", r, false);
            case "POST /meme/report":
                return report(r);
            case "POST /meme/download":
                return download(r);
            case "POST /meme/delete":
                return delete(r);
            case "POST /meme/add":
                return saveMeme(r, true);
            case "POST /meme/update":
                return saveMeme(r, false);
            case "POST /sticker/add":
                return saveSticker(r, true);
            case "POST /sticker/update":
                return saveSticker(r, false);
            case "POST /upload/image":
                return upload(r);
            case "POST /account/login":
                return login(r);
            case "POST /account/logout":
                return logout(r);
            case "POST /app/config":
                return config(r);
            case "POST /matting/submit":
            case "POST /matting/update":
                return matting(r);
            case "POST /statistics/report":
                return statistics(r);
            case "POST /feedback/add":
                return feedback(r);
            case "GET /api/":
                return imageSearch(r);
            default:
                return NOT_FOUND;
        }
    }

    // ---------------------------------------------------------------- lists

    private List<ObjectNode> liveMemes() {
        List<ObjectNode> list = new ArrayList<>();
        memes().forEach(node -> {
            if (!node.get("deleted").asBoolean()) {
                list.add((ObjectNode) node);
            }
        });
        return list;
    }

    private int count(String table, String memeId) {
        int n = 0;
        for (JsonNode set : db.get(table)) {
            for (JsonNode id : set) {
                if (id.asText().equals(memeId)) {
                    n++;
                }
            }
        }
        return n;
    }

    private boolean has(String table, String user, String memeId) {
        JsonNode set = db.get(table).get(user);
        if (set != null) {
            for (JsonNode id : set) {
                if (id.asText().equals(memeId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Ordered by likes and downloads, most first; equal scores keep the older pack first. */
    private List<ObjectNode> hot(boolean animatedOnly) {
        List<ObjectNode> list = new ArrayList<>();
        for (ObjectNode meme : liveMemes()) {
            if ((!animatedOnly || meme.get("animated").asInt() != 0) && meme.get("stickers").size() > 0) {
                list.add(meme);
            }
        }
        list.sort(Comparator.comparingLong((ObjectNode m) -> -score(m)).thenComparingLong(m -> m.get("id").asLong()));
        return list;
    }

    private long score(ObjectNode meme) {
        String id = meme.get("id").asText();
        return 2L * count("likes", id) + db.get("downloads").path(id).asLong();
    }

    private List<ObjectNode> search(String keywords) {
        List<String> words = new ArrayList<>();
        for (String word : (keywords == null ? "" : keywords).toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        Map<ObjectNode, Integer> hits = new HashMap<>();
        for (ObjectNode meme : liveMemes()) {
            StringBuilder text = new StringBuilder(meme.path("name").asText()).append(' ');
            for (JsonNode tid : meme.get("tags")) {
                text.append(tagName(tid.asText())).append(' ');
            }
            Set<String> own = new LinkedHashSet<>(Arrays.asList(text.toString().toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")));
            int matched = 0;
            for (String word : words) {
                for (String w : own) {
                    if (w.startsWith(word)) {
                        matched++;
                        break;
                    }
                }
            }
            if (matched > 0) {
                hits.put(meme, matched);
            }
        }
        List<ObjectNode> list = new ArrayList<>(hits.keySet());
        list.sort(Comparator.comparingInt((ObjectNode m) -> -hits.get(m)).thenComparingLong(m -> m.get("id").asLong()));
        return list;
    }

    private String tagName(String tid) {
        for (JsonNode tag : db.get("tags")) {
            if (tag.get("id").asText().equals(tid)) {
                return tag.get("name").asText();
            }
        }
        return "";
    }

    private List<ObjectNode> collected(String user) {
        List<ObjectNode> list = new ArrayList<>();
        JsonNode ids = db.get("collects").get(user);
        if (ids != null) {
            for (int i = ids.size() - 1; i >= 0; i--) {
                ObjectNode meme = (ObjectNode) memes().get(ids.get(i).asText());
                if (meme != null && !meme.get("deleted").asBoolean()) {
                    list.add(meme);
                }
            }
        }
        return list;
    }

    private Object tagList(Request r) throws AppError {
        String tid = r.param("tid");
        String name = tagName(String.valueOf(tid));
        if (name.isEmpty()) {
            throw new AppError(1, "No such tag");
        }
        List<ObjectNode> list = new ArrayList<>();
        for (ObjectNode meme : hot(false)) {
            for (JsonNode t : meme.get("tags")) {
                if (t.asText().equals(tid)) {
                    list.add(meme);
                    break;
                }
            }
        }
        ObjectNode page = memeList(list, r, false);
        page.putObject("tag").put("id", tid).put("name", name);
        return page;
    }

    private ObjectNode memeList(List<ObjectNode> memes, Request r, boolean banners) {
        ObjectNode page = page(out(memes, r.user), r);
        String from = r.param("page_value");
        if (banners && (from == null || from.isEmpty() || from.equals("0"))) {
            ObjectNode bannerList = page.putObject("bannerList");
            ArrayNode list = bannerList.putArray("list");
            for (JsonNode b : db.get("banners")) {
                list.addObject().put("imageUrl", base + "image/" + b.get("imagePath").asText())
                        .put("jumpUrl", base + "share/" + b.get("shareId").asText()).put("type", 0);
            }
            bannerList.put("ratio", "H,4:1");
        }
        return page;
    }

    private List<ObjectNode> listOf(JsonNode array) {
        List<ObjectNode> list = new ArrayList<>();
        array.forEach(node -> list.add((ObjectNode) node));
        return list;
    }

    private List<ObjectNode> out(List<ObjectNode> memes, String user) {
        List<ObjectNode> list = new ArrayList<>();
        for (ObjectNode meme : memes) {
            list.add(memeOut(meme, user));
        }
        return list;
    }

    /** One page from page_value (an offset) on; pageValue of the reply is where the next begins. */
    private ObjectNode page(List<ObjectNode> items, Request r) {
        int offset = 0;
        try {
            offset = "offset".equals(r.param("page_key")) ? Integer.parseInt(r.param("page_value")) : 0;
        } catch (NumberFormatException ignored) {
        }
        offset = Math.max(0, Math.min(offset, items.size()));
        int end = Math.min(items.size(), offset + PAGE_SIZE);
        ObjectNode page = mapper.createObjectNode();
        page.put("hasMore", end < items.size());
        page.put("canRefresh", true);
        ArrayNode data = page.putArray("data");
        items.subList(offset, end).forEach(data::add);
        page.put("pageKey", "offset");
        page.put("pageValue", String.valueOf(end));
        return page;
    }

    private ObjectNode memeOut(ObjectNode meme, String user) {
        String id = meme.get("id").asText();
        ObjectNode out = mapper.createObjectNode();
        for (String field : new String[]{"id", "uId", "name", "author", "shareId", "trayPath", "animated", "locked",
                "formatVersion", "isWhitelisted", "createTime", "updateTime"}) {
            if (meme.has(field)) {
                out.set(field, meme.get(field));
            }
        }
        if (meme.hasNonNull("trayPath")) {
            out.put("trayUrl", base + "image/" + meme.get("trayPath").asText());
        }
        ArrayNode stickers = out.putArray("stickers");
        for (JsonNode sid : meme.get("stickers")) {
            JsonNode sticker = stickers().get(sid.asText());
            if (sticker != null) {
                stickers.add(stickerOut((ObjectNode) sticker));
            }
        }
        out.put("has_collected", has("collects", user, id));
        out.put("like_type", has("likes", user, id) ? 1 : 0);
        out.put("like_num", count("likes", id));
        out.put("collecte_num", count("collects", id));
        return out;
    }

    private ObjectNode stickerOut(ObjectNode sticker) {
        ObjectNode out = sticker.deepCopy();
        if (sticker.hasNonNull("imagePath")) {
            out.put("imageUrl", base + "image/" + sticker.get("imagePath").asText());
        }
        return out;
    }

    private ObjectNode byShareId(String shareId) {
        for (ObjectNode meme : liveMemes()) {
            if (meme.get("shareId").asText().equals(shareId)) {
                return meme;
            }
        }
        return null;
    }

    private static ObjectNode existing(ObjectNode meme) throws AppError {
        if (meme == null) {
            throw new AppError(1, "This pack does not exist");
        }
        return meme;
    }

    // ---------------------------------------------------------------- writes

    private ObjectNode memeById(String id) throws AppError {
        JsonNode meme = id == null ? null : memes().get(id);
        if (meme == null || meme.get("deleted").asBoolean()) {
            throw new AppError(1, "This pack does not exist");
        }
        return (ObjectNode) meme;
    }

    private Object toggle(String table, Request r, boolean on) throws Exception {
        String id = memeById(r.param("id")).get("id").asText();
        ArrayNode set = ((ObjectNode) db.get(table)).withArray(r.user);
        for (int i = set.size() - 1; i >= 0; i--) {
            if (set.get(i).asText().equals(id)) {
                set.remove(i);
            }
        }
        if (on) {
            set.add(id);
        }
        save();
        return memeOut(memes().get(id) == null ? null : (ObjectNode) memes().get(id), r.user);
    }

    private Object report(Request r) throws Exception {
        ObjectNode meme = memeById(r.param("id"));
        String reason = r.param("reason");
        if (reason == null || reason.isBlank()) {
            throw new AppError(1, "Please give a reason");
        }
        ObjectNode report = ((ArrayNode) db.get("reports")).addObject();
        report.put("id", meme.get("id").asText());
        report.put("reason", reason);
        report.put("uId", r.user);
        report.put("time", System.currentTimeMillis());
        save();
        return null;
    }

    private Object download(Request r) throws Exception {
        String id = r.param("id");
        if (!"LOCAL".equals(id)) {
            id = memeById(id).get("id").asText();
        }
        ObjectNode downloads = (ObjectNode) db.get("downloads");
        downloads.put(id, downloads.path(id).asLong() + 1);
        save();
        return null;
    }

    private Object delete(Request r) throws Exception {
        ObjectNode meme = memeById(r.param("id"));
        if (!meme.get("uId").asText().equals(r.user)) {
            throw new AppError(3, "Only the author can delete this pack");
        }
        meme.put("deleted", true);
        save();
        return null;
    }

    private Object saveMeme(Request r, boolean add) throws Exception {
        JsonNode body = mapper.readTree(r.body);
        ObjectNode meme;
        if (add) {
            meme = newMeme(r.user);
        } else {
            meme = memeById(body.path("id").asText(null));
            if (!meme.get("uId").asText().equals(r.user)) {
                throw new AppError(3, "Only the author can change this pack");
            }
        }
        for (String field : new String[]{"name", "author", "trayPath", "animated", "isWhitelisted", "formatVersion"}) {
            if (body.hasNonNull(field)) {
                meme.set(field, body.get(field));
            }
        }
        if (body.has("stickers") && body.get("stickers").isArray()) {
            ArrayNode ids = meme.putArray("stickers");
            for (JsonNode s : body.get("stickers")) {
                JsonNode known = s.hasNonNull("id") ? stickers().get(s.get("id").asText()) : null;
                ObjectNode sticker = known != null ? (ObjectNode) known : newSticker(r.user, meme.get("id").asText());
                copySticker(s, sticker);
                sticker.put("pId", meme.get("id").asText());
                ids.add(sticker.get("id").asText());
            }
        }
        meme.put("updateTime", System.currentTimeMillis());
        save();
        return memeOut(meme, r.user);
    }

    private static void copySticker(JsonNode from, ObjectNode to) {
        for (String field : new String[]{"imagePath", "animated", "size", "parentId", "parentSid", "formatVersion"}) {
            if (from.hasNonNull(field)) {
                to.set(field, from.get(field));
            }
        }
        to.put("updateTime", System.currentTimeMillis());
    }

    private Object saveSticker(Request r, boolean add) throws Exception {
        JsonNode body = mapper.readTree(r.body);
        String pId = body.path("pId").asText(null);
        // A copy still names the pack it came from: it joins a pack here only when that pack is the
        // user's, and /meme/add and /meme/update, which check the pack's author, write the rest.
        if (pId != null && !memes().path(pId).path("uId").asText().equals(r.user)) {
            pId = null;
        }
        ObjectNode sticker;
        if (add) {
            sticker = newSticker(r.user, pId);
        } else {
            JsonNode known = stickers().get(body.path("id").asText(""));
            if (known == null) {
                throw new AppError(1, "This sticker does not exist");
            }
            sticker = (ObjectNode) known;
            if (!sticker.get("uId").asText().equals(r.user)) {
                throw new AppError(3, "Only the author can change this sticker");
            }
        }
        copySticker(body, sticker);
        if (pId != null && memes().has(pId)) {
            sticker.put("pId", pId);
            ArrayNode ids = (ArrayNode) memes().get(pId).get("stickers");
            boolean linked = false;
            for (JsonNode id : ids) {
                linked |= id.asText().equals(sticker.get("id").asText());
            }
            if (!linked) {
                ids.add(sticker.get("id").asText());
            }
        }
        save();
        return stickerOut(sticker);
    }

    private Object upload(Request r) throws Exception {
        Map<String, byte[]> parts = new HashMap<>();
        Map<String, String> names = new HashMap<>();
        String boundary = r.contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        if (!r.contentType.startsWith("multipart/") || boundary.equals(r.contentType)) {
            throw new AppError(1, "Expected a multipart upload");
        }
        multipart(r.body, boundary, parts, names);
        byte[] file = parts.get("file");
        if (file == null || file.length == 0) {
            throw new AppError(1, "No file");
        }
        String md5 = r.param("md5") != null ? r.param("md5") : text(parts.get("md5"));
        if (md5 != null && !md5.equalsIgnoreCase(md5(file))) {
            throw new AppError(1, "The file does not match its md5");
        }
        String limit = r.param("limit") != null ? r.param("limit") : text(parts.get("limit"));
        if (limit != null && Integer.parseInt(limit) > 0 && file.length > Integer.parseInt(limit) * 1024L) {
            throw new AppError(2, "The file is larger than " + limit + " KB");
        }
        String fileName = names.getOrDefault("file", "file.bin");
        String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.') + 1) : "bin";
        ext = ext.replaceAll("[^A-Za-z0-9]", "").toLowerCase(Locale.ROOT);
        ObjectNode result = mapper.createObjectNode();
        result.put("path", storeImage(file, ext.isEmpty() || ext.equals("null") ? "bin" : ext));
        save();
        return result;
    }

    private static String text(byte[] bytes) {
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8).replace("\"", "").trim();
    }

    private static void multipart(byte[] body, String boundary, Map<String, byte[]> parts, Map<String, String> names) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd > 0 && headersEnd < next) {
                String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
                String name = headers.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
                if (headers.contains("filename=\"")) {
                    names.put(name, headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
                }
                parts.put(name, Arrays.copyOfRange(body, headersEnd + 4, next - 2));
            }
            start = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private Object login(Request r) throws Exception {
        String type = String.valueOf(r.param("loginType"));
        String account = r.param("loginAccount");
        JsonNode claims = tokenClaims(account);
        if (claims == null) {
            throw new AppError(1, "Login fail");
        }
        String key = type + ":" + claims.get("sub").asText();
        ObjectNode logins = (ObjectNode) db.get("logins");
        boolean isNew = !logins.has(key);
        String uId;
        if (isNew) {
            uId = "u" + nextId();
            ObjectNode user = ((ObjectNode) db.get("users")).putObject(uId);
            user.put("uId", uId);
            user.put("nick_name", claims.path("name").asText("User " + uId.substring(1)));
            user.put("sex", 0);
            user.put("status", 0);
            user.put("portrait", "");
            logins.put(key, uId);
        } else {
            uId = logins.get(key).asText();
        }
        String token = UUID.randomUUID().toString();
        ((ObjectNode) db.get("tokens")).put(token, uId);
        save();
        ObjectNode login = mapper.createObjectNode();
        login.set("user", db.get("users").get(uId));
        login.put("token", token);
        login.put("isNew", isNew);
        return login;
    }

    /**
     * The claims of a sign-in token (the sign-in stand-ins issue unsigned JWTs: header.claims.) that
     * names its subject and has not expired, else null.
     */
    private JsonNode tokenClaims(String token) {
        String[] parts = token == null ? new String[0] : token.split("\\.", -1);
        if (parts.length != 3) {
            return null;
        }
        try {
            JsonNode claims = mapper.readTree(java.util.Base64.getUrlDecoder().decode(parts[1]));
            boolean valid = claims.hasNonNull("sub") && !claims.get("sub").asText().isBlank()
                    && claims.path("exp").asLong() > System.currentTimeMillis() / 1000L;
            return valid ? claims : null;
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    private Object logout(Request r) throws Exception {
        ObjectNode tokens = (ObjectNode) db.get("tokens");
        List<String> ended = new ArrayList<>();
        tokens.fields().forEachRemaining(e -> {
            if (e.getValue().asText().equals(r.user)) {
                ended.add(e.getKey());
            }
        });
        tokens.remove(ended);
        save();
        return null;
    }

    private Object config(Request r) throws Exception {
        ObjectNode device = ((ObjectNode) db.get("devices")).putObject(r.user);
        device.put("pushToken", r.param("pushToken"));
        device.put("version", r.param("version"));
        device.set("info", r.body.length == 0 ? null : mapper.readTree(r.body));
        save();
        ObjectNode config = (ObjectNode) mapper.readTree(mapper.writeValueAsString(db.get("config")).replace("{host}", base));
        ObjectNode data = mapper.createObjectNode();
        data.set("appConfig", config);
        return data;
    }

    private Object matting(Request r) throws Exception {
        JsonNode body = mapper.readTree(r.body);
        String session = body.path("session_id").asText("");
        if (session.isEmpty()) {
            throw new AppError(1, "No session_id");
        }
        ObjectNode matting = ((ObjectNode) db.get("mattings")).putObject(session);
        matting.setAll((ObjectNode) body);
        matting.put("uId", r.user);
        save();
        return null;
    }

    private Object statistics(Request r) throws Exception {
        ArrayNode events = (ArrayNode) db.get("events");
        for (JsonNode event : mapper.readTree(r.body)) {
            ObjectNode stored = events.addObject();
            stored.setAll((ObjectNode) event);
            stored.put("uId", r.user);
        }
        save();
        return null;
    }

    private Object feedback(Request r) throws Exception {
        JsonNode body = mapper.readTree(r.body);
        if (body.path("content").asText("").isBlank() && body.path("images").size() == 0) {
            throw new AppError(1, "Empty feedback");
        }
        ObjectNode stored = ((ArrayNode) db.get("feedback")).addObject();
        stored.setAll((ObjectNode) body);
        stored.put("uId", r.user);
        stored.put("createTime", System.currentTimeMillis());
        save();
        return null;
    }

    /** Web image search in the style of a public image API: hits from the stored sticker images. */
    private Object imageSearch(Request r) {
        int perPage = 20;
        try {
            perPage = Math.max(1, Integer.parseInt(r.param("per_page")));
        } catch (NumberFormatException ignored) {
        }
        ArrayNode hits = mapper.createArrayNode();
        for (ObjectNode meme : search(r.param("q"))) {
            StringBuilder tags = new StringBuilder(meme.get("name").asText().toLowerCase(Locale.ROOT));
            for (JsonNode tid : meme.get("tags")) {
                tags.append(", ").append(tagName(tid.asText()).toLowerCase(Locale.ROOT));
            }
            for (JsonNode sid : meme.get("stickers")) {
                JsonNode sticker = stickers().get(sid.asText());
                if (sticker == null || !sticker.hasNonNull("imagePath") || hits.size() >= perPage) {
                    continue;
                }
                String path = sticker.get("imagePath").asText();
                JsonNode info = db.get("images").path(path);
                String url = base + "image/" + path;
                ObjectNode hit = hits.addObject();
                hit.put("id", sticker.get("id").asLong());
                hit.put("tags", tags.toString());
                hit.put("previewURL", url);
                hit.put("webformatURL", url);
                hit.put("largeImageURL", url);
                hit.put("imageWidth", info.path("width").asInt());
                hit.put("imageHeight", info.path("height").asInt());
                hit.put("webformatWidth", info.path("width").asInt());
                hit.put("webformatHeight", info.path("height").asInt());
            }
        }
        ObjectNode result = mapper.createObjectNode();
        result.put("total", hits.size());
        result.put("totalHits", hits.size());
        result.set("hits", hits);
        return result;
    }
}
