package app.meeting.repository2

import api.DrReportApi
import app.data.source2.SearchApi
import app.model.OfficeInfo
import app.meeting.dto.DrReportList
import app.util.AppEnvironment
import jp.syvemex.app.common.extension.booleanToInt
import io.reactivex.Observable

class SearchRepository : SearchApi {

    lateinit var api: DrReportApi

    override fun searchItems(keyword: String, officeId: String, page: Int, pageSize: Int, typeId: String): Observable<DrReportList> =
            api.listDrReports(keyword, officeId, page, pageSize, typeId).map {
                it.body()
            }


    /**
     * Booleans go to the API as integers, and whether the account is restricted is read at call
     * time, not stored.
     */
    override fun getBadges(isSummary: Boolean, excludeRequested: Boolean): Observable<List<OfficeInfo>> =
            api.listHospitalsWithHistory(booleanToInt(isSummary), booleanToInt(excludeRequested), AppEnvironment.instance.application.isRestrictedFunction()).map { it.body() }

}
