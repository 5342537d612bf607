// Stand-in for OpenTok's Session (a video session on the OpenTok servers): the OpenTok Android SDK
// is not served, and its servers and native video engine cannot be reached here. Only what the
// project's files use. connect() joins this device alone: it reports the connection, and no other
// participant's stream or signal ever arrives; what this device publishes and signals goes to no one.
package com.opentok.android

import android.content.Context

class Session(context: Context, val apiKey: String, val sessionId: String) {

    interface SessionListener {
        fun onConnected(session: Session)
        fun onDisconnected(session: Session)
        fun onStreamReceived(session: Session, stream: Stream)
        fun onStreamDropped(session: Session, stream: Stream)
        fun onError(session: Session, error: OpentokError)
    }

    interface SignalListener {
        fun onSignalReceived(session: Session, type: String?, data: String?, connection: Connection?)
    }

    private var sessionListener: SessionListener? = null
    private var signalListener: SignalListener? = null
    private val published = mutableListOf<Publisher>()

    /** This device's connection while connected, else null. */
    var connection: Connection? = null
        private set

    fun setSessionListener(listener: SessionListener?) {
        sessionListener = listener
    }

    fun setSignalListener(listener: SignalListener?) {
        signalListener = listener
    }

    fun connect(token: String) {
        if (connection != null) return
        if (apiKey.isEmpty() || sessionId.isEmpty() || token.isEmpty()) {
            sessionListener?.onError(this, OpentokError("The session id, API key and token are needed to connect."))
            return
        }
        connection = Connection(sessionId + ":" + System.nanoTime(), "")
        sessionListener?.onConnected(this)
    }

    fun disconnect() {
        if (connection == null) return
        published.clear()
        connection = null
        sessionListener?.onDisconnected(this)
    }

    fun publish(publisher: Publisher) {
        if (connection != null && publisher !in published) published.add(publisher)
    }

    fun unpublish(publisher: Publisher) {
        published.remove(publisher)
    }

    fun subscribe(subscriber: Subscriber) {}

    fun unsubscribe(subscriber: Subscriber) {}

    /** Sends a signal to the session's other participants (there are none here). */
    fun sendSignal(type: String, data: String) {}

    fun onPause() {}

    fun onResume() {}
}
