package jp.syvemex.app.presentation.activity.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import chat2.ShareContentPresenter
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.common.Content
import jp.syvemex.app.presentation.activity.BaseActivity

/**
 * Hosts SearchMessageResultFragment, the messages of one sender found by a search (missing from
 * the first commit; written from its callers). The extras are the ones
 * ShareContentPresenter.readIntentData reads.
 */
class SearchMessageResultActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_message_result)
    }

    companion object {
        fun createIntent(context: Context?, user: User?, contents: ArrayList<Content>?): Intent =
            Intent(context, SearchMessageResultActivity::class.java)
                .putExtra(ShareContentPresenter.EXTRA_USER, user)
                .putParcelableArrayListExtra(ShareContentPresenter.EXTRA_CONTENTS, contents)
    }
}
