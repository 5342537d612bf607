package jp.syvemex.app.presentation.fragment.mr

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.presentation.activity.mr.RequiredEvaluationActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.Server

import jp.syvemex.app.presentation.fragment.mr.MeetingRequestJobsTest.Companion.http

/** After mr2 records a held meeting with doctor1, doctor1's main screen asks for its evaluation and lists it to rate. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EvaluationJobTest {

    @Test
    fun doctorIsAskedToRateAHeldMeeting() {
        val server = Server.start(0)
        try {
            val mr = JsonParser.parseString(http(server, "uaa/oauth/token", "grant_type=password&username=mr2&password=Passw0rd%21" +
                "&client_id=syvemex-android&client_secret=syvemex-android-secret")).asJsonObject["access_token"].asString
            http(server, "api/pr/meeting/request/past", """{"dr":{"drOfficeUserId":"ou-1"},"purpose":"Dosage",
                "candidacyTimes":[{"startTime":"2026-12-10T10:00:00+0900","endTime":"2026-12-10T10:30:00+0900"}]}""", mr)

            val main = signIn("doctor1", "Passw0rd!")
            val rating = open(await { generateSequence { shadowOf(main).nextStartedActivity }
                .firstOrNull { it.component?.className == RequiredEvaluationActivity::class.java.name } }) as FragmentActivity
            await { rating.requireViewById<RecyclerView>(R.id.rcv_mr_rating).adapter?.itemCount?.takeIf { it > 1 } }
        } finally {
            server.stop()
        }
    }
}
