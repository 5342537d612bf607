/*
 * Wraps the user API, the account store and the event cache as Observables that back the
 * LocationService calls. Fetching the session also sets the app-wide payment feature type, and
 * updating the account writes mail and office into the application object and then into the store.
 * Logout first obtains the Firebase messaging token, sends it to the API and then evicts cached
 * calendar days. Calls without a payload map to EmptyResult.
 */
package app.repository2

import app.attachment.UserRecord
import app.core.service.LocationService
import app.meeting.request.DeviceTokenRequest
import app.meeting.request.DeviceTokenRequest2
import app.meeting.request.PlatformTypeRequest
import app.meeting4.PaymentFeatureType
import app.meeting4.UserAccount
import app.meeting4.UserData
import app.qr.QrInvitationRestriction
import app.repository.AccountStore
import app.repository.EventCache
import app.util.AppEnvironment
import com.google.firebase.messaging.FirebaseMessaging
import app.constants.CalendarOffsetConfig as DeviceInfo
import javax.inject.Inject
import app.firebase.FirebaseTokenSource
import api3.UserApi
import result.EmptyResult
import io.reactivex.Observable

class AccountRepository:LocationService {
    @Inject
    lateinit var loginDao: AccountStore
    @Inject
    lateinit var api: UserApi
    @Inject
    lateinit var calendarDao: EventCache

    override fun fetchPermissionStatus(): Observable<UserAccount> {
        // The payment feature type is written before the null check, so a response without a body
        // still resets it to the lite value before the stream errors.
        return api.getUserSession()
            .map {
                val userAccount = it.body()
                val application = AppEnvironment.instance.application
                // Without a payment feature type the lite function applies
                application.paymentFeatureType = userAccount?.paymentFeatureType ?: PaymentFeatureType.LITE_FUNCTION.value
                userAccount ?: throw IllegalStateException("Session response has no body")
            }
    }

    override fun fetchLocation(): Observable<UserData> {
        return api.getUserEditInfo().map { it.body() as UserData }
    }

    override fun requestLocationUpdate(): Observable<EmptyResult> {
        val source = FirebaseMessaging.getInstance()
        // Only the flatMap that builds the logout request is moved onto the main scheduler; later
        // steps run wherever the logout call emits.
        return FirebaseTokenSource.getToken(source)
            .observeOn(AppEnvironment.instance.mainScheduler)
            .flatMap { api.logout(DeviceTokenRequest(it)) }
            .map {
                // Cached days are evicted only after the logout call emits, so a failed logout
                // leaves the cache in place.
                calendarDao.evictDays()
                EmptyResult()
            }
    }

    override fun getLocationHistory(): Observable<EmptyResult> {
        return api.updateLatestUsed(PlatformTypeRequest( "ANDROID")).map {
            EmptyResult()
        }
    }

    override fun updateLocation(userAccount: UserAccount?): Observable<EmptyResult> {
        // Nothing is written until subscription; a null account clears both application fields and
        // is passed to the store unchanged.
        return Observable.fromCallable {
            AppEnvironment.instance.application.apply {
                mailAddress = userAccount?.mailAddress
                officeName = userAccount?.officeName

            }
            loginDao.setAccountInfo(userAccount)
            EmptyResult()
        }
    }

    override fun fetchGeoInfo(): Observable<UserRecord> {
        return Observable.fromCallable {
            loginDao.getAccount()
        }
    }

    override fun fetchNearby(deviceToken: String): Observable<EmptyResult> {

        // The OS type comes from DeviceInfo, so only the token varies between calls.
        return api.registerDeviceToken(DeviceTokenRequest2(DeviceInfo.osType,deviceToken))
            .map{
            EmptyResult()
        }
    }

    override fun requestPermission(): Observable<QrInvitationRestriction> {
        return api.requestPermission().map { it.body() as QrInvitationRestriction }
    }


}
