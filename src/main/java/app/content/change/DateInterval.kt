/*
 * Carries an interval split into year-to-second parts, plus a direction flag that is set
 * separately.
 */
package app.content.change

data class DateInterval(
        val year: Int,
        val month: Int,
        val date: Int,
        val hour: Int,
        val minute: Int,
        val second: Int
) {

    /**
     * This flag is never derived from the fields; it stays false until a caller assigns it, and
     * isIntervalPositive only reads it.
     */
    var isEndTimeGreaterThanStartTime: Boolean = false

    fun isIntervalPositive(): Boolean {
        return  isEndTimeGreaterThanStartTime
    }

    override fun toString(): String {
        return "Interval(year=$year, month=$month, date=$date, hour=$hour, minute=$minute, second=$second)"
    }
}
