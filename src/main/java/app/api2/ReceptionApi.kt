package app.api2

import app.model.CheckInStatus
import app.model.MeetingsResponse
import app.model.OfficeStatus
import app.model.VisitationMeeting
import jp.syvemex.app.domain.model.reception.ReceptionCheckIn
import app.reception.CheckOutRequest
import result.EmptyResult
import io.reactivex.Observable
import java.util.Date

/**
 * 受付API関数のインターフェース
 */
interface ReceptionApi {

    /**
     * チェックインステータス取得
     *
     * @return MeetingsResponse
     */
    fun getCheckInCode(
        id: String?,
        officeUserId: String?,
        type: String?): Observable<MeetingsResponse>

    /**
     * チェックインステータス取得(サマリー)
     *
     * @return MeetingsResponse
     */
    fun getCheckInSummary(
        id: String?,
        code: String?): Observable<MeetingsResponse>

    /**
     * 期間内の情報を取得
     *
     * @param from 開始日時
     * @param to 終了日時
     * @return List<VisitationMeeting>
     */
    fun getReceptionItems(
            from: Date,
            to: Date
    ): Observable<List<VisitationMeeting>>

    /**
     * 会合情報をチェックイン
     *
     * @param meetingInfo
     *        チェックイン情報
     * @return CheckInStatus
     */
    fun checkIn(meetingInfo: ReceptionCheckIn): Observable<CheckInStatus>

    /**
     * 会合情報をチェックイン
     *
     * @param meetingInfo
     *        チェックイン情報
     * @return CheckInStatus
     */
    fun checkInWithFlag(
        meetingInfo: ReceptionCheckIn,
        flag: Boolean): Observable<CheckInStatus>

    /**
     *  薬品情報を更新
     *
     * @return EmptyResult
     */
    fun uploadReceptionDoc(reception: CheckOutRequest):
            Observable<EmptyResult>

    /**
     *  薬品情報を更新
     *
     * @return EmptyResult
     */
    fun updateReceptionFile(
        reception: CheckOutRequest,
        updateFlag: Boolean):
            Observable<EmptyResult>

    /**
     *  会合をチェックアウト
     * @return EmptyResult
     */
    fun checkOut(checkOutInfo: ReceptionCheckIn):
            Observable<EmptyResult>

    /**
     *  会合情報を取得
     * @return List<ReceptionCheckIn>
     */
    fun getReceptionCheckIns(checkInId: String?):
            Observable<List<ReceptionCheckIn>>

    /**
     * チェックインステータス取得
     * @return OfficeStatus
     */
    fun getReceptionInfo(checkInId: String?):
            Observable<OfficeStatus>

    /**
     *   薬品情報を取得
     * @return List<CheckOutRequest>
     */
    fun getReceptionFiles(id : String?):
            Observable<List<CheckOutRequest>>

    /**
     *   ファイルをアップロード
     * @return EmptyResult
     */
    fun uploadReceptionFile(reception : CheckOutRequest):
            Observable<EmptyResult>

}
