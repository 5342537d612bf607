/*
 * Checks that a meeting row's name follows the hospital's payment flag when the application's
 * payment feature type is LITE_FUNCTION: the same meeting is bound twice, and the name is blank
 * while paymentHandlingHospital is false and reads "Sato Ken" once it is true.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting

import android.view.LayoutInflater
import jp.syvemex.app.R
import jp.syvemex.app.common.SyvemexApplication
import jp.syvemex.app.domain.model.Staff
import jp.syvemex.app.domain.model.meeting.Meeting
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The plan gate on a meeting row: a LITE_FUNCTION MR sees the doctor only where the hospital pays. */
@RunWith(RobolectricTestRunner::class)
class MeetingRowPlanGateTest {

    @Test
    fun liteFunctionMrSeesTheDoctorOnlyAtAPayingHospital() {
        val app = RuntimeEnvironment.getApplication() as SyvemexApplication
        app.paymentFeatureType = "LITE_FUNCTION"
        // The click callback does nothing, because this test makes no tap.
        val holder = MeetingListFromUserViewHolder(LayoutInflater.from(app).inflate(R.layout.item_list_meeting_from_users, null)) { _, _ -> }
        val meeting = Meeting().apply { staff = Staff().apply { lastName = "Sato"; firstName = "Ken" } }
        // The one Meeting instance is reused and only its flag changes between the two binds, so
        // that flag alone accounts for the different name.
        holder.bindMeeting(meeting.apply { paymentHandlingHospital = false }, true)
        assertEquals("", holder.tvName.text.toString())
        holder.bindMeeting(meeting.apply { paymentHandlingHospital = true }, true)
        assertEquals("Sato Ken", holder.tvName.text.toString())
    }
}
