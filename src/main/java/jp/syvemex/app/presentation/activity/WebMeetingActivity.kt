/*
 * Hosts the WebMeetingFragment declared in its layout and hands back presses to it. The companion
 * builds the launch intent and starts the screen only when the network is connected; otherwise it
 * shows an error dialog.
 */
package jp.syvemex.app.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.isNetworkConnected
import jp.syvemex.app.common.extension.setupWindow
import jp.syvemex.app.domain.model.webmeeting.WMRoomRQ
import jp.syvemex.app.presentation.fragment.WebMeetingFragment
import jp.syvemex.app.presentation.widget.CommonAlertDialog

class WebMeetingActivity : BaseActivity() {

    /**
     * True only when the fragment is found and its callStatus is 0; false when the fragment is
     * missing.
     */
    val isMeetingAtStart: Boolean
        get() = (supportFragmentManager.findFragmentById(R.id.web_meeting_fragment) as? WebMeetingFragment)?.callStatus == 0

    /**
     * super is not called, so Back never finishes this activity directly; if the fragment is
     * missing, Back does nothing.
     */
    override fun onBackPressed() {
        (supportFragmentManager.findFragmentById(R.id.web_meeting_fragment) as? WebMeetingFragment)?.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_meeting)
        setupWindow(this)
    }

    companion object Launcher {
        /** The name its callers reach it by. */
        val launcher: Launcher get() = this

        /**
         * Returns Unit and starts the activity itself. A null context does nothing at all, and a
         * null rq is still put under KEY_WM_ROOM_INFO.
         */
        fun createIntent(context: Context?, rq: WMRoomRQ? = null, isReceiver: Boolean = false) {
            val intent = Intent(context, WebMeetingActivity::class.java).apply {
                putExtra("KEY_WM_ROOM_INFO", rq)
                putExtra("KEY_IS_RECEIVER", isReceiver)
            }
            if (context != null && context.isNetworkConnected()) {
                context.startActivity(intent)
            } else {
                context?.run { CommonAlertDialog(this, 1).setContentRes(R.string.ERROR_NETWORK).show() }
            }
        }
    }
}
