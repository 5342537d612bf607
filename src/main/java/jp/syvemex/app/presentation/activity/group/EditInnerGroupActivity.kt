/*
 * Creates or edits an inner group. onCreate inflates the layout, and back presses go to the
 * embedded EditInnerGroupFragment when it is present. The companion factories tag each launch with
 * a SCREEN_TYPE extra of new or edit.
 */
package jp.syvemex.app.presentation.activity.group

import android.content.Context
import android.content.Intent
import android.os.Bundle

import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity
import jp.syvemex.app.presentation.fragment.group.EditInnerGroupFragment

class EditInnerGroupActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_inner_group)
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.edit_inner_group_fragment)
        val editInnerGroupFragment = if (fragment is EditInnerGroupFragment) fragment else null
        // With no matching fragment the activity finishes; otherwise back handling is left wholly
        // to the fragment's handleBackPress.
        if (editInnerGroupFragment == null) finish() else editInnerGroupFragment.handleBackPress()
    }

    companion object {

        fun newCreateIntent(context: Context): Intent {
            val intent = Intent(context, EditInnerGroupActivity::class.java)
            val bundle = Bundle()
            bundle.putString("SCREEN_TYPE", "NEW_SCREEN_TYPE")
            // The create launch also sets CREATE_NEW to true, an extra the edit launch never puts.
            bundle.putBoolean("CREATE_NEW", true)
            intent.putExtras(bundle)
            return intent
        }

        fun newEditIntent(context: Context?, groupID: String, isDeptGroup: Boolean): Intent {
            val intent = Intent(context, EditInnerGroupActivity::class.java)
            val bundle = Bundle()
            bundle.putString("SCREEN_TYPE", "EDIT_SCREEN_TYPE")
            bundle.putString("KEY_GROUP_ID", groupID)
            // The edit launch carries only the group id and the department flag beside the screen
            // type.
            bundle.putBoolean("IS_DEPT_GROUP", isDeptGroup)
            intent.putExtras(bundle)
            return intent
        }
    }
}
