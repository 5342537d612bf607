/*
 * Only inflates the camera roll layout. The companion object is empty, so callers build their own
 * intent, and no extras are defined here.
 */
package jp.syvemex.app.presentation.activity.common

import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class CameraRollActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera_roll)
    }

    companion object {

    }


}
