// Stand-in for OpenTok's Subscriber (the view of another participant's video stream): the OpenTok
// Android SDK is not served, and its native video engine cannot run here. Only what the project's
// files use: the view is an empty GL surface, as the SDK's renderer gives, with nothing drawn on it.
package com.opentok.android

import android.content.Context
import android.opengl.GLSurfaceView
import android.view.View

class Subscriber(context: Context, val stream: Stream) {
    val view: View = GLSurfaceView(context)

    /** Whether the stream's video is received (its audio always is). */
    var subscribeToVideo: Boolean = true
}
