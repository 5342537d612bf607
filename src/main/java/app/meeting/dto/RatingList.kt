package app.meeting.dto

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Holds rating history entries and starts as an empty list when the key is absent.
 */
class RatingList {
    @SerializedName("ratingVisitorHistoriesList") var ratingVisitorHistoriesList: ArrayList<VisitRating> = ArrayList()
}
