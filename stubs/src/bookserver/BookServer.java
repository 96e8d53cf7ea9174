// Replacement for the app's book server and, over TLS, a plain stand-in for WeChat's OAuth API (a sign-in
// service, not rebuilt). The catalogue comes from stubs/catalogue.json; users, balances, shelves, purchases,
// orders, bindings and behaviour events live in memory. Every host the app names resolves here through
// -Djdk.net.hosts.file=stubs/hosts: HTTP on port 80, HTTPS (api.weixin.qq.com) on 443 with target/stub.jks.
package bookserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BookServer implements HttpHandler {
    static final String BEHAVIOR_KEY = "BEHAVIOR_KEY_PLACEHOLDER";
    private static final Gson GSON = new Gson();
    private static BookServer running;

    final JsonObject data;
    public final Map<Integer, User> users = new HashMap<>();
    public final List<Map<String, Object>> orders = new CopyOnWriteArrayList<>();
    public final List<String> events = new CopyOnWriteArrayList<>();
    private final Map<String, String> wxTokens = new HashMap<>();
    private int nextUserId = 10001;
    private byte[] image;

    public static class User {
        public int userid;
        public String nickname;
        public String headimgurl;
        public String sex;
        public String usertype = "0";
        public String openid;
        public int topUpDian;
        public String start_time;
        public final List<Integer> shelf = new ArrayList<>();
        public final List<String> bought = new ArrayList<>();
        public final Map<Integer, Integer> reading = new HashMap<>();
    }

    BookServer(JsonObject data) {
        this.data = data;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("book server on :80 and :443");
    }

    /** Starts the server once; where the ports are taken, the running one is used and null is returned. */
    public static synchronized BookServer start() throws Exception {
        if (running != null) {
            return running;
        }
        JsonObject data = GSON.fromJson(new InputStreamReader(new FileInputStream("stubs/catalogue.json"), StandardCharsets.UTF_8), JsonObject.class);
        BookServer server = new BookServer(data);
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            KeyStore keyStore = KeyStore.getInstance("JKS");
            keyStore.load(new FileInputStream("target/stub.jks"), "changeit".toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, "changeit".toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            for (HttpServer s : new HttpServer[]{http, https}) {
                s.createContext("/", server);
                s.setExecutor(Executors.newCachedThreadPool());
                s.start();
            }
        } catch (BindException e) {
            return null;
        }
        running = server;
        return server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> p = params(exchange);
            String path = exchange.getRequestURI().getPath();
            String action = path.substring(path.lastIndexOf('/') + 1);
            Object answer;
            synchronized (this) {
                if (path.startsWith("/img/")) {
                    send(exchange, 200, "image/png", image());
                    return;
                }
                if (path.startsWith("/text/")) {
                    String text = text(p, path.split("/"));
                    send(exchange, text == null ? 403 : 200, "text/plain; charset=utf-8", (text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                answer = path.startsWith("/sns/") ? wechat(action, p) : answer(action, p);
            }
            if (answer == null) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else {
                String body = answer instanceof String ? (String) answer : GSON.toJson(answer);
                send(exchange, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> p = new HashMap<>();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = exchange.getRequestBody().read(buf)) > 0; ) {
            body.write(buf, 0, n);
        }
        String query = exchange.getRequestURI().getRawQuery();
        for (String part : ((query == null ? "" : query) + "&" + body.toString("UTF-8")).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            }
        }
        return p;
    }

    /** The app's actions, by the names its callers pass. */
    Object answer(String action, Map<String, String> p) {
        User user = users.get(toInt(p.get("userid")));
        switch (action) {
            case "Book_newuser_servlet":
                return userJson(newUser(p.get("sex")));
            case "Book_userKogin_Servlet":
                return user == null ? status("500") : userJson(user);
            case "Book_shou2_Servlet":
                return page(sections(0), p);
            case "Book_channel_Servlet":
                return page(sections(toInt(p.get("customfirstid"))), p);
            case "Book_Custom_ification": {
                JsonObject section = section(toInt(p.get("customid")));
                if (section == null) return status("500");
                List<JsonElement> batch = slice(idsToBooks(section.getAsJsonArray("books")), p);
                if (batch == null) return status("100");
                JsonObject result = sectionJson(section);
                result.add("booktext", GSON.toJsonTree(batch));
                return ok(result);
            }
            case "Book_Tuijian_Servlet": {
                List<Map<String, Object>> banner = new ArrayList<>();
                for (JsonElement id : data.getAsJsonArray("banner")) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("bookId", id.getAsInt());
                    item.put("tuijianUrl", "http://cdn.bookapp.example/img/banner" + id.getAsInt() + ".png");
                    banner.add(item);
                }
                return ok(banner);
            }
            case "Book_booksparti_Servlet":
                return details(user, book(toInt(p.get("bookid"))));
            case "Book_like_Servlet":
                return page(books(0, 0, false), p);
            case "Book_bookrack_Servlet": {
                int bookid = toInt(p.get("bookid"));
                if (user == null || book(bookid) == null) return status("500");
                user.shelf.remove(Integer.valueOf(bookid));
                if ("0".equals(p.get("type"))) user.shelf.add(bookid);
                Map<String, Object> r = status("000");
                r.put("bookbookcase", user.shelf.contains(bookid) ? 0 : 1);
                return r;
            }
            case "readcontent":
                return read(user, book(toInt(p.get("bookid"))), toInt(p.get("chapterid")), p.get("type"));
            case "Book_catalogue_Servlet": {
                JsonObject book = book(toInt(p.get("bookid")));
                if (book == null) return status("500");
                List<Map<String, Object>> chapters = new ArrayList<>();
                JsonArray list = book.getAsJsonArray("chapters");
                for (int i = 0; i < list.size(); i++) {
                    Map<String, Object> c = new LinkedHashMap<>();
                    c.put("chapterid", String.valueOf(i + 1));
                    c.put("chapterName", list.get(i).getAsJsonObject().get("name").getAsString());
                    chapters.add(c);
                }
                return ok(chapters);
            }
            case "book_jifeipage":
                return ok(data.get("charges"));
            case "Book_xiaoshuo_pay": {
                if (user == null) return status("500");
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("orderid", "ZY" + (orders.size() + 1));
                order.put("userid", user.userid);
                order.put("fee", toInt(p.get("fee")));
                order.put("paytype", p.get("paytype"));
                order.put("time", now());
                order.put("state", "未支付");
                orders.add(order);
                return "orderid=" + order.get("orderid") + "&fee=" + order.get("fee") + "&paytype=" + p.get("paytype");
            }
            case "Book_monylist_Servlet": {
                List<Map<String, Object>> mine = new ArrayList<>();
                for (Map<String, Object> order : orders) {
                    if (user != null && order.get("userid").equals(user.userid)) mine.add(order);
                }
                return ok(mine);
            }
            case "Book_switch_app_servlet": {
                JsonObject r = data.getAsJsonObject("miniprogram").deepCopy();
                r.addProperty("status", "000");
                return r;
            }
            case "Book_userbinding_servlet":
                return bind(user, p);
            case "Book_classify_Servlet": {
                JsonElement categories = data.getAsJsonObject("classify").get(String.valueOf(p.get("classid")));
                return categories == null ? status("500") : ok(categories);
            }
            case "Book_classifybooks_Servlet":
                return page(books(0, toInt(p.get("twoclassid")), false), p);
            case "Book_bangdan_Servlet":
                return page(books(toInt(p.get("customfirstid")), 0, true), p);
            case "Book_search_Servlet":
                return search(p.get("bookname"));
            case "app_user_behavior":
                if (!md5(new SimpleDateFormat("yyyyMMdd").format(new Date()) + BEHAVIOR_KEY).equals(p.get("key"))) {
                    return status("400");
                }
                events.add(p.get("json"));
                return status("000");
            default:
                return null;
        }
    }

    /** WeChat's OAuth: a token and an openid derived from the code, then the user's profile for that token. */
    Object wechat(String action, Map<String, String> p) {
        JsonObject r = new JsonObject();
        // Unlike WeChat's access_token call, which requires the app's appid and secret and accepts
        // each code once, this stub ignores those parameters and derives the openid from the code
        // alone, so the same code may be sent any number of times and always gives the same
        // openid.
        if ("access_token".equals(action) && p.get("code") != null && !p.get("code").isEmpty()) {
            String openid = "o" + md5("openid" + p.get("code")).substring(0, 20);
            String token = md5("token" + p.get("code") + System.nanoTime());
            wxTokens.put(token, openid);
            r.addProperty("access_token", token);
            // Tokens are never removed from wxTokens here, so one keeps working past the 7200
            // seconds announced, unlike WeChat's access tokens, which expire.
            r.addProperty("expires_in", 7200);
            r.addProperty("refresh_token", md5("refresh" + token));
            r.addProperty("openid", openid);
            r.addProperty("scope", "snsapi_userinfo");
        } else if ("userinfo".equals(action) && p.get("openid") != null && p.get("openid").equals(wxTokens.get(p.get("access_token")))) {
            String openid = p.get("openid");
            r.addProperty("openid", openid);
            // Every openid gets the same sex, province and city and a nickname built from the
            // openid, whereas WeChat's userinfo returns the account's own profile.
            r.addProperty("nickname", "微信用户" + openid.substring(1, 5));
            r.addProperty("sex", 1);
            r.addProperty("province", "广东");
            r.addProperty("city", "深圳");
            r.addProperty("headimgurl", "http://cdn.bookapp.example/img/wx" + openid + ".png");
            r.addProperty("unionid", "u" + openid.substring(1));
        } else {
            r.addProperty("errcode", 40001);
            r.addProperty("errmsg", "invalid credential");
        }
        return r;
    }

    private User newUser(String sex) {
        User user = new User();
        user.userid = nextUserId++;
        user.nickname = "书友" + user.userid;
        user.headimgurl = "http://cdn.bookapp.example/img/user.png";
        user.sex = sex;
        user.topUpDian = data.get("startBalance").getAsInt();
        user.start_time = now();
        users.put(user.userid, user);
        return user;
    }

    private Map<String, Object> userJson(User user) {
        Map<String, Object> r = status("000");
        r.put("userid", user.userid);
        r.put("nickname", user.nickname);
        r.put("headimgurl", user.headimgurl);
        r.put("fee", 0);
        r.put("topUpDian", user.topUpDian);
        r.put("start_time", user.start_time);
        r.put("usertype", user.usertype);
        return r;
    }

    /** 101: the openid is another account's (that account is answered); 102: it now binds this one. */
    private Object bind(User user, Map<String, String> p) {
        if (user == null) return status("500");
        for (User other : users.values()) {
            if (other != user && p.get("openid").equals(other.openid)) {
                Map<String, Object> r = userJson(other);
                r.put("binding_type", 101);
                return r;
            }
        }
        user.openid = p.get("openid");
        user.usertype = "1";
        user.nickname = p.get("nickname");
        user.headimgurl = p.get("headimgurl");
        Map<String, Object> r = userJson(user);
        r.put("binding_type", 102);
        return r;
    }

    private Object details(User user, JsonObject book) {
        if (user == null || book == null) return status("500");
        int bookid = book.get("bookId").getAsInt();
        JsonArray chapters = book.getAsJsonArray("chapters");
        JsonObject r = bookJson(book);
        r.addProperty("bookid", bookid);
        r.addProperty("serialStatus", book.get("serialStatus").getAsString());
        r.addProperty("read_status", user.reading.containsKey(bookid) ? "1" : "0");
        r.addProperty("firstChapterId", user.reading.containsKey(bookid) ? user.reading.get(bookid) : 1);
        r.addProperty("bookbookcase", user.shelf.contains(bookid) ? 0 : 1);
        r.addProperty("updateChapterName", chapters.get(chapters.size() - 1).getAsJsonObject().get("name").getAsString());
        return ok(r);
    }

    /**
     * 000: a free or bought chapter, with its text's address; 101: the balance is below the price;
     * 200: a priced chapter not bought yet, with a hint, unless type is 1, which buys it.
     */
    private Object read(User user, JsonObject book, int chapterid, String type) {
        JsonObject chapter = chapter(book, chapterid);
        if (user == null || chapter == null) {
            return status("500");
        }
        int bookid = book.get("bookId").getAsInt();
        int price = chapter.get("price").getAsInt();
        String key = bookid + ":" + chapterid;
        String status = "000";
        if (price > 0 && !user.bought.contains(key)) {
            if (user.topUpDian < price) {
                status = "101";
            } else if (!"1".equals(type)) {
                status = "200";
            } else {
                user.topUpDian -= price;
                user.bought.add(key);
            }
        }
        Map<String, Object> r = status(status);
        if ("101".equals(status)) return r;
        if ("200".equals(status)) r.put("hint", "本章需要" + price + "看点，当前余额" + user.topUpDian + "看点，是否购买？");
        else r.put("content", "http://books.example/text/" + bookid + "/" + chapterid + "?userid=" + user.userid);
        r.put("chapterid", String.valueOf(chapterid));
        r.put("chapterName", chapter.get("name").getAsString());
        r.put("price", price);
        r.put("up", String.valueOf(chapterid - 1));
        r.put("down", String.valueOf(chapterid < book.getAsJsonArray("chapters").size() ? chapterid + 1 : 0));
        if ("000".equals(status)) user.reading.put(bookid, chapterid);
        return r;
    }

    /** A chapter's text, for a free chapter or one the user bought. */
    private String text(Map<String, String> p, String[] parts) {
        JsonObject book = parts.length == 4 ? book(toInt(parts[2])) : null;
        int chapterid = parts.length == 4 ? toInt(parts[3]) : 0;
        JsonObject chapter = chapter(book, chapterid);
        User user = users.get(toInt(p.get("userid")));
        if (chapter == null || user == null) return null;
        boolean free = chapter.get("price").getAsInt() == 0;
        return free || user.bought.contains(book.get("bookId").getAsInt() + ":" + chapterid) ? chapter.get("text").getAsString() : null;
    }

    /** Chapter chapterid (from 1) of the book, or null. */
    private static JsonObject chapter(JsonObject book, int chapterid) {
        JsonArray chapters = book == null ? null : book.getAsJsonArray("chapters");
        return chapters == null || chapterid < 1 || chapterid > chapters.size() ? null : chapters.get(chapterid - 1).getAsJsonObject();
    }

    private Object search(String keyword) {
        List<Map<String, Object>> result = new ArrayList<>();
        List<JsonElement> matches = new ArrayList<>();
        for (JsonElement book : books(0, 0, false)) {
            if (keyword != null && !keyword.isEmpty() && book.getAsJsonObject().get("bookName").getAsString().contains(keyword)) {
                matches.add(book);
            }
        }
        if (!matches.isEmpty()) result.add(searchSection(1, matches));
        result.add(searchSection(2, books(0, 0, true).subList(0, 4)));
        return ok(result);
    }

    private static Map<String, Object> searchSection(int type, List<JsonElement> books) {
        Map<String, Object> section = new LinkedHashMap<>();
        section.put("type", type);
        section.put("section", books);
        return section;
    }

    /** Books as the app's BooktextBean, of a channel and a category (0: any), by catalogue order or clicks. */
    private List<JsonElement> books(int channel, int twoclassid, boolean byClicks) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("books")) {
            JsonObject book = e.getAsJsonObject();
            if ((channel == 0 || book.get("channel").getAsInt() == channel)
                    && (twoclassid == 0 || book.get("twoclassid").getAsInt() == twoclassid)) {
                list.add(bookJson(book));
            }
        }
        if (byClicks) {
            list.sort(Comparator.comparingInt((JsonElement b) -> b.getAsJsonObject().get("totalClick").getAsInt()).reversed());
        }
        return list;
    }

    private static JsonObject bookJson(JsonObject book) {
        JsonObject b = new JsonObject();
        for (String key : new String[]{"bookId", "bookName", "authorName", "description", "totalClick"}) {
            b.add(key, book.get(key));
        }
        b.addProperty("coverUrl", "http://cdn.bookapp.example/img/cover" + book.get("bookId").getAsInt() + ".png");
        return b;
    }

    private List<JsonElement> idsToBooks(JsonArray ids) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement id : ids) {
            list.add(bookJson(book(id.getAsInt())));
        }
        return list;
    }

    /** The store sections of a channel (0: the bookstore's own), each with its first batch of books. */
    private List<JsonElement> sections(int channel) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("sections")) {
            JsonObject section = e.getAsJsonObject();
            if (section.get("channel").getAsInt() == channel) {
                JsonObject s = sectionJson(section);
                int size = section.get("bookType").getAsInt();
                s.add("booktext", GSON.toJsonTree(idsToBooks(section.getAsJsonArray("books")).subList(0, size)));
                list.add(s);
            }
        }
        return list;
    }

    private static JsonObject sectionJson(JsonObject section) {
        JsonObject s = new JsonObject();
        for (String key : new String[]{"customid", "customName", "style", "bookType", "change_open"}) {
            s.add(key, section.get(key));
        }
        return s;
    }

    private JsonObject section(int customid) {
        for (JsonElement e : data.getAsJsonArray("sections")) {
            if (e.getAsJsonObject().get("customid").getAsInt() == customid) return e.getAsJsonObject();
        }
        return null;
    }

    JsonObject book(int bookId) {
        for (JsonElement e : data.getAsJsonArray("books")) {
            if (e.getAsJsonObject().get("bookId").getAsInt() == bookId) return e.getAsJsonObject();
        }
        return null;
    }

    /** Page pageNumber (from 1) of pageSize items, or status 100 past the end. */
    private static Object page(List<JsonElement> all, Map<String, String> p) {
        List<JsonElement> items = slice(all, p);
        return items == null ? status("100") : ok(items);
    }

    private static List<JsonElement> slice(List<JsonElement> all, Map<String, String> p) {
        int page = toInt(p.get("pageNumber"));
        int size = toInt(p.get("pageSize"));
        int from = (page - 1) * size;
        if (page < 1 || size < 1 || from >= all.size()) return null;
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    private static Map<String, Object> status(String status) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", status);
        return r;
    }

    private static Map<String, Object> ok(Object result) {
        Map<String, Object> r = status("000");
        r.put("result", result);
        return r;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Covers, banners and avatars: one blank placeholder picture. */
    private byte[] image() throws IOException {
        if (image == null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(new java.awt.image.BufferedImage(60, 80, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", out);
            image = out.toByteArray();
        }
        return image;
    }
}
