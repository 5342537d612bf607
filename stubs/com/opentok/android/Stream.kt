// Stand-in for OpenTok's Stream (video calls): the OpenTok Android SDK is not served, and its native
// video engine cannot run here. Only what the project's files use.
package com.opentok.android

class Stream {
    enum class StreamVideoType { StreamVideoTypeCamera, StreamVideoTypeScreen }
}
