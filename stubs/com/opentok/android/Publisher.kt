// Stand-in for OpenTok's Publisher (this device's camera and microphone, sent to a session): the
// OpenTok Android SDK is not served, and its native video engine cannot run here. Only what the
// project's files use: the view is a plain dark preview with no camera image.
package com.opentok.android

import android.content.Context
import android.graphics.Color
import android.view.View

class Publisher(context: Context) {
    val view: View = View(context).apply { setBackgroundColor(Color.DKGRAY) }

    var publishAudio: Boolean = true
    var publishVideo: Boolean = true

    /** The camera in use: 0 the front one, 1 the back one. */
    var cameraIndex: Int = 0
        private set

    /** Switches to the next camera. */
    fun cycleCamera() {
        cameraIndex = (cameraIndex + 1) % 2
    }
}
