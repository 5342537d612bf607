/*
 * Loads office members from MemberApi and converts the OfficeMemberList payload into a list of
 * OfficeMember, one per entry via OfficeMember.convertFromEntity; the two load methods differ only
 * in the endpoint.
 */
package app.di.factory

import app.model.OfficeMemberList
import jp.syvemex.app.domain.model.reception.OfficeMember
import app.api2.MemberApi
import io.reactivex.Observable
import javax.inject.Inject

class OfficeMemberUseCase {

    /*
     * メンバー情報取得のRepositorys
     * */
    @Inject
    lateinit var repos: MemberApi

    fun loadOfficeMembers(officeId: String?): Observable<List<OfficeMember>> =
        repos.getMemberDetail(officeId).map {
            convertToOfficeMembers(it)
        }

    /**
     * A null officeMembers skips the loop, so the result is an empty list rather than null;
     * entries keep their order.
     */
    private fun convertToOfficeMembers(data: OfficeMemberList): List<OfficeMember> {
        val list = mutableListOf<OfficeMember>()
        data.officeMembers?.forEach {
            list.add(OfficeMember.convertFromEntity(it))
        }
        return list
    }

    fun loadOfficeMembersByKey(id: String?): Observable<List<OfficeMember>> =
        repos.getMember(id)
            .map {
                convertToOfficeMembersAlt(
                    it,
                )
            }

    /**
     * Same conversion as convertToOfficeMembers, applied to getMember results.
     */
    private fun convertToOfficeMembersAlt(data: OfficeMemberList): List<OfficeMember> {
        val list = mutableListOf<OfficeMember>()
        data.officeMembers?.forEach {
            list.add(OfficeMember.convertFromEntity(it))
        }
        return list
    }
}
