package app.api2

import jp.syvemex.app.domain.model.reception.TempOfficeMember
import retrofit2.Response
import io.reactivex.Observable

/**
 * 一時メンバーAPIのインターフェース
 */
interface TempMemberApi {

    /**
     *  一時メンバーを登録する
     *
     * @param member 一時メンバー情報
     */
    fun registerTempMember(member: TempOfficeMember):
            Observable<Response<Void>>
}
