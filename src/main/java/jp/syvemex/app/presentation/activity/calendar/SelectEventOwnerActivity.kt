/*
 * Hosts the event-owner picker: onCreate inflates the layout holding SelectEventOwnerFragment, and
 * callers build the launching Intent through the shared FACTORY, which packs the owner kind and an
 * id under string keys. Back presses go to every attached fragment of that class to cancel the
 * selection, and the default back handling is not run.
 */
package jp.syvemex.app.presentation.activity.calendar

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.calendar.CalendarType
import jp.syvemex.app.presentation.activity.BaseActivity
import jp.syvemex.app.presentation.fragment.calendar.SelectEventOwnerFragment

class SelectEventOwnerActivity : BaseActivity() {

    class IntentFactory {
        /**
         * The staff id goes under OWNER_DATA, the same key that holds a group id in the two group
         * builders, so whoever reads it has to check OWNER_TYPE first to know which kind of id it
         * is.
         */
        fun newIntent(context: Context?, staffId: String,  isMySelfType: Boolean, type: CalendarType): Intent {
            val intent = Intent(context, SelectEventOwnerActivity::class.java)
            intent.putExtra("OWNER_TYPE", type)
            intent.putExtra("OWNER_MYSELF_TYPE", isMySelfType)
            intent.putExtra("OWNER_DATA", staffId)
            return intent
        }

        /**
         * OWNER_MYSELF_TYPE is left unset here, so a reader asking for that boolean gets whatever
         * default it passes.
         */
        fun newInsideGroupIntent(context: Context?, groupId: String): Intent {
            val intent = Intent(context, SelectEventOwnerActivity::class.java)
            intent.putExtra("OWNER_TYPE", CalendarType.INSIDE_GROUP)
            intent.putExtra("OWNER_DATA", groupId)
            return intent
        }

        fun newOutsideGroupIntent(context: Context?, groupId: String): Intent {
            val intent = Intent(context, SelectEventOwnerActivity::class.java)
            intent.putExtra("OWNER_TYPE", CalendarType.OUTSIDE_GROUP)
            intent.putExtra("OWNER_DATA", groupId)
            return intent
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onBackPressed() {
        val listFragment = supportFragmentManager.fragments.filterIsInstance<SelectEventOwnerFragment>()
        for (fr in listFragment) {
            (fr as SelectEventOwnerFragment).cancelSelection()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_event_owner)
    }

    companion object {
        @JvmField val FACTORY = IntentFactory()
    }
}
