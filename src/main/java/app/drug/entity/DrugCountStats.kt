/*
 * Holds total, original and non-original drug counts; each stays 0 when its key is absent.
 */
package app.drug.entity

import com.google.gson.annotations.SerializedName

class DrugCountStats {
    @SerializedName("total_count")
    var totalCount = 0

    @SerializedName("original_count")
    var originalCount = 0

    @SerializedName("non_original_count")
    var nonOriginalCount = 0
}
