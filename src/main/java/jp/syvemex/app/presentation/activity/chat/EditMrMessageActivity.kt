package jp.syvemex.app.presentation.activity.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

/**
 * Hosts EditMrMessageFragment, which starts a chat with MRs found by prefecture and company
 * (missing from the first commit; written from its callers). The fragment starts from an empty
 * search condition when the intent carries none.
 */
class EditMrMessageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_mr_message)
    }

    companion object IntentFactory {

        /** The companion itself, under the name some callers reach it by. */
        val factory: IntentFactory get() = this

        fun createIntent(context: Context?): Intent = Intent(context, EditMrMessageActivity::class.java)
    }
}
