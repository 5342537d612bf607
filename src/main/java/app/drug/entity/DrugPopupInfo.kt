package app.drug.entity

import com.google.gson.annotations.SerializedName as c_2

class DrugPopupInfo {
    /**
     * Both counters are written only by the parser and default to false and 0.
     */
    @c_2("show_popup")
    var isShowPopup = false
        private set

    @c_2("total_count")
    var totalCount = 0
        private set

    @c_2("drug_names")
    val drugs: List<String> = ArrayList()

    /**
     * Read from "publication_dates"; no pairing with drugs is enforced by this class.
     */
    @c_2("publication_dates")
    var times: List<String> = ArrayList()
}
