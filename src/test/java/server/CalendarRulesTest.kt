package server

import android.app.Application
import api3.OauthApi
import app.api.shift.ShiftSuggestionApi
import app.calendar.api.CalendarEventListApi
import app.calendar.api.EditMeetingFrameApi
import app.calendar.api.EventApi
import app.calendar.share.SharePermission
import app.meeting4.ReservationRequest
import com.google.gson.GsonBuilder
import jp.syvemex.app.R
import jp.syvemex.app.data.repository.api.entity.shift.ShiftRequestSummary
import jp.syvemex.app.domain.model.calendar.CalendarPermission
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The rules the calendar and shift jobs rest on, through the app's own API interfaces: share
 * permissions decide what another's events show and who may open them, a meeting frame must not
 * overlap the owner's events, and wishes are written only over the version they were read at.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarRulesTest {
    private lateinit var server: Server
    private val dates = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)

    /** The seed's events are placed from the day the server starts (UTC). */
    private fun day(plus: Long, time: String = "00:00") = "${java.time.LocalDate.now(java.time.ZoneOffset.UTC).plusDays(plus)}T$time:00+0000"

    @Before
    fun start() {
        server = Server.start(0)
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun api(loginId: String): Retrofit {
        val app = RuntimeEnvironment.getApplication()
        val token = Retrofit.Builder().baseUrl(server.url() + "uaa/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(OauthApi::class.java)
            .getOauthToken(loginId, "Passw0rd!", 1, clientId = app.getString(R.string.CLIENT_ID),
                clientSecret = app.getString(R.string.CLIENT_SECRET))
            .blockingFirst().body()!!.oauthToken
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        return Retrofit.Builder().baseUrl(server.url() + "api/").client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ").create()))
            .build()
    }

    @Test
    fun sharePermissions() {
        val doctor = api("doctor1")
        val list = doctor.create(CalendarEventListApi::class.java).getEventList(day(-1), day(6)).blockingFirst().body()!!
        // own events are editable; a repeating one shows once in this week
        assertEquals(CalendarPermission.EDIT, list.single { it.id == "ev-1" }.shareStatus)
        assertEquals(1, list.count { it.id!!.startsWith("ev-2@") })
        // user-3 shares times only with doctor1: no title; the group's event is the members' to edit
        val shared = list.single { it.id == "ev-3" }
        assertEquals(CalendarPermission.VIEW_ONLY_TIME, shared.shareStatus)
        assertNull(shared.title)
        assertEquals(CalendarPermission.EDIT, list.single { it.id == "ev-4" }.shareStatus)
        val detail = doctor.create(EventApi::class.java).getStaffEvent("ev-3").blockingFirst().body()!!
        assertEquals(SharePermission.SCHEDULE_ONLY, detail.authority)
        assertNull(detail.memo)

        // mr1 is shared nothing: doctor1's events stay out of the list and their detail is refused
        val mr = api("mr1")
        val mrList = mr.create(CalendarEventListApi::class.java).getEventList(day(-1), day(6)).blockingFirst().body()!!
        assertTrue(mrList.none { it.id == "ev-1" || it.id == "ev-3" })
        assertEquals(403, mr.create(EventApi::class.java).getStaffEvent("ev-1").blockingFirst().code())
    }

    /** Each occurrence of a repeating event has an id of its own; "this one only" leaves it out of the series. */
    @Test
    fun repeatOccurrences() {
        val doctor = api("doctor1")
        fun conference() = doctor.create(CalendarEventListApi::class.java).getEventList(day(-1), day(60)).blockingFirst().body()!!
            .filter { it.id!!.startsWith("ev-2@") }
        val four = conference()
        assertEquals(4, four.map { it.id }.toSet().size)
        assertEquals(four[1].start, doctor.create(EventApi::class.java).getStaffEvent(four[1].id!!).blockingFirst().body()!!.start)
        assertEquals(200, doctor.create(EventApi::class.java).deleteStaffEvent(four[1].id!!, false).blockingFirst().code())
        assertEquals(four.map { it.id } - four[1].id, conference().map { it.id })
    }

    @Test
    fun frameOverlapAndWishVersion() {
        val doctor = api("doctor1")
        val frames = doctor.create(EditMeetingFrameApi::class.java)
        fun frame(start: String, end: String) = ReservationRequest().apply {
            this.start = dates.parse(start)
            this.end = dates.parse(end)
            blockTime = 30
        }
        // ev-1 is 00:00-01:00 today
        val clash = frames.putTimeMeetingFrame(frame(day(0, "00:30"), day(0, "01:30")))
            .blockingFirst().body()!!
        assertEquals(false, clash.allow)
        assertEquals(1, clash.items!!.size)
        assertEquals(true, frames.putTimeMeetingFrame(frame(day(0, "01:00"), day(0, "02:00")))
            .blockingFirst().body()!!.allow)

        val shift = doctor.create(ShiftSuggestionApi::class.java)
        val read = shift.getShiftSuggestion("dept-1").blockingFirst().body()!!
        fun put(version: Int?) = shift.putShiftSuggestion(ShiftRequestSummary().apply {
            departmentId = "dept-1"
            this.version = version
            shiftRequestId = read.shiftRequestId
        }).blockingFirst().code()
        assertEquals(200, put(read.version))
        // a second write over the same (now old) version is refused
        assertEquals(409, put(read.version))
        assertEquals(read.version!! + 1, shift.getShiftSuggestion("dept-1").blockingFirst().body()!!.version)
    }
}
