package jp.syvemex.app.presentation.activity

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.onScreen
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.openSideMenu
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.UserSteps.tap
import jp.syvemex.app.UserSteps.tapMenuRow
import jp.syvemex.app.UserSteps.views
import jp.syvemex.app.presentation.activity.common.HospitalInfoContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.Server

/**
 * From the launcher, doctor1 signs in; the main screen shows each footer tab's page (the slides and the rooms scroll clear
 * of its Invite button), and its side menu lists the rows MenuPresenter builds for a doctor, a tap on a row opening that row's screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainScreenTest {

    @Test
    fun doctorSeesEachTabAndTheSideMenu() {
        val server = Server.start(0)
        try {
            val main = signIn("doctor1", "Passw0rd!")
            assertEquals(MainActivity::class.java, main.javaClass)
            val tabs = main.requireViewById<TabLayout>(R.id.footer_tabs)
            val pages = main.requireViewById<ViewPager2>(R.id.pager).getChildAt(0) as RecyclerView
            val titles = listOf(R.string.HOME, R.string.WL_HEADER_TITLE, R.string.DRUG_SEARCH_TITLE, R.string.AP2003_TITLE)
            // each footer tab shows its icon and its word inside the bar
            val words = listOf(R.string.HOME, R.string.AP7000_C_LBL_1, R.string.AP7000_C_LBL_3, R.string.AP7000_C_LBL_2, R.string.AP7000_C_LBL_4)
            assertEquals(words.map(main::getString), (0..4).map { tabs.getTabAt(it)!!.customView!!.let { item ->
                val icon = item.requireViewById<View>(R.id.tab_icon)
                val word = item.requireViewById<TextView>(R.id.tab_text)
                assertTrue(icon.isShown && icon.height > 0 && word.isShown && word.height > 0 && word.bottom <= item.height)
                word.text.toString()
            } })
            (0..4).forEach { tab ->
                tap(tabs.getTabAt(tab)!!.view)
                settle(500)
                val page = pages.findViewHolderForAdapterPosition(tab)!!.itemView
                // the calendar tab's title is the month it shows
                if (tab == 4) assertTrue(page.requireViewById<View>(R.id.layout_fragment_calendar_month).isShown)
                else assertEquals(main.getString(titles[tab]), page.requireViewById<TextView>(R.id.tv_title_toolbar).text.toString())
                // the slides scrolled to their end: the last slide's thumbnail is clear of the Invite button
                if (tab == 0) {
                    val slides = page.requireViewById<RecyclerView>(R.id.rvData)
                    await { slides.takeIf { it.childCount == 2 } }
                    slides.scrollBy(0, page.height * 2)
                    settle(300)
                    assertTrue(!Rect.intersects(onScreen((0 until slides.childCount).map(slides::getChildAt).maxBy { it.bottom }), onScreen(main.requireViewById(R.id.bt_invite_qr))))
                }
                // the rooms scrolled to their end: the last room's row (its unread count and pin) is clear of the Invite button
                if (tab == 3) {
                    val rows = { views(page).drop(1).filter { (it.parent as? View)?.id == R.id.rcv_list && !it.findViewById<TextView>(R.id.tv_name_room)?.text.isNullOrEmpty() } }
                    await { rows().takeIf { it.size == 2 } }
                    (rows().first().parent as RecyclerView).scrollBy(0, page.height)
                    settle(300)
                    assertTrue(!Rect.intersects(onScreen(rows().maxBy { it.bottom }), onScreen(main.requireViewById(R.id.bt_invite_qr))))
                }
            }

            tap(tabs.getTabAt(0)!!.view)
            settle(300)
            val menu = openSideMenu(main)
            assertTrue(main.requireViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(Gravity.START))
            val rows = (0 until menu.adapter!!.itemCount).map { row ->
                menu.scrollToPosition(row)
                settle(50)
                menu.findViewHolderForAdapterPosition(row)!!.itemView.requireViewById<TextView>(R.id.tv_title).text.toString()
            }
            val labels = listOf(
                R.string.AP5001_LBL_1, R.string.AP5001_LBL_15, R.string.AP5001_LBL_16, R.string.AP5001_LBL_17,
                R.string.AP5001_LBL_7, R.string.AP5001_LBL_6, R.string.COMMON_INFO_BY_HOSPITAL, R.string.AP8101_TITLE,
                R.string.AP5001_LBL_4, R.string.AP5001_LBL_5, R.string.AP5001_LBL_24, R.string.AP5001_LBL_8,
                R.string.AP5001_LBL_9, R.string.AP5001_LBL_10, R.string.AP5001_LBL_19, R.string.AP5001_LBL_11
            ).map(main::getString)
            assertEquals(labels, rows)

            tapMenuRow(menu, 6)
            settle(300)
            assertEquals(HospitalInfoContainerActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        } finally {
            server.stop()
        }
    }
}
