/*
 * Gson-mapped view of one approach from the creator's side, with two derived display strings; it
 * is Serializable so it can be passed as a whole object.
 */
package app.approach

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ApproachInfo : Serializable {

    @SerializedName("approachDateTime")
    var approachDateTime: String? = ""

    @SerializedName("creatorIndustryType")
    var creatorIndustryType: String = ""

    @SerializedName("creatorFullName")
    var creatorFullName: String = ""

    @SerializedName("statusName")
    var statusName: String? = ""

    @SerializedName("changeReasonName")
    var changeReasonName: String? = ""

    @SerializedName("memo")
    var memo: String? = ""

    val displayName: String get() = "$creatorIndustryType($creatorFullName)"

    /**
     * The reason is joined straight on with no separator, unlike ApproachHistory.status, so "X"
     * and "Y" give "XY"; a null statusName prints as null.
     */
    val status: String get() = statusName + (if (!changeReasonName.isNullOrBlank()) changeReasonName else "")
}
