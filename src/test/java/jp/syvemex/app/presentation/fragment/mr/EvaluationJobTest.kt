/*
 * A Robolectric test against a local server. mr2 records a past meeting with ou-1 about drug-1,
 * then doctor1 signs in and gets the evaluation screen. The test checks the product row, follows
 * the header link to the criteria screen, and checks that its video opens a view intent. It sets
 * the rating bar to 7 and sends. It then confirms through the server: doctor1 has nothing left to
 * rate, and mr2's report holds the rating.
 */
package jp.syvemex.app.presentation.fragment.mr

import android.content.Intent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.await
import jp.syvemex.app.UserSteps.open
import jp.syvemex.app.UserSteps.signIn
import jp.syvemex.app.UserSteps.tap
import jp.syvemex.app.presentation.activity.mr.CriteriaEvaluationActivity
import jp.syvemex.app.presentation.activity.mr.RequiredEvaluationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.Server

import jp.syvemex.app.presentation.fragment.mr.MeetingRequestFormJobTest.Companion.all
import jp.syvemex.app.presentation.fragment.mr.MeetingRequestJobsTest.Companion.http
import jp.syvemex.app.presentation.fragment.mr.MeetingRequestJobsTest.Companion.lay

/** After mr2 records a held meeting with doctor1, doctor1's main screen asks for its evaluation: doctor1 reads the criteria (their video opens), rates it 7 and sends. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EvaluationJobTest {

    @Test
    fun doctorIsAskedToRateAHeldMeeting() {
        val server = Server.start(0)
        try {
            val mr = JsonParser.parseString(http(server, "uaa/oauth/token", "grant_type=password&username=mr2&password=Passw0rd%21" +
                "&client_id=syvemex-android&client_secret=syvemex-android-secret")).asJsonObject["access_token"].asString
            http(server, "api/pr/meeting/request/past", """{"dr":{"drOfficeUserId":"ou-1"},"purpose":"Dosage","purposeDrugIds":["drug-1"],
                "candidacyTimes":[{"startTime":"2026-12-10T10:00:00+0900","endTime":"2026-12-10T10:30:00+0900"}]}""", mr)

            val main = signIn("doctor1", "Passw0rd!")
            // Takes started activities from the main screen one by one and skips any others until
            // the evaluation screen appears; when none is left, the wait retries.
            val rating = open(await { generateSequence { shadowOf(main).nextStartedActivity }
                .firstOrNull { it.component?.className == RequiredEvaluationActivity::class.java.name } }) as FragmentActivity
            val list = rating.requireViewById<RecyclerView>(R.id.rcv_mr_rating)
            // Position 0 is the header with the criteria link, and position 1 is the meeting's
            // product row.
            val row = await { lay(list); list.findViewHolderForAdapterPosition(1) }.itemView
            assertEquals("Amlodipine", row.requireViewById<TextView>(R.id.tv_name_product).text.toString())
            // the header's link opens the evaluation criteria, whose video opens in the browser
            tap(list.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById(R.id.tv_sub_link))
            val criteria = open(await { shadowOf(rating).nextStartedActivity?.takeIf { it.component?.className == CriteriaEvaluationActivity::class.java.name } })
            tap(criteria.requireViewById(R.id.layout_video))
            assertEquals("https://example.com/guide/criteria-evaluation", await { shadowOf(criteria).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }.dataString)
            // Sets the progress directly instead of dragging; single() needs exactly one SeekBar
            // in the row.
            all(row).filterIsInstance<SeekBar>().single().progress = 7
            tap(rating.requireViewById<View>(R.id.btn_send))
            val dr = JsonParser.parseString(http(server, "uaa/oauth/token", "grant_type=password&username=doctor1&password=Passw0rd%21" +
                "&client_id=syvemex-android&client_secret=syvemex-android-secret")).asJsonObject["access_token"].asString
            // Waits until doctor1's list of meetings to rate is empty, which shows the send
            // reached the server.
            await { JsonParser.parseString(http(server, "api/pr/meeting/rating_visitor", "", dr)).asJsonObject["visitorHistoriesItemList"].asJsonArray.takeIf { it.isEmpty } }
            // mr2's report must hold exactly one meeting, and that meeting carries doctor1's
            // response.
            val seen = JsonParser.parseString(http(server, "api/pr/meeting/list_mr_report", "", mr)).asJsonObject["visitorHistoriesItemList"].asJsonArray.single()
            assertEquals(7, seen.asJsonObject["drResponse"].asJsonObject["rating"].asInt)
        } finally {
            server.stop()
        }
    }
}
