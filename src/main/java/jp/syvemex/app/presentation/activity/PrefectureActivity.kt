package jp.syvemex.app.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.model.SearchMrCondition

/**
 * Hosts PrefectureListFragment, the prefecture picker of the MR search (missing from the first
 * commit; written from its callers). The fragment reads the condition and whether pinned
 * prefectures show, and returns the chosen condition as its result.
 */
class PrefectureActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_prefecture)
    }

    companion object {
        fun newTab(context: Context?, searchCondition: SearchMrCondition, showPinned: Boolean): Intent =
            Intent(context, PrefectureActivity::class.java)
                .putExtra("SEARCH_MR_CONDITION", searchCondition)
                .putExtra("SHOW_PINNED", showPinned)
    }
}
