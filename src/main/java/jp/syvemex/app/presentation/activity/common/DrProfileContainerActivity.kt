/*
 * Hosts the Dr profile container layout and hands back presses to its fragment, which finishes
 * with a result. The companion factory packs the office Dr id, a container type and a starting
 * page into the launching intent.
 */
package jp.syvemex.app.presentation.activity.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity
import jp.syvemex.app.presentation.fragment.common.DrProfileContainerFragment

class DrProfileContainerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dr_profile_container)
    }

    override fun onBackPressed() {
        // The safe cast yields null when no DrProfileContainerFragment sits under this id. Only
        // then does the default back handling run; otherwise finishWithResult replaces it.
        val currentFragment =
            supportFragmentManager.findFragmentById(R.id.dr_profile_fragment) as? DrProfileContainerFragment
        when (currentFragment) {
            null -> super.onBackPressed()
            else -> currentFragment.finishWithResult()
        }
    }

    companion object {
        fun createIntent(
            context: Context?,
            officeDrId: String? = null,
            containerType: String? = null,
            initPage: Int? = 0
        ): Intent {
            // officeDrId and containerType are put even when null, so a reader finds the key
            // present with a null value. initPage defaults to 0 when the caller omits it.
            return Intent(context, DrProfileContainerActivity::class.java).apply {
                putExtra("OFFICE_DR_ID_DATA", officeDrId)
                putExtra("CONTAINER_TYPE", containerType)
                putExtra("INIT_PAGE", initPage)
            }

        }
    }


}
