/*
 * A group search screen whose back press is handed to its fragment, plus a builder that passes the
 * search text.
 */
package jp.syvemex.app.presentation.activity.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.presentation.activity.BaseActivity
import jp.syvemex.app.presentation.fragment.group.SearchGroupFragment

class SearchGroupActivity : BaseActivity() {

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.search_group_fragment)
        (fragment as SearchGroupFragment).finishWithSearch()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_group)
    }

    companion object {
        fun createSearchIntent(context: Context?, textSearch: String): Intent {
            val intent = Intent(context, SearchGroupActivity::class.java)
            val bundle = Bundle()
            bundle.putString("KEY_SEARCH", textSearch)
            // Here SCREEN_TYPE holds a parcelable GroupType rather than an int as in
            // PostGroupArticleActivity, so it must be read back with getParcelable.
            bundle.putParcelable("SCREEN_TYPE", GroupType.Handling())
            intent.putExtras(bundle)
            return intent
        }
    }
}
