/*
 * Registers a TempOfficeMember through TempMemberApi and returns the Retrofit Response<Void>,
 * which carries status and headers but no typed body.
 */
package app.di.factory

import jp.syvemex.app.domain.model.reception.TempOfficeMember
import app.api2.TempMemberApi
import retrofit2.Response
import io.reactivex.Observable
import javax.inject.Inject

class TempOfficeMemberUseCase {

    @Inject
    lateinit var repos: TempMemberApi

    fun registerTempOfficeMember(tempOfficeMember: TempOfficeMember): Observable<Response<Void>> =
        repos.registerTempMember(tempOfficeMember)
}
