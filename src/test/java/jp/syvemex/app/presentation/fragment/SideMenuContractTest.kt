/*
 * Signs mr2 in against a local test server, opens the side menu and waits for the first row's
 * status text to be filled. It then checks that the text is the in-use contract string and that
 * the status layout is visible.
 */
package jp.syvemex.app.presentation.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.openSideMenu
import jp.syvemex.app.UserSteps.signIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Server

/** mr2's meeting contract is valid and its fee paid: the side menu's own row shows the contract in use. */
@RunWith(RobolectricTestRunner::class)
class SideMenuContractTest {

    @Test
    fun thePaidContractShowsInUse() {
        val server = Server.start(0)
        try {
            val main = signIn("mr2", "Passw0rd!")
            val menu = openSideMenu(main)
            // await retries until position 0 has a holder and its status text is non-empty,
            // because that text may be filled only after the menu is shown.
            val row = await { menu.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { it.requireViewById<TextView>(R.id.tv_status_extend).text.isNotEmpty() } }
            assertEquals(main.getString(R.string.text_in_use_contract), row.requireViewById<TextView>(R.id.tv_status_extend).text.toString())
            assertEquals(View.VISIBLE, row.requireViewById<View>(R.id.layout_status).visibility)
        } finally {
            server.stop()
        }
    }
}
