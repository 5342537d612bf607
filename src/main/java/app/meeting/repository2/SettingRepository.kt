/*
 * Fetches purpose groups over PurposeApi, either one page with a cache flag or by
 * officeTelephonesId via listPurposesByUserType, emitting each body unchanged.
 */
package app.meeting.repository2

import api.PurposeApi
import app.data.source2.CountApi
import app.meeting.dto.PurposeGroups
import io.reactivex.Observable

class SettingRepository : CountApi {

    lateinit var api: PurposeApi

    override fun getCounts(page: Int, useCache: Boolean): Observable<PurposeGroups> =
            api.listPurposes(page, useCache).map {
                it.body()
            }

    override fun getCount(officeTelephonesId: Int): Observable<PurposeGroups> =
            api.listPurposesByUserType(officeTelephonesId).map {
                it.body()
            }
}
