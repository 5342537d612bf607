package jp.syvemex.app.presentation.activity.reception

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.repository.AccountStore
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.presentation.activity.reception.ReceptionSteps.checkInAt
import jp.syvemex.app.presentation.activity.reception.ReceptionSteps.checkInWithTemperature
import jp.syvemex.app.presentation.activity.reception.ReceptionSteps.showQr
import jp.syvemex.app.presentation.activity.reception.ReceptionSteps.tap
import jp.syvemex.app.presentation.activity.reception.ReceptionSteps.withText
import jp.syvemex.app.presentation.widget.CommonToolbar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Server
import java.net.HttpURLConnection
import java.net.URL

/** A walk-in visit with a doctor, as mr2 makes it at a hospital where it has no meeting today. */
@RunWith(RobolectricTestRunner::class)
class ReceptionDoctorWalkInJobTest {
    private lateinit var server: Server

    @Before
    fun start() {
        ReceptionSteps.atNoon()
        server = Server.start(0)
    }

    @After
    fun stop() {
        server.stop()
    }

    /** Opens the picker that [id] starts on [form], lets [pick] choose and hands its result back. */
    private fun picked(form: android.app.Activity, id: Int, pick: (android.app.Activity) -> Unit) {
        form.tap(id)
        val to = shadowOf(form).nextStartedActivityForResult
        val picker = open(to.intent).also(pick)
        shadowOf(form).receiveResult(to.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        settle(100)
    }

    /**
     * The walk-in form's doctor picker lists the hospital's doctors; the doctor picked, a slot and a purpose make
     * the visit that the check-in sends to the server with that doctor as the person visited.
     */
    @Test
    fun aWalkInVisitWithTheDoctorPickedIsCheckedIn() {
        val main = signIn("mr2", "Passw0rd!")
        val qr = checkInAt(main, 1).second
        val form = open(showQr(qr, "reception80qrcheckin0001:80c4ec1a") { shadowOf(qr).nextStartedActivity?.takeIf { it.component != null } })
        picked(form, R.id.tv_choose_doctor) { pick ->
            val row = await { pick.requireViewById<RecyclerView>(R.id.rcv_list_doctor).getChildAt(0) }
            UserSteps.tap(row.requireViewById(R.id.rl_item_doctor))
            settle(100)
            generateSequence(listOf(pick.window.decorView)) { l -> l.flatMap { (it as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
                .flatten().filterIsInstance<CommonToolbar>().first().getTextViewAction()!!.let { UserSteps.tap(it) }
        }
        assertEquals("Ueno Rin", form.requireViewById<TextView>(R.id.tv_choose_doctor).text.toString())
        val time = form.requireViewById<View>(R.id.tv_time_meeting_start)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) time.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        picked(form, R.id.tv_purpose_meeting) { purpose ->
            generateSequence(await { purpose.window.decorView.withText("Greeting") }) { it.parent as? View }.first { it.hasOnClickListeners() }.let { UserSteps.tap(it) }
        }
        form.tap(R.id.btn_add_meeting)
        val checkIn = open(await { shadowOf(form).nextStartedActivityForResult }.intent)
        checkInWithTemperature(checkIn)
        val visits = (URL(server.url() + "api/pr/rc/meetings-checked-in?date=").openConnection() as HttpURLConnection).run {
            setRequestProperty("Authorization", "Bearer " + AccountStore().getOauthToken())
            inputStream.reader().readText()
        }
        assertTrue(visits, visits.contains("\"staff_id\":\"ou-81\""))
    }
}
