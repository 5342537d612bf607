/*
 * Fetches catalog data from CatalogApi and converts it per emission: OfficeSettings become
 * CreateMeetings through CreateMeetings.CREATOR.convertFromEntity, and IndustryProfile becomes
 * MedicalPurpose through MedicalPurpose.convertFromEntity. Each pair of load methods differs only
 * in the repos endpoint, and each Alt converter does the same work as its partner.
 */
package app.di.factory

import app.model.IndustryProfile
import app.model.OfficeSettings
import jp.syvemex.app.domain.model.reception.CreateMeetings
import jp.syvemex.app.domain.model.reception.MedicalPurpose
import app.api2.CatalogApi
import io.reactivex.Observable
import javax.inject.Inject

class MeetingCreateUseCase {

    /*
     * [CatalogApi]のRepositoryを取得
     *
     * */
    @Inject
    lateinit var repos: CatalogApi

    /**
     * officeId, possibly null, goes to getCatalogDetail as given; one CreateMeetings is emitted
     * per OfficeSettings that call emits.
     */
    fun loadCreateMeetings(officeId: String?): Observable<CreateMeetings> =
        repos.getCatalogDetail(officeId).map {
            convertToCreateMeetings(it)
        }

    private fun convertToCreateMeetings(data: OfficeSettings): CreateMeetings {
        return CreateMeetings.CREATOR.convertFromEntity(data)
    }

    fun loadCreateMeetingsByKey(key: String?): Observable<CreateMeetings> =
        repos.getCatalogSummary(key)
            .map { convertToCreateMeetingsAlt(it) }

    private fun convertToCreateMeetingsAlt(data: OfficeSettings): CreateMeetings {
        return CreateMeetings.CREATOR.convertFromEntity(data)
    }

    /*
     * Data loading method
     *
     * */
    fun loadMedicalPurposes(
        page: Int,
        industryType: String,
        force: Boolean,
    ): Observable<MedicalPurpose> =
        repos.getCatalog(
            page,
            industryType,
            force,
        )
            .map { convertToMedicalPurpose(it) }

    private fun convertToMedicalPurpose(data: IndustryProfile): MedicalPurpose {
        return MedicalPurpose.convertFromEntity(data)
    }

    /**
     * Unlike loadMedicalPurposes, no page number or force flag is sent; industryType and enabled
     * go to getCatalogList unchanged.
     */
    fun loadMedicalPurposesByType(industryType: String, enabled: Boolean): Observable<MedicalPurpose> =
        repos.getCatalogList(industryType, enabled).map {
            convertToMedicalPurposeAlt(it)
        }

    private fun convertToMedicalPurposeAlt(data: IndustryProfile): MedicalPurpose {
        return MedicalPurpose.convertFromEntity(data)
    }
}
