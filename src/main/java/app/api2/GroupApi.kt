package app.api2

import app.model.OfficeInfo
import io.reactivex.Observable

/**
 * 団体APIのインターフェース
 */
interface GroupApi {
    /**
     * グループ取得
     * @return OfficeInfo
     */
    fun getGroup(id: String?): Observable<OfficeInfo>

    /**
     * グループリスト取得
     * @return List<OfficeInfo>
     */
    fun getGroupsByName(name: String?): Observable<List<OfficeInfo>>

    /**
     * グループリスト取得
     * @return List<OfficeInfo>
     */
    fun getGroups(name: String?): Observable<List<OfficeInfo>>
}
