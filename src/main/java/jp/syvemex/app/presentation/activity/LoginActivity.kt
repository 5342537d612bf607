package jp.syvemex.app.presentation.activity

import android.os.Bundle
import jp.syvemex.app.R

/**
 * Hosts LoginFragment (missing from the first commit; written from its callers): the fragment reads
 * this screen's intent and finishes it with its result.
 */
class LoginActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
    }
}
