/*
 * Shows the activity_search_mr_from_condition layout on creation and does nothing more, since its
 * companion object declares no members.
 */
package jp.syvemex.app.presentation.activity.mr

import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

/**
 * Activity for MR search from conditions.
 */
class SearchMrFromConditionActivity : BaseActivity() {
    
    companion object {}
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_mr_from_condition)
    }
}
