package server

import android.app.Application
import api.ConfirmedMeetingApi
import api.DrListApi
import api.DrRequestApi
import api.MeetingListApi
import api.MeetingStopApi
import api.MrBlockApi
import api2.ProfileApi
import api3.OauthApi
import api3.UserApi
import app.api.reception.MeetingContractApi
import app.api.reception.ReceptionApi
import app.meeting.api.MeetingRequestApi
import app.meeting.dto.MeetingInfoEntity
import app.meeting.request.DeviceTokenRequest2
import app.meeting.request.MeetingRoomRequest
import app.meeting.request.MeetingStatusRequest
import app.reception.CheckOutMeeting
import app.reception.CheckOutRequest
import com.google.gson.GsonBuilder
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.isContractActive
import jp.syvemex.app.domain.model.meeting.RequestStatus
import jp.syvemex.app.domain.model.mr.PostMeetingRes
import jp.syvemex.app.domain.model.reception.ESLCard
import jp.syvemex.app.domain.model.reception.MeetingContract
import jp.syvemex.app.domain.model.reception.Reception
import jp.syvemex.app.domain.model.reception.ReceptionCheckIn
import java.util.Date
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The rules the meeting and reception jobs rest on, through the app's own Retrofit interfaces and
 * models on the replacement server: one side's request is the other side's, the approval is both
 * sides' confirmed meeting, and each step is pushed to the other side; a doctor's block is its blocked MR's; the card pairing needs an active contract; a visit is checked in once
 * and checked out where it was checked in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MeetingsReceptionRulesTest {
    private lateinit var server: Server

    @Before
    fun start() {
        server = Server.start(0)
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun <T> api(loginId: String, type: Class<T>): T {
        val app = RuntimeEnvironment.getApplication()
        val token = Retrofit.Builder().baseUrl(server.url() + "uaa/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create()).build().create(OauthApi::class.java)
            .getOauthToken(loginId, "Passw0rd!", 1, clientId = app.getString(R.string.CLIENT_ID), clientSecret = app.getString(R.string.CLIENT_SECRET))
            .blockingFirst().body()!!.oauthToken
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        return Retrofit.Builder().baseUrl(server.url() + "api/").client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ").create()))
            .build().create(type)
    }

    private fun status(call: () -> Any?): Int = try { call(); 200 } catch (e: HttpException) { e.code() }

    @Test
    fun requestIsThePartnersAndApprovalConfirmsForBoth() {
        for (who in listOf("mr2", "doctor1")) api(who, UserApi::class.java).registerDeviceToken(DeviceTokenRequest2(1, "$who-device")).blockingFirst()
        val pushed = { who: String -> server.accounts().takePushes("$who-device").map { it["actionType"] + " " + it["notificationId"] } }
        val start = Date(System.currentTimeMillis() + 86_400_000L)
        val request = PostMeetingRes().apply {
            dr = PostMeetingRes.Dr().apply { drOfficeUserId = "ou-1" }
            purpose = "New drug information"
            place = "Room 1"
            candidacyTimes = listOf(PostMeetingRes.CandidacyTimes(start, Date(start.time + 1_800_000L)))
        }
        assertEquals(200, api("mr2", MeetingRequestApi::class.java).createMeetingRequest(request).blockingFirst().code())

        val mrSide = api("mr2", MeetingListApi::class.java).listMeetings().blockingFirst().body()!!.single()
        val drSide = api("doctor1", MeetingListApi::class.java).listMeetings().blockingFirst().body()!!.single()
        assertEquals(mrSide.id, drSide.id)
        assertEquals(RequestStatus.IN_REQUEST, drSide.status)
        assertTrue(drSide.requestFromDr!!)
        assertFalse(mrSide.requestFromDr!!)
        assertEquals(listOf("ME ME001"), pushed("doctor1"))
        assertEquals(emptyList<String>(), pushed("mr2"))

        val answer = MeetingInfoEntity().apply { requestId = drSide.id; startTime = start; endTime = Date(start.time + 1_800_000L) }
        assertEquals(403, api("mr2", DrRequestApi::class.java).approveDrRequest(answer).blockingFirst().code())
        assertEquals(200, api("doctor1", DrRequestApi::class.java).approveDrRequest(answer).blockingFirst().code())
        val confirmed = api("mr2", ConfirmedMeetingApi::class.java).getConfirmedMeeting(drSide.id).blockingFirst().body()!!
        assertEquals(RequestStatus.CONFIRMED, confirmed.status)
        assertEquals(start.time / 1000, confirmed.fixedStart!!.time / 1000)
        assertEquals(listOf("ME ME002"), pushed("mr2"))

        assertEquals(200, api("mr2", MeetingStopApi::class.java).stopMeeting(MeetingStatusRequest(drSide.id, "Sorry", false)).blockingFirst().code())
        assertEquals(listOf("ME ME003"), pushed("doctor1"))
    }

    @Test
    fun aBlockFromTheMrsProfileIsTheDoctorsBlockedMrAndHidesTheDoctor() {
        val doctors = { api("mr2", DrListApi::class.java).listDrs("", "", "", "", "0", 20, "", "", false).blockingFirst().body()!!.doctors.map { it.id } }
        assertTrue("ou-1" in doctors())
        assertEquals(200, api("doctor1", ProfileApi::class.java).blockMr(MeetingRoomRequest("user-5", "office-2", true)).blockingFirst().code())
        assertEquals(listOf("ou-5"), api("doctor1", MrBlockApi::class.java).listMrBlocks().blockingFirst().body()!!.map { it.id })
        assertFalse("ou-1" in doctors())
    }

    @Test
    fun cardPairingNeedsAnActiveContract() {
        for ((login, ou, active) in listOf(Triple("mr2", "ou-5", true), Triple("mr3", "ou-10", true), Triple("mr1", "ou-2", false))) {
            val api = api(login, MeetingContractApi::class.java)
            val info = api.fetchMeetingContract(ou).blockingFirst()
            assertEquals(active, isContractActive(MeetingContract(status = info.status, isExistingEslCard = info.isExistingEslCard)))
            val code = api.saveEslCard(ESLCard("AA:BB:CC:DD:EE:FF", info.userId)).blockingFirst().code()
            assertEquals(if (active) 200 else 403, code)
        }
    }

    @Test
    fun visitIsCheckedInOnceAndOutWhereItWasIn() {
        val api = api("mr2", ReceptionApi::class.java)
        val checkIn = { office: String -> api.checkIn(ReceptionCheckIn(Reception(office, Date(), "ou-5"))).blockingFirst() }
        val checkOut = { office: String -> api.checkout(CheckOutRequest(CheckOutMeeting(Date(), office, userId = "user-5"))).blockingFirst() }
        assertEquals(403, status { checkIn("office-2") })
        assertEquals(400, status { checkOut("office-1") })
        assertEquals(1, checkIn("office-1").recentCheckInCount)
        assertTrue(api.fetchUserInfo("Asia/Tokyo").blockingFirst().checkedIn!!)
        assertEquals(400, status { checkIn("office-1") })
        assertEquals(200, status { checkOut("office-1") })
        assertFalse(api.fetchUserInfo("Asia/Tokyo").blockingFirst().checkedIn!!)
        assertEquals(2, checkIn("office-1").recentCheckInCount)
    }
}
