package app.meeting.request

/* 編輯 ユーザの既読管理 */
data class PutReadAllRequest(
    var keyword: String?
)
