package app.datepicker

/** Which way a date picker's pager may be swiped: both, only to one side, or not at all. */
enum class RangeSide { ALL, LEFT, RIGHT, NONE }
