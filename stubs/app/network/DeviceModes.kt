package app.network

/**
 * The states of the reception's card device (ESL) and the function it is set to; each has the number that
 * LocalDataStore keeps in its preferences (a missing number reads as the first entry).
 */
object DeviceModes {

    enum class DeviceState(val value: Int) {
        Uninitiated(0), NoDevice(1), Connecting(2), ConnectError(3), Normal(4), HaveAppoint(5), NoAppoint(6);

        companion object {
            fun fromValue(value: Int): DeviceState = values().firstOrNull { it.value == value } ?: Uninitiated
        }
    }

    enum class DeviceFunction(val value: Int) {
        None(0), EnterWithAppoint(1), EnterWithoutAppoint(2), LoadLibrary(3), SetESL(4), RemoveESL(5);

        companion object {
            fun fromValue(value: Int): DeviceFunction = values().firstOrNull { it.value == value } ?: None
        }
    }
}
