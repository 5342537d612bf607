package app.model.base

/**
 * Adds no members of its own; all behaviour comes from ShiftItem.
 */
class ScheduleSet : ShiftItem()
