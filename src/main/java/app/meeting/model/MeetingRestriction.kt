package app.meeting.model

import app.meeting.dto.MeetingRestrictionInfo

/**
 * リクエストの制限データクラス.
 *
 * @property meetingRestriction 制限状況（NO_LIMIT:申請可能,
 *      CUSTOMER_UNREQUESTABLE:申請不可 ALL_UNREQUESTABLE:その他申請ユーザーによる申請不可）
 * @property officeId 支社店コード
 * @property officeName 支社店名
 * @property otherHandling その他支社店による制限有無（true：支店による制限がかかっている）
 * @property userId ユーザーID
 */
class MeetingRestriction : java.io.Serializable {
    var meetingRestriction: String? = null
    var officeId: String? = null
    var officeName: String? = null
    var otherHandling: Boolean? = null
    var userId: String? = null

    companion object {
        /** 申請可能 */
        const val NO_LIMIT = "NO_LIMIT"
        /** 申請不可 */
        const val CUSTOMER_UNREQUESTABLE = "CUSTOMER_UNREQUESTABLE"
        /** その他申請ユーザーによる申請不可 */
        const val ALL_UNREQUESTABLE = "ALL_UNREQUESTABLE"

        /**
         * MeetingRestrictionInfo→MeetingRestriction.
         *
         * @param entity リクエストの制限エンティティ
         * @return リクエストの制限データクラス
         */
        fun convertFromEntity(entity: MeetingRestrictionInfo): MeetingRestriction {
            // Copies every field as is; a null restriction stays null and matches none of the
            // constants below.
            return MeetingRestriction().let {
                it.meetingRestriction = entity.meetingRestriction
                it.officeId = entity.officeId
                it.officeName = entity.officeName
                it.otherHandling = entity.otherHandling
                it.userId = entity.userId
                it
            }
        }
    }
}
