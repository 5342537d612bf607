/*
 * Lists the five request states, each tied to an integer id that is also its Gson name.
 */
package jp.syvemex.app.domain.model.meeting

import com.google.gson.annotations.SerializedName

enum class RequestStatus(var id: Int?) {
    @SerializedName("0")
    IN_REQUEST(0),

    @SerializedName("1")
    CONFIRMED(1),

    @SerializedName("2")
    FINISHED(2),

    @SerializedName("3")
    CANCELED(3),

    @SerializedName("4")
    REJECTED(4)

    ;

    companion object {
        /**
         * Returns the state whose id matches, or null when none does.
         */
        fun valueOf(integer: Int?): RequestStatus? {
            values().forEach {
                if (it.id == integer) {
                    return it
                }
            }
            return null
        }
    }

}
