package app.core.service

import app.attachment.UserRecord
import app.meeting4.UserAccount
import app.meeting4.UserData
import app.qr.QrInvitationRestriction
import app.result.EmptyResult
import w7.q_2

/**
 * Permission status and updateLocation use the same user account type.
 */
interface LocationService {
    fun fetchPermissionStatus(): q_2<UserAccount>
    fun fetchLocation(): q_2<UserData>
    fun requestLocationUpdate(): q_2<EmptyResult>
    fun getLocationHistory(): q_2<EmptyResult>
    fun updateLocation(data: UserAccount?): q_2<EmptyResult>
    fun fetchGeoInfo(): q_2<UserRecord>
    fun fetchNearby(labelName: String): q_2<EmptyResult>
    fun requestPermission(): q_2<QrInvitationRestriction>
}
