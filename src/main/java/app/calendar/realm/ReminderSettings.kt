/*
 * Holds reminder settings as a single Realm row. Each public property reads and writes a private
 * field with a different name. This gives these defaults: snoozeCount 4, alarmType 1, repeatType
 * 6, and 11 for both reminderStart and reminderEnd.
 */
package app.calendar.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ReminderSettings : RealmObject() {
    var snoozeCount: Int
        get() = age
        set(value) {
            age = value
        }

    /**
     * Private and fixed at 1, so every instance carries the same key.
     */
    @PrimaryKey
    private var id: Int = 1

    private var rank: Int = DEFAULT_ALARM_TYPE

    var alarmType: Int
        get() = rank
        set(value) {
            rank = value
        }

    private var age: Int = 4

    var reminderStart: Int
        get() = total
        set(value) {
            total = value
        }

    private var score: Int = 6

    var reminderEnd: Int
        get() = level
        set(value) {
            level = value
        }

    private var level: Int = 11

    var repeatType: Int
        get() = score
        set(value) {
            score = value
        }

    private var total: Int = 11


    companion object {
        const val DEFAULT_ALARM_TYPE = 1
    }
}
