/*
 * Requests reception status for a time zone from ReceptionApi and converts each emitted
 * OfficeStatus into UserInfoCheckedIn via UserInfoCheckedIn.convertFromEntity.
 */
package app.di.factory

import app.model.OfficeStatus
import jp.syvemex.app.domain.model.reception.UserInfoCheckedIn
import app.api2.ReceptionApi
import io.reactivex.Observable
import javax.inject.Inject

class UserCheckInUseCase {

    /*
     * [UserInfoCheckedIn]のRepositoriesを取得
     *
     * */
    @Inject
    lateinit var repos: ReceptionApi

    /**
     * timeZone is non-null and is passed to getReceptionInfo unchanged.
     */
    fun loadUserInfoCheckedIn(timeZone: String): Observable<UserInfoCheckedIn> =
        repos.getReceptionInfo(timeZone).map { toUserInfoCheckedIn(it) }

    private fun toUserInfoCheckedIn(data: OfficeStatus): UserInfoCheckedIn =
        UserInfoCheckedIn.convertFromEntity(data)
}
