/*
 * Formats a file message like "a -> b: msg", leaving out any part whose value is null.
 */
package app.io

import java.io.File

fun describe(source: File, target: File?, message: String?): String = source.buildMessage(target, message)
private fun File.buildMessage(target: File?, message: String?) = buildString {
    append("$this")
    target?.let { append(" -> $it") }
    message?.let { append(": $it") }
}
