package app.meeting.request

/* 請求資料 */
class BirthDateAuthRequest(
    var token: String,
    var password: String,
    var birthDate: String
)
