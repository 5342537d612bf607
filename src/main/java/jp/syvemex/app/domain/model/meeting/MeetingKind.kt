/*
 * Lists four meeting kinds, each tied to an integer id that also serves as its Gson name.
 */
package jp.syvemex.app.domain.model.meeting

import com.google.gson.annotations.SerializedName

enum class MeetingKind(var id: Int?) {
    @SerializedName("0")
    PAST_DAY(0),

    @SerializedName("1")
    NORMAL(1),

    @SerializedName("2")
    RESCHEDULE(2),

    @SerializedName("3")
    DELIVERY_DOC(3),

    ;

    companion object {
        /**
         * Linear search by id; an unknown or null id returns null.
         */
        fun valueOf(integer: Int?): MeetingKind? {
            values().forEach {
                if (it.id == integer) {
                    return it
                }
            }
            return null
        }
    }
}
