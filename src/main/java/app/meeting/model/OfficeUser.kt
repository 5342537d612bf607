package app.meeting.model

/**
 * 支店/担当者情報.
 *
 * @property officeId 支社店コード
 * @property officeName 支社店名
 * @property officeUserId 支社店担当者ユーザーID
 * @property sectionId 支社店担当者所属区画コード
 * @property userId 担当者ユーザーID
 * @property userName 担当者ユーザー名
 */
class OfficeUser(
    var officeId: String? = null,
    var officeName: String? = null,
    var officeUserId: String? = null,
    var sectionId: String? = null,
    var userId: String? = null,
    var userName: String? = null
)
