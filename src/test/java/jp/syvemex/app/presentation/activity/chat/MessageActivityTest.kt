package jp.syvemex.app.presentation.activity.chat

import android.os.Looper
import android.widget.TextView
import app.util.AppEnvironment
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.User
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Server
import java.time.Duration

/** A room as doctor1 opens it from the room list: its name from the server; a typed message is sent over the socket. */
@RunWith(RobolectricTestRunner::class)
class MessageActivityTest {
    private lateinit var server: Server
    private lateinit var token: String

    @Before
    fun start() {
        server = Server.start(0)
        val application = AppEnvironment.instance.application
        val repository = application.networkModule.oauthRepository
        token = repository.login("doctor1", "Passw0rd!").blockingFirst().oauthToken!!
        repository.saveTokens(token, "").blockingFirst()
        // as the splash does after a sign-in
        application.loginUser = User("ou-1").apply { officeId = "office-1" }
        application.setLoggedIn(true)
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun settleUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    private fun search(keyword: String) = OkHttpClient().newCall(
        Request.Builder().url(server.url() + "api/common/search?keyword=$keyword&target=CHAT&page=0")
            .header("Authorization", "Bearer $token").build()
    ).execute().body!!.string()

    @Test
    fun opensTheRoomAndSendsATypedMessage() {
        val room = Robolectric.buildActivity(
            MessageActivity::class.java, MessageActivity.createIntent(RuntimeEnvironment.getApplication(), "room-1")
        ).setup().get()
        val title = room.findViewById<TextView>(R.id.tv_title_toolbar)!!
        settleUntil { title.text.toString() == "Kita Pharma" }
        assertEquals("Kita Pharma", title.text.toString())

        room.findViewById<TextView>(R.id.messageInput)!!.text = "Lunch at noon?"
        room.findViewById<android.view.View>(R.id.btnSend)!!.performClick()
        settleUntil { search("Lunch").contains("ou-1") }
        assertTrue(search("Lunch").contains("\"officeUserId\":\"ou-1\""))
    }
}
