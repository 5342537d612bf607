package jp.syvemex.app.presentation.activity.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

/**
 * Hosts InviteMailAddressMemberFragment, which picks handling members by e-mail address and hands
 * the selection back as this activity's result.
 */
class InviteMailAddressMemberActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite_mail_address_member)
    }

    companion object {
        /** handlingEmail tells the fragment which empty text and search mode to use. */
        fun createIntent(context: Context?, handlingEmail: Boolean): Intent =
            Intent(context, InviteMailAddressMemberActivity::class.java)
                .putExtra("DATA_HANDLING_EMAIL", handlingEmail)
    }
}
