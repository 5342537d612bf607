package server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/**
 * The OpenTok relay: a token opens only the session the room gave it for, and a signal reaches the
 * other connections of the sender's session, not the sender nor another session.
 */
class OpenTokRelayTest {
    private lateinit var server: Server
    private val http = OkHttpClient()

    @Before
    fun start() {
        server = Server.start(0)
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun call(path: String, body: String? = null, bearer: String? = null): Pair<Int, JsonObject?> {
        val request = Request.Builder().url(server.url() + path)
        bearer?.let { request.header("Authorization", "Bearer $it") }
        body?.let { request.post(it.toRequestBody("application/json".toMediaType())) }
        http.newCall(request.build()).execute().use {
            val text = it.body!!.string()
            return it.code to (if (text.isBlank()) null else JsonParser.parseString(text).asJsonObject)
        }
    }

    private fun bearer(loginId: String): String {
        val form = FormBody.Builder().add("username", loginId).add("password", "Passw0rd!").add("product", "1")
            .add("grant_type", "password").add("mobile", "1")
            .add("client_id", "syvemex-android").add("client_secret", "syvemex-android-secret").build()
        http.newCall(Request.Builder().url(server.url() + "uaa/oauth/token").post(form).build()).execute().use {
            return JsonParser.parseString(it.body!!.string()).asJsonObject["access_token"].asString
        }
    }

    /** Joins the room of [members] as [bearer] and connects to its session: the connection id. */
    private fun connect(bearer: String, members: String): String {
        val join = call("api/wm/create_join_room_web_meeting", """{"members":$members,"roomType":0}""", bearer).second!!
        val body = """{"sessionId":"${join["roomSession"].asString}","token":"${join["userToken"].asString}"}"""
        return call("api/ot/connect", body).second!!["connectionId"].asString
    }

    private fun signal(connectionId: String, data: String) =
        call("api/ot/signal", """{"connectionId":"$connectionId","type":"page","data":"$data"}""")

    private fun heard(connectionId: String): List<String> =
        call("api/ot/events?connectionId=$connectionId").second!!["events"].asJsonArray.map { it.asJsonObject["signalData"].asString }

    @Test
    fun aSignalReachesOnlyTheSessionsOtherConnections() {
        val doctor = bearer("doctor1")
        val a1 = connect(doctor, """["ou-1","ou-5"]""")
        val a2 = connect(bearer("mr2"), """["ou-5","ou-1"]""")
        val b1 = connect(doctor, """["ou-1","ou-6"]""")
        val b2 = connect(doctor, """["ou-1","ou-6"]""")
        signal(a1, "from a1")
        signal(a2, "from a2")
        signal(b2, "from b2")
        assertEquals(listOf("from a2"), heard(a1))
        assertEquals(listOf("from a1"), heard(a2))
        assertEquals(listOf("from b2"), heard(b1))

        // a token opens only its own session
        val room = call("api/wm/create_join_room_web_meeting", """{"members":["ou-1","ou-5"],"roomType":0}""", doctor).second!!
        val other = call("api/wm/create_join_room_web_meeting", """{"members":["ou-1","ou-6"],"roomType":0}""", doctor).second!!
        assertEquals(403, call("api/ot/connect", """{"sessionId":"${other["roomSession"].asString}","token":"${room["userToken"].asString}"}""").first)
    }
}
