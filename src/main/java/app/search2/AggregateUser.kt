/*
 * Gson-mapped record of one user in a search aggregate, pairing office and name details with that
 * user's result count.
 */
package app.search2

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key absent from the JSON leaves null.
 */
data class AggregateUser(
    @SerializedName("officeUserId") val officeUserId: String? = null,
    @SerializedName("officeId") val officeId: String? = null,
    @SerializedName("officeName") val officeName: String? = null,
    @SerializedName("officeUserName") val officeUserName: String? = null,
    @SerializedName("officeUserLastName") val officeUserLastName: String? = null,
    @SerializedName("resultCount") val resultCount: Int? = null
)
