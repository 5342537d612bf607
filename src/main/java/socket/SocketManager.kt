package socket

import app.connection.ConnectionEvent
import app.constants.WebSocketConstants
import app.screenmenu.EventBus
import app.util.AppEnvironment
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import jp.syvemex.app.domain.model.chat.ChatEvent
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The chat socket: one WebSocket at [WebSocketConstants.endpoint] under api_socket_url, speaking
 * STOMP. It connects with the access token (as AuthorizationInterceptor sends it, on the upgrade and
 * in the CONNECT frame) and subscribes to the user's messages and errors destinations. Commands go
 * out as the JSON of their chat event in SEND frames to [COMMAND_DESTINATION]; every MESSAGE body is
 * read as a chat event and handed to the [EventBus], which passes it on to the requests and screens
 * waiting for it. Commands sent before the server has answered CONNECT wait and go out in order.
 */
object SocketManager {
    /** Where commands are sent; the server reads them there. */
    const val COMMAND_DESTINATION = "/app/chat"

    private val client = OkHttpClient()
    private var socket: WebSocket? = null
    private val pending = ArrayList<String>()

    @Volatile
    private var connected = false

    private val status = BehaviorSubject.createDefault(ConnectionEvent.EventType.CLOSED)

    fun isConnected(): Boolean = connected

    /** The connection's state changes, starting with the current one. */
    fun observeConnectionStatus(): Observable<ConnectionEvent.EventType> = status.hide()

    @Synchronized
    fun connect() {
        if (socket == null) {
            val request = Request.Builder()
                .url(AppEnvironment.appSocketUrl.trimEnd('/') + "/" + WebSocketConstants.endpoint)
                .header("Authorization", authorization())
                .build()
            socket = client.newWebSocket(request, Listener())
        }
    }

    /** Drops the current connection and opens a new one; true once the new one is under way. */
    @Synchronized
    fun reconnect(): Boolean {
        socket?.close(1000, null)
        socket = null
        connected = false
        status.onNext(ConnectionEvent.EventType.RECONNECTING)
        connect()
        return true
    }

    /** Sends a command; it is queued until the connection opens. False when it could not be queued. */
    fun send(command: ChatEvent): Boolean {
        val frame = StompFrame(
            "SEND",
            linkedMapOf("destination" to COMMAND_DESTINATION, "content-type" to "application/json"),
            command.toJson()
        ).encode()
        synchronized(this) {
            if (!connected) {
                pending.add(frame)
                connect()
                return true
            }
            return socket?.send(frame) ?: false
        }
    }

    private fun authorization(): String = String.format(
        "Bearer %s",
        AppEnvironment.application.networkModule.oauthRepository.getStoredLoginId().blockingFirst()
    )

    private class Listener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            webSocket.send(
                StompFrame(
                    "CONNECT",
                    linkedMapOf(
                        "accept-version" to "1.2",
                        "host" to response.request.url.host,
                        "Authorization" to authorization(),
                        "heart-beat" to "0,0"
                    )
                ).encode()
            )
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val frame = StompFrame.decode(text) ?: return
            when (frame.command) {
                "CONNECTED" -> opened(webSocket)
                "MESSAGE" -> {
                    val event = try {
                        ChatEvent.fromJson(frame.body)
                    } catch (e: RuntimeException) {
                        null
                    }
                    event?.let { EventBus.post(it) }
                }
                "ERROR" -> webSocket.close(1000, frame.headers["message"])
            }
        }

        /** Subscribes to both user destinations, then lets the waiting commands out. */
        private fun opened(webSocket: WebSocket) {
            synchronized(SocketManager) {
                if (socket !== webSocket) return
                listOf(WebSocketConstants.messagesDestination, WebSocketConstants.errorsDestination)
                    .forEachIndexed { i, destination ->
                        webSocket.send(StompFrame("SUBSCRIBE", linkedMapOf("id" to "sub-$i", "destination" to destination)).encode())
                    }
                pending.forEach { webSocket.send(it) }
                pending.clear()
                connected = true
            }
            status.onNext(ConnectionEvent.EventType.OPENED)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            closed(webSocket, ConnectionEvent.EventType.CLOSED)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            closed(webSocket, ConnectionEvent.EventType.ERROR)
        }

        private fun closed(webSocket: WebSocket, type: ConnectionEvent.EventType) {
            synchronized(SocketManager) {
                if (socket === webSocket) {
                    socket = null
                    connected = false
                    status.onNext(type)
                }
            }
        }
    }
}
