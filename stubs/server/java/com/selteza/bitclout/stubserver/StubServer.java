/*
 * Stands in for the outside services the app talks to over HTTP: the blockchain node's JSON API
 * (api/BitcloutService, under /api/v0/), the CloutaVista search index (api/CloutaVistaService,
 * under /cloutavista/), the app's device backend (api/FlickBackendService, under /backend/), the
 * BTC price ticker (/ticker) and the push-notification token endpoint (/notificationTokens).
 *
 * One in-process server on 127.0.0.1 (com.sun.net.httpserver, no extra dependency). Its state is
 * held in memory and loaded from stubs/server/seed.json (or the file given to start()). Reads are
 * answered from that state; create-like/follow/post, send-diamonds and send-message return a
 * TransactionHex (hex of a JSON description of the change) that submit-transaction applies only
 * once it comes back signed as StubCrypto.sign(hex, transactorKey) does. Errors are JSON
 * {"error": "..."} with 400/401/404, like the real node.
 *
 * It sets no system property itself: the caller points the app at it with systemProperties().
 * Run: StubServer.main([port]) prints the URL and the -D settings.
 */
package com.selteza.bitclout.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class StubServer {
    private static final Gson GSON = new Gson();
    private static final long NANOS_PER_COIN = 1_000_000_000L;
    private static final int SEARCH_PAGE_SIZE = 10;
    private static final Pattern MENTION = Pattern.compile("@([A-Za-z0-9_]+)");
    private static final Map<String, Integer> TXN_TYPE_CODES = Map.of(
            "SUBMIT_POST", 5, "PRIVATE_MESSAGE", 4, "FOLLOW", 9, "LIKE", 10, "CREATOR_COIN_TRANSFER", 14);

    private HttpServer server;
    private ExecutorService executor;
    private String url;
    private long clock;

    // state, guarded by this
    private final Map<String, User> users = new LinkedHashMap<>();              // by public key
    private final Map<String, Post> posts = new LinkedHashMap<>();              // by hash
    private final Map<String, Set<String>> following = new HashMap<>();         // follower -> followed
    private final Map<String, Map<String, Long>> holdings = new HashMap<>();    // creator -> holder -> coin nanos
    private final List<Message> messages = new ArrayList<>();
    private final Map<String, Long> lastRead = new HashMap<>();                 // reader|contact -> tstamp read up to
    private final List<Notification> notifications = new ArrayList<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Map<String, String> imageTypes = new HashMap<>();
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private final Set<String> appliedTransactions = new LinkedHashSet<>();
    private final TreeMap<Integer, Long> diamondLevelMap = new TreeMap<>();
    private JsonObject exchangeRate = new JsonObject();
    private final Map<String, Integer> requestCounts = new HashMap<>();       // by path
    private JsonObject btcTicker = new JsonObject();

    static final class User {
        String key, username, description;
        boolean verified, globalFeed;
        long balanceNanos, coinPriceNanos, lockedNanos, creatorBasisPoints;
    }

    static final class Post {
        String hash, poster, body, parent, reclouted, embedVideoURL;
        List<String> images = new ArrayList<>();
        long tstamp;
        boolean hidden;
        long blockHeight;
        Set<String> likers = new LinkedHashSet<>();
        Map<String, Integer> diamonds = new LinkedHashMap<>();   // giver -> level
    }

    static final class Message {
        String from, to, encryptedHex;
        long tstamp;
    }

    static final class Notification {
        String type, from, to, post, creator;
        long amountNanos, tstamp;
        int diamondLevel, serial, index, seq;
    }

    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    // ------------------------------------------------------------------ lifecycle

    /** Starts on 127.0.0.1:port (0 = a free port) with the seed file found by defaultSeedFile(). */
    public StubServer start(int port) throws IOException {
        return start(port, defaultSeedFile());
    }

    public synchronized StubServer start(int port, File seedFile) throws IOException {
        loadSeed(JsonParser.parseString(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return this;
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
        server = null;
        executor = null;
    }

    /** Root URL, e.g. http://127.0.0.1:12345/ */
    public String url() {
        return url;
    }

    /** The settings that point the app's services at this server (the caller sets them). */
    public Map<String, String> systemProperties() {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("bitclout.node.url", url + "api/v0/");
        p.put("bitclout.cloutavista.url", url + "cloutavista/");
        p.put("bitclout.backend.url", url + "backend/");
        p.put("bitclout.btcticker.url", url + "ticker");
        p.put("bitclout.pushtokens.url", url + "notificationTokens");
        return p;
    }

    /** Public key of a seeded or known user by username, or null. */
    public synchronized String publicKeyOf(String username) {
        User u = userByName(username);
        return u == null ? null : u.key;
    }

    /** Whether one user (by username) follows another. */
    public synchronized boolean follows(String follower, String followed) {
        return followingOf(publicKeyOf(follower)).contains(publicKeyOf(followed));
    }

    /** Whether a user (by username) likes a seed post (by its seed id, e.g. "p1"). */
    public synchronized boolean likes(String username, String seedPostId) {
        return posts.get(StubCrypto.sha256Hex("seed-post:" + seedPostId)).likers.contains(publicKeyOf(username));
    }

    /** Whether a user (by username) has unread messages from a contact (by username). */
    public synchronized boolean hasUnreadFrom(String reader, String contact) {
        return messages.stream().anyMatch(m -> m.from.equals(publicKeyOf(contact)) && m.to.equals(publicKeyOf(reader))
                && m.tstamp > lastRead.getOrDefault(publicKeyOf(reader) + "|" + publicKeyOf(contact), 0L));
    }

    /** The texts of the messages one user (by username) sent another, oldest first. */
    public synchronized List<String> messageTexts(String from, String to) {
        return messages.stream().filter(m -> m.from.equals(publicKeyOf(from)) && m.to.equals(publicKeyOf(to)))
                .map(m -> StubCrypto.decrypt(m.encryptedHex)).collect(Collectors.toList());
    }

    /** Delivers a message as if it were mined now (a contact writing while the app is open). */
    public synchronized void deliverMessage(String from, String to, String text) {
        Message m = new Message();
        m.from = publicKeyOf(from);
        m.to = publicKeyOf(to);
        m.encryptedHex = StubCrypto.encrypt(text);
        m.tstamp = now();
        messages.add(m);
        markRead(m.from, m.to, m.tstamp);
    }

    /** How many requests have reached this path (e.g. "/api/v0/get-users-stateless"). */
    public synchronized int requestCount(String path) {
        return requestCounts.getOrDefault(path, 0);
    }

    /** The public keys last put for a user device, or null if it was never registered. */
    public synchronized List<String> deviceKeys(String deviceId) {
        JsonObject d = devices.get(deviceId);
        if (d == null) return null;
        List<String> keys = new ArrayList<>();
        for (JsonElement k : d.getAsJsonArray("publicKeys")) keys.add(k.getAsJsonObject().get("publicKey").getAsString());
        return keys;
    }

    /** System property bitclout.stub.seed, else stubs/server/seed.json under the working directory (the project dir under Maven). */
    public static File defaultSeedFile() {
        String p = System.getProperty("bitclout.stub.seed");
        if (p != null) return new File(p);
        return new File(System.getProperty("user.dir"), "stubs/server/seed.json");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File seed = args.length > 1 ? new File(args[1]) : defaultSeedFile();
        StubServer s = new StubServer().start(port, seed);
        System.out.println(s.url());
        s.systemProperties().forEach((k, v) -> System.out.println("-D" + k + "=" + v));
        System.out.flush();
    }

    // ------------------------------------------------------------------ seed

    private void loadSeed(JsonObject seed) {
        clock = System.currentTimeMillis() * 1_000_000L / 1024 * 1024;
        long start = clock;
        exchangeRate = seed.getAsJsonObject("exchange");
        btcTicker = seed.getAsJsonObject("btcTicker");
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("diamondLevelMap").entrySet())
            diamondLevelMap.put(Integer.parseInt(e.getKey()), e.getValue().getAsLong());
        for (JsonElement el : seed.getAsJsonArray("users")) {
            JsonObject o = el.getAsJsonObject();
            User u = new User();
            u.key = str(o, "key");
            u.username = str(o, "Username");
            u.description = str(o, "Description");
            u.verified = bool(o, "IsVerified");
            u.globalFeed = bool(o, "GlobalFeed");
            u.balanceNanos = num(o, "BalanceNanos", 0);
            u.coinPriceNanos = num(o, "CoinPriceBitCloutNanos", 0);
            u.lockedNanos = num(o, "BitCloutLockedNanos", 0);
            u.creatorBasisPoints = num(o, "CreatorBasisPoints", 0);
            users.put(u.key, u);
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("follows").entrySet())
            for (JsonElement f : e.getValue().getAsJsonArray())
                followingOf(seedKey(e.getKey())).add(seedKey(f.getAsString()));
        for (JsonElement el : seed.getAsJsonArray("holdings")) {
            JsonObject o = el.getAsJsonObject();
            holdersOf(seedKey(str(o, "creator"))).put(seedKey(str(o, "holder")), num(o, "BalanceNanos", 0));
        }
        Map<String, String> ids = new HashMap<>();
        long height = 1000;
        for (JsonElement el : seed.getAsJsonArray("posts")) {
            JsonObject o = el.getAsJsonObject();
            Post p = new Post();
            p.hash = StubCrypto.sha256Hex("seed-post:" + str(o, "id"));
            ids.put(str(o, "id"), p.hash);
            p.poster = seedKey(str(o, "by"));
            p.body = str(o, "body");
            p.parent = o.has("parent") ? ids.get(str(o, "parent")) : null;
            p.embedVideoURL = o.has("embedVideoURL") ? str(o, "embedVideoURL") : null;
            p.tstamp = start - num(o, "minutesAgo", 0) * 60_000_000_000L;
            p.blockHeight = height++;
            if (o.has("images")) for (JsonElement i : o.getAsJsonArray("images")) {
                String name = i.getAsString();
                images.put(name, png(name, 480, 320));
                imageTypes.put(name, "image/png");
                p.images.add("images/" + name);
            }
            if (o.has("likes")) for (JsonElement l : o.getAsJsonArray("likes")) p.likers.add(seedKey(l.getAsString()));
            if (o.has("diamonds")) for (Map.Entry<String, JsonElement> d : o.getAsJsonObject("diamonds").entrySet())
                p.diamonds.put(seedKey(d.getKey()), d.getValue().getAsInt());
            posts.put(p.hash, p);
        }
        for (JsonElement el : seed.getAsJsonArray("messages")) {
            JsonObject o = el.getAsJsonObject();
            Message m = new Message();
            m.from = seedKey(str(o, "from"));
            m.to = seedKey(str(o, "to"));
            m.encryptedHex = StubCrypto.encrypt(str(o, "text"));
            m.tstamp = start - num(o, "minutesAgo", 0) * 60_000_000_000L;
            messages.add(m);
            markRead(m.from, m.to, m.tstamp);
            if (bool(o, "read")) markRead(m.to, m.from, m.tstamp);
        }
        messages.sort(Comparator.comparingLong(m -> m.tstamp));
        for (JsonElement el : seed.getAsJsonArray("notifications")) {
            JsonObject o = el.getAsJsonObject();
            Notification n = new Notification();
            n.type = str(o, "type");
            n.from = seedKey(str(o, "from"));
            n.to = seedKey(str(o, "to"));
            n.post = o.has("post") ? ids.get(str(o, "post")) : null;
            n.creator = o.has("creator") ? seedKey(str(o, "creator")) : null;
            n.amountNanos = num(o, "amountNanos", 0);
            n.diamondLevel = (int) num(o, "diamondLevel", 0);
            n.serial = (int) num(o, "serial", 0);
            n.tstamp = start - num(o, "minutesAgo", 0) * 60_000_000_000L;
            addNotification(n);
        }
    }

    private String seedKey(String username) {
        User u = userByName(username);
        if (u == null) throw new IllegalArgumentException("seed names unknown user " + username);
        return u.key;
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        byte[] out;
        String type = "application/json";
        try {
            String path = ex.getRequestURI().getPath();
            byte[] in = ex.getRequestBody().readAllBytes();
            Object result;
            synchronized (this) {
                requestCounts.merge(path, 1, Integer::sum);
                result = route(ex, path, in);
            }
            if (result instanceof byte[]) {
                out = (byte[]) result;
                type = (String) ex.getAttribute("contentType");
            } else {
                out = GSON.toJson(result == null ? new JsonObject() : (JsonElement) result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (HttpError e) {
            code = e.code;
            out = GSON.toJson(obj("error", e.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            code = 400;
            out = GSON.toJson(obj("error", "Problem parsing request: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(HttpExchange ex, String path, byte[] in) {
        String method = ex.getRequestMethod();
        if (path.startsWith("/api/v0/")) {
            String ep = path.substring("/api/v0/".length());
            if (ep.startsWith("get-single-profile-picture/")) {
                String key = ep.substring("get-single-profile-picture/".length());
                ex.setAttribute("contentType", "image/png");
                // Every key, known or not, gets a gradient PNG drawn from the hash of the key, so
                // one key always gets the same picture; a real node answers with the picture
                // stored on that key's profile.
                return png(key, 96, 96);
            }
            if (method.equals("GET")) {
                switch (ep) {
                    case "get-exchange-rate": return exchangeRate.deepCopy();
                    case "get-app-state": return appState();
                    default: throw new HttpError(404, "Unknown endpoint " + ep);
                }
            }
            if (ep.equals("upload-image")) return uploadImage(ex.getRequestHeaders().getFirst("Content-Type"), in);
            JsonObject req = json(in);
            switch (ep) {
                case "get-posts-stateless": return getPostsStateless(req);
                case "get-single-post": return getSinglePost(req);
                case "get-posts-for-public-key": return getPostsForPublicKey(req);
                case "get-users-stateless": return getUsersStateless(req);
                case "get-single-profile": return getSingleProfile(req);
                case "get-profiles": return getProfiles(req);
                case "get-follows-stateless": return getFollowsStateless(req);
                case "get-hodlers-for-public-key": return getHodlers(req);
                case "get-notifications": return getNotifications(req);
                case "get-messages-stateless": return getMessagesStateless(req);
                case "mark-contact-messages-read": return markContactMessagesRead(req);
                case "send-message-stateless": return sendMessage(req);
                case "create-follow": return createFollow(req);
                case "create-like": return createLike(req);
                case "create-post": return createPost(req);
                case "send-diamonds": return sendDiamonds(req);
                case "submit-transaction": return submitTransaction(req);
                default: throw new HttpError(404, "Unknown endpoint " + ep);
            }
        }
        if (path.startsWith("/images/") && method.equals("GET")) {
            String name = path.substring("/images/".length());
            byte[] b = images.get(name);
            if (b == null) throw new HttpError(404, "No image " + name);
            ex.setAttribute("contentType", imageTypes.getOrDefault(name, "application/octet-stream"));
            return b;
        }
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        switch (path) {
            case "/cloutavista/trends": return trends();
            case "/cloutavista/search": return search(query);
            case "/ticker": return btcTicker.deepCopy();
            case "/notificationTokens": return pushToken(query.get("userDeviceId"));
            default: break;
        }
        if (path.startsWith("/backend/user-devices/") && method.equals("PUT"))
            return putUserDevice(path.substring("/backend/user-devices/".length()), json(in));
        throw new HttpError(404, "Unknown path " + path);
    }

    // ------------------------------------------------------------------ node: reads

    private JsonObject getPostsStateless(JsonObject req) {
        String reader = str(req, "ReaderPublicKeyBase58Check");
        int limit = (int) num(req, "NumToFetch", 50);
        List<Post> feed = topLevelPosts();
        if (bool(req, "GetPostsForFollowFeed")) {
            Set<String> followed = followingOf(reader);
            feed = feed.stream().filter(p -> followed.contains(p.poster)).collect(Collectors.toList());
        } else if (bool(req, "GetPostsForGlobalWhitelist")) {
            feed = feed.stream().filter(p -> users.get(p.poster) != null && users.get(p.poster).globalFeed).collect(Collectors.toList());
        }
        return obj("PostsFound", arr(page(feed, str(req, "PostHashHex"), p -> p.hash, limit).stream().map(p -> postDto(p, reader))));
    }

    private JsonObject getSinglePost(JsonObject req) {
        Post p = post(str(req, "PostHashHex"));
        String reader = str(req, "ReaderPublicKeyBase58Check");
        JsonObject dto = postDto(p, reader);
        int offset = (int) num(req, "CommentOffset", 0), limit = (int) num(req, "CommentLimit", 20);
        List<Post> comments = commentsOf(p.hash);
        dto.add("Comments", arr(comments.stream().skip(Math.max(0, offset)).limit(Math.max(0, limit)).map(c -> postDto(c, reader))));
        if (bool(req, "FetchParents")) {
            List<JsonObject> parents = new ArrayList<>();
            for (Post q = posts.get(p.parent); q != null; q = posts.get(q.parent)) parents.add(0, postDto(q, reader));
            dto.add("ParentPosts", arr(parents.stream()));
        }
        return obj("PostFound", dto);
    }

    private JsonObject getPostsForPublicKey(JsonObject req) {
        User u = userByKeyOrName(str(req, "PublicKeyBase58Check"), str(req, "Username"));
        String reader = str(req, "ReaderPublicKeyBase58Check");
        List<Post> own = topLevelPosts().stream().filter(p -> p.poster.equals(u.key)).collect(Collectors.toList());
        List<Post> page = page(own, str(req, "LastPostHashHex"), p -> p.hash, (int) num(req, "NumToFetch", 50));
        return obj("Posts", arr(page.stream().map(p -> postDto(p, reader))),
                "LastPostHashHex", page.isEmpty() ? "" : page.get(page.size() - 1).hash);
    }

    private JsonObject getUsersStateless(JsonObject req) {
        JsonArray list = new JsonArray();
        for (JsonElement k : req.getAsJsonArray("PublicKeysBase58Check")) list.add(userDto(k.getAsString()));
        // The fee rate is always 1000 and GloboMods is always empty here; a real node reports its
        // own configured minimum fee rate and moderator list.
        return obj("UserList", list, "DefaultFeeRateNanosPerKB", 1000, "GloboMods", new JsonObject());
    }

    private JsonObject getSingleProfile(JsonObject req) {
        User u = userByKeyOrName(str(req, "PublicKeyBase58Check"), str(req, "Username"));
        return obj("Profile", profileDto(u.key, false));
    }

    private JsonObject getProfiles(JsonObject req) {
        String prefix = str(req, "UsernamePrefix").toLowerCase(Locale.ROOT);
        String name = str(req, "Username"), key = str(req, "PublicKeyBase58Check");
        boolean hodlers = bool(req, "FetchUsersThatHODL");
        List<User> found = users.values().stream()
                .filter(u -> u.username.toLowerCase(Locale.ROOT).startsWith(prefix))
                .filter(u -> name.isEmpty() || u.username.equalsIgnoreCase(name))
                .filter(u -> key.isEmpty() || u.key.equals(key))
                .sorted(Comparator.comparing((User u) -> u.username.toLowerCase(Locale.ROOT)))
                .limit(Math.max(0, num(req, "NumToFetch", 20)))
                .collect(Collectors.toList());
        return obj("ProfilesFound", arr(found.stream().map(u -> profileDto(u.key, hodlers))));
    }

    private JsonObject getFollowsStateless(JsonObject req) {
        User u = userByKeyOrName(str(req, "PublicKeyBase58Check"), str(req, "Username"));
        boolean followers = !req.has("GetEntriesFollowingUsername") || bool(req, "GetEntriesFollowingUsername");
        List<String> keys = followers
                ? following.entrySet().stream().filter(e -> e.getValue().contains(u.key)).map(Map.Entry::getKey).collect(Collectors.toList())
                : new ArrayList<>(followingOf(u.key));
        JsonObject map = new JsonObject();
        for (String k : keys) map.add(k, profileDto(k, false));
        return obj("PublicKeyToProfileEntry", map, "NumFollowers", keys.size());
    }

    private JsonObject getHodlers(JsonObject req) {
        User u = userByKeyOrName(str(req, "PublicKeyBase58Check"), str(req, "Username"));
        boolean hodlings = bool(req, "FetchHodlings");
        List<JsonObject> all = new ArrayList<>();
        if (hodlings) {
            holdings.forEach((creator, hs) -> {
                Long b = hs.get(u.key);
                if (b != null && b > 0) all.add(hodlDto(u.key, creator, b, profileDto(creator, false)));
            });
        } else {
            holdersOf(u.key).forEach((holder, b) -> {
                if (b > 0) all.add(hodlDto(holder, u.key, b, profileDto(holder, false)));
            });
        }
        all.sort(Comparator.comparingLong((JsonObject h) -> h.get("BalanceNanos").getAsLong()).reversed());
        String keyField = hodlings ? "CreatorPublicKeyBase58Check" : "HODLerPublicKeyBase58Check";
        int limit = bool(req, "FetchAll") ? Integer.MAX_VALUE : (int) num(req, "NumToFetch", 100);
        List<JsonObject> page = page(all, str(req, "LastPublicKeyBase58Check"), h -> h.get(keyField).getAsString(), limit);
        return obj("Hodlers", arr(page.stream()),
                "LastPublicKeyBase58Check", page.isEmpty() ? "" : page.get(page.size() - 1).get(keyField).getAsString());
    }

    private JsonObject getNotifications(JsonObject req) {
        String key = requireKey(str(req, "PublicKeyBase58Check"));
        long start = num(req, "FetchStartIndex", -1);
        List<Notification> mine = notifications.stream()
                .filter(n -> n.to.equals(key) && (start < 0 || n.index <= start))
                .sorted(Comparator.comparingInt((Notification n) -> n.index).reversed())
                .limit(Math.max(0, num(req, "NumToFetch", 50)))
                .collect(Collectors.toList());
        JsonObject profiles = new JsonObject(), postsByHash = new JsonObject();
        for (Notification n : mine) {
            for (String k : new String[]{n.from, n.to}) profiles.add(k, profileDto(k, false));
            Post p = n.post == null ? null : posts.get(n.post);
            if (p != null) {
                postsByHash.add(p.hash, postDto(p, key));
                Post parent = posts.get(p.parent);
                if (parent != null) postsByHash.add(parent.hash, postDto(parent, key));
            }
        }
        return obj("Notifications", arr(mine.stream().map(this::notificationDto)),
                "ProfilesByPublicKey", profiles, "PostsByHash", postsByHash);
    }

    private JsonObject getMessagesStateless(JsonObject req) {
        String me = requireKey(str(req, "PublicKeyBase58Check"));
        Map<String, List<Message>> threads = new LinkedHashMap<>();
        for (Message m : messages) {
            if (m.from.equals(me)) threads.computeIfAbsent(m.to, k -> new ArrayList<>()).add(m);
            else if (m.to.equals(me)) threads.computeIfAbsent(m.from, k -> new ArrayList<>()).add(m);
        }
        List<String> contacts = threads.keySet().stream()
                .filter(c -> !bool(req, "FollowersOnly") || followingOf(c).contains(me))
                .filter(c -> !bool(req, "FollowingOnly") || followingOf(me).contains(c))
                .filter(c -> !bool(req, "HoldersOnly") || holdersOf(me).getOrDefault(c, 0L) > 0)
                .filter(c -> !bool(req, "HoldingsOnly") || holdersOf(c).getOrDefault(me, 0L) > 0)
                .collect(Collectors.toList());
        String sort = str(req, "SortAlgorithm");
        Comparator<String> order;
        if (sort.equals("clout")) order = Comparator.comparingLong((String c) -> users.containsKey(c) ? users.get(c).coinPriceNanos : 0L).reversed();
        else if (sort.equals("followers")) order = Comparator.comparingLong((String c) -> followerCount(c)).reversed();
        else order = Comparator.comparingLong((String c) -> threads.get(c).get(threads.get(c).size() - 1).tstamp).reversed();
        contacts.sort(order);
        Map<String, Boolean> unread = new LinkedHashMap<>();
        for (String c : contacts) unread.put(c, isUnread(me, c, threads.get(c)));
        List<String> page = page(contacts, str(req, "FetchAfterPublicKeyBase58Check"), c -> c, (int) num(req, "NumToFetch", 25));
        JsonObject profiles = new JsonObject();
        JsonArray ordered = new JsonArray();
        for (String c : page) {
            JsonObject profile = profileDto(c, false);
            profiles.add(c, profile);
            long readUpTo = lastRead.getOrDefault(me + "|" + c, 0L);
            ordered.add(obj("PublicKeyBase58Check", c,
                    "Messages", arr(threads.get(c).stream().map(m -> messageDto(m, me))),
                    "ProfileEntryResponse", profile,
                    "NumMessagesRead", threads.get(c).stream().filter(m -> m.tstamp <= readUpTo).count()));
        }
        JsonObject unreadJson = new JsonObject();
        unread.forEach(unreadJson::addProperty);
        return obj("PublicKeyToProfileEntry", profiles, "OrderedContactsWithMessages", ordered,
                "UnreadStateByContact", unreadJson,
                "NumberOfUnreadThreads", unread.values().stream().filter(v -> v).count());
    }

    private JsonObject markContactMessagesRead(JsonObject req) {
        String me = requireKey(str(req, "UserPublicKeyBase58Check"));
        String contact = requireKey(str(req, "ContactPublicKeyBase58Check"));
        if (!StubCrypto.verifyJwt(str(req, "JWT"), me)) throw new HttpError(401, "MarkContactMessagesRead: Invalid JWT for " + me);
        long latest = messages.stream().filter(m -> m.from.equals(contact) && m.to.equals(me)).mapToLong(m -> m.tstamp).max().orElse(0L);
        markRead(me, contact, latest);
        return new JsonObject();
    }

    private JsonObject appState() {
        JsonObject levels = new JsonObject();
        diamondLevelMap.forEach((k, v) -> levels.addProperty(String.valueOf(k), v));
        return obj("DiamondLevelMap", levels, "MinSatoshisBurnedForProfileCreation", 50000,
                "USDCentsPerBitCloutExchangeRate", usdCentsPerBitClout());
    }

    private long usdCentsPerBitClout() {
        return exchangeRate.get("SatoshisPerBitCloutExchangeRate").getAsLong()
                * exchangeRate.get("USDCentsPerBitcoinExchangeRate").getAsLong() / 100_000_000L;
    }

    // ------------------------------------------------------------------ node: transactions

    private JsonObject createLike(JsonObject req) {
        String reader = requireKey(str(req, "ReaderPublicKeyBase58Check"));
        Post p = post(str(req, "LikedPostHashHex"));
        boolean unlike = bool(req, "IsUnlike");
        checkLike(reader, p, unlike);
        JsonObject tx = newTx("LIKE", reader, num(req, "MinFeeRateNanosPerKB", 1000));
        tx.addProperty("LikedPostHashHex", p.hash);
        tx.addProperty("IsUnlike", unlike);
        return txResponse(tx);
    }

    private JsonObject createFollow(JsonObject req) {
        String follower = requireKey(str(req, "FollowerPublicKeyBase58Check"));
        String followed = requireKey(str(req, "FollowedPublicKeyBase58Check"));
        boolean unfollow = bool(req, "IsUnfollow");
        checkFollow(follower, followed, unfollow);
        JsonObject tx = newTx("FOLLOW", follower, num(req, "MinFeeRateNanosPerKB", 1000));
        tx.addProperty("FollowedPublicKeyBase58Check", followed);
        tx.addProperty("IsUnfollow", unfollow);
        return txResponse(tx);
    }

    private JsonObject createPost(JsonObject req) {
        String updater = requireProfile(str(req, "UpdaterPublicKeyBase58Check"));
        JsonObject body = req.has("BodyObj") && req.get("BodyObj").isJsonObject() ? req.getAsJsonObject("BodyObj") : new JsonObject();
        String text = str(body, "Body");
        List<String> imageUrls = new ArrayList<>();
        if (body.has("ImageURLs") && body.get("ImageURLs").isJsonArray())
            for (JsonElement e : body.getAsJsonArray("ImageURLs")) imageUrls.add(e.getAsString());
        String modify = str(req, "PostHashHexToModify"), parent = str(req, "ParentStakeID"), reclout = str(req, "RecloutedPostHashHex");
        if (!modify.isEmpty() && !post(modify).poster.equals(updater)) throw new HttpError(400, "RuleErrorSubmitPostPostModificationNotAuthorized");
        if (!parent.isEmpty()) post(parent);
        if (!reclout.isEmpty()) post(reclout);
        if (modify.isEmpty() && reclout.isEmpty() && text.trim().isEmpty() && imageUrls.isEmpty())
            throw new HttpError(400, "SubmitPost: Body is empty");
        JsonObject extra = req.has("PostExtraData") && req.get("PostExtraData").isJsonObject() ? req.getAsJsonObject("PostExtraData") : new JsonObject();
        JsonObject tx = newTx("SUBMIT_POST", updater, num(req, "MinFeeRateNanosPerKB", 1000));
        String hash = modify.isEmpty() ? StubCrypto.sha256Hex("post:" + tx.get("Nonce").getAsString()) : modify;
        tx.addProperty("PostHashHex", hash);
        tx.addProperty("IsModification", !modify.isEmpty());
        tx.addProperty("Body", text);
        tx.add("ImageURLs", GSON.toJsonTree(imageUrls));
        tx.addProperty("ParentStakeID", parent);
        tx.addProperty("RecloutedPostHashHex", reclout);
        tx.addProperty("IsHidden", bool(req, "IsHidden"));
        if (extra.has("EmbedVideoURL") && !extra.get("EmbedVideoURL").isJsonNull()) tx.addProperty("EmbedVideoURL", str(extra, "EmbedVideoURL"));
        JsonObject resp = txResponse(tx);
        resp.addProperty("TstampNanos", (double) tx.get("TstampNanos").getAsLong());
        resp.addProperty("PostHashHex", hash);
        return resp;
    }

    private JsonObject sendDiamonds(JsonObject req) {
        String sender = requireProfile(str(req, "SenderPublicKeyBase58Check"));
        String receiver = requireKey(str(req, "ReceiverPublicKeyBase58Check"));
        Post p = post(str(req, "DiamondPostHashHex"));
        int level = (int) num(req, "DiamondLevel", 0);
        long coins = diamondCoins(sender, receiver, p, level);
        JsonObject tx = newTx("CREATOR_COIN_TRANSFER", sender, num(req, "MinFeeRateNanosPerKB", 1000));
        tx.addProperty("ReceiverPublicKeyBase58Check", receiver);
        tx.addProperty("DiamondPostHashHex", p.hash);
        tx.addProperty("DiamondLevel", level);
        tx.addProperty("CreatorCoinToTransferNanos", coins);
        return txResponse(tx);
    }

    private JsonObject sendMessage(JsonObject req) {
        String sender = requireKey(str(req, "SenderPublicKeyBase58Check"));
        String recipient = requireKey(str(req, "RecipientPublicKeyBase58Check"));
        String text = str(req, "MessageText");
        if (text.isEmpty()) throw new HttpError(400, "SendMessageStateless: MessageText is empty");
        if (sender.equals(recipient)) throw new HttpError(400, "RuleErrorPrivateMessageSenderPublicKeyEqualsRecipientPublicKey");
        JsonObject tx = newTx("PRIVATE_MESSAGE", sender, num(req, "MinFeeRateNanosPerKB", 1000));
        tx.addProperty("RecipientPublicKeyBase58Check", recipient);
        tx.addProperty("EncryptedText", StubCrypto.encrypt(text));
        JsonObject resp = txResponse(tx);
        resp.addProperty("TstampNanos", (double) tx.get("TstampNanos").getAsLong());
        return resp;
    }

    private JsonObject submitTransaction(JsonObject req) {
        String signed = str(req, "TransactionHex");
        String unsigned = StubCrypto.unsignedPart(signed);
        byte[] raw = unsigned == null ? null : StubCrypto.fromHex(unsigned);
        if (raw == null) throw new HttpError(400, "SubmitTransaction: Problem deserializing transaction from hex");
        JsonObject tx;
        try {
            tx = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new HttpError(400, "SubmitTransaction: Problem deserializing transaction from hex");
        }
        String key = str(tx, "PublicKey");
        // The signature checked here is only the SHA-256 suffix that StubCrypto.sign appends; a
        // real node checks an ECDSA signature over the serialized transaction.
        if (!StubCrypto.verify(signed, key)) throw new HttpError(400, "SubmitTransaction: RuleErrorInvalidTransactionSignature");
        if (!appliedTransactions.add(unsigned)) throw new HttpError(400, "SubmitTransaction: RuleErrorDuplicateTransaction");
        try {
            apply(tx);
        } catch (HttpError e) {
            appliedTransactions.remove(unsigned);
            throw e;
        }
        return obj("TxnHashHex", StubCrypto.sha256Hex(signed), "Transaction", transactionDto(tx, true));
    }

    private void apply(JsonObject tx) {
        String key = str(tx, "PublicKey");
        long fee = num(tx, "FeeNanos", 0);
        User payer = users.get(key);
        if (payer != null && payer.balanceNanos < fee) throw new HttpError(400, "RuleErrorInsufficientBalance");
        long now = tx.get("TstampNanos").getAsLong();
        switch (str(tx, "TxnType")) {
            case "LIKE": {
                Post p = post(str(tx, "LikedPostHashHex"));
                boolean unlike = bool(tx, "IsUnlike");
                checkLike(key, p, unlike);
                if (unlike) p.likers.remove(key);
                else {
                    p.likers.add(key);
                    notify("LIKE", key, p.poster, p.hash, now);
                }
                break;
            }
            case "FOLLOW": {
                String followed = str(tx, "FollowedPublicKeyBase58Check");
                boolean unfollow = bool(tx, "IsUnfollow");
                checkFollow(key, followed, unfollow);
                if (unfollow) followingOf(key).remove(followed);
                else {
                    followingOf(key).add(followed);
                    notify("FOLLOW", key, followed, null, now);
                }
                break;
            }
            case "SUBMIT_POST": applyPost(tx, key, now); break;
            case "CREATOR_COIN_TRANSFER": {
                String receiver = str(tx, "ReceiverPublicKeyBase58Check");
                Post p = post(str(tx, "DiamondPostHashHex"));
                int level = (int) num(tx, "DiamondLevel", 0);
                long coins = diamondCoins(key, receiver, p, level);
                Map<String, Long> hs = holdersOf(key);
                hs.put(key, hs.get(key) - coins);
                hs.merge(receiver, coins, Long::sum);
                p.diamonds.put(key, level);
                Notification n = notify("SENT_DIAMONDS", key, receiver, p.hash, now);
                n.diamondLevel = level;
                n.amountNanos = coins;
                break;
            }
            case "PRIVATE_MESSAGE": {
                Message m = new Message();
                m.from = key;
                m.to = str(tx, "RecipientPublicKeyBase58Check");
                m.encryptedHex = str(tx, "EncryptedText");
                m.tstamp = now;
                messages.add(m);
                markRead(m.from, m.to, m.tstamp);
                break;
            }
            default: throw new HttpError(400, "SubmitTransaction: unknown transaction type");
        }
        if (payer != null) payer.balanceNanos -= fee;
    }

    private void applyPost(JsonObject tx, String key, long now) {
        String hash = str(tx, "PostHashHex");
        Post p;
        if (bool(tx, "IsModification")) {
            p = post(hash);
        } else {
            if (posts.containsKey(hash)) throw new HttpError(400, "RuleErrorSubmitPostDuplicate");
            p = new Post();
            p.hash = hash;
            p.poster = key;
            p.tstamp = now;
            p.blockHeight = 1000 + posts.size();
            p.parent = str(tx, "ParentStakeID").isEmpty() ? null : post(str(tx, "ParentStakeID")).hash;
            p.reclouted = str(tx, "RecloutedPostHashHex").isEmpty() ? null : post(str(tx, "RecloutedPostHashHex")).hash;
            posts.put(hash, p);
        }
        p.body = str(tx, "Body");
        p.images.clear();
        for (JsonElement e : tx.getAsJsonArray("ImageURLs")) p.images.add(e.getAsString());
        p.hidden = bool(tx, "IsHidden");
        p.embedVideoURL = tx.has("EmbedVideoURL") ? str(tx, "EmbedVideoURL") : null;
        if (bool(tx, "IsModification")) return;
        Set<String> told = new LinkedHashSet<>();
        told.add(key);
        Post parent = posts.get(p.parent);
        if (parent != null && told.add(parent.poster)) notify("COMMENT", key, parent.poster, p.hash, now);
        Matcher m = MENTION.matcher(p.body);
        while (m.find()) {
            User u = userByName(m.group(1));
            if (u != null && told.add(u.key)) notify("MENTION", key, u.key, p.hash, now);
        }
    }

    private void checkLike(String reader, Post p, boolean unlike) {
        if (unlike && !p.likers.contains(reader)) throw new HttpError(400, "RuleErrorCannotUnlikeWithoutAnExistingLike");
        if (!unlike && p.likers.contains(reader)) throw new HttpError(400, "RuleErrorLikeEntryAlreadyExists");
    }

    private void checkFollow(String follower, String followed, boolean unfollow) {
        if (follower.equals(followed)) throw new HttpError(400, "RuleErrorFollowingSelf");
        boolean follows = followingOf(follower).contains(followed);
        if (unfollow && !follows) throw new HttpError(400, "RuleErrorCannotUnfollowNonexistentFollowEntry");
        if (!unfollow && follows) throw new HttpError(400, "RuleErrorFollowEntryAlreadyExists");
    }

    /** Creator-coin nanos of the sender's own coin that raise the sender's diamonds on p to level. */
    private long diamondCoins(String sender, String receiver, Post p, int level) {
        if (!diamondLevelMap.containsKey(level)) throw new HttpError(400, "RuleErrorCreatorCoinTransferHasInvalidDiamondLevel: " + level);
        if (sender.equals(receiver)) throw new HttpError(400, "RuleErrorCreatorCoinTransferCannotTransferToSelf");
        if (!p.poster.equals(receiver)) throw new HttpError(400, "RuleErrorCreatorCoinTransferDiamondPostEntryDoesNotExist");
        int previous = p.diamonds.getOrDefault(sender, 0);
        if (level <= previous) throw new HttpError(400, "RuleErrorCreatorCoinTransferPostAlreadyHasSufficientDiamonds");
        long value = diamondLevelMap.get(level) - (previous == 0 ? 0 : diamondLevelMap.get(previous));
        long price = Math.max(1, users.get(sender).coinPriceNanos);
        long coins = Math.max(1, value * NANOS_PER_COIN / price);
        long held = holdersOf(sender).getOrDefault(sender, 0L);
        if (held < coins)
            throw new HttpError(400, "RuleErrorCreatorCoinTransferInsufficientCoins: need " + coins + " nanos of your coin, have " + held);
        return coins;
    }

    private JsonObject newTx(String type, String key, long feeRate) {
        JsonObject tx = new JsonObject();
        tx.addProperty("TxnType", type);
        tx.addProperty("PublicKey", key);
        tx.addProperty("Nonce", UUID.randomUUID().toString());
        tx.addProperty("TstampNanos", now());
        // Every transaction is charged as if it were 300 bytes long. A rate of 1000 nanos per KB
        // gives 1000 * 300 / 1000 = 300 nanos, and a rate of 0 or below gives the floor of 1 nano.
        // A real node computes the fee from the transaction's actual serialized size.
        long fee = Math.max(1, Math.max(0, feeRate) * 300 / 1000);
        User u = users.get(key);
        if (u != null && u.balanceNanos < fee) throw new HttpError(400, "RuleErrorInsufficientBalance: fee " + fee + " > balance " + u.balanceNanos);
        tx.addProperty("FeeNanos", fee);
        return tx;
    }

    private JsonObject txResponse(JsonObject tx) {
        long fee = tx.get("FeeNanos").getAsLong();
        // As a node does, every coin the payer holds goes in as input and what the fee leaves comes back as change.
        User payer = users.get(str(tx, "PublicKey"));
        long inputs = payer == null ? fee : payer.balanceNanos;
        String hex = StubCrypto.toHex(GSON.toJson(tx).getBytes(StandardCharsets.UTF_8));
        return obj("TotalInputNanos", inputs, "ChangeAmountNanos", inputs - fee, "FeeNanos", fee,
                "Transaction", transactionDto(tx, false), "TransactionHex", hex);
    }

    private JsonObject transactionDto(JsonObject tx, boolean signed) {
        JsonObject meta = obj("TimestampNanos", tx.get("TstampNanos").getAsLong());
        if (tx.has("LikedPostHashHex")) {
            meta.add("LikedPostHash", byteList(StubCrypto.fromHex(str(tx, "LikedPostHashHex"))));
            meta.addProperty("IsUnlike", bool(tx, "IsUnlike"));
        }
        if (tx.has("EncryptedText")) meta.addProperty("EncryptedText", str(tx, "EncryptedText"));
        JsonArray inputs = new JsonArray();
        inputs.add(obj("TxID", byteList(StubCrypto.sha256(str(tx, "Nonce").getBytes(StandardCharsets.UTF_8))), "Index", 0));
        JsonArray outputs = new JsonArray();
        outputs.add(obj("PublicKey", str(tx, "PublicKey"), "AmountNanos", 0));
        // The transaction always has one input, whose TxID comes from the nonce, and one
        // zero-value output to the payer. R and S are 1.0 once submitted and 0.0 before. A real
        // node reports the transaction's actual inputs, its outputs including change, and its
        // actual signature values.
        return obj("TxInputs", inputs, "TxOutputs", outputs, "TxnMeta", meta, "PublicKey", str(tx, "PublicKey"),
                "Signature", obj("R", signed ? 1.0 : 0.0, "S", signed ? 1.0 : 0.0),
                "TxnTypeJSON", TXN_TYPE_CODES.getOrDefault(str(tx, "TxnType"), 0));
    }

    // ------------------------------------------------------------------ images

    private JsonObject uploadImage(String contentType, byte[] body) {
        Map<String, Part> parts = multipart(contentType, body);
        Part file = parts.get("file");
        if (file == null || file.data.length == 0) throw new HttpError(400, "UploadImage: Missing file part");
        String key = parts.containsKey("UserPublicKeyBase58Check") ? new String(parts.get("UserPublicKeyBase58Check").data, StandardCharsets.UTF_8).trim() : "";
        String jwt = parts.containsKey("JWT") ? new String(parts.get("JWT").data, StandardCharsets.UTF_8).trim() : "";
        requireKey(key);
        if (!StubCrypto.verifyJwt(jwt, key)) throw new HttpError(401, "UploadImage: Invalid JWT for " + key);
        String type = file.contentType == null ? "application/octet-stream" : file.contentType;
        if (!type.startsWith("image/")) throw new HttpError(400, "UploadImage: File is not an image: " + type);
        // The file is kept only in memory and served from this server's /images/ path. Its name is
        // the first 24 hex characters of its SHA-256 plus the subtype with everything but a-z and
        // 0-9 removed, so image/svg+xml becomes "svgxml". The same bytes and type therefore always
        // give the same URL, and the image is gone once the server stops. A real node hands the
        // file to an outside image host.
        String name = StubCrypto.toHex(StubCrypto.sha256(file.data)).substring(0, 24) + "." + type.substring("image/".length()).replaceAll("[^a-z0-9]", "");
        images.put(name, file.data);
        imageTypes.put(name, type);
        return obj("ImageURL", url + "images/" + name);
    }

    static final class Part {
        String contentType;
        byte[] data;
    }

    private static Map<String, Part> multipart(String contentType, byte[] body) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (!bm.find()) throw new HttpError(400, "UploadImage: Expected multipart/form-data");
        byte[] delimiter = ("\r\n--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        Map<String, Part> parts = new HashMap<>();
        int pos = indexOf(data, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') break;
            int next = indexOf(data, delimiter, start);
            if (next < 0) break;
            int headerEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(data, start, headerEnd - start, StandardCharsets.UTF_8);
            Matcher nm = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher tm = Pattern.compile("(?i)content-type:\\s*([^\\r\\n;]+)").matcher(headers);
            Part part = new Part();
            part.contentType = tm.find() ? tm.group(1).trim() : null;
            int contentStart = headerEnd + 4;
            part.data = java.util.Arrays.copyOfRange(data, contentStart, next);
            if (nm.find()) parts.put(nm.group(1), part);
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A small PNG whose colours derive from seed: seeded post images and profile pictures. */
    private static byte[] png(String seed, int w, int h) {
        byte[] d = StubCrypto.sha256(seed.getBytes(StandardCharsets.UTF_8));
        Color a = new Color(d[0] & 0xff, d[1] & 0xff, d[2] & 0xff), b = new Color(d[3] & 0xff, d[4] & 0xff, d[5] & 0xff);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            float t = y / (float) Math.max(1, h - 1);
            int rgb = new Color((int) (a.getRed() * (1 - t) + b.getRed() * t), (int) (a.getGreen() * (1 - t) + b.getGreen() * t),
                    (int) (a.getBlue() * (1 - t) + b.getBlue() * t)).getRGB();
            for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ search index, backend, ticker

    private JsonArray trends() {
        Map<String, Integer> docs = new TreeMap<>();
        List<Post> visible = posts.values().stream().filter(p -> !p.hidden).collect(Collectors.toList());
        for (Post p : visible) {
            Set<String> tags = new LinkedHashSet<>();
            Matcher m = Pattern.compile("[#$]([A-Za-z0-9_]+)").matcher(p.body);
            while (m.find()) tags.add(m.group(1).toLowerCase(Locale.ROOT));
            for (String t : tags) docs.merge(t, 1, Integer::sum);
        }
        int total = Math.max(1, visible.size());
        JsonArray out = new JsonArray();
        docs.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .forEach(e -> out.add(obj("key", e.getKey(), "docCount", e.getValue(), "score", e.getValue() / (double) total, "bgCount", total)));
        return out;
    }

    private JsonObject search(Map<String, String> q) {
        String query = q.getOrDefault("query", "").toLowerCase(Locale.ROOT).trim();
        String filter = q.getOrDefault("filter", "top");
        int page;
        try {
            page = Integer.parseInt(q.getOrDefault("page", "1"));
        } catch (NumberFormatException e) {
            throw new HttpError(400, "page must be a number");
        }
        if (page < 1) throw new HttpError(400, "page starts at 1");
        List<Post> hits = posts.values().stream().filter(p -> !p.hidden && p.reclouted == null)
                .filter(p -> query.isEmpty() || p.body.toLowerCase(Locale.ROOT).contains(query)
                        || users.get(p.poster).username.toLowerCase(Locale.ROOT).contains(query))
                .collect(Collectors.toList());
        switch (filter) {
            case "top": hits.sort(Comparator.comparingInt((Post p) -> p.likers.size() + diamondCount(p)).reversed().thenComparing(p -> -p.tstamp)); break;
            case "latest": hits.sort(Comparator.comparingLong((Post p) -> p.tstamp).reversed()); break;
            case "photo": hits.removeIf(p -> p.images.isEmpty()); hits.sort(Comparator.comparingLong((Post p) -> p.tstamp).reversed()); break;
            case "video": hits.removeIf(p -> p.embedVideoURL == null || p.embedVideoURL.isEmpty()); hits.sort(Comparator.comparingLong((Post p) -> p.tstamp).reversed()); break;
            case "links": hits.removeIf(p -> !p.body.contains("http://") && !p.body.contains("https://")); hits.sort(Comparator.comparingLong((Post p) -> p.tstamp).reversed()); break;
            default: throw new HttpError(400, "Unknown filter " + filter);
        }
        List<Post> pageHits = hits.stream().skip((long) (page - 1) * SEARCH_PAGE_SIZE).limit(SEARCH_PAGE_SIZE).collect(Collectors.toList());
        return obj("page", page, "size", pageHits.size(), "totalCount", hits.size(), "data", arr(pageHits.stream().map(p -> postDto(p, ""))));
    }

    private JsonObject putUserDevice(String deviceId, JsonObject body) {
        if (deviceId.isEmpty()) throw new HttpError(400, "Missing user device id");
        if (!body.has("publicKeys") || !body.get("publicKeys").isJsonArray()) throw new HttpError(400, "publicKeys must be a list");
        JsonObject device = obj("id", deviceId, "publicKeys", body.getAsJsonArray("publicKeys"));
        devices.put(deviceId, device);
        return device.deepCopy();
    }

    private JsonObject pushToken(String deviceId) {
        if (deviceId == null || deviceId.isEmpty()) throw new HttpError(400, "Missing userDeviceId");
        if (!devices.containsKey(deviceId)) throw new HttpError(404, "Unknown user device " + deviceId);
        return obj("token", "beams." + StubCrypto.sha256Hex("beams:" + deviceId + ":" + devices.get(deviceId)));
    }

    // ------------------------------------------------------------------ DTOs (keys = the app's Kotlin property names)

    private JsonObject postDto(Post p, String reader) {
        User poster = users.get(p.poster);
        Post reclouted = p.reclouted == null ? null : posts.get(p.reclouted);
        boolean readerReclouted = posts.values().stream().anyMatch(q -> p.hash.equals(q.reclouted) && q.poster.equals(reader));
        return obj("PostHashHex", p.hash,
                "PosterPublicKeyBase58Check", p.poster,
                "ParentStakeID", p.parent == null ? "" : p.parent,
                "Body", p.body,
                "ImageURLs", GSON.toJsonTree(p.images.stream().map(this::absolute).collect(Collectors.toList())),
                "RecloutedPostEntryResponse", reclouted == null ? null : postDto(reclouted, reader),
                "CreatorBasisPoints", poster == null ? 0 : poster.creatorBasisPoints,
                "StakeMultipleBasisPoints", 12500,
                "TimestampNanos", p.tstamp,
                "IsHidden", p.hidden,
                "ConfirmationBlockHeight", p.blockHeight,
                "StakeEntry", obj("TotalPostStake", 0, "StakeList", new JsonArray()),
                "StakeEntryStats", obj("TotalStakeNanos", 0, "TotalStakeOwedNanos", 0, "TotalCreatorEarningsNanos", 0,
                        "TotalFeesBurnedNanos", 0, "TotalPostStakeNanos", 0),
                "ProfileEntryResponse", profileDto(p.poster, false),
                "Comments", null,
                "LikeCount", p.likers.size(),
                "DiamondCount", diamondCount(p),
                "DiamondsFromSender", p.diamonds.getOrDefault(reader, 0),
                "PostEntryReaderState", obj("LikedByReader", p.likers.contains(reader),
                        "DiamondLevelBestowed", p.diamonds.getOrDefault(reader, 0),
                        "RecloutedByReader", readerReclouted,
                        "RecloutPostHashHex", posts.values().stream().filter(q -> p.hash.equals(q.reclouted) && q.poster.equals(reader)).map(q -> q.hash).findFirst().orElse(null)),
                "IsPinned", false,
                "PostExtraData", obj("EmbedVideoURL", p.embedVideoURL, "Uptime", null, "Comment", null, "Diamonds", null, "Likes", null, "Reclouts", null),
                "CommentCount", commentsOf(p.hash).size(),
                "RecloutCount", posts.values().stream().filter(q -> p.hash.equals(q.reclouted)).count(),
                "ParentPosts", null);
    }

    private JsonObject profileDto(String key, boolean withHodlers) {
        User u = users.get(key);
        long circulation = holdersOf(key).values().stream().mapToLong(Long::longValue).sum();
        JsonObject o = obj("PublicKeyBase58Check", key,
                "Username", u == null ? null : u.username,
                "Description", u == null ? "" : u.description,
                "IsHidden", false,
                "IsReserved", false,
                "IsVerified", u != null && u.verified,
                "Comments", null,
                "Posts", null,
                "CoinEntry", obj("CreatorBasisPoints", u == null ? 0 : u.creatorBasisPoints,
                        "BitCloutLockedNanos", u == null ? 0 : u.lockedNanos,
                        "CoinsInCirculationNanos", circulation,
                        "CoinWatermarkNanos", circulation),
                "CoinPriceBitCloutNanos", u == null ? 0 : u.coinPriceNanos,
                "StakeMultipleBasisPoints", 12500,
                "StakeEntryStats", obj("totalStakeNanos", 0, "totalStakeOwedNanos", 0, "totalCreatorEarningsNanos", 0,
                        "totalFeesBurnedNanos", 0, "totalPostStakeNanos", 0));
        if (withHodlers) {
            JsonArray hs = new JsonArray();
            holdersOf(key).forEach((holder, b) -> { if (b > 0) hs.add(hodlDto(holder, key, b, null)); });
            o.add("UsersThatHODL", hs);
        }
        return o;
    }

    private JsonObject hodlDto(String holder, String creator, long balance, JsonObject profile) {
        return obj("HODLerPublicKeyBase58Check", holder, "CreatorPublicKeyBase58Check", creator,
                "HasPurchased", !holder.equals(creator), "BalanceNanos", balance, "NetBalanceInMempool", 0,
                "ProfileEntryResponse", profile);
    }

    private JsonObject userDto(String key) {
        User u = users.get(key);
        JsonArray youHodl = new JsonArray();
        holdings.forEach((creator, hs) -> {
            Long b = hs.get(key);
            if (b != null && b > 0) youHodl.add(hodlDto(key, creator, b, profileDto(creator, false)));
        });
        JsonArray whoHodlYou = new JsonArray();
        holdersOf(key).forEach((holder, b) -> { if (b > 0) whoHodlYou.add(hodlDto(holder, key, b, profileDto(holder, false))); });
        return obj("PublicKeyBase58Check", key,
                "ProfileEntryResponse", u == null ? null : profileDto(key, false),
                "BalanceNanos", u == null ? 0 : u.balanceNanos,
                "PublicKeysBase58CheckFollowedByUser", GSON.toJsonTree(new ArrayList<>(followingOf(key))),
                "UsersYouHODL", youHodl,
                "UsersWhoHODLYou", whoHodlYou,
                "HasPhoneNumber", false,
                "CanCreateProfile", true,
                "BlockedPubKeys", new JsonObject(),
                "IsAdmin", false);
    }

    private JsonObject messageDto(Message m, String me) {
        return obj("SenderPublicKeyBase58Check", m.from, "RecipientPublicKeyBase58Check", m.to,
                "EncryptedText", m.encryptedHex, "TstampNanos", m.tstamp, "IsSender", m.from.equals(me), "V2", false);
    }

    private JsonObject notificationDto(Notification n) {
        String txnType;
        JsonArray affected = new JsonArray();
        JsonObject meta = new JsonObject();
        Post p = n.post == null ? null : posts.get(n.post);
        switch (n.type) {
            case "LIKE":
                txnType = "LIKE";
                affected(affected, n.from, "BasicTransferOutput", n.to, "PosterPublicKeyBase58Check");
                meta.add("LikeTxindexMetadata", obj("IsUnlike", false, "PostHashHex", n.post));
                break;
            case "FOLLOW":
                txnType = "FOLLOW";
                affected(affected, n.from, "BasicTransferOutput", n.to, "FollowedPublicKeyBase58Check");
                meta.add("FollowTxindexMetadata", obj("IsUnfollow", false));
                break;
            case "COMMENT":
            case "MENTION":
                txnType = "SUBMIT_POST";
                affected(affected, n.from, "BasicTransferOutput", n.to,
                        n.type.equals("COMMENT") ? "ParentPosterPublicKeyBase58Check" : "MentionedPublicKeyBase58Check");
                meta.add("SubmitPostTxindexMetadata", obj("PostHashBeingModifiedHex", n.post,
                        "ParentPostHashHex", p == null || p.parent == null ? "" : p.parent));
                break;
            case "BUY":
                txnType = "CREATOR_COIN";
                affected(affected, n.from, "BasicTransferOutput", n.to, "CreatorPublicKeyBase58Check");
                meta.add("CreatorCoinTxindexMetadata", obj("OperationType", "buy", "BitCloutToSellNanos", n.amountNanos,
                        "CreatorCoinToSellNanos", 0, "BitCloutToAddNanos", 0));
                break;
            case "SENT_BITCLOUT":
                txnType = "BASIC_TRANSFER";
                affected(affected, n.to, "BasicTransferOutput", n.from, "BasicTransferOutput");
                // The fee is always 300 nanos and TotalInputNanos is always the amount plus 300; a
                // real notification carries the fee its transfer actually paid.
                meta.add("BasicTransferTxindexMetadata", obj("TotalInputNanos", n.amountNanos + 300, "TotalOutputNanos", n.amountNanos,
                        "FeeNanos", 300, "UtxoOpsDump", ""));
                break;
            case "SENT_CREATOR_COIN":
            case "SENT_DIAMONDS": {
                txnType = "CREATOR_COIN_TRANSFER";
                affected(affected, n.from, "BasicTransferOutput", n.to, "ReceiverPublicKeyBase58Check");
                String creator = n.type.equals("SENT_DIAMONDS") ? n.from : (n.creator == null ? n.from : n.creator);
                meta.add("CreatorCoinTransferTxindexMetadata", obj("CreatorUsername", users.containsKey(creator) ? users.get(creator).username : creator,
                        "CreatorCoinToTransferNanos", n.amountNanos, "DiamondLevel", n.type.equals("SENT_DIAMONDS") ? n.diamondLevel : 0,
                        "PostHashHex", n.type.equals("SENT_DIAMONDS") ? n.post : ""));
                break;
            }
            case "NFT_BID_PLACED":
            case "NFT_BID_CANCELLED":
                txnType = "NFT_BID";
                affected(affected, n.from, "BasicTransferOutput", n.to, "NFTOwnerPublicKeyBase58Check");
                meta.add("NFTBidTxindexMetadata", obj("NFTPostHashHex", n.post,
                        "BidAmountNanos", n.type.equals("NFT_BID_PLACED") ? n.amountNanos : 0, "SerialNumber", n.serial));
                break;
            case "NFT_BID_ACCEPTED":
                txnType = "ACCEPT_NFT_BID";
                affected(affected, n.from, "BasicTransferOutput", n.to, "NFTBidderPublicKeyBase58Check");
                meta.add("AcceptNFTBidTxindexMetadata", obj("NFTPostHashHex", n.post, "BidAmountNanos", n.amountNanos, "SerialNumber", n.serial));
                break;
            default:
                throw new IllegalStateException("unknown notification type " + n.type);
        }
        // The block hash and the index in the block both come from the notification's place in the
        // global list, so each notification looks as if it sat in a block of its own; a real node
        // reports the mined block that holds the transaction.
        meta.addProperty("BlockHashHex", StubCrypto.sha256Hex("block:" + n.seq));
        meta.addProperty("TxnIndexInBlock", n.seq);
        meta.addProperty("TxnType", txnType);
        meta.addProperty("TransactorPublicKeyBase58Check", n.from);
        meta.add("AffectedPublicKeys", affected);
        return obj("Metadata", meta, "Txn", StubCrypto.sha256Hex("txn:" + n.seq), "Index", n.index);
    }

    private static void affected(JsonArray out, String k1, String m1, String k2, String m2) {
        out.add(obj("PublicKeyBase58Check", k1, "Metadata", m1));
        out.add(obj("PublicKeyBase58Check", k2, "Metadata", m2));
    }

    // ------------------------------------------------------------------ state helpers

    /** Unique, increasing nanos; multiples of 1024 so that the Double TstampNanos of create responses stays exact. */
    private long now() {
        clock = Math.max(clock + 1024, System.currentTimeMillis() * 1_000_000L / 1024 * 1024);
        return clock;
    }

    private Notification notify(String type, String from, String to, String post, long tstamp) {
        Notification n = new Notification();
        n.type = type;
        n.from = from;
        n.to = to;
        n.post = post;
        n.tstamp = tstamp;
        if (!from.equals(to)) addNotification(n);
        return n;
    }

    private void addNotification(Notification n) {
        n.index = (int) notifications.stream().filter(o -> o.to.equals(n.to)).count();
        n.seq = notifications.size();
        notifications.add(n);
    }

    private void markRead(String reader, String contact, long tstamp) {
        lastRead.merge(reader + "|" + contact, tstamp, Math::max);
    }

    private boolean isUnread(String me, String contact, List<Message> thread) {
        long readUpTo = lastRead.getOrDefault(me + "|" + contact, 0L);
        return thread.stream().anyMatch(m -> m.from.equals(contact) && m.tstamp > readUpTo);
    }

    private Set<String> followingOf(String key) {
        return following.computeIfAbsent(key, k -> new LinkedHashSet<>());
    }

    private long followerCount(String key) {
        return following.values().stream().filter(s -> s.contains(key)).count();
    }

    private Map<String, Long> holdersOf(String creator) {
        return holdings.computeIfAbsent(creator, k -> new LinkedHashMap<>());
    }

    private int diamondCount(Post p) {
        return p.diamonds.values().stream().mapToInt(Integer::intValue).sum();
    }

    /** Visible posts without a parent, newest first. */
    private List<Post> topLevelPosts() {
        return posts.values().stream().filter(p -> p.parent == null && !p.hidden)
                .sorted(Comparator.comparingLong((Post p) -> p.tstamp).reversed()).collect(Collectors.toList());
    }

    /** Visible direct replies, oldest first. */
    private List<Post> commentsOf(String hash) {
        return posts.values().stream().filter(p -> hash.equals(p.parent) && !p.hidden)
                .sorted(Comparator.comparingLong(p -> p.tstamp)).collect(Collectors.toList());
    }

    /** The items after the one whose key is after (all when after is empty), at most limit. */
    private static <T> List<T> page(List<T> items, String after, java.util.function.Function<T, String> key, int limit) {
        int from = 0;
        if (after != null && !after.isEmpty()) {
            from = items.size();
            for (int i = 0; i < items.size(); i++) if (key.apply(items.get(i)).equals(after)) { from = i + 1; break; }
        }
        return items.subList(from, Math.min(items.size(), from + Math.max(0, Math.min(limit, items.size())))).stream().collect(Collectors.toList());
    }

    private Post post(String hash) {
        if (hash == null || !hash.matches("[0-9a-f]{64}")) throw new HttpError(400, "Invalid PostHashHex: " + hash);
        Post p = posts.get(hash);
        if (p == null) throw new HttpError(404, "Could not find post with PostHashHex " + hash);
        return p;
    }

    private User userByName(String name) {
        return users.values().stream().filter(u -> u.username.equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    private User userByKeyOrName(String key, String name) {
        User u = !key.isEmpty() ? users.get(key) : (!name.isEmpty() ? userByName(name) : null);
        if (key.isEmpty() && name.isEmpty()) throw new HttpError(400, "Must provide PublicKeyBase58Check or Username");
        if (u == null) throw new HttpError(404, "Could not find profile for username or public key: " + (key.isEmpty() ? name : key));
        return u;
    }

    private static String requireKey(String key) {
        // Only the shape of the key is checked: a BC1YL or tBC prefix followed by a fixed number
        // of Base58 characters. A real node also decodes the Base58Check form and rejects a key
        // whose checksum is wrong.
        if (key == null || !key.matches("BC1YL[1-9A-HJ-NP-Za-km-z]{50}|tBC[1-9A-HJ-NP-Za-km-z]{51}"))
            throw new HttpError(400, "Invalid public key: " + key);
        return key;
    }

    private String requireProfile(String key) {
        requireKey(key);
        if (!users.containsKey(key)) throw new HttpError(400, "RuleErrorSubmitPostRequiresProfile: no profile for " + key);
        return key;
    }

    private String absolute(String image) {
        return image.startsWith("http://") || image.startsWith("https://") ? image : url + image;
    }

    // ------------------------------------------------------------------ JSON helpers

    private static JsonObject json(byte[] in) {
        String s = new String(in, StandardCharsets.UTF_8).trim();
        if (s.isEmpty()) throw new HttpError(400, "Problem parsing request body: empty");
        JsonElement e;
        try {
            e = JsonParser.parseString(s);
        } catch (RuntimeException ex) {
            throw new HttpError(400, "Problem parsing request body: " + ex.getMessage());
        }
        if (!e.isJsonObject()) throw new HttpError(400, "Problem parsing request body: not an object");
        return e.getAsJsonObject();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) q.put(URLDecoder.decode(pair, StandardCharsets.UTF_8), "");
            else q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            JsonElement e;
            if (v == null) e = JsonNull.INSTANCE;
            else if (v instanceof JsonElement) e = (JsonElement) v;
            else if (v instanceof String) e = new JsonPrimitive((String) v);
            else if (v instanceof Number) e = new JsonPrimitive((Number) v);
            else if (v instanceof Boolean) e = new JsonPrimitive((Boolean) v);
            else e = GSON.toJsonTree(v);
            o.add((String) kv[i], e);
        }
        return o;
    }

    private static JsonArray arr(java.util.stream.Stream<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static JsonArray byteList(byte[] bytes) {
        JsonArray a = new JsonArray();
        if (bytes != null) for (byte b : bytes) a.add(b & 0xff);
        return a;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean bool(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static long num(JsonObject o, String k, long def) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? def : e.getAsLong();
    }
}
