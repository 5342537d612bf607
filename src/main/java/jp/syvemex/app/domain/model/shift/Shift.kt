/*
 * Holds one office user's shift on one date, with up to three Session slots: morning, afternoon
 * and night. It is built from an API ShiftRowDay or an OfficeUserRealm and passed between Android
 * components as a Parcel. Slots that are absent in the source stay null.
 */
package jp.syvemex.app.domain.model.shift

import android.os.Parcel
import android.os.Parcelable
import app.util.AppEnvironment
import app.util.DateFormatter
import java.util.Date
import jp.syvemex.app.R
import app.calendar.model.OfficeUserRealm
import jp.syvemex.app.data.repository.api.entity.shift.ShiftRowItem

class Shift() : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each Session goes through writeValue, which stores it as a Parcelable with its class name
     * and calls Session.writeToParcel. The Parcel constructor reads the fields in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(officeUserId)
        dest.writeValue(date)
        dest.writeValue(morning)
        dest.writeValue(afternoon)
        dest.writeValue(night)
    }

    var officeUserId: String? = null
    var date: Date? = null
    var morning: Session? = null
    var afternoon: Session? = null
    var night: Session? = null

    companion object CREATOR : Parcelable.Creator<Shift> {
        override fun createFromParcel(parcel: Parcel): Shift {
            return Shift(parcel)
        }

        override fun newArray(size: Int): Array<Shift?> {
            return arrayOfNulls(size)
        }

        /**
         * Precondition: entity.shiftDate must be non-null, or the !! throws NullPointerException.
         * The date is parsed with the ISO_8601_DATE_FORMAT resource pattern.
         */
        fun convertFromEntity(officeUserId: String, entity: ShiftRowItem.ShiftRowDay): Shift {
            val item = Shift()
            item.officeUserId = officeUserId
            item.date = DateFormatter.parse(entity.shiftDate!!, AppEnvironment.instance.getString(R.string.ISO_8601_DATE_FORMAT))
            entity.morning?.run { item.morning = Session.convertFromEntity(this) }
            entity.afternoon?.run { item.afternoon = Session.convertFromEntity(this) }
            entity.night?.run { item.night = Session.convertFromEntity(this) }
            return item
        }

        /**
         * Maps the realm's manager, assistant and substitute to morning, afternoon and night
         * respectively. date takes the same Date reference and does not copy it.
         */
        fun convertFromEntity(staffEventDao: OfficeUserRealm): Shift {
            val item = Shift()
            item.officeUserId = staffEventDao.officeUserId
            item.date = staffEventDao.date
            staffEventDao.manager?.run { item.morning = Session.convertFromEntity(this) }
            staffEventDao.assistant?.run { item.afternoon = Session.convertFromEntity(this) }
            staffEventDao.substitute?.run { item.night = Session.convertFromEntity(this) }
            return item
        }
    }

    constructor(parcel: Parcel) : this() {
        officeUserId = parcel.readString()
        // readValue returns null for slots that were written as null, and the nullable casts keep
        // that null.
        date = parcel.readValue(Date::class.java.classLoader) as Date?
        morning = parcel.readValue(Session::class.java.classLoader) as Session?
        afternoon = parcel.readValue(Session::class.java.classLoader) as Session?
        night = parcel.readValue(Session::class.java.classLoader) as Session?
    }
}
