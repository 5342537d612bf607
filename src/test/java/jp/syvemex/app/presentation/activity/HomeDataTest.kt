/*
 * Signs doctor1 in against a local server and reads the home tab's page from the main screen's
 * pager; every check polls through await, since the slides, their rows and the banners arrive
 * after sign-in.
 */
package jp.syvemex.app.presentation.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.common.SyvemexApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Server

/** doctor1's home tab lists the companies' slides, and the main screen keeps the office's banners. */
@RunWith(RobolectricTestRunner::class)
class HomeDataTest {

    @Test
    fun homeShowsTheSlidesAndKeepsTheBanners() {
        val server = Server.start(0)
        try {
            val main = signIn("doctor1", "Passw0rd!")
            // ViewPager2 holds its pages in an inner RecyclerView, its first child, so the home
            // page is the holder at adapter position 0.
            val pages = main.requireViewById<ViewPager2>(R.id.pager).getChildAt(0) as RecyclerView
            val slides = pages.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<RecyclerView>(R.id.rvData)
            assertEquals(2, await { slides.adapter?.itemCount?.takeIf { it > 0 } })
            assertEquals(View.VISIBLE, slides.visibility)
            // a slide row is laid out on the page with its company and slide names
            val row = await { slides.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { it.isShown && it.height > 0 && it.width > 0 } }
            assertEquals("Kita Pharma", row.requireViewById<TextView>(R.id.tvCompanyName).text.toString())
            assertTrue(row.requireViewById<View>(R.id.tv_slide_name).height > 0)
            // ifEmpty turns an empty banner list into null, which keeps await polling until it is
            // filled.
            val banners = await { (main.application as SyvemexApplication).banners.ifEmpty { null } }
            assertEquals(listOf("banner-10"), banners.flatMap { it.imageBannerResponseList!!.map { b -> b.id } })
        } finally {
            server.stop()
        }
    }
}
