package app.remote

import app.meeting4.PinnedProfileDr
import app.meeting4.RepProfile
import app.meeting4.StaffAvatar
import app.meeting4.UserStatusSettings
import app.result.EmptyResult
import w7.q_2

/**
 * Profiles and profile images of office users, and a doctor's pin (UserRepositoryImpl; the
 * OfficeUserImage use cases and StaffUseCase call it). Written from its implementation.
 */
interface OrderApi {
    fun fetchUserById(id: String): q_2<UserStatusSettings>
    fun fetchUserByIdAndOffice(id: String, officeId: String): q_2<RepProfile>
    fun submitOrder(request: StaffAvatar): q_2<EmptyResult>
    fun updatePinnedProfile(pinnedProfileDr: PinnedProfileDr): q_2<EmptyResult>
    fun updateUserImage(officeUserId: String, imageUrl: String): q_2<EmptyResult>
}
