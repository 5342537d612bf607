package jp.syvemex.app.presentation.fragment.drugsearch

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.drug.model.KeywordDrugItem
import com.google.android.material.tabs.TabLayout
import drugsearch.adapter.DrugDataResultContentAdapter
import drugsearch.adapter.DrugResultAdapter
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.UserSteps.tap
import jp.syvemex.app.presentation.activity.drugsearch.DrugDataResultActivity
import jp.syvemex.app.presentation.fragment.ReactionSearchFragment
import jp.syvemex.app.presentation.fragment.calendar.CalendarJobsTest
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.Server

/**
 * doctor1 opens tab 2: accepting the usage prompt asks for the new-drug popup, whose "show" leaves the
 * new-drug list on the page; a keyword's suggestion becomes a chip and opens the server's result, as an identification code does; ten chips are the most;
 * the adverse reaction tab opens its search page.
 */
@RunWith(RobolectricTestRunner::class)
class DrugSearchJobsTest {

    private fun tapYes(dialog: Dialog) = tap(await { dialog.findViewById<View>(R.id.btn_alert_yes)?.takeIf { it.width > 0 } })

    private fun alert(): Dialog = await { ShadowDialog.getShownDialogs().lastOrNull { it is CommonAlertDialog && it.isShowing } }

    @Test
    fun newDrugPopupThenAKeywordSearchFromTabTwo() {
        val server = Server.start(0)
        try {
            val main = signIn("doctor1", "Passw0rd!")
            tap(main.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(2)!!.view)
            tapYes(alert())
            settle(300)
            val popup = alert()
            assertTrue(popup.requireViewById<TextView>(R.id.tv_alert_content).text.contains("Xofluza Tablets 20mg"))
            tapYes(popup)
            // two publication days, each a header over its drug
            assertEquals(4, await { main.requireViewById<RecyclerView>(R.id.rv_new_drugs).adapter?.itemCount?.takeIf { it == 4 } })

            main.requireViewById<TextView>(R.id.edt_search_drug).text = "loxo"
            tap(main.requireViewById(R.id.im_search_drug))
            val suggestions = main.requireViewById<RecyclerView>(R.id.rcv_list_suggest_search_drug)
            // the brand names under their header, then the generic name under its own
            assertEquals(listOf("Brand name", "Loxonin Tablets 60mg", "Loxoprofen Na Tablets 60mg Sawai", "Loxoprofen Na Tablets 60mg Towa", "Generic name", "Loxoprofen sodium"),
                (0 until await { suggestions.adapter?.itemCount?.takeIf { it == 6 } }).map { p ->
                    suggestions.scrollToPosition(p)
                    settle(50)
                    suggestions.findViewHolderForAdapterPosition(p)!!.itemView.requireViewById<TextView>(R.id.tv_name_search_suggest).text.toString()
                })
            suggestions.scrollToPosition(0)
            settle(50)
            tap(await { suggestions.findViewHolderForAdapterPosition(1) }.itemView)
            val result = await { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == DrugDataResultActivity::class.java.name } }
            assertEquals(1, main.requireViewById<RecyclerView>(R.id.rcv_search_drug).adapter!!.itemCount)
            val shown = open(result)
            assertEquals("Loxonin Tablets 60mg", await { shown.findViewById<TextView>(R.id.tv_name_chip)?.text?.toString() })
            // the original's expanded row offers its generics, which its button lists on a screen of their own
            val details = shown.requireViewById<RecyclerView>(R.id.rv_drug_details)
            val generics = await { details.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.rv_drug_body)
                ?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<Button>(R.id.btn_generic)?.takeIf { it.isShown && it.height > 0 } }
            assertEquals(shown.getString(R.string.DRUG_SEARCH_SHOW_NON_ORIGINAL_DRUG), generics.text.toString())
            tap(generics)
            val list = open(await { shadowOf(shown).nextStartedActivity?.takeIf { it.component?.className == DrugDataResultActivity::class.java.name } })
                .requireViewById<RecyclerView>(R.id.rv_drug_details)
            assertEquals(listOf("Loxoprofen Na Tablets 60mg Sawai", "Loxoprofen Na Tablets 60mg Towa"), await {
                (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView
                    ?.findViewById<TextView>(R.id.tv_name)?.text?.toString() }.takeIf { it.size == 2 } })

