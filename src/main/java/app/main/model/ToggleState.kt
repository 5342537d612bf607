package app.main.model

/**
 * Immutable holder for a single enabled or disabled flag.
 */
class ToggleState(val enabled: Boolean)
