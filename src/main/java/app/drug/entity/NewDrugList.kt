package app.drug.entity

import com.google.gson.annotations.SerializedName as c_2

class NewDrugList {
    /**
     * Parser-only setter; stays 0 when "total_count" is missing.
     */
    @c_2("total_count")
    var totalCount = 0
        private set

    @c_2("new_drugs")
    val newDrugs: List<NewDrug> = ArrayList()
}
