/*
 * Stands in for the network's identity web page (the log-in page and the /embed page that
 * utilities/IdentityWebview loads): what the page would post to the app, and its answers to the
 * app's sign, decrypt and jwt requests, in the forms the stub node (StubServer) accepts. The
 * shadow ShadowIdentityWebView delivers them under Robolectric, where no page runs.
 *
 * Users are those of the stub node's seed file (StubServer.defaultSeedFile()). The page hands the
 * app an encryptedSeedHex that names the user (StubCrypto.encrypt("seed:" + publicKey)), and signs
 * and issues JWTs for the user that the request's encryptedSeedHex names, as the real page does
 * with the seed it decrypts. Tests: set loginPublicKey / failSigning, and call reset() in @Before.
 */
package com.selteza.bitclout.stubserver.identity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selteza.bitclout.stubserver.StubCrypto;
import com.selteza.bitclout.stubserver.StubServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class IdentityPage {
    /** Name under which the app registers its JavascriptInterface. */
    public static final String INTERFACE_NAME = "bitcloutIdentityAppInterface";
    /** Access level the app asks for; sent back in the login payload. */
    private static final int ACCESS_LEVEL = 4;
    private static final String SEED_PREFIX = "seed:";
    private static final Gson GSON = new Gson();

    /**
     * Public key the next log-in page logs in. Null (the default): the seed users in the seed
     * file's order, one per log-in page (the first log-in gives the first seed user, an added
     * account the second, and so on).
     */
    public static volatile String loginPublicKey;
    /** True: every sign request is answered with an empty signedTransactionHex, which the app takes as a failure. */
    public static volatile boolean failSigning;

    private static int nextSeedUser;
    private static List<String[]> seedUsers;

    private IdentityPage() {}

    /** Back to the defaults: seed users in turn from the first, signing succeeds. */
    public static synchronized void reset() {
        loginPublicKey = null;
        failSigning = false;
        nextSeedUser = 0;
    }

    /** Public key of the seed user with this username, or null. */
    public static String seedPublicKey(String username) {
        for (String[] u : seedUsers()) if (u[1].equalsIgnoreCase(username)) return u[0];
        return null;
    }

    /** {key, Username} of each user of the seed file, in its order. */
    private static synchronized List<String[]> seedUsers() {
        if (seedUsers == null) {
            JsonObject seed;
            try {
                seed = JsonParser.parseString(new String(Files.readAllBytes(StubServer.defaultSeedFile().toPath()),
                        StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            List<String[]> users = new ArrayList<>();
            for (JsonElement el : seed.getAsJsonArray("users")) {
                JsonObject o = el.getAsJsonObject();
                users.add(new String[]{o.get("key").getAsString(), o.get("Username").getAsString()});
            }
            seedUsers = users;
        }
        return seedUsers;
    }

    static boolean isLoginUrl(String url) {
        return url != null && url.contains("/log-in");
    }

    /** The messages the log-in page posts once loaded: initialize, then login for the chosen user. */
    static synchronized List<String> loginPageMessages() {
        String publicKey = loginPublicKey;
        if (publicKey == null) {
            List<String[]> users = seedUsers();
            publicKey = users.get(nextSeedUser++ % users.size())[0];
        }
        JsonObject user = new JsonObject();
        user.addProperty("hasExtraText", false);
        user.addProperty("btcDepositAddress", "1" + StubCrypto.sha256Hex("btc:" + publicKey).substring(0, 33));
        user.addProperty("network", "mainnet");
        user.addProperty("accessLevel", ACCESS_LEVEL);
        user.addProperty("accessLevelHmac", StubCrypto.sha256Hex("hmac:" + ACCESS_LEVEL + ":" + publicKey));
        user.addProperty("encryptedSeedHex", StubCrypto.encrypt(SEED_PREFIX + publicKey));
        JsonObject users = new JsonObject();
        users.add(publicKey, user);
        JsonObject payload = new JsonObject();
        payload.add("users", users);
        payload.addProperty("publicKeyAdded", publicKey);

        List<String> messages = new ArrayList<>();
        messages.add(message(null, "initialize", null));
        messages.add(message(null, "login", payload));
        return messages;
    }

    /**
     * The page's answer to a script the app evaluated, or null when there is none: acks (an id and
     * no method) and anything that is not window.postMessage of an identity request.
     */
    static String replyTo(String script) {
        if (script == null || !script.contains("postMessage")) return null;
        int start = script.indexOf('{');
        int end = script.lastIndexOf('}');
        if (start < 0 || end < start) return null;
        JsonObject request;
        try {
            // The app writes a JavaScript object literal (bare keys, 'single quotes'); Gson's
            // lenient parser reads it.
            request = JsonParser.parseString(script.substring(start, end + 1)).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
        if (!"identity".equals(string(request, "service")) || !request.has("id") || !request.has("method")) return null;
        String id = string(request, "id");
        String method = string(request, "method");
        JsonObject in = request.has("payload") ? request.getAsJsonObject("payload") : new JsonObject();
        String publicKey = publicKeyOf(string(in, "encryptedSeedHex"));
        JsonObject out = new JsonObject();
        switch (method) {
            case "sign":
                String transactionHex = string(in, "transactionHex");
                out.addProperty("signedTransactionHex", failSigning || publicKey == null || transactionHex == null
                        ? "" : StubCrypto.sign(transactionHex, publicKey));
                break;
            case "decrypt":
                JsonObject decrypted = new JsonObject();
                if (in.has("encryptedMessages")) {
                    for (JsonElement el : in.getAsJsonArray("encryptedMessages")) {
                        String hex = string(el.getAsJsonObject(), "EncryptedHex");
                        if (hex == null) continue;
                        String text = StubCrypto.decrypt(hex);
                        decrypted.addProperty(hex, text == null ? "" : text);
                    }
                }
                out.add("decryptedHexes", decrypted);
                break;
            case "jwt":
                out.addProperty("jwt", publicKey == null ? "" : StubCrypto.jwt(publicKey));
                break;
            default:
                return null;
        }
        return message(id, method, out);
    }

    /** The user an encryptedSeedHex from loginPageMessages() names, or null. */
    private static String publicKeyOf(String encryptedSeedHex) {
        String seed = encryptedSeedHex == null ? null : StubCrypto.decrypt(encryptedSeedHex);
        return seed != null && seed.startsWith(SEED_PREFIX) ? seed.substring(SEED_PREFIX.length()) : null;
    }

    private static String message(String id, String method, JsonObject payload) {
        JsonObject m = new JsonObject();
        m.addProperty("service", "identity");
        if (id != null) m.addProperty("id", id);
        m.addProperty("method", method);
        if (payload != null) m.add("payload", payload);
        return GSON.toJson(m);
    }

    private static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
