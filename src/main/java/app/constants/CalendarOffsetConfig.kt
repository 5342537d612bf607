package app.constants

import java.util.Calendar

object CalendarOffsetConfig {
    val baseValue: Int
        get() = BASE_VALUE

    private const val BASE_VALUE = 1

    /**
     * Number of months elapsed from January 2015 up to the current month.
     */
    fun getMonthsSince2015(): Int {
        // Calendar.MONTH is zero-based, so January 2015 gives 0 and March 2016 gives 12 + 2 = 14.
        // The device's default time zone decides the current month.
        val calendar = Calendar.getInstance()

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)

        val baseYear = 2015
        val yearDiff = year - baseYear
        val monthDiff = month - 0

        return  (yearDiff * 12) + monthDiff
    }

    /** The date pager's page of the current month (DatePickerPagerAdapter counts months from January 2015). */
    val monthOffset: Int
        get() = getMonthsSince2015()

    /** The platform code that the server's device-token and app-status calls take (1 iOS, 2 Android). */
    val osType: Int
        get() = OS_TYPE_ANDROID
    private const val OS_TYPE_ANDROID = 2
}
