package app.drug.entity

import com.google.gson.annotations.SerializedName as c_2

class DrugCountStats {
    /**
     * Each count is 0 when its key is missing; nothing checks that they add up.
     */
    @c_2("total_count")
    var totalCount = 0

    @c_2("original_count")
    var originalCount = 0

    @c_2("non_original_count")
    var nonOriginalCount = 0
}
