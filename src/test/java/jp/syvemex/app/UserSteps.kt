package jp.syvemex.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The steps a user takes in the job tests: start from the launcher, sign in, wait for the app's answer. */
object UserSteps {

    /** Runs the main looper for ms of wall time and at least ms of its own clock (a loaded machine runs fewer steps), so the app's Rx work on other threads comes back to it. */
    fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        var idled = 0L
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            idled += 20
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end || idled < ms)
    }

    /** Taps a control as a user does: one that is not shown, is disabled, or has no width or height, can't be tapped. */
    fun tap(view: View): Boolean {
        if (!view.isShown || !view.isEnabled || view.width == 0 || view.height == 0) throw AssertionError(
            "a user can't tap ${runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("$view")}: " +
                "shown=${view.isShown}, enabled=${view.isEnabled}, size ${view.width}x${view.height}")
        return view.performClick()
    }

    /** Opens the main screen's side menu from the home page header's menu button, as a user does, and returns its rows. */
    fun openSideMenu(main: Activity): RecyclerView {
        val pages = main.requireViewById<ViewPager2>(R.id.pager).getChildAt(0) as RecyclerView
        val header = pages.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<Toolbar>(R.id.base_header_bar)
        tap((0 until header.childCount).map { header.getChildAt(it) }.first { it is ImageButton })
        // the drawer slides while it is drawn; here nothing draws, so its slide is run by hand
        val drawer = main.requireViewById<DrawerLayout>(R.id.drawer_layout)
        repeat(40) { drawer.computeScroll(); settle(20) }
        return main.requireViewById(R.id.rv_menu)
    }

    /** Taps the side menu's row at this position (scrolled into sight first). */
    fun tapMenuRow(menu: RecyclerView, position: Int, id: Int = 0): Boolean {
        menu.scrollToPosition(position)
        settle(50)
        val row = menu.findViewHolderForAdapterPosition(position)!!.itemView
        return tap(if (id == 0) row else row.requireViewById(id))
    }

    fun <T> await(what: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) what()?.let { return it } ?: settle(50)
        throw AssertionError("timed out")
    }

    fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get().also { settle(500) }

    /** [v] and every view under it. */
    fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Where [v] stands on the screen. */
    fun onScreen(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    /** Whether [v] draws the picked photo's own red and blue along its middle line, not the placeholder colour. */
    fun drawsPhoto(v: View) = v.width > 0 && v.height > 0 && Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }
        .let { b -> (0 until b.width).map { b.getPixel(it, b.height / 2) }.containsAll(listOf(Color.RED, Color.BLUE)) }

    /** Opens the room [name] from the main screen's Communication tab: taps the list's row around its shown name. */
    fun openRoom(main: Activity, name: String): Activity {
        tap(main.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(3)!!.view)
        // the tab's page around the list holds the name too: the row is the list's child around it
        var row: View = await { views(main.window.decorView).firstOrNull { it.isShown && it.id == R.id.tv_name_room && (it as TextView).text.toString() == name } }
        while (row.parent !is RecyclerView) row = row.parent as View
        tap(row)
        return open(await { shadowOf(main).nextStartedActivity?.takeIf { it.component != null } })
    }

    /** A finger drags [list] in four moves of [dy] each (down: towards the older messages) around its middle and lifts. */
    fun dragList(list: RecyclerView, dy: Float) {
        var y = list.height / 2f - 2 * dy
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int) = list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, list.width / 2f, y, 0))
        touch(MotionEvent.ACTION_DOWN)
        for (i in 1..4) { y += dy; touch(MotionEvent.ACTION_MOVE); settle(30) }
        touch(MotionEvent.ACTION_UP)
        settle(500)
    }

    /** A finger drags [row] leftwards and lifts, as a user swipes to reply; the row follows the finger in the list's frames, drawn here. */
    fun swipeLeft(list: RecyclerView, row: View) {
        val y = row.top + row.height / 2f
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float) = list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, list.width - 20f)
        val frame = Canvas(Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888))
        for (i in 1..8) touch(MotionEvent.ACTION_MOVE, list.width - 20f - i * list.width / 10f).also { list.draw(frame); settle(50) }
        touch(MotionEvent.ACTION_UP, list.width * 0.2f - 20f)
        settle(500)
    }

    /** Launches the app as the launcher does, signs in on the login screen and returns the screen that follows. */
    fun signIn(loginId: String, password: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        val splash = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val toLogin = await { shadowOf(splash).nextStartedActivityForResult }
        shadowOf(splash).clearNextStartedActivities()
        val login = open(toLogin.intent)
        login.requireViewById<TextView>(R.id.login_id).text = loginId
        login.requireViewById<TextView>(R.id.login_pass).text = password
        tap(login.requireViewById(R.id.btn_login))
        await { login.isFinishing.takeIf { it } }
        shadowOf(splash).receiveResult(toLogin.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        return open(await { shadowOf(splash).nextStartedActivity })
    }
}
