package app.util

import java.security.MessageDigest

/**
 * Turns a name and timestamp (StoragePaths) into the file name that an upload is stored under: the MD5 digest of
 * the text in lower-case hex, so that the name holds only safe characters and has a fixed length.
 */
object ApproveUser {
    fun convert(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
}
