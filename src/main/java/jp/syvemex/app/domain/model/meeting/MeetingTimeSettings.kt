/*
 * Models a weekly meeting-time configuration, made of two holiday-rejection flags and a list of
 * per-weekday accept types with time ranges, and converts it to and from SettingDayRequest
 * entities. The companion convertFromEntity builds the model level by level (settings, then each
 * day, then each time range) and reorders the days. toEntity on each day converts it back, keeping
 * time ranges only for ACCEPT days. All three nested levels are Parcelable; each writes its fields
 * in the order its Parcel constructor reads them, and nested lists are written with writeTypedList
 * and restored through the nested CREATOR. DayOfWeekSettings and TimeRange compare by the values
 * of all their fields.
 */
package jp.syvemex.app.domain.model.meeting

import android.os.Parcel
import android.os.Parcelable
import app.meeting.dto.SettingDayRequest
import app.constants.HashHelper

class MeetingTimeSettings : Parcelable {

    var rejectHolidayOffice: Boolean? = null
    var rejectHoliday: Boolean? = null
    /**
     * After convertFromEntity, this list is sorted by dayOfWeek, and the smallest entry is then
     * moved to the end.
     */
    var dayOfWeekSettings = arrayListOf<DayOfWeekSettings>()


    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeValue is used for the nullable Booleans so that a null round-trips as null instead of
     * being forced to false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(this.rejectHolidayOffice)
        parcel.writeValue(this.rejectHoliday)
        parcel.writeTypedList(this.dayOfWeekSettings)
    }

    constructor() {}

    /**
     * If the list was written as null, createTypedArrayList returns null; the fallback keeps
     * dayOfWeekSettings a non-null list.
     */
    constructor(parcel: Parcel) : this() {
        this.rejectHolidayOffice = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        this.rejectHoliday = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        this.dayOfWeekSettings =
            parcel.createTypedArrayList(DayOfWeekSettings.CREATOR) ?: arrayListOf()
    }

    class DayOfWeekSettings : Parcelable {

        /**
         * The SerializedName annotations make Gson read and write these constants as the strings
         * "0", "1" and "2". id holds the same number as an Int.
         */
        enum class DayAcceptType(val id: Int?) {
            @com.google.gson.annotations.SerializedName("0")
            SAME_OFFICE(0),

            @com.google.gson.annotations.SerializedName("1")
            REJECT(1),

            @com.google.gson.annotations.SerializedName("2")
            ACCEPT(2)
        }

        var dayOfWeek: Int? = null
        var editable: Boolean? = null
        var type: DayAcceptType? = null
        var times = arrayListOf<TimeRange>()

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The enum is written with writeSerializable, and the Parcel constructor reads it back
         * with readSerializable in the same position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(this.dayOfWeek)
            parcel.writeValue(this.editable)
            parcel.writeSerializable(this.type)
            parcel.writeTypedList(this.times)
        }

        /**
         * Maps type to the matching entity AcceptType, with null staying null, and copies editable
         * and dayOfWeek.
         */
        fun toEntity(): SettingDayRequest.SettingDay {
            val entity = SettingDayRequest.SettingDay()
            entity.type = when (this.type) {
                DayAcceptType.SAME_OFFICE -> SettingDayRequest.SettingDay.AcceptType.SAME_OFFICE
                DayAcceptType.REJECT -> SettingDayRequest.SettingDay.AcceptType.REJECT
                DayAcceptType.ACCEPT -> SettingDayRequest.SettingDay.AcceptType.ACCEPT
                null -> null
            }

            entity.editable = this.editable
            entity.dayOfWeek = this.dayOfWeek
            entity.times = arrayListOf()

            // Time ranges are exported only for ACCEPT days. For example, a REJECT day holding two
            // ranges produces an entity whose times list is empty.
            if (this.type == DayAcceptType.ACCEPT) {
                // The !! cannot fail here, because times was assigned a new list just above.
                this.times.forEach { entity.times!!.add(it.toEntity()) }
            }
            return entity
        }

        /**
         * Overwrites this object's fields from settings. times becomes a new list but holds the
         * same TimeRange objects, so editing a range in place affects both settings.
         */
        fun copy(settings: DayOfWeekSettings) {
            this.dayOfWeek = settings.dayOfWeek
            this.editable = settings.editable
            this.type = settings.type
            this.times = ArrayList(settings.times)
        }

        /**
         * Two settings are equal when dayOfWeek, editable, type and times all match. times is
         * compared element by element with TimeRange.equals, so order matters. Any other type
         * falls back to Any.equals, which is reference identity.
         */
        override fun equals(other: Any?): Boolean {
            return when (other) {
                is DayOfWeekSettings -> when (this.dayOfWeek != other.dayOfWeek) {
                    true -> false
                    else -> when (this.editable != other.editable) {
                        true -> false
                        else -> when (this.type != other.type) {
                            true -> false
                            else -> when (this.times != other.times) {
                                true -> false
                                else -> true
                            }
                        }
                    }
                }
                else -> super.equals(other)
            }
        }

        /**
         * Hashes the same four fields that equals compares, so equal settings get equal hashes. A
         * null dayOfWeek, editable or type contributes 0. Each step scales the running result by
         * prefRescue.multiplier().
         */
        override fun hashCode(): Int {
            var result = this.dayOfWeek ?: 0
            val prefRescue = HashHelper
            result = prefRescue.multiplier() * result + (this.editable?.hashCode() ?: 0)
            result = prefRescue.multiplier() * result + (this.type?.hashCode() ?: 0)
            result = prefRescue.multiplier() * result + this.times.hashCode()
            return result
        }

        class TimeRange : Parcelable {

            /**
             * Holds either real start and end strings or, through the factories below, the same
             * marker constant in both fields.
             */
            var startTime: String? = null
            var endTime: String? = null

            /**
             * Copies startTime into startDate and endTime into endDate, with no validation.
             */
            fun toEntity(): SettingDayRequest.SettingDay.TimeSetting {
                val entity = SettingDayRequest.SettingDay.TimeSetting()
                entity.startDate = this.startTime
                entity.endDate = this.endTime
                return entity
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun equals(other: Any?): Boolean {
                return when (other) {
                    is TimeRange -> when (this.startTime != other.startTime) {
                        true -> false
                        else -> when (this.endTime != other.endTime) {
                            true -> false
                            else -> true
                        }
                    }
                    else -> super.equals(other)
                }
            }

            /**
             * Uses the same two fields as equals. A null field contributes 0.
             */
            override fun hashCode(): Int {
                var result = this.startTime?.hashCode() ?: 0
                val prefRescue = HashHelper
                result = prefRescue.multiplier() * result + (this.endTime?.hashCode() ?: 0)
                return result
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(this.startTime)
                parcel.writeString(this.endTime)
            }

            constructor() {}

            /**
             * Reads startTime and then endTime, matching the order of writeToParcel.
             */
            constructor(parcel: Parcel) : this() {
                this.startTime = parcel.readString()
                this.endTime = parcel.readString()

            }

            companion object CREATOR : Parcelable.Creator<TimeRange> {

                // Marker values stored in both startTime and endTime
                const val REJECT = "REJECT";
                const val DISABLE = "DISABLE";
                const val NO_TIME = "NO_TIME";

                /**
                 * Plain field copy. The three factories below instead put the same marker in both
                 * fields, so two markers of the same kind compare equal.
                 */
                fun convertFromEntity(entity: SettingDayRequest.SettingDay.TimeSetting): TimeRange {
                    val value = TimeRange()
                    value.startTime = entity.startDate
                    value.endTime = entity.endDate
                    return value
                }

                fun createRejectModel(): TimeRange = TimeRange().apply { startTime = REJECT; endTime = REJECT }
                fun createSameOfficeNoTimedModel(): TimeRange = TimeRange().apply { startTime = NO_TIME; endTime = NO_TIME }
                fun createSameOfficeDisabledModel(): TimeRange = TimeRange().apply { startTime = DISABLE; endTime = DISABLE }

                override fun createFromParcel(parcel: Parcel): TimeRange = TimeRange(parcel)

                override fun newArray(size: Int): Array<out TimeRange?>? = arrayOfNulls(size = size)
            }
        }

        constructor() {}

        constructor(parcel: Parcel) : this() {

            // readValue gives null for a null that was written, and the safe cast also turns an
            // unexpected type into null.
            this.dayOfWeek = parcel.readValue(Int::class.java.classLoader) as? Int
            this.editable = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
            // The unchecked cast allows null, which readSerializable returns when a null type was
            // written.
            this.type = parcel.readSerializable() as DayAcceptType?
            this.times = parcel.createTypedArrayList(TimeRange.CREATOR) ?: arrayListOf()
        }

        companion object CREATOR : Parcelable.Creator<DayOfWeekSettings> {

            /**
             * Copies every time range regardless of type, unlike toEntity, which drops them for
             * non-ACCEPT days. A null entity.times leaves an empty list.
             */
            fun convertFromEntity(entity: SettingDayRequest.SettingDay): DayOfWeekSettings {
                val value = DayOfWeekSettings()
                value.dayOfWeek = entity.dayOfWeek
                value.editable = entity.editable

                value.type = when (entity.type) {
                    SettingDayRequest.SettingDay.AcceptType.SAME_OFFICE -> DayAcceptType.SAME_OFFICE
                    SettingDayRequest.SettingDay.AcceptType.REJECT -> DayAcceptType.REJECT
                    SettingDayRequest.SettingDay.AcceptType.ACCEPT -> DayAcceptType.ACCEPT
                    null -> null
                }

                entity.times?.forEach { value.times.add(TimeRange.CREATOR.convertFromEntity(it)) }

                return value
            }

            override fun createFromParcel(parcel: Parcel): DayOfWeekSettings = DayOfWeekSettings(parcel)

            override fun newArray(size: Int): Array<out DayOfWeekSettings?>? = arrayOfNulls(size = size)
        }
    }

    companion object CREATOR : Parcelable.Creator<MeetingTimeSettings> {

        fun convertFromEntity(entity: SettingDayRequest): MeetingTimeSettings {
            val value = MeetingTimeSettings()
            value.rejectHolidayOffice = entity.rejectHolidayOffice
            value.rejectHoliday = entity.rejectHoliday

            // A null dayOfWeekSettings list in the entity leaves the model with an empty list.
            entity.dayOfWeekSettings?.forEach {
                value.dayOfWeekSettings.add(DayOfWeekSettings.CREATOR.convertFromEntity(it))
            }

            //Sort model list
            value.dayOfWeekSettings.sortBy { it.dayOfWeek }

            // Move the first day after sorting to the end of the list
            if (value.dayOfWeekSettings.isNotEmpty()) {
                // Example: days 1 to 7 sort to [1..7] and then become [2..7, 1]. sortBy places a
                // null dayOfWeek first, so such an entry is the one moved to the end. The sort is
                // stable, so entries with the same day keep their entity order.
                val mondayModel = value.dayOfWeekSettings.removeAt(0)
                value.dayOfWeekSettings.add(mondayModel)
            }
            return value
        }

        override fun createFromParcel(parcel: Parcel): MeetingTimeSettings = MeetingTimeSettings(parcel)

        override fun newArray(size: Int): Array<out MeetingTimeSettings?>? = arrayOfNulls(size = size)
    }
}
