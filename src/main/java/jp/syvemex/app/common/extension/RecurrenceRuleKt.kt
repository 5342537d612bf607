package jp.syvemex.app.common.extension

import app.constants.BundleKeys
import app.log.Logger
import app.util.DateFormatter
import java.util.Calendar
import java.util.Date
import com.google.ical.values.WeekdayNum
import com.google.ical.values.RRule
import com.google.ical.values.Frequency
import com.google.ical.values.DateValueImpl
import com.google.ical.values.Weekday

/**
 * Builds a Japanese summary of the rule: the repeat pattern first, then an optional end limit,
 * joined with no separator.
 */
fun RRule.describeRule(): String {

    val describe = when (this.freq) {
        Frequency.DAILY -> {
            "${if (this.interval == 1) "毎日" else "${this.interval}日ごと"}" + ""
        }
        Frequency.WEEKLY -> {
            var byDayString = ""
            for (e in this.byDay) {
                byDayString += dayName(e)
                // A comma goes after every entry that does not equal the last entry of byDay.
                if (e != this.byDay[this.byDay.size - 1]) byDayString += ", "
            }
            "${if (this.interval == 1) "毎週 $byDayString" else "${this.interval} 週間ごと $byDayString"}"
        }
        Frequency.MONTHLY -> {
            val dayDescription = when {
                // A month day takes precedence over weekday positions; only the first entry of
                // each list is described.
                this.byMonthDay.isNotEmpty() -> " ${this.byMonthDay[0]}日"
                // A set position of -1 means the last such weekday of the month; any other value
                // is shown as its ordinal. Without a set position the weekday's own ordinal is used.
                this.byDay.size > 0 && (this.bySetPos.isNotEmpty() || this.byDay[0].num != 0) -> {
                    val pos = this.bySetPos.firstOrNull() ?: this.byDay[0].num
                    if (pos == -1) " 最終${dayName(this.byDay[0])}" else " 第${pos}${dayName(this.byDay[0])}"
                }
                else -> ""
            }
            "${if (this.interval == 1) "毎月" else "${this.interval}か月ごと"}$dayDescription"
        }
        Frequency.YEARLY -> {
            "${if (this.interval == 1) "毎年" else "${this.interval}年ごと"}" + ""
        }
        else -> ""
    }

    val limintDescription = when {
        // A non-zero count wins over an until date when both are set.
        this.count != 0 -> ", ${this.count}回 まで"
        this.until != null -> {
            val until = this.until
            var calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, until.year())
            // Calendar months are zero-based, while DateValueImpl months are one-based.
            calendar.set(Calendar.MONTH, until.month() - 1)
            calendar.set(Calendar.DATE, until.day())
            ", ${DateFormatter.getFormat("yyyy年 MM月 dd日まで").format(
                calendar.time
            )}"
        }
        else -> ""
    }

    val descrip = "$describe$limintDescription"

    Logger.log("Rule: $descrip")

    return descrip
}

/**
 * Reports "end by date" or "end by count" only when exactly one limit is set; any other
 * combination reads as never-ending.
 */
fun RRule.describeEnd(): String = when {
    this.until != null && this.count == 0 -> BundleKeys.dateEndRepeatKey
    this.until == null && this.count > 0 -> BundleKeys.timesEndRepeatKey
    else -> BundleKeys.infinitelyRepeatKey
}

fun RRule.describeByMonthDay(): String = if (this.byMonthDay.isNotEmpty()) BundleKeys.dateMonthlyRepeatKey else BundleKeys.weekdayMonthlyRepeatKey

fun dayName(day: WeekdayNum): String = when (day.wday) {
    Weekday.MO -> "月曜日"
    Weekday.TU -> "火曜日"
    Weekday.WE -> "水曜日"
    Weekday.TH -> "木曜日"
    Weekday.FR -> "金曜日"
    Weekday.SA -> "土曜日"
    Weekday.SU -> "日曜日"
    else -> ""
}

fun RRule.toDate(): Date {
    var date = until
    // Throws if until is null. The month is shifted to zero-based for dateOf.
    return DateFormatter.dateOf(date!!.year(), date!!.month() - 1, date!!.day())
}

fun RRule.isWeekdaysOnly(): Boolean {
    // This returns false when the interval is not 1 or byDay does not have exactly five
    // entries.
    if (this.interval != 1 || this.byDay.size != 5) {
        return false
    }

    // The lookup depends on WeekdayNum equality, so these probes use position 0 to match plain
    // weekday entries.
    val SAPredicate = WeekdayNum(0, Weekday.SA)
    val SUPredicate = WeekdayNum(0, Weekday.SU)

    return !this.byDay.contains(SAPredicate) && !this.byDay.contains(SUPredicate)
}

/**
 * A null date clears the end date.
 */
fun RRule.setUntilDate(date: Date?) {
    if (date != null) {
        val (year, month, day) = DateFormatter.yearMonthDay(date)
        val until = DateValueImpl(year, month, day)
        this.until = until
    } else {
        this.until = null
    }
}
