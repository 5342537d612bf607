package app.screenmenu

import io.reactivex.subjects.Subject
import java.util.concurrent.CopyOnWriteArrayList
import jp.syvemex.app.domain.model.chat.ChatEvent
import socket.SocketManager

/**
 * The chat command hub. A request registers its subject, sends its command through the chat
 * socket and picks its reply out of the chat events that every registered subject receives.
 * Anything else posted here goes on the app's general event bus.
 */
object EventBus {
    private val observers = CopyOnWriteArrayList<Subject<ChatEvent>>()

    @get:JvmName("instance")
    val instance: EventBus get() = this

    fun getInstance(): EventBus = this

    fun addObserver(observer: Subject<ChatEvent>) {
        observers.addIfAbsent(observer)
    }

    fun removeObserver(observer: Subject<ChatEvent>) {
        observers.remove(observer)
    }

    fun register(observer: Subject<ChatEvent>) = addObserver(observer)

    fun unregister(observer: Subject<ChatEvent>) = removeObserver(observer)

    /** Sends a command to the chat server; the reply comes back through [post]. */
    fun send(commandName: String, command: ChatEvent) {
        if (command.type == null) {
            command.type = commandName
        }
        SocketManager.send(command)
    }

    /** A chat event goes to every registered subject; any other event to the general bus. */
    fun post(event: Any) {
        if (event is ChatEvent) {
            observers.forEach { it.onNext(event) }
        } else {
            org.greenrobot.eventbus.EventBus.getDefault().post(event)
        }
    }

    /** After a login the socket is opened again, under the new user. */
    fun notifyLoginResult() {
        SocketManager.reconnect()
    }

    /** After a token refresh the socket is opened again with the new token. */
    fun onTokenRefreshed() {
        SocketManager.reconnect()
    }
}
