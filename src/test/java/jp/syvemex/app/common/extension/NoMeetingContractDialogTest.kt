package jp.syvemex.app.common.extension

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The pairing and card screens' gate for a user without an active meeting contract: the dialog shows its
 * message with the link to the contract page on its last words, and its OK hands the dialog to the screen.
 */
@RunWith(RobolectricTestRunner::class)
class NoMeetingContractDialogTest {
    @Test
    fun theGateShowsItsMessageWithTheContractLink() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get().apply { setTheme(R.style.AppTheme) }
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "screen").commitNow()
        var closed = false

        fragment.showNoMeetingContractDialog { closed = true }

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val text = dialog.requireViewById<TextView>(R.id.tv_alert_content).text as Spanned
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals("こちら", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())
        settle(100)
        tap(dialog.requireViewById<TextView>(R.id.btn_alert_yes))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(closed)
    }
}
