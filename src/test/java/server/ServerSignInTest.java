package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The replacement server's sign-in rules, over HTTP as the app's OauthApi and UserApi send them
 * (form-encoded oauth/token under the uaa/ base URL, bearer calls under api/).
 */
public class ServerSignInTest {
    private Server server;
    private final OkHttpClient http = new OkHttpClient();

    @Before
    public void start() throws IOException {
        server = Server.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject[] call(Request.Builder request) throws IOException {
        try (Response r = http.newCall(request.build()).execute()) {
            JsonObject status = new JsonObject();
            status.addProperty("code", r.code());
            String body = r.body().string();
            return new JsonObject[] {status, body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject()};
        }
    }

    private JsonObject[] password(String user, String password, String secret) throws IOException {
        return call(new Request.Builder().url(server.url() + "uaa/oauth/token").post(new FormBody.Builder()
                .add("username", user).add("password", password).add("product", "1")
                .add("grant_type", "password").add("mobile", "1")
                .add("client_id", "syvemex-android").add("client_secret", secret).build()));
    }

    private JsonObject[] refresh(String refreshToken) throws IOException {
        return call(new Request.Builder().url(server.url() + "uaa/oauth/token").post(new FormBody.Builder()
                .add("refresh_token", refreshToken).add("mobile", "1").add("grant_type", "refresh_token").build()));
    }

    private JsonObject[] session(String accessToken) throws IOException {
        return call(new Request.Builder().url(server.url() + "api/pr/launch/user/session")
                .header("Authorization", "Bearer " + accessToken));
    }

    private static int code(JsonObject[] r) {
        return r[0].get("code").getAsInt();
    }

    @Test
    public void signInRefreshAndRefusedTokens() throws IOException {
        // sign-in: the password grant gives tokens that open the user's session
        JsonObject[] signIn = password("doctor1", "Passw0rd!", "syvemex-android-secret");
        assertEquals(200, code(signIn));
        String access = signIn[1].get("access_token").getAsString();
        String refreshToken = signIn[1].get("refresh_token").getAsString();
        JsonObject[] account = session(access);
        assertEquals(200, code(account));
        assertEquals("user-1", account[1].get("userId").getAsString());
        assertEquals("Minato General Hospital", account[1].get("officeName").getAsString());
        assertEquals(false, account[1].has("password"));

        // refresh: new tokens work, the old access and refresh tokens are retired
        JsonObject[] refreshed = refresh(refreshToken);
        assertEquals(200, code(refreshed));
        String newAccess = refreshed[1].get("access_token").getAsString();
        assertNotEquals(access, newAccess);
        assertEquals(200, code(session(newAccess)));
        assertEquals(401, code(session(access)));
        assertEquals(401, code(refresh(refreshToken)));

        // refused: no token (the app's interceptor then sends "Bearer null"), and a logged-out one
        assertEquals(401, code(session("null")));
        JsonObject[] noHeader = call(new Request.Builder().url(server.url() + "api/pr/launch/user/session"));
        assertEquals(401, code(noHeader));
        assertEquals("invalid_token", noHeader[1].get("error").getAsString());
        RequestBody logout = RequestBody.create(MediaType.parse("application/json"), "{\"deviceToken\":null,\"osType\":1}");
        assertEquals(200, code(call(new Request.Builder().url(server.url() + "api/dr/launch/logout")
                .header("Authorization", "Bearer " + newAccess).post(logout))));
        assertEquals(401, code(session(newAccess)));

        // refused sign-ins: a wrong password, a wrong client, a locked account (403 AU1000)
        JsonObject[] wrong = password("doctor1", "wrong", "syvemex-android-secret");
        assertEquals(400, code(wrong));
        assertEquals("invalid_grant", wrong[1].get("error").getAsString());
        assertEquals(401, code(password("doctor1", "Passw0rd!", "other-secret")));
        JsonObject[] locked = password("locked1", "Passw0rd!", "syvemex-android-secret");
        assertEquals(403, code(locked));
        assertEquals("AU1000", locked[1].getAsJsonArray("error_codes").get(0).getAsString());
    }
}
