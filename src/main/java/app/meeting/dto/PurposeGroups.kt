/*
 * Gson-mapped tree of purpose groups, each with a title, a pharmacy flag and its purposes; lacking
 * @SerializedName, JSON keys must match the Kotlin property names.
 */
package app.meeting.dto

import com.google.gson.annotations.SerializedName

class PurposeGroups {
    var groups: ArrayList<PurposeGroup> = arrayListOf()

    class PurposeGroup {
        var title: String? = null

        /** この面談が薬局関係かどうか */
        var pharmacy: Boolean = false

        var purposes: ArrayList<Purpose> = arrayListOf()
    }

    class Purpose {
        var id: String? = null
        var text: String? = null

        var inputType: PurposeInputType? = null

        var productType: String? = null
    }

    /**
     * Gson maps the JSON values "0" to "3" onto these constants; any other value deserialises to
     * null.
     */
    enum class PurposeInputType(val id: Int?) {
        @SerializedName("0") NONE(0),

        @SerializedName("1") DRUG(1),

        @SerializedName("2") PRODUCT(2),

        @SerializedName("3") INVESTIGATIONAL_DRUG(3),
    }
}
