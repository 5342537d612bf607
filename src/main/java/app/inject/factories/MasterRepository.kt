/*
 * Fetches office master settings and office member lists for several offices with one request
 * each. It then replaces the local rows for those offices with the response. Both methods join the
 * ids with commas, delete the existing rows per office id, save the new data and emit the response
 * body.
 */
package app.inject.factories

import app.api.reception.OfficeMemberApi
import app.model.OfficeMemberList
import app.model.OfficeSettings
import app.model.StaffMember
import app.repository.OfficeDao
import app.repository.OfficeRepository
import javax.inject.Inject
import io.reactivex.Observable

/**
 * オフィスマスタ情報、配属先メンバー情報取得
 */
class MasterRepository {

    @Inject
    lateinit var api: OfficeMemberApi

    @Inject
    lateinit var masterDao: OfficeRepository

    @Inject
    lateinit var officeMemberDao: OfficeDao

    fun fetchOfficeDetails(listOfficeId: List<String>): Observable<OfficeSettings> =
        "".let {
            var p = ""
            // Builds "A,B," from ["A","B"], and the next step trims the final comma to give "A,B".
            listOfficeId.forEach {
                p += "$it,"
            }
            p
        }.let {
            // 末尾のカンマを除去
            if (it.endsWith(",")) {
                it.substring(0, it.length - 1)
            } else {
                it
            }
        }.let {
            api.fetchMasterData(it)
        }.map { v ->
            listOfficeId.forEach { id ->
                masterDao.deleteByOfficeId(id)
                // The same body object is saved once per office id with officeId overwritten, so
                // the emitted body carries the last id. The deletions still run when the body is
                // null.
                v.body()?.let {
                    it.officeId = id
                    masterDao.save(it)
                }
            }
            v.body()
        }


    fun fetchOfficeMembers(listOfficeId: List<String>): Observable<OfficeMemberList> =
        "".let {
            var p = ""
            listOfficeId.forEach {
                p += "$it,"
            }
            p
        }.let {
            // 末尾のカンマを除去
            if (it.endsWith(",")) {
                it.substring(0, it.length - 1)
            } else {
                it
            }
        }.let {
            api.fetchOfficeMembers(it)
        }.map { v ->
            listOfficeId.forEach { officeId ->
                officeMemberDao.deleteByOfficeId(officeId)
            }
            v.body()?.let {
                val officeMemberList = mutableListOf<StaffMember>()
                officeMemberList.addAll(it.officeMembers ?: arrayListOf())
                // Each member's id becomes officeId plus staffId, so "O1" and "S9" give "O1S9".
                // Here officeId comes from the response, and the members are the body's own
                // objects, so the emitted body shows the new ids too.
                officeMemberList.forEach { s ->
                    s.id = s.officeId + s.staffId
                }
                officeMemberDao.saveOffices(officeMemberList)
            }
            v.body()
        }

    companion object
}
