/*
 * Share levels. Gson writes each one as its name string "0", "1" or "2", and these match the id
 * values.
 */
package jp.syvemex.app.data.repository.api.entity.calendar

import com.google.gson.annotations.SerializedName

enum class ShareLevel(val id: Int?) {

    @SerializedName("0")
    READ_TIME_ONLY(0),

    @SerializedName("1")
    READ(1),

    @SerializedName("2")
    READ_WRITE(2)

}
