/*
 * Holds one beacon state snapshot, stamped in whole seconds at creation. Major, minor, power and
 * MAC address only matter in the Beacon state, which both the comparison and the text form check
 * first.
 */
package app.beacon

class BeaconInfo(val state: BeaconManager.State, val major: Int = 0, val minor: Int = 0, val power: Double = 0.0, val macAddress: String = "") {
	val timestamp  = System.currentTimeMillis() / 1000

	/**
	 * This is true only when both sides are in the Beacon state; power and timestamp are ignored.
	 */
	fun isSameBeacon(other: BeaconInfo?): Boolean {
		return (state == BeaconManager.State.Beacon && other != null && other.state == BeaconManager.State.Beacon &&
				major == other.major && minor == other.minor && macAddress == other.macAddress)
	}

	override fun toString(): String {
		return if (state == BeaconManager.State.Beacon)
			"BeaconInfo: time:$timestamp state:$state, major:$major, minor:$minor, power:$power, mac:$macAddress"
		else
			"BeaconInfo: time:$timestamp state:$state"
	}
}
