/*
 * Maps calendar sharing levels to enum constants, which Gson reads and writes as the strings "3",
 * "2" and "1".
 */
package jp.syvemex.app.domain.model.calendar

import com.google.gson.annotations.SerializedName

enum class CalendarPermission(val level: Int) {
    @SerializedName("3")
    EDIT(3),
    @SerializedName("2")
    VIEW_ALL(2),  // 共有相手先の予定をすべて閲覧
    @SerializedName("1")
    VIEW_ONLY_TIME(1); // 空き時間のみ閲覧

    companion object {
        fun valueOf(level: Int?): CalendarPermission? {
            // Returns null when level is null or matches no constant, for example 0 or 4.
            return values().firstOrNull { level != null && it.level == level }
        }
    }
}
