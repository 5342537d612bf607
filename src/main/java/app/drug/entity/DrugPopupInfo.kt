/*
 * Decodes whether a popup should show, a total count, drug names, and publication dates.
 */
package app.drug.entity

import com.google.gson.annotations.SerializedName

class DrugPopupInfo {
    @SerializedName("show_popup")
    var isShowPopup = false
        private set

    @SerializedName("total_count")
    var totalCount = 0
        private set

    @SerializedName("drug_names")
    val drugs: List<String> = ArrayList()

    /**
     * The JSON key publication_dates is read into times.
     */
    @SerializedName("publication_dates")
    var times: List<String> = ArrayList()
}
