/*
 * Data class holding one reload Boolean, false by default; its toString prints it as
 * ReloadEventBus(reload=...).
 */
package app.meeting.model

data class ReloadEvent(var reload: Boolean = false) {
    override fun toString(): String {
        return "ReloadEventBus(reload=$reload)"
    }
}
