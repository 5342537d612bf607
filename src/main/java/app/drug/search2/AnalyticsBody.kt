/*
 * Gson wrapper that puts the SafetyEvent list under the JSON key "analytics"; the list starts
 * empty.
 */
package app.drug.search2

import com.google.gson.annotations.SerializedName

class AnalyticsBody {
    @SerializedName("analytics")
    var analyticsBodyEvents: ArrayList<SafetyEvent> = ArrayList()
}
