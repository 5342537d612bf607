/*
 * Inflates the linked-member email invite layout. Its factory stores a SearchScreenParam in the
 * companion's params field instead of the intent, and listener is a companion slot for a result
 * callback. Both fields are static and shared, so createIntent must run before the screen reads
 * params. A second call replaces the values seen by any instance still open.
 */
package jp.syvemex.app.presentation.activity.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.content.change.SearchScreenParam
import app.content.change.SearchScreenResult
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class InviteLinkedMemberEmailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite_linked_member_email)
    }

    companion object {

        fun createIntent(
            context: Context?,
            listApprovedMemberOriginal: ArrayList<String>,
            selectionType: Int,
            isReadOnly: Boolean,
            minSelection: Int,
            maxSelection: Int
        ): Intent {
            // Screen parameters are passed through shared static state, not intent extras
            params = SearchScreenParam(
                null,
                listApprovedMemberOriginal,
                selectionType,
                isReadOnly,
                minSelection,
                maxSelection
            )
            // The intent carries no extras; everything the screen needs comes from params, set
            // just above.
            return Intent(context, InviteLinkedMemberEmailActivity::class.java)
        }

        /**
         * Static and nullable. This file never sets or clears it, so the value stays until some
         * caller replaces it.
         */
        var listener: SearchScreenResult? = null

        /**
         * Set only by createIntent, always with null as the first SearchScreenParam argument.
         */
        var params: SearchScreenParam? = null

    }

}
