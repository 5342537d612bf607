/*
 * Response holding the total number of new drugs and the NewDrug items from new_drugs.
 */
package app.drug.entity

import com.google.gson.annotations.SerializedName

class NewDrugList {
    @SerializedName("total_count")
    var totalCount = 0
        private set

    @SerializedName("new_drugs")
    val newDrugs: List<NewDrug> = ArrayList()
}
