package app.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class JobType2 : RealmObject(), Comparable<JobType2> {
    @SerializedName(value = "id")
    var id: String? = null

    @SerializedName(value = "jobName")
    var jobName: String? = null

    @SerializedName(value = "displayOrder")
    var displayOrder = 0

    /**
     * Overrides the 0 initializer, so -1 means no order was provided.
     */
    init {
        displayOrder = -1
    }

    /**
     * Never returns 0 and reverses natural order: a smaller or equal displayOrder sorts after,
     * e.g. 1 vs 3 gives 1. Sorting therefore runs descending, and equal items break the compareTo
     * contract.
     */
    public override fun compareTo(other: JobType2): Int {
        return if (displayOrder <= other.displayOrder) {
            1
        } else {
            -1
        }
    }
}
