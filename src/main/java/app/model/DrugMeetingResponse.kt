/*
 * Gson maps the JSON drugs array into drugMeeting alongside a nullable status flag.
 */
package app.model

import com.google.gson.annotations.SerializedName

class DrugMeetingResponse {
    @SerializedName("drugs")
    var drugMeeting: java.util.ArrayList<Drug2>? = null
    @SerializedName("status")
    var status: Boolean? = null
}
