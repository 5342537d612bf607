package app.model.base

import com.google.gson.annotations.SerializedName as c_2

/**
 * index and the c_2 annotation value match for each constant, 0 to 2.
 */
enum class NgReason(val index: Int?, val nameType: String) {
    @c_2("0")
    NG_PAID_HOLIDAY(0, "有給休暇"),

    @c_2("1")
    NG_PUBLIC_SERVICE(1, "公務"),

    @c_2("2")
    NG_OTHER(2, "その他");
}
