/*
 * Opens the prefecture list for an MR search: the caller builds the intent with newTab, and the
 * layout set in onCreate brings in the fragment that reads both extras back.
 */
package jp.syvemex.app.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.model.SearchMrCondition

/** Hosts PrefectureListFragment, which reads the search condition and the pinned flag from its intent. */
class PrefectureActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_prefecture)
    }

    companion object {
        /**
         * Both extras go in under fixed keys that the reading fragment must use verbatim.
         */
        fun newTab(context: Context?, searchCondition: SearchMrCondition, showPinned: Boolean): Intent =
            Intent(context, PrefectureActivity::class.java)
                .putExtra("SEARCH_MR_CONDITION", searchCondition)
                .putExtra("SHOW_PINNED", showPinned)
    }
}
