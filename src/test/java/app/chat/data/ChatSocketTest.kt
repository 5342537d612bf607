/*
 * Before each test, a Server is started and doctor1 signs in through the application's
 * oauthRepository. The tokens are stored and SocketManager reconnects, and the server is stopped
 * after the test. members sends a ListMembersCommand through ChatRepositoryImpl2.updateDraft and
 * blocks for its reply. The test then sends a message on the server side as another account and
 * reads it from the app's EventBus.
 */
package app.chat.data

import app.screenmenu.EventBus
import app.util.AppEnvironment
import com.google.gson.JsonParser
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import jp.syvemex.app.domain.model.chat.ChatEvent
import jp.syvemex.app.domain.model.chat.ListMembersCommand
import jp.syvemex.app.domain.model.chat.MessageSentEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Server
import socket.SocketManager

/**
 * The chat socket against the stand-in server, signed in as doctor1: a command sent while the socket
 * is still connecting gets the reply carrying its request_id, an error event fails its command, and
 * a message that mr1 sends reaches doctor1's connection.
 */
@RunWith(RobolectricTestRunner::class)
class ChatSocketTest {
    private lateinit var server: Server

    @Before
    fun start() {
        server = Server.start(0)
        val repository = AppEnvironment.instance.application.networkModule.oauthRepository
        val token = repository.login("doctor1", "Passw0rd!").blockingFirst()
        // The tokens are saved before the reconnect so the new connection starts with them.
        repository.saveTokens(token.oauthToken!!, token.refreshToken!!).blockingFirst()
        SocketManager.reconnect()
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun members(room: String) = ChatRepositoryImpl2().updateDraft(ListMembersCommand().apply {
        roomId = room
        user = "ou-1"
        // The request id is made of the user, the current time in milliseconds and "M", so calls
        // made at different times get different ids.
        requestId = "ou-1" + System.currentTimeMillis() + "M"
    }).timeout(10, TimeUnit.SECONDS).blockingFirst()

    @Test
    fun repliesMatchTheirCommandErrorsFailItAndTheOtherMembersMessageArrives() {
        val listed = members("room-1")
        assertEquals(listOf("ou-1", "ou-2"), listed.members!!.map { it.user })

        // runCatching captures the failure. The cast then requires it to be an
        // IllegalStateException carrying the server's message.
        val error = runCatching { members("room-gone") }.exceptionOrNull()
        assertEquals("No such room", (error as IllegalStateException).message)

        val events = PublishSubject.create<ChatEvent>()
        EventBus.addObserver(events)
        // autoConnect(0) subscribes at once and replay keeps each event, so a message arriving
        // before blockingFirst subscribes is still delivered.
        val arrived = events.ofType(MessageSentEvent::class.java).replay().autoConnect(0)
        // The command is issued as account user-2, whose chat user is ou-2, which is why the
        // received message must name ou-2.
        server.chat().command(server.accounts().user("user-2"), JsonParser.parseString(
            """{"type":"send_message","room":"room-1","user":"ou-2","request_id":"ou-21","event":{"type":0,"text":"From mr1"}}"""
        ).asJsonObject)
        val sent = arrived.timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals("From mr1" to "ou-2", sent.message!!.text to sent.message!!.user)
        EventBus.removeObserver(events)
    }
}
