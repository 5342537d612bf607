/*
 * Runs doctor1 through the drug search tab and its refine screen against a local Server. Two
 * alerts are confirmed and a code search for "SANKYO 60" runs first; then the sixth suggestion for
 * "loxo" opens DrugDataResultActivity with three named rows. The sort screen is opened for a
 * result, name descending and generic product are picked, and its result is handed back to the
 * result screen, which must then list only the two generics in that order.
 */
package jp.syvemex.app.presentation.fragment.drugsearch

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.UserSteps.tap
import jp.syvemex.app.presentation.activity.drugsearch.DrugDataResultActivity
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.Server

/** doctor1's drug result (after a code search), refined on its sort screen to generic drugs with names descending: the server's answer is narrowed and ordered so. */
@RunWith(RobolectricTestRunner::class)
class DrugRefineJobTest {

    /**
     * Taps the yes button of the last shown CommonAlertDialog once it has a width, then settles
     * 300 ms; the tab shows one alert after another, so it is called twice.
     */
    private fun alertYes() = tap(await { ShadowDialog.getShownDialogs().lastOrNull { it is CommonAlertDialog && it.isShowing }
        ?.findViewById<View>(R.id.btn_alert_yes)?.takeIf { it.width > 0 } }).also { settle(300) }

    @Test
    fun refineAndSortNarrowAndOrderTheResult() {
        val server = Server.start(0)
        try {
            val main = signIn("doctor1", "Passw0rd!")
            tap(main.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(2)!!.view)
            alertYes()
            alertYes()
            // a code search first: its one drug must not stand in for the keyword's result below
            tap(main.requireViewById(R.id.rl_search_code_disabled)).also { settle(300) }
            main.requireViewById<TextView>(R.id.edt_search_drug_code).text = "SANKYO 60"
            tap(main.requireViewById(R.id.btn_ds_search))
            // Reading nextStartedActivity takes the code search's intent off the queue without
            // opening it, so the later await gets the keyword search's intent.
            await { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == DrugDataResultActivity::class.java.name } }
            tap(main.requireViewById(R.id.rl_search_keyword_disabled)).also { settle(300) }
            main.requireViewById<TextView>(R.id.edt_search_drug).text = "loxo"
            tap(main.requireViewById(R.id.im_search_drug))
            val suggestions = main.requireViewById<RecyclerView>(R.id.rcv_list_suggest_search_drug)
            // All six suggestion rows must be there; position 5 is the last, so it is scrolled
            // into sight before its holder is looked up.
            await { suggestions.adapter?.itemCount?.takeIf { it == 6 } }
            suggestions.scrollToPosition(5)
            settle(50)
            tap(await { suggestions.findViewHolderForAdapterPosition(5) }.itemView)
            val result = open(await { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == DrugDataResultActivity::class.java.name } })
            val details = result.requireViewById<RecyclerView>(R.id.rv_drug_details)
            // rows() reads tv_name only from bound holders and drops empty names, so unbound rows
            // and rows without a name are not counted; three named rows give 3.
            fun rows() = (0 until (details.adapter?.itemCount ?: 0)).mapNotNull { details.findViewHolderForAdapterPosition(it)?.itemView
                ?.findViewById<TextView>(R.id.tv_name)?.text?.toString() }.filter { it.isNotEmpty() }
            assertEquals(3, await { rows().size.takeIf { it == 3 } })
            // the original's row holds its basic data and then its document's two pages
            assertEquals(3, await { details.findViewHolderForAdapterPosition(0)?.itemView
                ?.findViewById<RecyclerView>(R.id.rv_drug_body)?.adapter?.itemCount?.takeIf { it == 3 } })
            tap(result.requireViewById(R.id.btn_sort))
            // The for-result intent is kept so receiveResult below can answer the same request.
            val toSort = await { shadowOf(result).nextStartedActivityForResult }
            val sort = open(toSort.intent)
            tap(await { sort.findViewById<View>(R.id.ll_name_desc)?.takeIf { it.height > 0 } }).also { settle(300) }
            tap(sort.requireViewById(R.id.ll_generic_product)).also { settle(300) }
            // The sort screen's first toolbar action confirms the chosen order and filter.
            tap(sort.requireViewById<CommonToolbar>(R.id.base_header_bar).menu.getItem(0).actionView!!)
            shadowOf(result).receiveResult(toSort.intent, shadowOf(sort).resultCode, shadowOf(sort).resultIntent)
            // The generic filter drops the original, and names descending put "Towa" before
            // "Sawai" because T sorts after S.
            assertEquals(listOf("Loxoprofen Na Tablets 60mg Towa", "Loxoprofen Na Tablets 60mg Sawai"), await { rows().takeIf { it.size == 2 } })
        } finally {
            server.stop()
        }
    }
}
