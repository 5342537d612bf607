/*
 * Shows the activity_terms_of_service_referrence layout and adds nothing else to BaseActivity.
 */
package jp.syvemex.app.presentation.activity

import android.os.Bundle
import jp.syvemex.app.R

class TermsOfServiceReferenceActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms_of_service_referrence)
    }
}
