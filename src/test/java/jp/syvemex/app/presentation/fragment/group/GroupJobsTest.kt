package jp.syvemex.app.presentation.fragment.group

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import jp.syvemex.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Server
import java.time.Duration

/** The group jobs from the start: doctor1 signs in and opens the CM tab's group page. */
@RunWith(RobolectricTestRunner::class)
class GroupJobsTest {
    private lateinit var server: Server

    @Before
    fun start() {
        server = Server.start(0)
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get().also { settle(500) }

    private fun waitFor(ms: Long, what: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!what() && System.currentTimeMillis() < end) settle(50)
    }

    /** Launcher, login screen with doctor1's id and password, back to the splash, the main screen. */
    private fun signIn(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val splash = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        var toLogin: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitFor(15000) { shadowOf(splash).nextStartedActivityForResult.also { toLogin = it } != null }
        shadowOf(splash).clearNextStartedActivities()
        val login = open(toLogin!!.intent)
        login.findViewById<TextView>(R.id.login_id)!!.text = "doctor1"
        login.findViewById<TextView>(R.id.login_pass)!!.text = "Passw0rd!"
        login.findViewById<View>(R.id.btn_login)!!.performClick()
        waitFor(15000) { login.isFinishing }
        shadowOf(splash).receiveResult(toLogin!!.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        var next: Intent? = null
        waitFor(15000) { shadowOf(splash).nextStartedActivity.also { next = it } != null }
        return open(next!!).also { settle(2000) }
    }

    private fun <T : View> views(v: View, type: Class<T>, out: MutableList<T> = ArrayList()): List<T> {
        if (type.isInstance(v)) out.add(type.cast(v))
        if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i), type, out)
        return out
    }

    private fun texts(v: View) = views(v, TextView::class.java).map { it.text.toString() }

    /** Footer tab 3 (CM), then the container's tab 1: the handling group list. */
    private fun groupPage(main: Activity): Fragment {
        val root = main.window.decorView
        views(root, TabLayout::class.java).first { it.id == R.id.footer_tabs }.getTabAt(3)!!.select()
        settle(2000)
        views(root, TabLayout::class.java).first { it.id == R.id.chat_tabs }.getTabAt(1)!!.select()
        settle(2000)
        return (main as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.first { it is HandlingGroupListFragment }
    }

    private fun tapRow(from: Activity, list: RecyclerView, text: String): Activity {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1800)
        (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { text in texts(it) }.performClick()
        var next: Intent? = null
        waitFor(5000) { shadowOf(from).nextStartedActivity.also { next = it } != null }
        return open(next!!).also { settle(2000) }
    }

    @Test
    fun groupListOpensTheArticleAddressedToMe() {
        val main = signIn()
        val list = groupPage(main).requireView().findViewById<RecyclerView>(R.id.rcv_list)!!
        waitFor(15000) { "Kita Pharma handling" in texts(list) }
        // the row shows the server's preview of the unread article addressed to doctor1
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("mr1", "New leaflet for Drug A is out.")))
        val detail = tapRow(main, list, "Kita Pharma handling")
        assertEquals("GroupArticleDetailActivity", detail.javaClass.simpleName)
        waitFor(10000) { "Thanks, please bring two copies." in texts(detail.window.decorView) }
        assertTrue(texts(detail.window.decorView).toString(), "Thanks, please bring two copies." in texts(detail.window.decorView))
        val content = detail.findViewById<android.webkit.WebView>(R.id.wv_content)!!
        assertTrue(shadowOf(content).lastLoadDataWithBaseURL.data.contains("New leaflet for Drug A is out."))
    }
}
