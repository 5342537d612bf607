package app.model.base

import com.google.gson.annotations.SerializedName

/**
 * index and the SerializedName annotation value match for each constant, 0 to 2.
 */
enum class NgReason(val index: Int?, val nameType: String) {
    @SerializedName("0")
    NG_PAID_HOLIDAY(0, "有給休暇"),

    @SerializedName("1")
    NG_PUBLIC_SERVICE(1, "公務"),

    @SerializedName("2")
    NG_OTHER(2, "その他");
}
