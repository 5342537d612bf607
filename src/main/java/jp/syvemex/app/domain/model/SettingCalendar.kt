/*
 * Holds five calendar settings as plain ints, moves them through a Parcel, and copies them to and
 * from a ReminderSettings entity. The entity's fields carry other names, so only the two
 * conversion methods fix which setting goes where, and they must stay mirror images of each other.
 */
package jp.syvemex.app.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.calendar.realm.ReminderSettings

data class SettingCalendar(
        var blockContentsNum: Int = BLOCK_CONTENT_NUMBER_DEFAULT,
        var fontSizeCalendarMonth: Int = FONT_SIZE_DEFAULT,
        var fontSizeCalendarWeek: Int = FONT_SIZE_DEFAULT,
        var previewNum: Int = PREVIEW_NUMBER_DEFAULT,
        var startWeek: Int = START_WEEK_DEFAULT

) : Parcelable {
    /**
     * Reads in the exact order writeToParcel writes; changing one order without the other silently
     * swaps values.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
    ) {
    }

    /**
     * Uses the same field pairing as convertFromEntity, so converting there and back returns equal
     * settings.
     */
    fun convertToEntity() : ReminderSettings {
        val entity = ReminderSettings()

        entity.snoozeCount = blockContentsNum
        entity.reminderStart = fontSizeCalendarMonth
        entity.reminderEnd = fontSizeCalendarWeek
        entity.repeatType = previewNum
        entity.alarmType = startWeek

        return entity
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(blockContentsNum)
        parcel.writeInt(fontSizeCalendarMonth)
        parcel.writeInt(fontSizeCalendarWeek)
        parcel.writeInt(previewNum)
        parcel.writeInt(startWeek)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SettingCalendar> {
        /**
         * Used when a constructor argument is omitted: SettingCalendar() gives 4, 12, 12, 6 and 1
         * in declaration order.
         */
        const val BLOCK_CONTENT_NUMBER_DEFAULT = 4
        const val PREVIEW_NUMBER_DEFAULT = 6
        const val FONT_SIZE_DEFAULT = 12
        const val START_WEEK_DEFAULT = 1

        override fun createFromParcel(parcel: Parcel): SettingCalendar {
            return SettingCalendar(parcel)
        }

        override fun newArray(size: Int): Array<SettingCalendar?> {
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun convertFromEntity(entity: ReminderSettings) : SettingCalendar {
            // Starts from the defaults, but all five values are overwritten below.
            val custom = SettingCalendar()
            custom.blockContentsNum = entity.snoozeCount
            custom.fontSizeCalendarMonth = entity.reminderStart
            custom.fontSizeCalendarWeek = entity.reminderEnd
            custom.previewNum = entity.repeatType
            custom.startWeek = entity.alarmType

            return custom
        }
    }
}
