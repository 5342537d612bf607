package socket

import app.connection.ConnectionEvent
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
 * The chat socket: one WebSocket to the chat server (api_socket_url). Commands go out as the JSON
 * of their chat event; every text frame that comes in is read as a chat event and handed to the
 * [EventBus], which passes it on to the requests and screens waiting for it.
 */
object SocketManager {
    private val client = OkHttpClient()
    private var socket: WebSocket? = null

    @Volatile
    private var connected = false

    private val status = BehaviorSubject.createDefault(ConnectionEvent.EventType.CLOSED)

    fun isConnected(): Boolean = connected

    /** The connection's state changes, starting with the current one. */
    fun observeConnectionStatus(): Observable<ConnectionEvent.EventType> = status.hide()

    @Synchronized
    fun connect() {
        if (socket == null) {
            val request = Request.Builder().url(AppEnvironment.appSocketUrl).build()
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
        connect()
        return socket?.send(command.toJson()) ?: false
    }

    private class Listener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            connected = true
            status.onNext(ConnectionEvent.EventType.OPENED)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val event = try {
                ChatEvent.fromJson(text)
            } catch (e: RuntimeException) {
                null
            }
            event?.let { EventBus.post(it) }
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
