package app.meeting.request

/* アンケートリストMR 取得資料 */
data class SurveyListMrRequest(
    var officeUserId: String,
    var result: Boolean
)
