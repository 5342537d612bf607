package jp.syvemex.app.presentation.activity

import android.os.Bundle
import jp.syvemex.app.R

/**
 * Hosts PasscodeInputFragment (missing from the first commit; written from its callers): the
 * fragment finishes this screen with RESULT_OK on a matching passcode, RESULT_CANCELED on Cancel.
 */
class PassCodeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pass_code)
    }
}
