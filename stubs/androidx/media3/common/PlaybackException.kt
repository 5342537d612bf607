// Stand-in for AndroidX Media3 (androidx.media3, not served from the registries this project reaches):
// a failure of playback, handed to Player.Listener.onPlayerError.
package androidx.media3.common

open class PlaybackException(message: String?, cause: Throwable?, val errorCode: Int) : Exception(message, cause)
