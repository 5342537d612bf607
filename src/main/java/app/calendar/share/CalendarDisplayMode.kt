package app.calendar.share

/**
 * How a calendar is shown: scrolled, shown, or hidden.
 */
enum class CalendarDisplayMode {
    /** スクロール */
    SCROLL,

    /** 表示 */
    SHOW,

    /** 非表示 */
    HIDDEN
}
