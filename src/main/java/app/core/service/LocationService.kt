/*
 * Declares eight Observable calls: argument-free fetches emitting UserAccount, UserData,
 * UserRecord and QrInvitationRestriction, and four calls emitting EmptyResult, one taking a
 * nullable UserAccount and one a labelName.
 */
package app.core.service

import app.attachment.UserRecord
import app.meeting4.UserAccount
import app.meeting4.UserData
import app.qr.QrInvitationRestriction
import app.result.EmptyResult
import io.reactivex.Observable

interface LocationService {
    fun fetchPermissionStatus(): Observable<UserAccount>
    fun fetchLocation(): Observable<UserData>
    fun requestLocationUpdate(): Observable<EmptyResult>
    fun getLocationHistory(): Observable<EmptyResult>
    /**
     * data is nullable, so implementations have to accept a null UserAccount.
     */
    fun updateLocation(data: UserAccount?): Observable<EmptyResult>
    fun fetchGeoInfo(): Observable<UserRecord>
    fun fetchNearby(labelName: String): Observable<EmptyResult>
    fun requestPermission(): Observable<QrInvitationRestriction>
}
