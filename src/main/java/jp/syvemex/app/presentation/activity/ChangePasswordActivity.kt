package jp.syvemex.app.presentation.activity

import android.os.Bundle
import jp.syvemex.app.R

/**
 * Hosts ChangePasswordFragment, which the login screen opens (missing from the first commit;
 * written from its callers).
 */
class ChangePasswordActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)
    }
}
