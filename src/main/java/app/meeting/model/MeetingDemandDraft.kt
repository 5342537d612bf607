package app.meeting.model

/**
 *  予約リクエスト下書きでの事前アンケート入力内のデータクラス.
 *
 *  @property demands 要望
 *  @property remarks 備考
 */
class MeetingDemandDraft {
    /**
     * Starts empty rather than null so callers can add demands without a null check.
     */
    var demands: ArrayList<String> = arrayListOf()
    var remarks: String = ""
}
