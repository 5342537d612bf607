/*
 * Describes one check-in record stored in Realm: office id, staff id, check-in time, a list of
 * Visitations, an id, a temperature and its type. Constructor parameters seed the properties, and
 * the proxy-interface accessors at the end read and write those same properties. Only officeId,
 * mr_staff_id, temperature and tempType travel through a Parcel. After a round trip, check_in_at
 * and visitations are null, and id holds the default built from nulls.
 */
package jp.syvemex.app.domain.model.reception

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.jp_syvemex_app_domain_model_reception_ReceptionRealmProxyInterface
import java.util.Date

/**
 * The default id joins officeId, mr_staff_id and the check-in time in epoch milliseconds. Null
 * parts become the text "null", so Reception("A", Date(1000), "S") gets id "AS1000" and a
 * no-argument instance gets "nullnullnull".
 */
open class Reception(
        officeId: String? = null,
        check_in_at: Date? = null,
        mr_staff_id: String? = null,
        visitations: RealmList<Visitations>? = null,
        id: String? = officeId + mr_staff_id + check_in_at?.time,
        temperature: Float = 0f,
        tempType: String? = null
) : RealmObject(), jp_syvemex_app_domain_model_reception_ReceptionRealmProxyInterface , Parcelable{
    @get:JvmName("getOfficeId")
    @set:JvmName("setOfficeId")
    var officeId: String? = officeId
    @get:JvmName("getCheck_in_at")
    @set:JvmName("setCheck_in_at")
    var check_in_at: Date? = check_in_at
    @get:JvmName("getMr_staff_id")
    @set:JvmName("setMr_staff_id")
    var mr_staff_id: String? = mr_staff_id
    @get:JvmName("getVisitations")
    @set:JvmName("setVisitations")
    var visitations: RealmList<Visitations>? = visitations
    @get:JvmName("getId")
    @set:JvmName("setId")
    var id: String? = id
    @get:JvmName("getTemperature")
    @set:JvmName("setTemperature")
    var temperature: Float = temperature
    @get:JvmName("getTempType")
    @set:JvmName("setTempType")
    var tempType: String? = tempType

    /**
     * Runs the no-argument constructor first, so id keeps the "nullnullnull" default and is never
     * overwritten here. The four reads must follow writeToParcel's order, including the float in
     * third place.
     */
    constructor(parcel: Parcel) : this() {
        officeId = parcel.readString()
        mr_staff_id = parcel.readString()
        temperature = parcel.readFloat()
        tempType = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(officeId)
        parcel.writeString(mr_staff_id)
        parcel.writeFloat(temperature)
        parcel.writeString(tempType)
    }

    companion object CREATOR : Parcelable.Creator<Reception> {
        override fun createFromParcel(parcel: Parcel): Reception {
            return Reception(parcel)
        }

        override fun newArray(size: Int): Array<Reception?> {
            return arrayOfNulls(size)
        }
    }

    // Accessors of the Realm proxy interface
    // (jp_syvemex_app_domain_model_reception_ReceptionRealmProxy)
    override fun `realmGet$officeId`(): String? = officeId
    override fun `realmSet$officeId`(value: String?) { officeId = value }
    override fun `realmGet$check_in_at`(): Date? = check_in_at
    override fun `realmSet$check_in_at`(value: Date?) { check_in_at = value }
    override fun `realmGet$mr_staff_id`(): String? = mr_staff_id
    override fun `realmSet$mr_staff_id`(value: String?) { mr_staff_id = value }
    override fun `realmGet$visitations`(): RealmList<Visitations>? = visitations
    override fun `realmSet$visitations`(value: RealmList<Visitations>?) { visitations = value }
    override fun `realmGet$id`(): String? = id
    override fun `realmSet$id`(value: String?) { id = value }
    override fun `realmGet$temperature`(): Float = temperature
    override fun `realmSet$temperature`(value: Float) { temperature = value }
    override fun `realmGet$tempType`(): String? = tempType
    override fun `realmSet$tempType`(value: String?) { tempType = value }
}
