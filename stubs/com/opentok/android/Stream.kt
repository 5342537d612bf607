// Stand-in for OpenTok's Stream (one participant's audio/video stream in a session): the OpenTok
// Android SDK is not served, and its native video engine cannot run here. Only what the project's
// files use; the stand-in Session makes one for each stream another participant publishes.
package com.opentok.android

class Stream internal constructor(
    val streamId: String,
    val connection: Connection,
    val streamVideoType: StreamVideoType = StreamVideoType.StreamVideoTypeCamera,
    val videoWidth: Int = 0,
    val videoHeight: Int = 0,
    private val video: Boolean = false,
) {
    enum class StreamVideoType { StreamVideoTypeCamera, StreamVideoTypeScreen }

    fun hasVideo(): Boolean = video
}
