package socket

/**
 * One STOMP 1.2 frame as it travels in a WebSocket text message: the command line, header lines
 * "name:value" (values escaped as the spec says), an empty line, the body and a NUL.
 */
class StompFrame(val command: String, val headers: Map<String, String>, val body: String = "") {

    fun encode(): String = buildString {
        append(command).append('\n')
        // CONNECT and CONNECTED headers are written as they are.
        val raw = command == "CONNECT" || command == "CONNECTED"
        headers.forEach { (k, v) -> append(if (raw) k else escape(k)).append(':').append(if (raw) v else escape(v)).append('\n') }
        append('\n').append(body).append('\u0000')
    }

    companion object {
        /** The frame in a text message; null for a heart-beat (a bare line end). */
        fun decode(text: String): StompFrame? {
            val frame = text.trimStart('\r', '\n')
            if (frame.isEmpty()) return null
            val headEnd = frame.indexOf("\n\n").let { if (it < 0) frame.length else it }
            val lines = frame.substring(0, headEnd).split('\n').map { it.removeSuffix("\r") }
            val headers = LinkedHashMap<String, String>()
            val raw = lines[0] == "CONNECT" || lines[0] == "CONNECTED"
            lines.drop(1).forEach { line ->
                val colon = line.indexOf(':')
                // The first of repeated headers counts.
                if (colon > 0) headers.putIfAbsent(
                    if (raw) line.substring(0, colon) else unescape(line.substring(0, colon)),
                    if (raw) line.substring(colon + 1) else unescape(line.substring(colon + 1))
                )
            }
            var body = if (headEnd + 2 <= frame.length) frame.substring(headEnd + 2) else ""
            val length = headers["content-length"]?.toIntOrNull()
            body = if (length != null && length <= body.toByteArray().size) {
                String(body.toByteArray().copyOf(length))
            } else {
                body.substringBefore('\u0000')
            }
            return StompFrame(lines[0], headers, body)
        }

        private fun escape(s: String) =
            s.replace("\\", "\\\\").replace("\r", "\\r").replace("\n", "\\n").replace(":", "\\c")

        private fun unescape(s: String) = Regex("\\\\(.)").replace(s) {
            when (it.groupValues[1]) { "r" -> "\r"; "n" -> "\n"; "c" -> ":"; else -> it.groupValues[1] }
        }
    }
}
