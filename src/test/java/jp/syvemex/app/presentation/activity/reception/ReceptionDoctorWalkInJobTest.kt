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

    /** Presses [view] as a finger does: a view that is not clickable takes no click. */
    private fun press(view: View) {
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        settle(100)
    }

    /** Presses the confirm word of [picker]'s header. */
    private fun confirm(picker: android.app.Activity) = press(generateSequence(listOf(picker.window.decorView)) { l -> l.flatMap { (it as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
        .flatten().filterIsInstance<CommonToolbar>().first().getTextViewAction()!!)

    /** Taps the row at [index] of [list] on [picker], once it is listed. */
    private fun row(picker: android.app.Activity, list: Int, index: Int) {
        UserSteps.tap(await { picker.requireViewById<RecyclerView>(list).getChildAt(index) }.requireViewById(R.id.rl_item_drug))
        settle(100)
    }

    /**
     * The walk-in form's doctor picker lists the hospital's doctors and signs a new one in (its job and department
     * picked); that doctor, a slot, a drug purpose and two products picked make the visit that the check-in sends
     * to the server.
     */
    @Test
    fun aWalkInVisitWithANewDoctorAndTwoProductsIsCheckedIn() {
        val main = signIn("mr2", "Passw0rd!")
        val qr = checkInAt(main, 1).second
        val form = open(showQr(qr, "reception80qrcheckin0001:80c4ec1a") { shadowOf(qr).nextStartedActivity?.takeIf { it.component != null } })
        picked(form, R.id.tv_choose_doctor) { pick ->
            val doctors = await { pick.requireViewById<RecyclerView>(R.id.rcv_list_doctor).takeIf { it.childCount > 0 } }
            assertEquals("Ueno Rin", doctors.getChildAt(0).requireViewById<TextView>(R.id.tv_name_doctor).text.toString())
            picked(pick, R.id.tv_add_doctor) { add ->
                for ((id, name) in listOf(R.id.edt_surname to "Mori", R.id.edt_name to "Aoi", R.id.edt_kana_surname to "モリ", R.id.edt_kana_name to "アオイ")) {
                    add.requireViewById<TextView>(id).text = name
                }
                picked(add, R.id.tv_job) { row(it, R.id.rcv_list_job, 0) }
                picked(add, R.id.tv_part) { row(it, R.id.rcv_list_parts, 0) }
                add.tap(R.id.layout_checkbox)
                add.tap(R.id.btn_add)
                await<Boolean> { add.isFinishing.takeIf { it } }
            }
            confirm(pick)
        }
        assertEquals("Mori Aoi", form.requireViewById<TextView>(R.id.tv_choose_doctor).text.toString())
        press(form.requireViewById(R.id.tv_time_meeting_start))
        picked(form, R.id.tv_purpose_meeting) { purpose ->
            generateSequence(await { purpose.window.decorView.withText("New drug information") }) { it.parent as? View }.first { it.hasOnClickListeners() }.let { UserSteps.tap(it) }
        }
        picked(form, R.id.ln_product_name) { products ->
            row(products, R.id.rcv_list_product_name, 0)
            row(products, R.id.rcv_list_product_name, 1)
            confirm(products)
        }
        form.tap(R.id.btn_add_meeting)
        val checkIn = open(await { shadowOf(form).nextStartedActivityForResult }.intent)
        checkInWithTemperature(checkIn)
        val members = (URL(server.url() + "api/pr/rc/office/members?officeId=reception80qrcheckin0001").openConnection() as HttpURLConnection).run {
            setRequestProperty("Authorization", "Bearer " + AccountStore().getOauthToken())
            inputStream.reader().readText()
        }
        assertTrue(members, members.contains("\"name\":\"Mori Aoi\""))
        val visit = server.reception().openVisit("user-5").toString()
        assertTrue(visit, visit.contains("\"drug_ids\":[\"drug-1\",\"drug-2\"]"))
    }
}
