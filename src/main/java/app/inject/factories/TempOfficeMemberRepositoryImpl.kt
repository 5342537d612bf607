/*
 * Forwards temporary staff registrations unchanged to the injected TempOfficeMemberApi and returns
 * its Retrofit response stream.
 */
package app.inject.factories

import app.api.reception.TempOfficeMemberApi
import app.api2.TempMemberApi
import jp.syvemex.app.domain.model.reception.TempOfficeMember
import javax.inject.Inject
import io.reactivex.Observable
import retrofit2.Response

/**
 * 担当者仮登録情報
 */
class TempOfficeMemberRepositoryImpl : TempMemberApi {

    @Inject
    lateinit var api: TempOfficeMemberApi

    override fun registerTempMember(tempOfficeMember: TempOfficeMember): Observable<Response<Void>> =
        api.saveTempOfficeMember(tempOfficeMember)
}
