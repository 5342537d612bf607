/*
 * Carries a memo being edited for a department, office user and target date, with public or
 * private visibility, and converts it to and from the API entity ShiftMemoItem and an Android
 * Parcel. The companion's convertFromEntity and convertToModel map the date through the
 * ISO_8601_DATE_FORMAT resource and the visibility through the strings MT_PUBLIC and MT_PRIVATE.
 * The Parcel constructor and writeToParcel follow one shared field order.
 */
package jp.syvemex.app.domain.model.shift

import android.os.Parcel
import android.os.Parcelable
import app.model.base.MemoVisibility
import app.util.AppEnvironment
import app.util.DateFormatter
import jp.syvemex.app.R
import jp.syvemex.app.data.repository.api.entity.shift.ShiftMemoItem
import java.util.Date

class MemoEdit : Parcelable, Cloneable {
    var id: String? = null
    var departmentId: String? = null
    var userOfficeId: String? = null
    var content: String? = null
    var targetDate: Date? = null
    var type: MemoVisibility? = null

    constructor() {
    }

    constructor(parcel: Parcel) {
        id = parcel.readString()
        departmentId = parcel.readString()
        userOfficeId = parcel.readString()
        content = parcel.readString()
        // readValue pairs with writeValue, so a null targetDate or type comes back as null.
        targetDate = parcel.readValue(Date::class.java.classLoader) as? Date
        type = parcel.readValue(MemoVisibility::class.java.classLoader) as? MemoVisibility
    }

    /**
     * Leaves id null, for a memo that has no id yet.
     */
    constructor(
        departmentId: String?,
        userOfficeId: String?,
        content: String?,
        targetDate: Date?,
        type: MemoVisibility?
    ) {
        this.departmentId = departmentId
        this.userOfficeId = userOfficeId
        this.content = content
        this.targetDate = targetDate
        this.type = type
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(departmentId)
        parcel.writeString(userOfficeId)
        parcel.writeString(content)
        parcel.writeValue(targetDate)
        parcel.writeValue(type)
    }

    /**
     * Copies all six fields by reference; targetDate stays the same Date object in both memos.
     */
    public override fun clone(): MemoEdit {
        val item = MemoEdit()
        item.id = id
        item.content = content
        item.departmentId = departmentId
        item.targetDate = targetDate
        item.type = type
        item.userOfficeId = userOfficeId
        return item
    }

    companion object CREATOR : Parcelable.Creator<MemoEdit> {
        fun convertFromEntity(entity: ShiftMemoItem): MemoEdit {
            val item = MemoEdit()
            item.id = entity.id
            item.departmentId = entity.departmentId
            item.userOfficeId = entity.userOfficeId
            item.content = entity.content
            // targetDate is force-unwrapped, so an entity with a null targetDate throws here.
            item.targetDate = DateFormatter.parseDate(
                entity.targetDate!!,
                AppEnvironment.instance.string(R.string.ISO_8601_DATE_FORMAT)
            )
            // Only the exact string MT_PUBLIC maps to public; any other value, including null,
            // becomes MT_PRIVATE.
            item.type = if (entity.type == "MT_PUBLIC")
                MemoVisibility.MT_PUBLIC
            else
                MemoVisibility.MT_PRIVATE
            return item
        }

        fun convertToModel(edit: MemoEdit): ShiftMemoItem {
            val item = ShiftMemoItem()
            item.id = edit.id
            item.departmentId = edit.departmentId
            item.userOfficeId = edit.userOfficeId
            item.content = edit.content
            item.targetDate = DateFormatter.formatDate(
                edit.targetDate,
                AppEnvironment.instance.string(R.string.ISO_8601_DATE_FORMAT)
            )
            // A null type is written as MT_PRIVATE, so a memo without visibility reads back as
            // private after a round trip.
            item.type = when (edit.type) {
                MemoVisibility.MT_PUBLIC -> "MT_PUBLIC"
                else -> "MT_PRIVATE"
            }
            return item
        }

        override fun createFromParcel(parcel: Parcel): MemoEdit {
            return MemoEdit(parcel)
        }

        override fun newArray(size: Int): Array<MemoEdit?> {
            return arrayOfNulls(size)
        }
    }
}
