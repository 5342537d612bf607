// Stand-in: the ESL card-reader SDK's entry point (the made-up name app.network.DeviceModes; the vendor's device
// driver is not served and a device is not rebuilt). Its state and function enums, and a plain driver that lets
// EslConnector run: it keeps the paired card's MAC and the last state in LocalDataStore and reports each request
// to the listener on the main thread. The card in reach is the one whose MAC the system property syvemex.esl.card
// names (none by default): a request for that card reaches it, every other request that needs a card ends in
// NoDevice. Codes: 0 accepted, 2 no card set (pair first), 6 session not connected (connect first).
package app.network

import android.content.Context
import android.os.Handler
import android.os.Looper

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

    /** Told of each state change: the state before and after, and the function that caused it. */
    interface StateListener {
        fun onStateChanged(before: DeviceState, after: DeviceState, func: DeviceFunction)
    }

    private val device = Device()

    fun getInstance(): Device = device

    class Device internal constructor() {
        private var store: LocalDataStore? = null
        private var listener: StateListener? = null
        var apiConfig: ApiConfig? = null
            private set

        /** Opens the session for [context]'s app; later changes go to [listener], the first being the start-up report. */
        fun connect(context: Context, listener: StateListener, config: ApiConfig): Int {
            store = LocalDataStore(context.applicationContext)
            this.listener = listener
            apiConfig = config
            report(if (inReach(store!!.mac)) DeviceState.Normal else DeviceState.NoDevice, DeviceFunction.LoadLibrary)
            return 0
        }

        /** Pairs the card [mac]: Normal when that card is in reach, else NoDevice. */
        fun setEsl(mac: String): Int {
            val store = store ?: return 6
            store.setMac(mac)
            report(if (inReach(mac)) DeviceState.Normal else DeviceState.NoDevice, DeviceFunction.SetESL)
            return 0
        }

        /** Forgets the paired card. */
        fun removeEsl(): Int {
            val store = store ?: return 6
            if (store.mac.isEmpty()) return 2
            store.setMac("")
            report(DeviceState.NoDevice, DeviceFunction.RemoveESL)
            return 0
        }

        fun enterWithAppoint(company: String, name: String, officeUserId: Int, appointmentId: Int,
                             temperatureInt: Int, temperature: String): Int = enter(DeviceFunction.EnterWithAppoint, DeviceState.HaveAppoint)

        fun enterWithoutAppoint(company: String, name: String, temperatureInt: Int, temperature: String): Int =
            enter(DeviceFunction.EnterWithoutAppoint, DeviceState.NoAppoint)

        /** 0 while the session is open, 6 before it. */
        fun checkEsl(): Int = if (store == null) 6 else 0

        /** The paired card writes the visit when it is in reach ([written]), else NoDevice. */
        private fun enter(func: DeviceFunction, written: DeviceState): Int {
            val store = store ?: return 6
            if (store.mac.isEmpty()) return 2
            report(if (inReach(store.mac)) written else DeviceState.NoDevice, func)
            return 0
        }

        private fun inReach(mac: String): Boolean =
            System.getProperty("syvemex.esl.card").orEmpty().equals(mac, ignoreCase = true) && mac.isNotEmpty()

        private fun report(after: DeviceState, func: DeviceFunction) {
            val store = store ?: return
            val before = store.state
            store.setState(after)
            store.setFunction(func)
            Handler(Looper.getMainLooper()).post { listener?.onStateChanged(before, after, func) }
        }
    }
}
