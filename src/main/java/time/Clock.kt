package time

import java.util.Date

/** The device's clock, as the meeting rows read the present time (a candidate time still to come is one after it). */
class Clock {
    fun currentDate(): Date = Date()
}
