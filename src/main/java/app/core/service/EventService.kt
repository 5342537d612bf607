package app.core.service

import app.meeting4.MeetingCalendarEvent
import java.util.Date
import io.reactivex.Observable

/**
 * イベント情報を取得するためのサービスインターフェース
 */
interface EventService {

    /**
     * 指定された日付範囲内のイベント一覧を取得します。
     *
     * @param startDate 取得するイベントの期間の開始日
     * @param endDate 取得するイベントの期間の終了日
     * @return 指定期間内のイベント情報のリスト（[MeetingCalendarEvent]オブジェクトのリスト）を取得するObservable
     */
    fun fetchEvents(startDate: Date, endDate: Date): Observable<List<MeetingCalendarEvent>>
}
