package jp.syvemex.app.presentation.fragment.drugsearch

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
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

/** doctor1's drug result, refined on its sort screen to generic drugs with names descending: the server's answer is narrowed and ordered so. */
@RunWith(RobolectricTestRunner::class)
class DrugRefineJobTest {

    private fun alertYes() = await { ShadowDialog.getShownDialogs().lastOrNull { it is CommonAlertDialog && it.isShowing } }
        .requireViewById<View>(R.id.btn_alert_yes).performClick().also { settle(300) }

    private fun laidOut(v: View) = v.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 5000)
    } as ViewGroup

    /** Taps the view of this id that has a click handler (the sort screen's company rows repeat its ids). */
    private fun tap(v: View, id: Int): Unit = if (v.id == id && v.hasOnClickListeners()) v.performClick().let { settle(300) }
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { tap(g.getChildAt(it), id) } } ?: Unit

    @Test
    fun refineAndSortNarrowAndOrderTheResult() {
        val server = Server.start(0)
        try {
            val main = signIn("doctor1", "Passw0rd!")
            main.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(2)!!.view.performClick()
            alertYes()
            alertYes()
            main.requireViewById<TextView>(R.id.edt_search_drug).text = "loxo"
            main.requireViewById<View>(R.id.im_search_drug).performClick()
            val suggestions = main.requireViewById<RecyclerView>(R.id.rcv_list_suggest_search_drug)
            await { suggestions.adapter?.itemCount?.takeIf { it == 6 } }
            laidOut(suggestions).getChildAt(5).performClick()
            val result = open(await { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == DrugDataResultActivity::class.java.name } })
            fun rows() = laidOut(result.requireViewById(R.id.rv_drug_details)).let { rv ->
                (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(R.id.tv_name)?.text?.toString() }.filter { it.isNotEmpty() } }
            assertEquals(3, await { rows().size.takeIf { it == 3 } })
            // the original's row holds its basic data and then its document's two pages
            assertEquals(3, await { laidOut(result.requireViewById(R.id.rv_drug_details)).getChildAt(0)
                .findViewById<RecyclerView>(R.id.rv_drug_body)?.adapter?.itemCount?.takeIf { it == 3 } })
            result.requireViewById<View>(R.id.btn_sort).performClick()
            val toSort = await { shadowOf(result).nextStartedActivityForResult }
            val sort = open(toSort.intent)
            tap(sort.window.decorView, R.id.ll_name_desc)
            tap(sort.window.decorView, R.id.ll_generic_product)
            sort.requireViewById<CommonToolbar>(R.id.base_header_bar).menu.getItem(0).actionView!!.performClick()
            shadowOf(result).receiveResult(toSort.intent, shadowOf(sort).resultCode, shadowOf(sort).resultIntent)
            assertEquals(listOf("Loxoprofen Na Tablets 60mg Towa", "Loxoprofen Na Tablets 60mg Sawai"), await { rows().takeIf { it.size == 2 } })
        } finally {
            server.stop()
        }
    }
}
