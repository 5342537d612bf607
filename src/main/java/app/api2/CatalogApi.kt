package app.api2

import app.model.IndustryProfile
import app.model.OfficeSettings
import io.reactivex.Observable

/**
 * カタログAPIのインターフェース
 */
interface CatalogApi {

    /**
     * カタログ取得
     * @return IndustryProfile
     */
    fun getCatalogList(
        organizationId: String,
        orderByField: Boolean): Observable<IndustryProfile>

    /**
     * カタログ取得
     * @return IndustryProfile
     */
    fun getCatalog(
        id: Int,
        organizationId: String,
        orderByField: Boolean): Observable<IndustryProfile>

    /**
     * カタログ取得(概要のみ)
     *
     * @return OfficeSettings
     */
    fun getCatalogSummary(
        organizationId: String?): Observable<OfficeSettings>

    /**
     * カタログ取得(詳細のみ)
     *
     * @return OfficeSettings
     */
    fun getCatalogDetail(
        organizationId: String?): Observable<OfficeSettings>
}
