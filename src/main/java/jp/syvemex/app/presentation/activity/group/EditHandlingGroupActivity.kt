/*
 * Creates or edits a handling group. onCreate inflates the layout, and two companion factories
 * mark the launch as new or edit through a SCREEN_TYPE extra. Back presses are handed to the
 * embedded EditOuterGroupFragment when it can be found.
 */
package jp.syvemex.app.presentation.activity.group

import android.content.Context
import android.content.Intent
import android.os.Bundle

import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Group
import jp.syvemex.app.presentation.activity.BaseActivity
import jp.syvemex.app.presentation.fragment.group.EditOuterGroupFragment

class EditHandlingGroupActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_handling_group)
    }

    /**
     * If no fragment sits under the edit-outer-group id, or it is of another type, the activity
     * just finishes. Otherwise the fragment alone decides what back does, and the activity never
     * finishes itself here.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.edit_outer_group_fragment)
        val editOuterGroupFragment = if (fragment is EditOuterGroupFragment) fragment else null
        if (editOuterGroupFragment == null) {
            finish()
            return
        }

        editOuterGroupFragment.handleBackPressed()
    }

    companion object {
        fun newCreateIntent(context: Context): Intent {
            val intent = Intent(context, EditHandlingGroupActivity::class.java)
            val bundle = Bundle()
            bundle.putString("SCREEN_TYPE", "NEW_SCREEN_TYPE")
            intent.putExtras(bundle)
            return intent
        }

        /**
         * Copies the group's id, name, description, office names and office-group flag into extras
         * so the edit screen opens with those values. The create form carries only the screen
         * type.
         */
        fun newEditIntent(context: Context?, group: Group): Intent {
            val intent = Intent(context, EditHandlingGroupActivity::class.java)
            val bundle = Bundle()
            bundle.putString("SCREEN_TYPE", "EDIT_SCREEN_TYPE")
            bundle.putString("KEY_GROUP_ID", group.id)
            bundle.putString("KEY_GROUP_NAME", group.name)
            bundle.putString("KEY_GROUP_DESCRIPTION", group.description)
            bundle.putString("KEY_GROUP_MEDICAL_OFFICE_NAME", group.medicalOfficeName)
            bundle.putString("KEY_GROUP_PHARMACY_OFFICE_NAME", group.pharmacyOfficeName)
            bundle.putBoolean("IS_FROM_OFFICE_GROUP", group.isOfficeGroup)
            intent.putExtras(bundle)
            return intent
        }
    }
}
