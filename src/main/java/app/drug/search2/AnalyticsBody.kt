package app.drug.search2

import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body that wraps the events as a list under the "analytics" key.
 */
class AnalyticsBody {
    @c_2("analytics")
    var analyticsBodyEvents: ArrayList<SafetyEvent> = ArrayList()
}
