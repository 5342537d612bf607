package constants

/** Keys of the extras that screens hand back to the screen that opened them. */
object IntentExtras {
    /** The passcode screen's result extra (set on a matching passcode). */
    @JvmStatic
    fun passcodeResultKey(): String = "EXTRA_PASSCODE_RESULT"
}
