/*
 * Shows the passcode setting screen by inflating its layout when the activity is created, and
 * keeps no state.
 */
package jp.syvemex.app.presentation.activity.common

import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class PasscodeSettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_passcode_setting)
    }
}
