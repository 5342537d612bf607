package app.model

import io.realm.RealmObject
import jp.syvemex.app.domain.model.reception.Group
import com.google.gson.annotations.SerializedName as c_2

/**
 * Stored as a Realm object, so it must stay open with a no-argument constructor.
 */
open class IndustryProfile : RealmObject() {

    @c_2("groups")
    var groups: io.realm.RealmList<Group>? = null

    var id: String?

    @c_2("industryType")
    var industryType: String? = null

    var doctorFlag: Boolean = false


    /**
     * Runs once at construction, so id does not follow later changes to industryType or
     * doctorFlag.
     */
    init {
        // id is built from the industry type and the doctor flag
        id = industryType + doctorFlag
    }

}
