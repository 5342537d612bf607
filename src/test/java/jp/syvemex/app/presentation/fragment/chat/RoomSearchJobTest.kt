package jp.syvemex.app.presentation.fragment.chat

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import com.google.android.material.tabs.TabLayout
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.signIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.Server

/**
 * doctor1 on the Communication tab: a search for a room's name lists the room under Rooms, which
 * opens it; a search finds the message "hello" under its writer, whose hit opens its room.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class RoomSearchJobTest {

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun shownText(a: Activity, text: String) =
        views(a.window.decorView).firstOrNull { it.isShown && it is TextView && it.text.toString() == text }

    private fun tap(v: View) {
        var p: View? = v
        while (p != null && !UserSteps.tap(p)) p = p.parent as? View
    }

    private fun roomTab(): Activity = signIn("doctor1", "Passw0rd!").also {
        tap(it.requireViewById<TabLayout>(R.id.footer_tabs).getTabAt(3)!!.view)
    }

    /** Searches [query] from the list's search bar, as a user submits it, and returns the search screen. */
    private fun search(main: Activity, query: String): Activity {
        await { views(main.window.decorView).firstOrNull { it.id == R.id.sv_search && it.isShown } as SearchView? }.setQuery(query, true)
        return open(await { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className?.endsWith("SearchMessageActivity") == true } })
    }

    @Test
    fun searchFindsARoomByItsNameAndAMessageByItsWriter() {
        val server = Server.start(0)
        try {
            val main = roomTab()
            val byName = search(main, "orders")
            tap(await { shownText(byName, "Rooms") })
            tap(await { shownText(byName, "Kita Pharma (orders)") })
            val named = open(await { shadowOf(byName).nextStartedActivity?.takeIf { it.component != null } })
            assertEquals("Kita Pharma (orders)", named.requireViewById<TextView>(R.id.tv_title_toolbar).text.toString())

            val search = search(main, "hello")
            tap(await { shownText(search, "People") })
            tap(await { shownText(search, "Suzuki Aya") })
            val result = open(await { shadowOf(search).nextStartedActivity?.takeIf { it.component != null } })
            tap(await { shownText(result, "hello") })
            val room = open(await { shadowOf(result).nextStartedActivity?.takeIf { it.component != null } })
            assertEquals("Kita Pharma", room.requireViewById<TextView>(R.id.tv_title_toolbar).text.toString())
        } finally {
            server.stop()
        }
    }
}
