/*
 * Implements CatalogApi over MeetingPurposeApi with two local caches: one for meeting purposes
 * keyed by industry type and doctor flag, and one for office master data keyed by officeId. The
 * network calls replace the matching cache entry as responses arrive. The Summary and List
 * variants read only from the cache and fall back to empty objects. All three lateinit fields must
 * be set first.
 */
package app.inject.factories

import app.api.reception.MeetingPurposeApi
import app.api2.CatalogApi
import app.model.IndustryProfile
import app.model.OfficeSettings
import app.repository.OfficeRepository
import app.repository.IndustryRepository as PurposeRepository
import io.reactivex.Observable

class IndustryRepository : CatalogApi {

    lateinit var purposeDao: PurposeRepository

    lateinit var masterDao: OfficeRepository

    lateinit var api: MeetingPurposeApi

    override fun getCatalog(page: Int, industryType: String, checkDoctorFlag: Boolean): Observable<IndustryProfile> {
        return api.fetchMeetingPurpose(page, industryType, checkDoctorFlag).map {
            // The old cache entry is deleted before the body is checked, so a response with no
            // body still clears it.
            purposeDao.deleteByIndustryAndDoctorFlag(industryType, checkDoctorFlag)
            it.body()?.let { purpose ->
                purpose.doctorFlag = checkDoctorFlag
                // The cache id joins the industry type with the flag's text, for example "A" +
                // true gives "Atrue". This keeps the two flag values separate.
                purpose.id = industryType + checkDoctorFlag
                purposeDao.save(purpose)
            }
            it.body()
        }
    }

    override fun getCatalogList(industryType: String, checkDoctorFlag: Boolean): Observable<IndustryProfile> {
        // Cache-only read; a miss yields a fresh IndustryProfile instead of an error.
        val msgProduct = purposeDao.findByIndustryAndDoctorFlag(industryType, checkDoctorFlag)
        return Observable.just(msgProduct ?: IndustryProfile())
    }

    override fun getCatalogDetail(officeId: String?): Observable<OfficeSettings> {
        // A null officeId is sent as an empty string, but the cache delete and save below still
        // use the original nullable value.
        return api.fetchMasterData(officeId.orEmpty()).map {
            // As in getCatalog, the cached entry is removed even when the response body turns out
            // to be null.
            masterDao.deleteByOfficeId(officeId)
            it.body()?.let { masterData ->
                masterData.officeId = officeId
                // Each section is stamped with its parent's officeId before the whole object is
                // saved.
                masterData.sections?.forEach { it.officeId = officeId }
                masterDao.save(masterData)
            }
            it.body()
        }
    }

    override fun getCatalogSummary(officeId: String?): Observable<OfficeSettings> {
        // Cache-only read that falls back to an empty OfficeSettings when nothing is stored for
        // the officeId.
        val master = masterDao.getByOfficeId(officeId)
        return Observable.just(master ?: OfficeSettings())
    }
}
