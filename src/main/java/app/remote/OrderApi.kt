package app.remote

import app.meeting4.PinnedProfileDr
import app.meeting4.RepProfile
import app.meeting4.StaffAvatar
import app.meeting4.UserStatusSettings
import app.result.EmptyResult
import io.reactivex.Observable

/**
 * Profiles and profile images of office users, and a doctor's pin (UserRepositoryImpl; the
 * OfficeUserImage use cases and StaffUseCase call it). Written from its implementation.
 */
interface OrderApi {
    fun fetchUserById(id: String): Observable<UserStatusSettings>
    fun fetchUserByIdAndOffice(id: String, officeId: String): Observable<RepProfile>
    fun submitOrder(request: StaffAvatar): Observable<EmptyResult>
    fun updatePinnedProfile(pinnedProfileDr: PinnedProfileDr): Observable<EmptyResult>
    fun updateUserImage(officeUserId: String, imageUrl: String): Observable<EmptyResult>
}
