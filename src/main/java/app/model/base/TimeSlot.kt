package app.model.base

/**
 * Four time slots with integer codes 0 to 3, from all day through night.
 */
enum class TimeSlot(val value: Int) {
    ALL_DAY(0),
    MORNING(1),
    AFTERNOON(2),
    NIGHT(3);
}
