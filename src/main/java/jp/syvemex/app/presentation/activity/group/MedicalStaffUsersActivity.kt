package jp.syvemex.app.presentation.activity.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

/**
 * Hosts MedicalStaffUsersFragment, which reads the extras below from this intent: the readers of a
 * post waiting for approval, or the hospitals a notice goes to.
 */
class MedicalStaffUsersActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_medical_staff_users)
    }

    companion object {
        fun createIntent(context: Context, approvePostId: String): Intent =
            Intent(context, MedicalStaffUsersActivity::class.java).putExtra("APPROVE_POST_ID", approvePostId)

        fun createOfficesIntent(context: Context, toOfficeIds: List<String>): Intent =
            Intent(context, MedicalStaffUsersActivity::class.java).putStringArrayListExtra("TO_OFFICE_IDS", ArrayList(toOfficeIds))
    }
}
