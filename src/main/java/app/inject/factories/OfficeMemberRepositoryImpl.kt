/*
 * Serves the members of one office, either read from the local OfficeDao or fetched from the
 * temporary-member API and written back over the local rows.
 */
package app.inject.factories

import app.api.reception.TempOfficeMemberApi
import app.api2.MemberApi
import app.model.OfficeMemberList
import app.model.StaffMember
import app.repository.OfficeDao
import javax.inject.Inject
import io.reactivex.Observable

/**
 * 配属先メンバー情報の取得
 */
class OfficeMemberRepositoryImpl : MemberApi {

    @Inject
    lateinit var dao: OfficeDao

    @Inject
    lateinit var api: TempOfficeMemberApi

    override fun getMember(officeId: String?): Observable<OfficeMemberList> = OfficeMemberList().apply {
        // DAOからオフィスメンバー情報を取得する
        status = true
    }.let {
        // If the stored list is not an ArrayList, the safe cast gives null members while status
        // stays true.
        it.officeMembers = dao.getByOfficeId(officeId) as? ArrayList<StaffMember>
        Observable.just(it)
    }

    override fun getMemberDetail(officeId: String?): Observable<OfficeMemberList> =
        api.fetchTempOfficeMembers(officeId).map { v ->
            dao.deleteByOfficeId(officeId)
            v.body()?.let {
                val officeMemberList = mutableListOf<StaffMember>()
                officeMemberList.addAll(it.officeMembers ?: arrayListOf())
                officeMemberList.forEach { s ->
                    s.officeId = officeId
                    // Members are stamped with the requested officeId before the key is built, so
                    // "O1" and "S9" give the id "O1S9".
                    s.id = officeId + s.staffId
                }
                dao.saveOffices(officeMemberList)
            }
            v.body()
        }
}
