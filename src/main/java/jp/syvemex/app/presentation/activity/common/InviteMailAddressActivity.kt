/*
 * Inflates the mail-address invite layout. Its factory puts selection settings into the shared
 * static params field and only the admin flag into the intent. Because params and listener live in
 * the companion, the last createIntent call wins for every open instance, and it must run before
 * the screen reads params.
 */
package jp.syvemex.app.presentation.activity.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.content.change.SearchScreenParam
import app.content.change.SearchScreenResult
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class InviteMailAddressActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite_mail_address)
    }

    companion object {

        /**
         * Builds the same SearchScreenParam as InviteLinkedMemberEmailActivity, with null as the
         * first argument. Only isShowAdmin goes into the intent itself.
         */
        fun createIntent(
            context: Context?,
            listApprovedMemberOriginal: ArrayList<String>,
            selectionType: Int,
            isReadOnly: Boolean,
            minSelection: Int,
            maxSelection: Int,
            isShowAdmin: Boolean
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
            // IS_SHOW_ADMIN is the only extra. Every other setting comes from params.
            return Intent(context, InviteMailAddressActivity::class.java).apply {
                putExtra("IS_SHOW_ADMIN", isShowAdmin)
            }


        }

        /**
         * Static callback slot; this file never assigns or clears it.
         */
        var listener: SearchScreenResult? = null

        /**
         * Overwritten on each createIntent call and never reset here.
         */
        var params: SearchScreenParam? = null

    }


}
