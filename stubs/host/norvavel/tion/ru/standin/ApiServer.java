// Stand-in for the vendor's REST API (the endpoints TionApiService names, OUTSIDE.md §1.2-1.3) and
// its articles RSS feed (§1.4): an HTTP server on 127.0.0.1 (the JDK's com.sun.net.httpserver)
// keeping users, tokens, profiles, avatars, promotions, cities and articles in memory. Every answer
// is computed from the request and that state. Point the app at it through TionApiModule's URL
// (apiUrl()) and the "articlesUrl" binding (articlesUrl()).
package norvavel.tion.ru.standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import norvavel.tion.ru.data.source.api.Urls;
import norvavel.tion.ru.utils.rssParser.Article;

public final class ApiServer implements AutoCloseable {

    private static final String API_PATH = "/wp-json/app/v1/";
    /** The app's stockWatchedDate format (utils.formatter.DateFormatter), also used for stocks. */
    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** An account as the server keeps it. */
    public static final class User {
        public final int id;
        public final String email;
        public String password;
        public String firstName;
        public String lastName;
        public String gender;
        public String age;
        public String city;
        public int bonuses;
        /** Set once the questionnaire (PUT additionalInfo) was answered. */
        public boolean infoGiven;
        public byte[] avatar;
        String avatarType;
        int avatarVersion;

        User(int id, String email, String password) {
            this.id = id;
            this.email = email;
            this.password = password;
        }
    }

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final List<Map<String, String>> stocks = new ArrayList<>();
    private final List<String[]> cities = new ArrayList<>();
    private final List<Article> articles = new ArrayList<>();
    private final List<String> resetRequests = new ArrayList<>();
    private int lastId;
    private int lastToken;

    public ApiServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String apiUrl() {
        return base() + API_PATH;
    }

    /** The feed at the path of Urls.URL_ARTICLES on this server. */
    public String articlesUrl() {
        return base() + URI.create(Urls.URL_ARTICLES).getPath();
    }

    private String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** An account as registration makes it. */
    public synchronized User addUser(String email, String password) {
        User user = new User(++lastId, email, password);
        users.put(email, user);
        return user;
    }

    public synchronized User user(String email) {
        return users.get(email);
    }

    /** The e-mail addresses a reset link was sent to, in order. */
    public synchronized List<String> resetRequests() {
        return new ArrayList<>(resetRequests);
    }

    /** The e-mail of the account a token stands for, or null once it is revoked or expired. */
    public synchronized String holder(String token) {
        User user = tokens.get(token);
        return user == null ? null : user.email;
    }

    /** Every issued token stops being accepted; the app must fetch a new one. */
    public synchronized void expireTokens() {
        tokens.clear();
    }

    public synchronized void addStock(String icon, String title, String description,
                                      Date published, String targetUrl) {
        Map<String, String> stock = new LinkedHashMap<>();
        stock.put("icon", icon);
        stock.put("title", title);
        stock.put("description", description);
        stock.put("publicationDate", new SimpleDateFormat(DATE_PATTERN, Locale.US).format(published));
        stock.put("targetUrl", targetUrl);
        stocks.add(stock);
    }

    public synchronized void addCity(String city, String region) {
        cities.add(new String[]{city, region});
    }

    public synchronized void addArticle(Article article) {
        articles.add(article);
    }

