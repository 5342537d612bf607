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
     * Follows natural order: a smaller displayOrder sorts first, e.g. 1 vs 3 gives a negative
     * value. Sorting therefore runs ascending, and equal displayOrder values compare as 0.
     */
    public override fun compareTo(other: JobType2): Int {
        return displayOrder.compareTo(other.displayOrder)
    }
}
