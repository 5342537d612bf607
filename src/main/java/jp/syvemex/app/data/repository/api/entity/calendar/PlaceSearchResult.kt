/*
 * Wraps the JSON items array as PlaceSuggestion entries; the list is null when items is absent.
 */
package jp.syvemex.app.data.repository.api.entity.calendar

import com.google.gson.annotations.SerializedName
import app.meeting4.BaseModel

class PlaceSearchResult : BaseModel() {

    @SerializedName("items")
    var listEventPlacesEntity: ArrayList<PlaceSuggestion>? = null

}
