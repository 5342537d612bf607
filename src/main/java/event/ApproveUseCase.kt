package event

/**
 * Posted on the event bus when the device's network connection comes or goes; BaseFragment shows
 * or hides its no-network bar from it.
 */
class ApproveUseCase(private val connected: Boolean) {
    fun isConnected() = connected
}
