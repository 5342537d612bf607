/*
 * Hosts a container layout whose fragment, when present, handles back presses by finishing with a
 * result. The factory packs mrId, two office ids, a container type and a side-menu flag into
 * extras.
 */
package jp.syvemex.app.presentation.activity.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity
import jp.syvemex.app.presentation.fragment.common.ZalleNoContainerFragment

class ZalleNoContainerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back handling looks up R.id.mr_profile_fragment, so this layout must declare that id
        // with a ZalleNoContainerFragment for finishWithResult to run.
        setContentView(R.layout.activity_mr_profile_container)
    }

    override fun onBackPressed() {
        // The safe cast yields null when the fragment is absent or of another type. In that case
        // the default back handling runs instead.
        val currentFragment =
            supportFragmentManager.findFragmentById(R.id.mr_profile_fragment) as? ZalleNoContainerFragment
        when (currentFragment) {
            null -> super.onBackPressed()
            else -> currentFragment.finishWithResult()
        }
    }

    companion object {
        fun createIntent(
            context: Context?,
            mrId: String,
            officeId: String? = null,
            containerType: String? = null,
            officeUserId: String? = null,
            isFromSideMenu: Boolean = false
        ): Intent {
            // mrId is required. The nullable ids and containerType are put even when null, and
            // isFromSideMenu is false unless the caller says otherwise.
            return Intent(context, ZalleNoContainerActivity::class.java).apply {
                putExtra("MR_ID_DATA", mrId)
                putExtra("OFFICE_ID_DATA", officeId)
                putExtra("CONTAINER_TYPE", containerType)
                putExtra("OFFICE_USER_ID_DATA", officeUserId)
                putExtra("IS_FROM_SIDE_MENU", isFromSideMenu)
            }
        }
    }


}
