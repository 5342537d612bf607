/*
 * Edits an outer group. onCreate inflates the layout, and back presses go to an
 * EditOuterGroupFragment when one is present. The single factory builds an edit-mode Intent that
 * carries only the group id.
 */
package jp.syvemex.app.presentation.activity.group

import android.content.Context
import android.content.Intent
import android.os.Bundle

import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity
import jp.syvemex.app.presentation.fragment.group.EditOuterGroupFragment

class EditOuterGroupActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_outer_group)
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.edit_outer_group_fragment)
        val editOuterGroupFragment = if (fragment is EditOuterGroupFragment) fragment else null
        // A missing or differently typed fragment leaves nothing to delegate to, so the activity
        // simply finishes.
        if (editOuterGroupFragment == null) {
            finish()
            return
        }

        editOuterGroupFragment.handleBackPressed()
    }

    companion object {
        /**
         * Only an edit form exists here; there is no create factory.
         */
        fun newEditIntent(context: Context?, groupId: String): Intent {
            val intent = Intent(context, EditOuterGroupActivity::class.java)
            val bundle = Bundle()
            bundle.putString("SCREEN_TYPE", "EDIT_SCREEN_TYPE")
            bundle.putString("KEY_GROUP_ID", groupId)
            intent.putExtras(bundle)
            return intent
        }
    }
}
