package jp.syvemex.app.presentation.fragment.drugsearch

import android.app.Dialog
import android.view.View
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
 * new-drug list on the page; a keyword's suggestion becomes a chip and opens the server's result, as an identification code does; ten chips are the most.
 */
@RunWith(RobolectricTestRunner::class)
class DrugSearchJobsTest {

    private fun alert(): Dialog = await { ShadowDialog.getShownDialogs().lastOrNull { it is CommonAlertDialog && it.isShowing } }

    @Test
    fun newDrugPopupThenAKeywordSearchFromTabTwo() {
        val server = Server.start(0)
        try {
            val main = signIn("doctor1", "Passw0rd!")
            main.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(2)!!.view.performClick()
            alert().requireViewById<View>(R.id.btn_alert_yes).performClick()
            settle(300)
            val popup = alert()
            assertTrue(popup.requireViewById<TextView>(R.id.tv_alert_content).text.contains("Xofluza Tablets 20mg"))
            popup.requireViewById<View>(R.id.btn_alert_yes).performClick()
            // two publication days, each a header over its drug
            assertEquals(4, await { main.requireViewById<RecyclerView>(R.id.rv_new_drugs).adapter?.itemCount?.takeIf { it == 4 } })

            main.requireViewById<TextView>(R.id.edt_search_drug).text = "loxo"
            main.requireViewById<View>(R.id.im_search_drug).performClick()
            val suggestions = main.requireViewById<RecyclerView>(R.id.rcv_list_suggest_search_drug)
            await { suggestions.findViewHolderForAdapterPosition(1) }.itemView.performClick()
            val result = await { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == DrugDataResultActivity::class.java.name } }
            assertEquals(1, main.requireViewById<RecyclerView>(R.id.rcv_search_drug).adapter!!.itemCount)
            val shown = open(result)
            assertEquals("Loxonin Tablets 60mg", await { shown.findViewById<TextView>(R.id.tv_name_chip)?.text?.toString() })

            // the code box: one drug is stamped "SANKYO 60" (a tap blocks the page's taps until the looper runs)
            main.requireViewById<View>(R.id.rl_search_code_disabled).performClick().also { settle(300) }
            main.requireViewById<TextView>(R.id.edt_search_drug_code).text = "SANKYO 60"
            main.requireViewById<View>(R.id.btn_ds_search).performClick()
            val byCode = open(await { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == DrugDataResultActivity::class.java.name } })
            assertEquals("1" + byCode.getString(R.string.DS_CASE), await { byCode.findViewById<TextView>(R.id.tv_total)?.text?.toString()?.takeIf { it.isNotEmpty() } })

            // ten chosen drugs are the most: a further keyword search shows the limit note in place of suggestions
            main.requireViewById<TextView>(R.id.edt_search_drug).text = "a"
            main.requireViewById<View>(R.id.im_search_drug).performClick()
            await { suggestions.adapter?.itemCount?.takeIf { it > 10 } }
            suggestions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
            suggestions.layout(0, 0, 1080, 3000)
            val chips = main.requireViewById<RecyclerView>(R.id.rcv_search_drug).adapter!!
            (0 until suggestions.childCount).map { suggestions.getChildAt(it) }
                .filterNot { it.requireViewById<TextView>(R.id.tv_name_search_suggest).text.endsWith("_name") }
                .forEach { if (chips.itemCount < 10) it.performClick() }
            assertEquals(10, chips.itemCount)
            main.requireViewById<TextView>(R.id.edt_search_drug).text = "lox"
            main.requireViewById<View>(R.id.im_search_drug).performClick()
            assertTrue(main.requireViewById<TextView>(R.id.tv_edt_max_char).isShown)
        } finally {
            server.stop()
        }
    }
}
