package jp.syvemex.app.presentation.activity.group

import android.content.Context
import android.content.Intent
import android.os.Bundle

import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

/**
 * Hosts MrAcceptFragment, the list of posts waiting for approval (tab 1) and of the user's own
 * requests (tab 0).
 */
class MrAcceptActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mr_accept)
    }

    companion object {
        const val EXTRA_POSITION = "POSITION"
        const val EXTRA_IS_START_APP = "IS_START_APP"
        const val EXTRA_IS_MR_ACCEPT = "IS_MR_ACCEPT"
        const val EXTRA_IS_ABLE_TO_EDIT = "IS_ABLE_TO_EDIT"

        /**
         * position is the tab shown first: 0 the user's own requests, 1 the posts to approve.
         */
        fun createIntent(
            context: Context?,
            position: Int,
            isStartApp: Boolean = false,
            isMrAccept: Boolean = true,
            isAbleToEdit: Boolean = false
        ): Intent = Intent(context, MrAcceptActivity::class.java).apply {
            putExtra(EXTRA_POSITION, position)
            putExtra(EXTRA_IS_START_APP, isStartApp)
            putExtra(EXTRA_IS_MR_ACCEPT, isMrAccept)
            putExtra(EXTRA_IS_ABLE_TO_EDIT, isAbleToEdit)
        }
    }
}
