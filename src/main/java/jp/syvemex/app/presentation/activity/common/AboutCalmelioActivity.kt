package jp.syvemex.app.presentation.activity.common

import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

/**
 * Hosts only the layout; all content comes from the views declared in activity_about_calmelio.
 */
class AboutCalmelioActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_calmelio)
    }


}
