package jp.syvemex.app.presentation.activity

import android.os.Bundle
import jp.syvemex.app.R

/**
 * Hosts ResetPasswordFragment for a password-reset link (missing from the first commit; written
 * from its callers): the link's last path segment is the reset token the fragment sends.
 */
class ResetPasswordActivity : BaseActivity() {

    val token: String
        get() = intent?.data?.lastPathSegment ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password)
    }
}
