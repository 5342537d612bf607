package jp.syvemex.app.domain.model.shift

import android.os.Parcel
import android.os.Parcelable
import app.calendar.model.DepartmentRealm
import app.util.AppEnvironment
import app.util.DateFormatter
import jp.syvemex.app.R
import jp.syvemex.app.data.repository.api.entity.shift.ShiftNote
import java.util.Date

/**
 * A day's shift memo of a department (written from its callers): the public and the shared note
 * and the day they are for. ShiftData keeps one a day; the shift table and the plan preview show
 * its notes.
 */
class Memo() : Parcelable {
    var departmentId: String? = null
    var targetDate: Date? = null
    var publicNote: String? = null
    var privateNote: String? = null

    constructor(parcel: Parcel) : this() {
        departmentId = parcel.readString()
        targetDate = parcel.readValue(Date::class.java.classLoader) as Date?
        publicNote = parcel.readString()
        privateNote = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(departmentId)
        parcel.writeValue(targetDate)
        parcel.writeString(publicNote)
        parcel.writeString(privateNote)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Memo> {
        override fun createFromParcel(parcel: Parcel): Memo = Memo(parcel)

        override fun newArray(size: Int): Array<Memo?> = arrayOfNulls(size)

        /** The server's memo of a day; its target date is an ISO 8601 date. */
        fun convertFromEntity(entity: ShiftNote): Memo = Memo().also {
            it.departmentId = entity.departmentId
            it.targetDate = entity.targetDate?.let { date -> parseDate(date) }
            it.publicNote = entity.publicNote
            it.privateNote = entity.privateNote
        }

        /** The stored memo (RlmMemoEntity, whose privateNote, publicNote and targetDate the record keeps as label, code and note). */
        fun convertFromEntity(entity: DepartmentRealm): Memo = Memo().also {
            it.departmentId = entity.departmentId
            it.targetDate = entity.note?.let { date -> parseDate(date) }
            it.publicNote = entity.code
            it.privateNote = entity.label
        }

        private fun parseDate(date: String): Date =
            DateFormatter.parse(date, AppEnvironment.instance.getString2(R.string.ISO_8601_DATE_FORMAT))
    }
}
