/*
 * Gson body carrying office ids under the key officeIds; null until set.
 */
package app.article

import com.google.gson.annotations.SerializedName

class OfficeIdsRequest {
    @SerializedName("officeIds")
    var officeIds: ArrayList<String>? = null

}
