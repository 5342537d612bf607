package util

import java.util.Calendar

/** The number of calendar months from [other]'s month to this one's (negative when this is earlier). */
fun Calendar.monthDiff(other: Calendar): Int =
    (get(Calendar.YEAR) - other.get(Calendar.YEAR)) * 12 + get(Calendar.MONTH) - other.get(Calendar.MONTH)
