/*
 * Round-trips a SEND frame, encodes a CONNECT frame and decodes a MESSAGE frame and a lone
 * newline.
 */
package socket

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** STOMP 1.2 frame rules as the chat socket writes and reads them. */
class StompFrameTest {
    @Test
    fun headersAreEscapedExceptInConnectAndTheBodyEndsAtNulOrContentLength() {
        val send = StompFrame("SEND", linkedMapOf("destination" to "/app/chat", "k:1" to "a\nb\\c"), "{}")
        // In header names and values, ':' becomes \c, a newline becomes \n and a backslash becomes
        // \\; the headers keep insertion order.
        assertEquals("SEND\ndestination:/app/chat\nk\\c1:a\\nb\\\\c\n\n{}\u0000", send.encode())
        val back = StompFrame.decode(send.encode())!!
        assertEquals(mapOf("destination" to "/app/chat", "k:1" to "a\nb\\c"), back.headers)
        assertEquals("{}", back.body)

        val connect = StompFrame("CONNECT", linkedMapOf("host" to "127.0.0.1:80"))
        // CONNECT headers stay unescaped, so the host's colon is written raw.
        assertEquals("CONNECT\nhost:127.0.0.1:80\n\n\u0000", connect.encode())

        // CRLF and LF line ends are mixed, and content-length 2 takes "{}" as the body.
        val message = StompFrame.decode("MESSAGE\r\ncontent-length:2\r\nx:1\r\nx:2\n\n{}\u0000{\u0000")!!
        assertEquals("MESSAGE", message.command)
        // When x is repeated, the first value is kept.
        assertEquals("1", message.headers["x"])
        assertEquals("{}", message.body)
        // A lone newline decodes to null, not to a frame.
        assertNull(StompFrame.decode("\n"))
    }
}
