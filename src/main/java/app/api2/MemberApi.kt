package app.api2

import app.model.OfficeMemberList
import io.reactivex.Observable

/**
 * メンバーAPIのインターフェース
 */
interface MemberApi {
    /**
     * メンバー取得
     *
     * @return OfficeMemberList
     */
    fun getMember(
        id: String?): Observable<OfficeMemberList>

    /**
     * メンバーの詳細取得
     *
     * @return OfficeMemberList
     */
    fun getMemberDetail(
        id: String?): Observable<OfficeMemberList>


}
