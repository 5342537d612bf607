/*
 * Stand-in server area: accounts, OAuth and the app's start (part of the replacement server, see
 * Server.java). Users, offices, the OAuth client, the terms of use and the app versions come from
 * the seed file's "users", "offices", "oauth", "termsOfUse" and "appStatus"; the password mail's
 * link from "passwordMail".
 *
 * Routes:
 *   POST oauth/token (open; form fields): grant_type=password with username, password, client_id,
 *     client_secret; grant_type=refresh_token with refresh_token. Answers {access_token,
 *     refresh_token, token_type, expires_in}. A refresh retires the old refresh token; the old access
 *     token stays valid until it expires, as a signed token does (the app refreshes on each start of
 *     its main screen, twice at once on the first, while its other requests carry the old one).
 *     Bad client 401 invalid_client; unknown id 400 internal_error "Notfound user"; wrong password
 *     400 internal_error "Incorrect parameters", counted per user; once oauth.maxLoginAttempts
 *     failures are counted, 400 internal_error "Exceeded maximum number of login attempts" (a right
 *     password clears the count before that); locked account 403 forbidden "User account is
 *     locked" with code AU1000 (the app logs out on 403 XX1000, as on bearer calls of a locked user).
 *   GET  pr/launch/app_status/v2?osType=N (open): {forceUpdateVersion, newVersion,
 *     approvedTermOfUse} (approvedTermOfUse only when a valid token is sent).
 *   GET  pr/launch/user/session: the user's UserAccount.
 *   PUT  pr/launch/register/device_token {osType, deviceToken}: the device now belongs to the user.
 *   GET  fb/access/token: a custom token (text) for the Firebase Auth stand-in; firebaseUid(token).
 *   GET  pr/launch/term_of_use: {title, body, version}. PUT .../approve {version}: the current
 *     version only (else 400).
 *   POST dr/launch/logout {deviceToken, osType}: the device token is dropped, the tokens retired.
 *   PUT  dr/update/user_latest_used {platformType}: sets the user's latestUsed and platformType.
 *   POST pr/launch/change_password {mailAddress} (open): the account with that mail address gets a
 *     password mail with a reset token and the link that opens the app's reset screen (the seed's
 *     passwordMail.resetLink followed by the token), kept in sentMails().
 *   PUT  pr/re/password/reset-password {token, password, birthDate (yyyy-MM-dd or yyyyMMdd)} (open):
 *     uses that token; a wrong birth date RE0022_E001_099, the current password RE0022_PASSWORD_IN_USE.
 * Java API for the other stand-ins: user(id) (lock()), userForBearer(header), firebaseUid(customToken),
 * devicesOf(userId), queuePush(userId, data), takePushes(deviceToken), sentMails().
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import server.Server.ApiError;
import server.Server.Call;

public final class Accounts {
    /** Seed fields that never leave the server. */
    private static final String[] SECRET_FIELDS = {"loginId", "password", "birthDate"};

    /** A user: the seed's record (the app's UserAccount fields plus loginId, password, birthDate). */
    public static final class User {
        final JsonObject record;

        User(JsonObject record) {
            this.record = record;
        }

        public String id() {
            return record.get("userId").getAsString();
        }

        /** A field of the record as a string, or null. */
        public synchronized String get(String field) {
            JsonElement e = record.get(field);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        /** The UserAccount that the app reads (no secrets). */
        public synchronized JsonObject account() {
            JsonObject out = record.deepCopy();
            for (String f : SECRET_FIELDS) out.remove(f);
            return out;
        }

        /** The office's administrator locks the account: its next bearer call is refused. */
        public synchronized void lock() {
            record.addProperty("accountLock", true);
        }

        synchronized boolean locked() {
            JsonElement e = record.get("accountLock");
            return e != null && !e.isJsonNull() && e.getAsBoolean();
        }
    }

    private static final class Grant {
        final User user;
        final String access = UUID.randomUUID().toString();
        final String refresh = UUID.randomUUID().toString();
        final long accessUntil;
        final long refreshUntil;

        Grant(User user, long accessSeconds, long refreshSeconds) {
            this.user = user;
            long now = System.currentTimeMillis();
            accessUntil = now + accessSeconds * 1000;
            refreshUntil = now + refreshSeconds * 1000;
        }
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> offices = new HashMap<>();
    private final JsonObject oauth;
    private final JsonObject terms;
    private final JsonArray appStatus;
    private final JsonObject passwordMail;
    private final Map<String, Grant> byAccess = new HashMap<>();
    private final Map<String, Grant> byRefresh = new HashMap<>();
    private final Map<String, String> customTokens = new HashMap<>();
    /** device token -> {userId, osType} */
    private final Map<String, String[]> devices = new LinkedHashMap<>();
    private final Map<String, List<Map<String, String>>> pushes = new HashMap<>();
    private final Map<String, User> resetTokens = new HashMap<>();
    private final List<Map<String, String>> sentMails = new ArrayList<>();
    /** Failed password sign-ins in a row per user (the seed's oauth.maxLoginAttempts stops them). */
    private final Map<User, Integer> failures = new HashMap<>();

    Accounts(JsonObject seed) {
        for (JsonElement o : seed.getAsJsonArray("offices")) {
            offices.put(o.getAsJsonObject().get("officeId").getAsString(), o.getAsJsonObject());
        }
        for (JsonElement u : seed.getAsJsonArray("users")) {
            JsonObject record = u.getAsJsonObject().deepCopy();
            JsonObject office = offices.get(record.get("officeId").getAsString());
            if (office != null) record.add("officeName", office.get("officeName"));
            User user = new User(record);
            users.put(user.id(), user);
        }
        oauth = seed.getAsJsonObject("oauth");
        terms = seed.getAsJsonObject("termsOfUse");
        appStatus = seed.getAsJsonArray("appStatus");
        passwordMail = seed.getAsJsonObject("passwordMail");
    }

    void register(Server s) {
        s.onOpen("POST", "oauth/token", this::token);
        s.onOpen("GET", "pr/launch/app_status/v2", this::appStatus);
        s.on("GET", "pr/launch/user/session", c -> c.user().account());
        s.on("PUT", "pr/launch/register/device_token", this::registerDevice);
        s.on("GET", "fb/access/token", this::firebaseToken);
        s.on("GET", "pr/launch/term_of_use", c -> terms);
        s.on("PUT", "pr/launch/term_of_use/approve", this::approveTerms);
        s.on("POST", "dr/launch/logout", this::logout);
        s.on("PUT", "dr/update/user_latest_used", this::latestUsed);
        s.onOpen("POST", "pr/launch/change_password", this::passwordMail);
        s.onOpen("PUT", "pr/re/password/reset-password", this::resetPassword);
    }

    // ---- Java API ----

    public synchronized User user(String userId) {
        return users.get(userId);
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    /** The user of a valid "Bearer <access token>" header, or null. */
    public synchronized User userForBearer(String authorization) {
        if (authorization == null) return null;
        Grant g = byAccess.get(authorization.replaceFirst("(?i)^Bearer\\s+", ""));
        return g != null && g.accessUntil > System.currentTimeMillis() ? g.user : null;
    }

    /** The user id that a custom token from fb/access/token stands for, or null. */
    public synchronized String firebaseUid(String customToken) {
        return customTokens.get(customToken);
    }

    /** The device tokens registered to a user. */
    public synchronized List<String> devicesOf(String userId) {
        List<String> out = new ArrayList<>();
        devices.forEach((token, owner) -> {
            if (owner[0].equals(userId)) out.add(token);
        });
        return out;
    }

    /** Queues a push message (its data) for each of the user's devices. */
    public synchronized void queuePush(String userId, Map<String, String> data) {
        for (String token : devicesOf(userId)) {
            pushes.computeIfAbsent(token, k -> new ArrayList<>()).add(new LinkedHashMap<>(data));
        }
    }

    /** Takes the push messages waiting for a device token. */
    public synchronized List<Map<String, String>> takePushes(String deviceToken) {
        List<Map<String, String>> out = pushes.remove(deviceToken);
        return out != null ? out : new ArrayList<>();
    }

    /** The mails sent so far: {to, type, token, link}. */
    public synchronized List<Map<String, String>> sentMails() {
        return new ArrayList<>(sentMails);
    }

    /** Records a mail sent by another area: {to, type, token}. */
    synchronized void recordMail(String to, String type, String token) {
        recordMail(to, type, token, null);
    }

    /** The same, with the link that the mail carries. */
    synchronized void recordMail(String to, String type, String token, String link) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("to", to);
        m.put("type", type);
        m.put("token", token);
        if (link != null) m.put("link", link);
        sentMails.add(m);
    }

    // ---- routes ----

    private synchronized Object token(Call c) throws ApiError {
        String grantType = c.param("grant_type");
        User user;
        if ("password".equals(grantType)) {
            if (!oauth.get("clientId").getAsString().equals(c.param("client_id"))
                    || !oauth.get("clientSecret").getAsString().equals(c.param("client_secret"))) {
                throw new ApiError(401, "invalid_client", "Bad client credentials");
            }
            user = null;
            for (User u : users.values()) {
                if (u.get("loginId").equals(c.param("username"))) user = u;
            }
            if (user == null) throw new ApiError(400, "internal_error", "Notfound user");
            int limit = oauth.get("maxLoginAttempts").getAsInt();
            if (failures.getOrDefault(user, 0) >= limit) {
                throw new ApiError(400, "internal_error", "Exceeded maximum number of login attempts");
            }
            if (!user.get("password").equals(c.param("password"))) {
                failures.merge(user, 1, Integer::sum);
                throw new ApiError(400, "internal_error", "Incorrect parameters");
            }
            failures.remove(user);
        } else if ("refresh_token".equals(grantType)) {
            Grant old = byRefresh.get(String.valueOf(c.param("refresh_token")));
            if (old == null || old.refreshUntil <= System.currentTimeMillis()) {
                throw new ApiError(401, "invalid_token", "Invalid refresh token");
            }
            byRefresh.remove(old.refresh);
            user = old.user;
        } else {
            throw new ApiError(400, "unsupported_grant_type", "Unsupported grant type: " + grantType);
        }
        if (user.locked()) throw new ApiError(403, "forbidden", "User account is locked", "AU1000");
        Grant g = new Grant(user, oauth.get("accessTokenSeconds").getAsLong(),
                oauth.get("refreshTokenSeconds").getAsLong());
        byAccess.put(g.access, g);
        byRefresh.put(g.refresh, g);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("access_token", g.access);
        out.put("token_type", "bearer");
        out.put("refresh_token", g.refresh);
        out.put("expires_in", oauth.get("accessTokenSeconds").getAsLong());
        return out;
    }

    private void retire(Grant g) {
        byAccess.remove(g.access);
        byRefresh.remove(g.refresh);
    }

    private Object appStatus(Call c) throws ApiError {
        String osType = c.param("osType");
        for (JsonElement e : appStatus) {
            JsonObject status = e.getAsJsonObject();
            if (status.get("osType").getAsString().equals(osType)) {
                JsonObject out = status.deepCopy();
                out.remove("osType");
                if (c.user() != null) {
                    String approved = c.user().get("approvedTermOfUse");
                    out.addProperty("approvedTermOfUse", terms.get("version").getAsString().equals(approved));
                }
                return out;
            }
        }
        throw new ApiError(400, "invalid_request", "Unknown osType: " + osType);
    }

    private synchronized Object registerDevice(Call c) throws ApiError {
        String token = c.required("deviceToken");
        devices.put(token, new String[] {c.user().id(), c.required("osType")});
        return null;
    }

    private synchronized Object firebaseToken(Call c) {
        String token = "custom-" + UUID.randomUUID();
        customTokens.put(token, c.user().id());
        return token;
    }

    private Object approveTerms(Call c) throws ApiError {
        String version = c.required("version");
        if (!terms.get("version").getAsString().equals(version)) {
            throw new ApiError(400, "invalid_request", "Not the current terms version: " + version);
        }
        synchronized (c.user()) {
            c.user().record.addProperty("approvedTermOfUse", terms.get("version").getAsInt());
        }
        return null;
    }

    private synchronized Object logout(Call c) throws ApiError {
        JsonElement token = c.jsonObject().get("deviceToken");
        if (token != null && !token.isJsonNull()) {
            String[] owner = devices.get(token.getAsString());
            if (owner != null && owner[0].equals(c.user().id())) devices.remove(token.getAsString());
        }
        Grant g = byAccess.get(c.accessToken());
        if (g != null) retire(g);
        return null;
    }

    private Object latestUsed(Call c) throws ApiError {
        String platform = c.required("platformType");
        String now = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(new Date());
        synchronized (c.user()) {
            c.user().record.addProperty("platformType", platform);
            c.user().record.addProperty("latestUsed", now);
        }
        return null;
    }

    private synchronized Object passwordMail(Call c) throws ApiError {
        String mail = c.required("mailAddress");
        User user = null;
        for (User u : users.values()) {
            if (mail.equalsIgnoreCase(u.get("mailAddress"))) user = u;
        }
        if (user == null) throw new ApiError(400, "invalid_request", "Not an account's mail address");
        String token = UUID.randomUUID().toString();
        resetTokens.put(token, user);
        Map<String, String> m = new LinkedHashMap<>();
        m.put("to", mail);
        m.put("type", "reset_password");
        m.put("token", token);
        m.put("link", passwordMail.get("resetLink").getAsString() + token);
        sentMails.add(m);
        return null;
    }

    private synchronized Object resetPassword(Call c) throws ApiError {
        User user = resetTokens.get(c.required("token"));
        if (user == null) throw new ApiError(400, "invalid_request", "Unknown token", "NotFound token");
        if (!c.required("birthDate").replace("-", "").equals(user.get("birthDate"))) {
            throw new ApiError(400, "invalid_request", "Wrong birth date", "RE0022_E001_099");
        }
        String password = c.required("password");
        if (password.equals(user.get("password"))) {
            throw new ApiError(400, "invalid_request", "Password in use", "RE0022_PASSWORD_IN_USE");
        }
        synchronized (user) {
            user.record.addProperty("password", password);
        }
        resetTokens.values().removeIf(u -> u == user);
        for (Grant g : new ArrayList<>(byAccess.values())) {
            if (g.user == user) retire(g);
        }
        return null;
    }
}