    @Override
    public void close() {
        http.stop(0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.equals(URI.create(Urls.URL_ARTICLES).getPath())) {
                send(ex, 200, "application/rss+xml; charset=UTF-8", feed().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/avatars/")) {
                avatar(ex, path.substring("/avatars/".length()));
            } else if (path.startsWith(API_PATH)) {
                api(ex, method + " " + path.substring(API_PATH.length()));
            } else {
                error(ex, 404);
            }
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String call) throws IOException {
        switch (call) {
            case "POST login": {
                Map<String, String> form = form(ex);
                User user = users.get(form.get("email"));
                if (user == null) error(ex, 404);
                else if (!user.password.equals(form.get("password"))) error(ex, 400);
                else json(ex, token(user));
                return;
            }
            case "POST registration": {
                Map<String, String> form = form(ex);
                String email = form.get("email");
                String password = form.get("password");
                if (email == null || !email.contains("@") || password == null || password.isEmpty()) {
                    error(ex, 400);
                } else if (users.containsKey(email)) {
                    error(ex, 409);
                } else {
                    json(ex, token(addUser(email, password)));
                }
                return;
            }
            case "GET token": {
                User user = basicUser(ex.getRequestHeaders().getFirst("Authorization"));
                if (user == null) error(ex, 401);
                else json(ex, token(user));
                return;
            }
            case "POST resetPassword": {
                String email = form(ex).get("email");
                if (!users.containsKey(email)) {
                    error(ex, 404);
                } else {
                    resetRequests.add(email);
                    json(ex, Map.of("success", true));
                }
                return;
            }
            default:
                break;
        }
        User user = tokens.get(ex.getRequestHeaders().getFirst("token"));
        if (user == null) {
            error(ex, 401);
            return;
        }
        switch (call) {
            case "GET client":
                client(ex, user);
                break;
            case "POST logout":
                tokens.remove(ex.getRequestHeaders().getFirst("token"));
                json(ex, Map.of("success", true));
                break;
            case "PUT additionalInfo":
                additionalInfo(ex, user);
                break;
            case "POST changeClient":
                changeClient(ex, user);
                break;
            case "GET cities": {
                String text = query(ex).get("text");
                if (text == null) {
                    error(ex, 400);
                    break;
                }
                List<Map<String, String>> found = new ArrayList<>();
                for (String[] c : cities) {
                    if (c[0].toLowerCase(Locale.ROOT).startsWith(text.toLowerCase(Locale.ROOT))) {
                        found.add(Map.of("city", c[0], "region", c[1]));
                    }
                }
                json(ex, found);
                break;
            }
            case "POST removeAvatar":
                user.avatar = null;
                json(ex, Map.of("success", true));
                break;
            case "GET stocks":
                json(ex, stocks);
                break;
            default:
                error(ex, 404);
        }
    }

    private Map<String, String> token(User user) {
        String token = "t-" + (++lastToken);
        tokens.put(token, user);
        return Map.of("token", token);
    }

    private User basicUser(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) return null;
        String pair = new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8);
        int colon = pair.indexOf(':');
        User user = colon < 0 ? null : users.get(pair.substring(0, colon));
        return user != null && user.password.equals(pair.substring(colon + 1)) ? user : null;
    }

    /** The profile; new promotions are those published after the date the app last saw them. */
    private void client(HttpExchange ex, User user) throws IOException {
        String watched = query(ex).get("stockWatchedDate");
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN, Locale.US);
        int newStocks = 0;
        try {
            Date since = watched == null ? new Date(0) : format.parse(watched);
            for (Map<String, String> stock : stocks) {
                if (format.parse(stock.get("publicationDate")).after(since)) newStocks++;
            }
        } catch (ParseException e) {
            error(ex, 400);
            return;
        }
        Map<String, Object> client = new LinkedHashMap<>();
        client.put("id", String.valueOf(user.id));
        client.put("firstName", user.firstName);
        client.put("lastName", user.lastName);
        client.put("nickname", user.email.substring(0, user.email.indexOf('@')));
        client.put("avatar", user.avatar == null ? null
                : base() + "/avatars/" + user.id + "-" + user.avatarVersion);
        client.put("email", user.email);
        client.put("bonuses", user.bonuses);
        client.put("newStocksCount", newStocks);
        client.put("additionalInfoRequired", user.infoGiven ? 0 : 1);
        json(ex, client);
    }

    private void additionalInfo(HttpExchange ex, User user) throws IOException {
        JsonElement body;
        try {
            body = JsonParser.parseString(new String(body(ex), StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            body = null;
        }
        if (body == null || !body.isJsonObject()) {
            error(ex, 400);
            return;
        }
        JsonObject info = body.getAsJsonObject();
        if (info.has("firstName")) user.firstName = info.get("firstName").getAsString();
        if (info.has("gender")) user.gender = info.get("gender").getAsString();
        if (info.has("age")) user.age = info.get("age").getAsString();
        if (info.has("city")) user.city = info.get("city").getAsString();
        user.infoGiven = true;
        json(ex, Map.of("success", true));
    }

    private void changeClient(HttpExchange ex, User user) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            error(ex, 400);
            return;
        }
        byte[] body = body(ex);
        byte[] delimiter = ("\r\n--" + type.substring(at + 9)).getBytes(StandardCharsets.ISO_8859_1);
        // A leading CRLF makes the first boundary look like the others.
        byte[] all = new byte[body.length + 2];
        all[0] = '\r';
        all[1] = '\n';
        System.arraycopy(body, 0, all, 2, body.length);
        int start = indexOf(all, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(all, delimiter, headersStart);
            if (next < 0) break;
            int headersEnd = indexOf(all, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(all, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(all, headersEnd + 4, next);
            String name = headerParam(headers, "name");
            if ("firstName".equals(name)) user.firstName = new String(content, StandardCharsets.UTF_8);
            else if ("secondName".equals(name)) user.lastName = new String(content, StandardCharsets.UTF_8);
            else if ("avatar".equals(name) && content.length > 0) {
                user.avatar = content;
                user.avatarType = partType(headers);
                user.avatarVersion++;
            }
            start = next;
        }
        json(ex, Map.of("success", true));
    }

    private void avatar(HttpExchange ex, String name) throws IOException {
        for (User user : users.values()) {
            if (user.avatar != null && name.equals(user.id + "-" + user.avatarVersion)) {
                send(ex, 200, user.avatarType, user.avatar);
                return;
            }
        }
        error(ex, 404);
    }

    private String feed() {
        SimpleDateFormat rfc822 = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<rss version=\"2.0\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\""
                + " xmlns:content=\"http://purl.org/rss/1.0/modules/content/\"><channel>"
                + "<title>Articles</title><link>" + base() + "/</link>");
        for (Article a : articles) {
            xml.append("<item>");
            element(xml, "title", a.getTitle());
            element(xml, "link", a.getLink());
            element(xml, "pubDate", a.getPubDate() == null ? null : rfc822.format(a.getPubDate()));
            element(xml, "dc:creator", a.getAuthor());
            if (a.getCategories() != null) {
                for (String category : a.getCategories()) element(xml, "category", category);
            }
            element(xml, "description", a.getDescription());
            element(xml, "content:encoded", a.getContent());
            if (a.getImage() != null) {
                xml.append("<enclosure url=\"").append(escape(a.getImage())).append("\" type=\"image/jpeg\"/>");
            }
            xml.append("</item>");
        }
        return xml.append("</channel></rss>").toString();
    }

    private static void element(StringBuilder xml, String tag, String text) {
        if (text != null) xml.append('<').append(tag).append('>').append(escape(text)).append("</").append(tag).append('>');
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String headerParam(String headers, String param) {
        int at = headers.indexOf(" " + param + "=\"");
        if (at < 0) at = headers.indexOf(";" + param + "=\"");
        if (at < 0) return null;
        int from = at + param.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static String partType(String headers) {
        for (String line : headers.split("\r\n")) {
            if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) return line.substring(13).trim();
        }
        return "application/octet-stream";
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    /** An x-www-form-urlencoded body. */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        return pairs(new String(body(ex), StandardCharsets.UTF_8), false);
    }

    /** The query string; unlike a form, '+' stays '+'. */
    private static Map<String, String> query(HttpExchange ex) {
        String raw = ex.getRequestURI().getRawQuery();
        return raw == null ? new HashMap<>() : pairs(raw, true);
    }

    private static Map<String, String> pairs(String encoded, boolean keepPlus) {
        Map<String, String> values = new HashMap<>();
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            String value = keepPlus ? pair.substring(eq + 1).replace("+", "%2B") : pair.substring(eq + 1);
            values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    private void json(HttpExchange ex, Object body) throws IOException {
        send(ex, 200, "application/json", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private void error(HttpExchange ex, int code) throws IOException {
        send(ex, code, "application/json", gson.toJson(Map.of("code", code)).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
