package app.model.base

/**
 * The common base of the entries of a shift aspiration (day off, night shift NG and suggestion,
 * work plan and other plan items), which the aspiration list holds side by side.
 */
open class ShiftItem
