/*
 * Shows the activity_search_mr_from_text layout on creation and has no other behaviour, intent
 * helpers or state of its own.
 */
package jp.syvemex.app.presentation.activity.mr

import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

/**
 * Activity for MR text search.
 */
class SearchMrFromTextActivity : BaseActivity() {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_mr_from_text)
    }
}
