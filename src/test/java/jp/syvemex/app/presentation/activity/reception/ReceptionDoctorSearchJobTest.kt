package jp.syvemex.app.presentation.activity.reception

import android.app.Activity
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.settle
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.presentation.activity.reception.ReceptionSteps.checkInAt
import jp.syvemex.app.presentation.activity.reception.ReceptionSteps.showQr
import jp.syvemex.app.presentation.activity.reception.ReceptionSteps.tap
import jp.syvemex.app.presentation.widget.CommonToolbar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Server

/** The walk-in form's doctor picker searched, as mr2 uses it at a hospital where it has no meeting today. */
@RunWith(RobolectricTestRunner::class)
class ReceptionDoctorSearchJobTest {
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

    /** Opens the picker that [id] starts on [screen], lets [pick] choose and hands its result back. */
    private fun picked(screen: Activity, id: Int, pick: (Activity) -> Unit) {
        screen.tap(id)
        val to = shadowOf(screen).nextStartedActivityForResult
        val picker = open(to.intent).also(pick)
        shadowOf(screen).receiveResult(to.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        settle(100)
    }

    /** Taps the row view [row] of the row at [index] of [list] on [screen], once it is listed. */
    private fun row(screen: Activity, list: Int, index: Int, row: Int = R.id.rl_item_drug) {
        UserSteps.tap(await { screen.requireViewById<RecyclerView>(list).getChildAt(index) }.requireViewById(row))
        settle(100)
    }

    /**
     * Two doctors signed in on the picker (the later one stays ticked), then a search for the first and a tap on it:
     * the picker hands back the doctor tapped, not the one ticked before the search.
     */
    @Test
    fun theDoctorTappedAfterASearchIsTheOneChosen() {
        val main = signIn("mr2", "Passw0rd!")
        val qr = checkInAt(main, 1).second
        val form = open(showQr(qr, "reception80qrcheckin0001:80c4ec1a") { shadowOf(qr).nextStartedActivity?.takeIf { it.component != null } })
        picked(form, R.id.tv_choose_doctor) { pick ->
            await { pick.requireViewById<RecyclerView>(R.id.rcv_list_doctor).takeIf { it.childCount > 0 } }
            for ((surname, kana) in listOf("Mori" to "モリ", "Kato" to "カトウ")) picked(pick, R.id.tv_add_doctor) { add ->
                for ((id, name) in listOf(R.id.edt_surname to surname, R.id.edt_name to "Aoi", R.id.edt_kana_surname to kana, R.id.edt_kana_name to "アオイ")) {
                    add.requireViewById<TextView>(id).text = name
                }
                picked(add, R.id.tv_job) { row(it, R.id.rcv_list_job, 0) }
                picked(add, R.id.tv_part) { row(it, R.id.rcv_list_parts, 0) }
                add.tap(R.id.layout_checkbox)
                add.tap(R.id.btn_add)
                await<Boolean> { add.isFinishing.takeIf { it } }
            }
            pick.requireViewById<TextView>(R.id.search_src_text).text = "Mori"
            settle(100)
            row(pick, R.id.rcv_list_doctor, 0, R.id.rl_item_doctor)
            // The header's confirm word, pressed as a finger does: it takes no click while no listed doctor is ticked.
            val confirm = generateSequence(listOf(pick.window.decorView)) { l -> l.flatMap { (it as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
                .flatten().filterIsInstance<CommonToolbar>().first().getTextViewAction()!!
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) confirm.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
            settle(100)
        }
        assertEquals("Mori Aoi", form.requireViewById<TextView>(R.id.tv_choose_doctor).text.toString())
    }
}
