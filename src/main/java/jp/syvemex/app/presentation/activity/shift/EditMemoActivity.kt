/*
 * Shows the memo-editing screen: onCreate runs the base setup and then inflates
 * activity_edit_memo, with nothing else.
 */
package jp.syvemex.app.presentation.activity.shift

import android.os.Bundle

import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class EditMemoActivity : BaseActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_edit_memo)
    }
}
