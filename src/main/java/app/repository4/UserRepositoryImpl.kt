/*
 * Reads and writes user profile data. The profile fetches go through api and also store the
 * fetched name in AppEnvironment's application as userName. The image URL update writes straight
 * to the Firebase Realtime Database path user/officeUserId/userInfo/imageUrl. api must be assigned
 * before every call except updateUserImage.
 */
package app.repository4

import api2.ProfileImageApi
import app.meeting4.PinnedProfileDr as PinnedProfile
import app.meeting4.RepProfile
import app.meeting4.StaffAvatar
import app.meeting4.UserStatusSettings
import app.remote.OrderApi
import app.result.EmptyResult
import app.util.AppEnvironment
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import jp.syvemex.app.common.extension.setChildValue
import io.reactivex.Observable

class UserRepositoryImpl : OrderApi {
    lateinit var api: ProfileImageApi

    /**
     * Resolved on first use, so the database reference is looked up only when updateUserImage
     * first runs.
     */
    private val userRootRef: DatabaseReference by lazy {
        FirebaseDatabase.getInstance().getReference("user")
    }

    override fun fetchUserById(id: String): Observable<UserStatusSettings> {
        return api.getDrProfile(id).map { response ->
            val application = AppEnvironment.instance.application
            // A missing body or name sets userName to "", which overwrites any name stored
            // earlier.
            val userName = (response.body() as UserStatusSettings?)?.name ?: ""
            application.userName = userName

            response.body()
        }
    }

    override fun fetchUserByIdAndOffice(id: String, officeId: String): Observable<RepProfile> {
        return api.getStaffProfileDetail(id, officeId).map { response ->
            val application = AppEnvironment.instance.application
            // Here the name comes from the nested mrData, so a null mrData also sets userName to
            // "".
            val userName = (response.body() as RepProfile?)?.mrData?.name ?: ""
            application.userName = userName

            response.body()
        }
    }

    override fun submitOrder(request: StaffAvatar): Observable<EmptyResult> {
        // The upload response is discarded and a fresh EmptyResult is emitted. updatePinnedProfile
        // below does the same.
        return api.uploadProfileImage(request).map {
            EmptyResult()
        }
    }

    override fun updatePinnedProfile(pinnedProfileDr: PinnedProfile): Observable<EmptyResult> {
        return api.updateDrPin(pinnedProfileDr).map {
            EmptyResult()
        }
    }

    override fun updateUserImage(officeUserId: String, imageUrl: String): Observable<EmptyResult> {
        return userRootRef.child(officeUserId).child("userInfo").setChildValue("imageUrl", imageUrl)
    }

}
