/*
 * The stand-in server's STOMP 1.2 frames (for Chat.java's WebSocket): command line, header lines
 * (escaped, except in CONNECT and CONNECTED frames), an empty line, the body and a NUL.
 */
package server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Encodes and parses STOMP frames as strings. Unlike STOMP 1.2, decode ignores content-length and
 * ends the body at its first NUL, and it reads an undefined escape such as \t as the bare letter
 * instead of treating it as an error.
 */
final class Stomp {
    final String command;
    final Map<String, String> headers;
    final String body;

    Stomp(String command, Map<String, String> headers, String body) {
        this.command = command;
        this.headers = headers;
        this.body = body;
    }

    static String encode(String command, Map<String, String> headers, String body) {
        boolean raw = command.equals("CONNECT") || command.equals("CONNECTED");
        StringBuilder b = new StringBuilder(command).append('\n');
        headers.forEach((k, v) -> b.append(raw ? k : escape(k)).append(':').append(raw ? v : escape(v)).append('\n'));
        return b.append('\n').append(body).append('\0').toString();
    }

    /** The frame in a text message, or null for a heart-beat. */
    static Stomp decode(String text) {
        String f = text.replaceFirst("^[\r\n]+", "");
        if (f.isEmpty()) return null;
        int end = f.indexOf("\n\n");
        if (end < 0) end = f.length();
        String[] lines = f.substring(0, end).split("\n");
        boolean raw = lines[0].trim().equals("CONNECT") || lines[0].trim().equals("CONNECTED") || lines[0].trim().equals("STOMP");
        Map<String, String> headers = new LinkedHashMap<>();
        for (int i = 1; i < lines.length; i++) {
            String line = lines[i].replaceFirst("\r$", "");
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.putIfAbsent(raw ? line.substring(0, colon) : unescape(line.substring(0, colon)),
                        raw ? line.substring(colon + 1) : unescape(line.substring(colon + 1)));
            }
        }
        String body = end + 2 <= f.length() ? f.substring(end + 2) : "";
        int nul = body.indexOf('\0');
        return new Stomp(lines[0].trim(), headers, nul < 0 ? body : body.substring(0, nul));
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\r", "\\r").replace("\n", "\\n").replace(":", "\\c");
    }

    private static String unescape(String s) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != '\\' || i + 1 == s.length()) {
                b.append(c);
                continue;
            }
            char n = s.charAt(++i);
            b.append(n == 'r' ? '\r' : n == 'n' ? '\n' : n == 'c' ? ':' : n);
        }
        return b.toString();
    }
}
