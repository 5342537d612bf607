package jp.syvemex.app.presentation.activity.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

/**
 * Hosts SearchMessageFragment (missing from the first commit; written from its callers). The
 * extras are the ones RoomSearchPresenter.handleIntent reads: the text and the screen type
 * (0 rooms of the office, 1 rooms with other offices).
 */
class SearchMessageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_message)
    }

    companion object {
        fun createIntent(context: Context?, searchText: String, screenType: Int): Intent =
            Intent(context, SearchMessageActivity::class.java)
                .putExtra("SEARCH_TEXT", searchText)
                .putExtra("SCREEN_TYPE", screenType)
    }
}
