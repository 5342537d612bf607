/*
 * Holds raw unseen and unprocessed counts and derives the badge and unseen-meeting totals from
 * them. Both totals are clamped at 0. Null counts from BadgeCounts become 0.
 */
package app.meeting.model

import app.community.BadgeCounts

/**
 * バッジのデータクラス.
 *
 * @property unseenCount リクエストの未確認数
 * @property otherDrUnseen DR画面以外の未確認数
 * @property reportUnprocessCount レポート未登録・未登録差置き数
 * @property requiresReportCount 未送信・返信レポート数
 * @property badgeCount  バッジ数
 * @property unseenMeetingCount 未処理リクエスト件数
 */
class NotificationCounts {
    var unseenCount: Int = 0
    var otherDrUnseen: Int = 0
    var reportUnprocessCount: Int = 0
    var requiresReportCount: Int = 0

    val badgeCount: Int
    get() {
        // Subtracts the unseen items that belong outside the DR screen. Example: 2 + 3 - 5 + 1 =
        // 1.
        var result =
            this.reportUnprocessCount +
                    this.unseenCount -
                    this.otherDrUnseen +
                    this.requiresReportCount
        // Clamps a negative total to 0, which happens when otherDrUnseen exceeds the other counts.
        result = if (result < 0) 0 else result
        return result
    }

    val unseenMeetingCount: Int
        get() {
            // Example: unseenCount 2 and otherDrUnseen 5 give -3, which the next line turns into
            // 0.
            var result = this.unseenCount - this.otherDrUnseen
            result = if (result < 0) 0 else result
            return result
        }

    companion object {
        /**
         * バッジエンティティ→バッジデータクラス.
         *
         * @param entity バッジエンティティ
         * @return バッジデータクラス
         */
        fun convertFromEntity(entity: BadgeCounts): NotificationCounts {
            return NotificationCounts().let {
                it.unseenCount = entity.unseenCount ?: 0
                it.otherDrUnseen = entity.otherDrUnseen ?: 0
                it.reportUnprocessCount = entity.reportUnprocessCount ?: 0
                it.requiresReportCount = entity.requiresReportCount ?: 0
                it
            }
        }
    }
}
