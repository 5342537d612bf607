/*
 * Tests parts of the QR invitation list without a server: the office-user row's invite button and
 * name, the user name filter, office equality in a hash set, and the history adapter's status text
 * and reason block. Rows are inflated into a bare Robolectric activity. The history test measures
 * and lays out a RecyclerView by hand so that its holders exist and can be read.
 */
package jp.syvemex.app.presentation.adapter.qrinvitation

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.approach.ApproachHistory
import app.response.QRMedicalOffice
import app.response.QRMedicalOfficeUser
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.tap
import jp.syvemex.app.presentation.adapter.holder.qrinvitation.QRMedicalOfficeUserViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The QR invitation rows: an office user can be sent a QR code until registered ("00") or
 * provisional ("05"); a history row shows the change reason beside a rejected or guiding status
 * and hides its memo block when the memo is blank.
 */
@RunWith(RobolectricTestRunner::class)
class QRInvitationRowsTest {

    /**
     * A plain Activity, set up once for each test instance, serves as the inflation context and as
     * the host when a view must be attached to take a tap.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * The status name is "S" followed by the code, so a row's text shows which code it came from;
     * for example, code "01" gives "S01".
     */
    private fun history(code: String, reason: String?, memo: String?) = ApproachHistory().apply {
        statusCode = code
        statusName = "S$code"
        changeReasonName = reason
        this.memo = memo
    }

    @Test
    fun inviteButtonFollowsTheLastStatus() {
        val sent = mutableListOf<String>()
        val view = LayoutInflater.from(activity).inflate(R.layout.item_list_qr_office_user, null)
        // The first callback records the tapped user's searchDrViewId; the second is not used
        // here.
        val holder = QRMedicalOfficeUserViewHolder(view, { sent.add(it.searchDrViewId) }, {})
        // One holder is rebound four times. The order "05" then "03" also checks that a bind after
        // a hidden button shows it again.
        val shown = listOf("00", "05", "03", null).map { code ->
            holder.bind(QRMedicalOfficeUser("u-$code", lastStatusCode = code, lastName = "Sato", firstName = "Ken"))
            holder.btnQRGenerate.visibility == View.VISIBLE
        }
        assertEquals(listOf(false, false, true, true), shown)
        assertEquals("Sato Ken", view.requireViewById<TextView>(R.id.tv_user_name).text.toString())
        // The view is attached and settled before the tap so the tap reaches a laid-out button.
        // The holder was last bound to the null-code user, so the expected id is "u-null".
        activity.setContentView(view)
        settle(50)
        tap(holder.btnQRGenerate)
        assertEquals(listOf("u-null"), sent)
    }

    @Test
    fun nameFilterKeepsOnlyTheUsersWhoseNameHasIt() {
        // neither user has kana names; "N" is in no name of Ito Aya
        val users = listOf(QRMedicalOfficeUser("u1", lastName = "Nakamura", firstName = "Aki"),
            QRMedicalOfficeUser("u2", lastName = "Ito", firstName = "Aya"))
        assertEquals(listOf("u1"), users.filter { it.isMatchingFilterName("N") }.map { it.searchDrViewId })
    }

    @Test
    fun officesWithTheSameIdAreOneInASet() {
        // equal by id, so a set keeps one of them whatever their names
        val offices = hashSetOf(QRMedicalOffice("o1", name = "Kita Clinic"), QRMedicalOffice("o1", nameAbbreviation = "Kita"))
        assertEquals(1, offices.size)
    }

    @Test
    fun historyRowsShowReasonAndMemo() {
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        activity.setContentView(list)
        val adapter = QRHistoryStatusAdapter()
        list.adapter = adapter
        adapter.setItems(arrayListOf(
            history(ApproachHistory.REJECTED, "Busy", "  "),
            history(ApproachHistory.REGISTERED, "Ignored", "Met at noon"),
            history("99", "Busy", null)
        ))
        // The list gets an exact 480×1600 size and a manual layout so all three rows are bound;
        // findViewHolderForAdapterPosition gives null for any row that is not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 1600)
        val rows = (0 until adapter.itemCount).map {
            val row = list.findViewHolderForAdapterPosition(it)!!.itemView
            row.requireViewById<TextView>(R.id.tv_status_value).text.toString() + " / " +
                (row.requireViewById<View>(R.id.rl_reason).visibility == View.VISIBLE)
        }
        // As asserted, REJECTED shows "S01" joined to its reason by " | ", REGISTERED shows "S00"
        // with no reason, and code "99" gets empty status text. The rl_reason block is visible
        // only for the non-blank memo.
        assertEquals(listOf("S01 | Busy / false", "S00 / true", " / false"), rows)
    }
}
