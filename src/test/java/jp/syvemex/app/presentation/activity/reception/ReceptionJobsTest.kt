package jp.syvemex.app.presentation.activity.reception

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Server

/** The reception's jobs as mr2 runs them from the side menu, on the stand-in server's handled hospitals and visits. */
@RunWith(RobolectricTestRunner::class)
class ReceptionJobsTest {
    private lateinit var server: Server

    @Before
    fun start() {
        server = Server.start(0)
    }

    @After
    fun stop() {
        server.stop()
    }

    /** Taps the side menu's row at [position] and opens the screen it starts. */
    private fun menuRow(main: Activity, position: Int): Activity {
        val menu = main.requireViewById<RecyclerView>(R.id.rv_menu)
        menu.scrollToPosition(position)
        settle(50)
        menu.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return open(await { shadowOf(main).nextStartedActivity })
    }

    @Test
    fun checkInRowListsTheHospitalsTheMrHandles() {
        val list = menuRow(signIn("mr2", "Passw0rd!"), 2)
        val rows = await { list.requireViewById<RecyclerView>(R.id.rcv_list_hospital).takeIf { it.childCount > 0 } }
        assertEquals("Minato General Hospital", rows.getChildAt(0).requireViewById<TextView>(R.id.tv_name_hospital).text.toString())
    }
}
