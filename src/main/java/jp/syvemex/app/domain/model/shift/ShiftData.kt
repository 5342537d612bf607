/*
 * Holds one department's shift schedule for a single day and passes it between Android components
 * as a Parcelable. The companion builds instances two ways. From a ScheduleRealm record it builds
 * one object per record. From a ShiftSchedule API entity over a date range it builds one object
 * per calendar day, holding that day's memo, the shift entries dated that day and one StaffShift
 * per row. Nested parts are converted by the convertFromEntity of Memo, Shift and StaffShift. The
 * parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package jp.syvemex.app.domain.model.shift

import android.os.Parcel
import android.os.Parcelable
import app.util.AppEnvironment
import app.util.DateFormatter
import util.DateUtils2
import app.calendar.model.ScheduleRealm
import jp.syvemex.app.R
import jp.syvemex.app.data.repository.api.entity.shift.ShiftNote
import jp.syvemex.app.data.repository.api.entity.shift.ShiftRowItem as ShiftRowData
import jp.syvemex.app.data.repository.api.entity.shift.ShiftSchedule
import java.util.Date

class ShiftData() : Parcelable {
    var departmentId: String? = null
    var date: Date? = null
    var memo: Memo? = null
    var shifts: ArrayList<Shift>? = null
    var staffs: ArrayList<StaffShift>? = null
    var hasHolidayEvent: Boolean? = null
    var suggestionAvailable: Boolean? = null
    var published: Boolean? = null

    /**
     * Reads departmentId, date, memo, shifts, suggestionAvailable and published, in the order
     * writeToParcel writes them. staffs and hasHolidayEvent are not in the parcel, so an
     * unparcelled instance has them null.
     */
    constructor(parcel: Parcel) : this() {
        departmentId = parcel.readString()
        date = parcel.readValue(Date::class.java.classLoader) as Date?
        memo = parcel.readValue(Memo::class.java.classLoader) as Memo?
        shifts = parcel.createTypedArrayList(Shift.CREATOR)
        suggestionAvailable = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        published = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
    }

    /**
     * Parcel fields carry no names, so any change in order or content here must be mirrored in the
     * parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(departmentId)
        parcel.writeValue(date)
        parcel.writeValue(memo)
        parcel.writeTypedList(shifts)
        parcel.writeValue(suggestionAvailable)
        parcel.writeValue(published)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android finds the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<ShiftData> {
        override fun createFromParcel(parcel: Parcel): ShiftData {
            return ShiftData(parcel)
        }

        override fun newArray(size: Int): Array<ShiftData?> {
            return arrayOfNulls(size)
        }

        /**
         * The entity fields are mapped by position, not name: startDate becomes date, closed
         * becomes published, archived becomes suggestionAvailable, manager the memo, teamList the
         * shifts, staffList the staffs, activeFlag becomes hasHolidayEvent.
         */
        fun convertFromEntity(shiftDao: ScheduleRealm): ShiftData {
            val shiftData: ShiftData = ShiftData()
            shiftData.date = shiftDao.startDate
            shiftData.published = shiftDao.closed
            shiftData.suggestionAvailable = shiftDao.archived
            shiftDao.manager?.let {
                shiftData.memo = Memo.CREATOR.convertFromEntity(it)
            }
            // shifts and staffs are always set to lists, which stay empty when the record's lists
            // are null.
            shiftData.shifts = ArrayList()
            shiftDao.teamList?.forEach {
                // it!! throws if the record's list holds a null element.
                shiftData.shifts!!.add(Shift.CREATOR.convertFromEntity(it!!))
            }
            shiftData.staffs = ArrayList()
            shiftDao.staffList?.forEach {
                shiftData.staffs!!.add(StaffShift.CREATOR.convertFromEntity(it!!))
            }
            shiftData.hasHolidayEvent = shiftDao.activeFlag
            return shiftData
        }

        /**
         * Both bounds are parsed with the ISO 8601 date format resource, so a three-day range
         * yields three ShiftData objects. A toDate earlier than fromDate yields an empty list.
         */
        fun convertFromEntity(fromDate: String, toDate: String, entity: ShiftSchedule): List<ShiftData> {
            val departmentId: String? = entity.departmentId
            val memoList: ArrayList<ShiftData> = ArrayList<ShiftData>()
            val noteList: List<ShiftNote>? = entity.memos
            val rowList: List<ShiftRowData>? = entity.shiftRows
            // beginAt is the cursor for the current day and is advanced by one day at the end of
            // each pass.
            var beginAt: Date = DateFormatter.parse(fromDate, AppEnvironment.instance.getString2(R.string.ISO_8601_DATE_FORMAT))
            val finishAt: Date = DateFormatter.parse(toDate, AppEnvironment.instance.getString2(R.string.ISO_8601_DATE_FORMAT))
            // One entry per day, both ends of the range included
            while (beginAt.time <= finishAt.time) {
                val staffs: ArrayList<StaffShift> = ArrayList<StaffShift>()
                var memo: Memo? = null
                noteList?.let {
                    // A note matches when its parsed targetDate is neither before nor after
                    // beginAt, which means equal to the millisecond. The first match wins, and a
                    // null targetDate throws.
                    val mp = it.find { it1 ->
                        !DateFormatter.parse(it1.targetDate!!, AppEnvironment.instance.getString2(R.string.ISO_8601_DATE_FORMAT)).before(beginAt) && !DateFormatter.parse(it1.targetDate!!, AppEnvironment.instance.getString2(R.string.ISO_8601_DATE_FORMAT)).after(beginAt)
                    }
                    mp?.let {
                        memo = Memo.CREATOR.convertFromEntity(mp)
                    }
                }
                var shifts: ArrayList<Shift> = ArrayList<Shift>()

                rowList?.let {
                    rowList.forEach { row ->
                        var shiftRowDay: ShiftRowData.ShiftRowDay? = null
                        row.shiftList?.let {
                            // The same exact-date match picks this row's entry for the current
                            // day, if it has one.
                            shiftRowDay = it.find { it1 ->
                                !DateFormatter.parse(it1.shiftDate!!, AppEnvironment.instance.getString2(R.string.ISO_8601_DATE_FORMAT)).before(beginAt) && !DateFormatter.parse(it1.shiftDate!!, AppEnvironment.instance.getString2(R.string.ISO_8601_DATE_FORMAT)).after(beginAt)
                            }
                        }
                        shiftRowDay?.let {
                            // Only rows with an entry for this day add a Shift. A null
                            // officeUserId is passed on as an empty string.
                            shifts.add(Shift.CREATOR.convertFromEntity(row.officeUserId ?: "", it))
                        }

                        // Every row adds a StaffShift whether or not it has an entry that day, so
                        // each day's staffs list has as many items as there are rows.
                        staffs.add(StaffShift.CREATOR.convertFromEntity(row))
                    }
                }


                val dShift = ShiftData()
                dShift.departmentId = departmentId
                dShift.published = entity.published
                dShift.suggestionAvailable = entity.suggestionAvailable
                dShift.memo = memo
                dShift.shifts = shifts
                dShift.staffs = staffs
                dShift.date = beginAt
                // A null holidayEvents counts as no holidays, and the same value is copied to every
                // day in the range.
                dShift.hasHolidayEvent = entity.holidayEvents?.isNotEmpty() ?: false
                memoList.add(dShift)
                // DateUtils2.addDays steps the cursor forward one day so the loop ends once it
                // passes finishAt.
                beginAt = DateUtils2.addDays(beginAt, 1)
            }
            return memoList
        }
    }

}
