package app.meeting3

import api2.ProfileApi
import app.chat.attachment.MrCheckUseCase
import app.chat.attachment.MrStatusInteractor
import app.core.service.ReservationService
import app.repository4.PaymentRepositoryImpl
import app.usecase2.DrMrRequestUseCase
import io.reactivex.Observable
import jp.syvemex.app.domain.model.meeting.MeetingRequestOrigin
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import java.lang.reflect.Proxy

/**
 * What a doctor's screens send: the meeting request's schedule asks for the DR and the MR each
 * under its own fields, and pinning an MR's profile pins it (blocking stays the block).
 */
@RunWith(RobolectricTestRunner::class)
class RequestFieldsTest {
    private val sent = mutableListOf<Pair<String, List<Any?>>>()

    private inline fun <reified T> recording(reply: Any): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            sent += method.name to args.orEmpty().toList()
            reply
        } as T

    @Test
    fun theScheduleIsAskedForTheDrAndTheMrInTheirOwnFields() {
        RequestMeetingPresenter().apply {
            getMeetingScheduleUseCase = DrMrRequestUseCase::class.java.getDeclaredConstructor().newInstance()
                .apply { repos = recording<ReservationService>(Observable.never<Any>()) }
            mMeetingRequestOriginBundle = MeetingRequestOrigin().apply { dr = "dr1"; drOfficeId = "drOffice"; mr = "mr1"; mrOfficeId = "mrOffice" }
        }.loadDayInfo().test()
        // createReservation(date, dr, drOfficeId, mr, mrOfficeId, userType, requestId), for the DR and the MR side
        assertEquals(2, sent.size)
        sent.forEach { assertEquals(listOf("dr1", "drOffice", "mr1", "mrOffice"), it.second.subList(1, 5)) }
    }

    @Test
    fun pinningAnMrSendsThePinAndBlockingTheBlock() {
        val repository = PaymentRepositoryImpl().apply { api = recording<ProfileApi>(Observable.just(Response.success<Void>(null))) }
        MrStatusInteractor().apply { repos = repository }.getMrStatus("mr1", "mrOffice", true).test().assertValue(true to true)
        MrCheckUseCase().apply { repos = repository }.checkMr("mr1", "mrOffice", true).test().assertValue(true to true)
        assertEquals(listOf("pinDr", "blockMr"), sent.map { it.first })
    }
}