            // the code box: one drug is stamped "SANKYO 60" (a tap blocks the page's taps until the looper runs)
            tap(main.requireViewById(R.id.rl_search_code_disabled)).also { settle(300) }
            main.requireViewById<TextView>(R.id.edt_search_drug_code).text = "SANKYO 60"
            tap(main.requireViewById(R.id.btn_ds_search))
            val byCode = open(await { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == DrugDataResultActivity::class.java.name } })
            assertEquals("1" + byCode.getString(R.string.DS_CASE), await { byCode.findViewById<TextView>(R.id.tv_total)?.text?.toString()?.takeIf { it.isNotEmpty() } })

            // back in the keyword box, a keyword that matches nothing says so
            tap(main.requireViewById(R.id.rl_search_keyword_disabled)).also { settle(300) }
            main.requireViewById<TextView>(R.id.edt_search_drug).text = "zzzz"
            tap(main.requireViewById(R.id.im_search_drug))
            assertEquals(main.getString(R.string.DS_NO_RESULT), await { main.requireViewById<TextView>(R.id.tv_no_result_search_drug)
                .takeIf { it.isShown && it.height > 0 }?.text?.toString() })

            // ten chosen drugs are the most: a further keyword search shows the limit note in place of suggestions
            main.requireViewById<TextView>(R.id.edt_search_drug).text = "a"
            tap(main.requireViewById(R.id.im_search_drug))
            val rows = await { suggestions.adapter?.itemCount?.takeIf { it > 10 } }
            val chips = main.requireViewById<RecyclerView>(R.id.rcv_search_drug).adapter!!
            // the rows a user can tap (not the headers), each scrolled into sight
            (0 until rows).forEach { p ->
                suggestions.scrollToPosition(p)
                settle(50)
                suggestions.findViewHolderForAdapterPosition(p)!!.itemView.takeIf { it.isEnabled && chips.itemCount < 10 }?.let(::tap)
            }
            assertEquals(10, chips.itemCount)
            main.requireViewById<TextView>(R.id.edt_search_drug).text = "lox"
            tap(main.requireViewById(R.id.im_search_drug))
            assertTrue(main.requireViewById<TextView>(R.id.tv_edt_max_char).isShown)

            // the adverse reaction tab's button opens that search's page in the browser
            val container = CalendarJobsTest.find(main, DrugSearchContainerFragment::class.java)
            tap(container.tabLayout!!.getTabAt(1)!!.view).also { settle(1000) }
            shadowOf(main).clearNextStartedActivities()
            tap(CalendarJobsTest.find(main, ReactionSearchFragment::class.java).btnOpenBrowser!!)
            assertEquals("https://example.com/drug/side-effects", await { shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }.dataString)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aNextPageOfRowsIsReportedAsInserted() {
        val adapter = DrugDataResultContentAdapter(drugDataItems = mutableListOf(KeywordDrugItem(expandType = 5)))
        var inserted = 0
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += itemCount }
        })
        adapter.addItems(1, listOf(KeywordDrugItem(expandType = 5), KeywordDrugItem(expandType = 5)))
        assertEquals(2, inserted)

        // the result list: the loading row put after page 0 and page 1 that takes its place are told as rows in and out
        val results = DrugResultAdapter()
        results.setBasicItems(List(30) { KeywordDrugItem() }, 0)
        var told = results.itemCount
        results.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { told += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { told -= itemCount }
        })
        results.insertBasic(31, KeywordDrugItem())
        results.setBasicItems(List(12) { KeywordDrugItem() }, 1)
        assertEquals(42, results.itemCount)
        assertEquals(results.itemCount, told)
    }
}
