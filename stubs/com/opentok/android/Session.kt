// Stand-in for OpenTok's Session (a video session on the OpenTok servers): the OpenTok Android SDK
// is not served, and its servers and native video engine cannot be reached here. Only what the
// project's files use. The session goes through the replacement server's relay (stubs/server/
// OpenTokRelay.java, at the app's own server address): connect() joins the session of that id with
// the token the server gave, and the other participants' streams and signals arrive on the main
// thread, as the SDK gives them; what this device publishes and signals reaches the others. No
// audio or video is carried.
package com.opentok.android

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.util.AppEnvironment
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors
import org.json.JSONObject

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
    private val published = mutableMapOf<Publisher, String?>()
    private val main = Handler(Looper.getMainLooper())

    /** Calls to the relay, one at a time in the order made. */
    private val outbox = Executors.newSingleThreadExecutor { Thread(it, "opentok-session").apply { isDaemon = true } }

    /** The other participants' connections and streams, by id, so that each arrives as one object. */
    private val connections = HashMap<String, Connection>()
    private val streams = HashMap<String, Stream>()

    @Volatile
    private var connecting = false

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
        if (connection != null || connecting) return
        if (apiKey.isEmpty() || sessionId.isEmpty() || token.isEmpty()) {
            sessionListener?.onError(this, OpentokError("The session id, API key and token are needed to connect."))
            return
        }
        connecting = true
        outbox.execute {
            val answer = try {
                call("POST", "ot/connect", JSONObject().put("sessionId", sessionId).put("token", token))
            } catch (e: Exception) {
                main.post {
                    connecting = false
                    sessionListener?.onError(this, OpentokError("Could not connect to the session: " + e.message))
                }
                return@execute
            }
            val mine = Connection(answer.getString("connectionId"), answer.optString("data"))
            main.post {
                connecting = false
                connection = mine
                sessionListener?.onConnected(this)
            }
            Thread({ poll(mine) }, "opentok-events").apply { isDaemon = true }.start()
        }
    }

    fun disconnect() {
        val mine = connection ?: return
        published.clear()
        connection = null
        streams.clear()
        connections.clear()
        outbox.execute { runCatching { call("POST", "ot/disconnect", JSONObject().put("connectionId", mine.connectionId)) } }
        sessionListener?.onDisconnected(this)
    }

    fun publish(publisher: Publisher) {
        val mine = connection ?: return
        if (publisher in published) return
        published[publisher] = null
        val body = JSONObject().put("connectionId", mine.connectionId).put("video", publisher.publishVideo).put("screen", false)
        outbox.execute {
            runCatching { call("POST", "ot/publish", body).getString("streamId") }.onSuccess { id ->
                main.post { if (published.containsKey(publisher)) published[publisher] = id }
            }
        }
    }

    fun unpublish(publisher: Publisher) {
        val mine = connection ?: return
        val streamId = published.remove(publisher) ?: return
        outbox.execute {
            runCatching { call("POST", "ot/unpublish", JSONObject().put("connectionId", mine.connectionId).put("streamId", streamId)) }
        }
    }

    fun subscribe(subscriber: Subscriber) {}

    fun unsubscribe(subscriber: Subscriber) {}

    /** Sends a signal to the session's other participants. */
    fun sendSignal(type: String, data: String) {
        val mine = connection ?: return
        val body = JSONObject().put("connectionId", mine.connectionId).put("type", type).put("data", data)
        outbox.execute { runCatching { call("POST", "ot/signal", body) } }
    }

    fun onPause() {}

    fun onResume() {}

    /** Waits for the relay's events for this connection and hands each to the listeners on the main thread. */
    private fun poll(mine: Connection) {
        var after = 0L
        while (true) {
            val events = try {
                call("GET", "ot/events?connectionId=" + URLEncoder.encode(mine.connectionId, "UTF-8") + "&after=" + after, null)
                    .getJSONArray("events")
            } catch (e: Exception) {
                main.post {
                    if (connection === mine) {
                        connection = null
                        sessionListener?.onDisconnected(this)
                    }
                }
                return
            }
            for (i in 0 until events.length()) {
                val event = events.getJSONObject(i)
                after = event.getLong("seq")
                main.post { if (connection === mine) dispatch(event) }
            }
        }
    }

    private fun dispatch(event: JSONObject) {
        val from = connections.getOrPut(event.getString("connectionId")) {
            Connection(event.getString("connectionId"), event.getString("data"))
        }
        when (event.getString("type")) {
            "streamReceived" -> {
                val type = if (event.optBoolean("screen")) Stream.StreamVideoType.StreamVideoTypeScreen else Stream.StreamVideoType.StreamVideoTypeCamera
                val stream = Stream(event.getString("streamId"), from, type, video = event.optBoolean("video"))
                streams[stream.streamId] = stream
                sessionListener?.onStreamReceived(this, stream)
            }
            "streamDropped" -> streams.remove(event.getString("streamId"))?.let { sessionListener?.onStreamDropped(this, it) }
            "signal" -> signalListener?.onSignalReceived(this, event.getString("signalType"), event.optString("signalData"), from)
        }
    }

    /** One call to the relay at the app's server; a refused call throws. */
    private fun call(method: String, path: String, body: JSONObject?): JSONObject {
        val http = URL(AppEnvironment.apiUrl + path).openConnection() as HttpURLConnection
        http.requestMethod = method
        http.readTimeout = 30_000
        if (body != null) {
            http.doOutput = true
            http.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            http.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        try {
            if (http.responseCode != 200) throw java.io.IOException("The relay answered " + http.responseCode)
            val text = http.inputStream.use { String(it.readBytes()) }
            return if (text.isBlank()) JSONObject() else JSONObject(text)
        } finally {
            http.disconnect()
        }
    }
}
