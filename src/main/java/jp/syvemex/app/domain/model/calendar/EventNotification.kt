/*
 * Holds one event reminder (type, time, unit, id and a delete flag) and moves it between an
 * Android Parcel, the API ReminderEntity and fresh copies. Reading from a Parcel must follow the
 * exact field order used when writing. The companion converters map type and unitTime through
 * StringUtils in both directions and leave nulls as null. Only the entity-to-object paths carry id
 * and delete; the object-to-entity path and copy drop them.
 */
package jp.syvemex.app.domain.model.calendar

import android.os.Parcel
import android.os.Parcelable
import jp.syvemex.app.common.extension.StringUtils
import jp.syvemex.app.data.repository.api.entity.calendar.ReminderEntity

class EventNotification() : Parcelable {
    var id: String? = null
    var type: String? = null
    var time: Int? = null
    var unitTime: String? = null
    var delete = false

    /**
     * Reads fields in the same order writeToParcel writes them (id, type, time, unitTime, delete),
     * so changing one side without the other shifts every later field.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        type = parcel.readString()
        // time is written with writeValue so that a null Int survives the trip, and the safe cast
        // returns null for it.
        time = parcel.readValue(Int::class.java.classLoader) as? Int
        unitTime = parcel.readString()
        // delete comes back true for any non-zero byte, which matches the 1 or 0 written in
        // writeToParcel.
        delete = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeValue(time)
        parcel.writeString(unitTime)
        parcel.writeByte(if (delete) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equality uses only type, time and unitTime, so reminders with ids "a" and "b" but the same
     * type, time 10 and the same unit are equal whatever their delete flags.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is EventNotification) return false
        if (type != other.type) return false
        if (time != other.time) return false
        if (unitTime != other.unitTime) return false
        return true
    }

    companion object CREATOR : Parcelable.Creator<EventNotification> {

        /**
         * object→entity
         */
        fun convertToListEntity(eventNotifications: ArrayList<EventNotification>): ArrayList<ReminderEntity> {
            // id and delete are not copied into the entity, and a null type or unitTime stays null
            // instead of being mapped.
            val notificationList = arrayListOf<ReminderEntity>()
            eventNotifications.forEach {
                val reminderEntity = ReminderEntity()
                reminderEntity.type = it.type?.let { type -> StringUtils.typeToEntity(type) }
                reminderEntity.time = it.time
                reminderEntity.unitTime = it.unitTime?.let { unitTime -> StringUtils.unitTimeToEntity(unitTime) }
                notificationList.add(reminderEntity)
            }

            return notificationList
        }

        /**
         * entity→object
         */
        fun convertFromEntity(entity: ReminderEntity): EventNotification {
            val notification = EventNotification()
            // Unlike the list-to-entity path, id and delete are carried over here.
            notification.id = entity.id
            notification.type = entity.type?.let { StringUtils.typeFromEntity(it) }
            notification.time = entity.time
            notification.unitTime = entity.unitTime?.let { StringUtils.unitTimeFromEntity(it) }
            notification.delete = entity.delete
            return notification
        }

        /**
         * entity→object
         */
        fun convertFromListEntity(eventEntitys: ArrayList<ReminderEntity>):ArrayList<EventNotification> {
            val notification = arrayListOf<EventNotification>()
            // Each element gets the same mapping as convertFromEntity, in input order, and an
            // empty list gives an empty list.
            eventEntitys.forEach {
                val event = EventNotification()
                event.id = it.id
                event.type = it.type?.let { type-> StringUtils.typeFromEntity(type) }
                event.time = it.time
                event.unitTime = it.unitTime?.let { unitTime ->  StringUtils.unitTimeFromEntity(unitTime) }
                event.delete = it.delete
                notification.add(event)
            }

            return notification
        }

        /**
         * objectからdataを新しく生成する
         */
        fun copy(others: ArrayList<EventNotification>): ArrayList<EventNotification> {
            val notifications = arrayListOf<EventNotification>()
            for (other in others) {
                // Only type, time and unitTime are copied, so each copy has a null id and delete
                // false yet still equals its source under equals.
                val notification = EventNotification()
                notification.type = other.type
                notification.time = other.time
                notification.unitTime = other.unitTime

                notifications.add(notification)
            }

            return notifications
        }

        override fun createFromParcel(parcel: Parcel): EventNotification {
            return EventNotification(parcel)
        }

        override fun newArray(size: Int): Array<EventNotification?> {
            return arrayOfNulls(size)
        }
    }
}
