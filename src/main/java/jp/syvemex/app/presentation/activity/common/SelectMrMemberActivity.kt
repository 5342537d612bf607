/*
 * Shows the member selection screen by inflating its layout when the activity is created, with no
 * intent factory or state.
 */
package jp.syvemex.app.presentation.activity.common

import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class SelectMrMemberActivity : BaseActivity() {

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_mr_member)
    }
}
