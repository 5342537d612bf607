/*
 * Keeps a small set of device values in a private SharedPreferences file and mirrors them in
 * fields. Each field is read once from the file when the object is built. Each setter updates the
 * field first and then writes the value back with apply, so later reads come from memory.
 */
package app.network

import android.content.Context
import android.content.SharedPreferences
import app.network.DeviceModes.DeviceFunction
import app.network.DeviceModes.DeviceState

/**
 * Because values are cached at construction, two instances over the same file do not see each
 * other's later writes.
 */
class LocalDataStore(private val context: Context) {

    /**
     * MODE_PRIVATE keeps the esl-local-data file readable only by this app.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("esl-local-data", Context.MODE_PRIVATE)

    private val macKey = "MAC"
    private val companyKey = "COMPANY"
    private val nameKey = "NAME"
    private val stateKey = "STATE"
    private val appointStartKey = "APPOINT_START"
    private val appointEndKey = "APPOINT_END"
    private val appointDateKey = "APPOINT_DATE"
    private val functionKey = "FUNC"

    /**
     * getString returns the empty default when the key is missing, and the !! only turns the
     * platform type into a non-null String.
     */
    private var company: String = prefs.getString(companyKey, "")!!
    private var userName: String = prefs.getString(nameKey, "")!!
    private var appointStart: Int = prefs.getInt(appointStartKey, 0)
    private var appointEnd: Int = prefs.getInt(appointEndKey, 0)
    /**
     * A missing key reads as 0.
     */
    var appointDate: Long = prefs.getLong(appointDateKey, 0)
        private set

    var mac: String = prefs.getString(macKey, "")!!
        private set
    /**
     * The stored Int is mapped back through fromValue, and a missing key gives fromValue(0).
     */
    var state: DeviceState = DeviceState.fromValue(prefs.getInt(stateKey, 0))
        private set
    var function: DeviceFunction = DeviceFunction.fromValue(prefs.getInt(functionKey, 0))
        private set

    /**
     * apply writes asynchronously, so the new value is in memory at once but may not yet be on
     * disk if the process dies right after. setFunction, setMac and setState behave the same way.
     */
    fun setAppointDate(appointDate: Long) {
        this.appointDate = appointDate
        val prefsEditor = prefs.edit()
        prefsEditor.putLong(appointDateKey, appointDate)
        prefsEditor.apply()
    }

    /**
     * Stores the enum's value, the same Int that fromValue reads back the next time the store is
     * constructed.
     */
    fun setFunction(function: DeviceFunction) {
        this.function = function
        val prefsEditor = prefs.edit()
        prefsEditor.putInt(functionKey, function.value)
        prefsEditor.apply()
    }

    fun setMac(mac: String) {
        this.mac = mac
        val prefsEditor = prefs.edit()
        prefsEditor.putString(macKey, mac)
        prefsEditor.apply()
    }

    fun setState(state: DeviceState) {
        this.state = state
        val prefsEditor = prefs.edit()
        prefsEditor.putInt(stateKey, state.value)
        prefsEditor.apply()
    }
}
