/*
 * Gson model of one place suggestion with main and secondary display texts and a place id.
 */
package jp.syvemex.app.data.repository.api.entity.calendar

import com.google.gson.annotations.SerializedName
import app.meeting4.BaseModel

class PlaceSuggestion : BaseModel() {

    /**
     * lat and lng are kept as strings, so they must be parsed before use as numbers.
     */
    @SerializedName("lat")
    var lat: String? = null

    @SerializedName("lng")
    var lng: String? = null

    @SerializedName("mainText")
    var mainText: String? = null

    @SerializedName("secondaryText")
    var secondaryText: String? = null

    @SerializedName("placeId")
    var placeId: String? = null


}
