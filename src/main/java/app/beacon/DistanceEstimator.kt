/*
 * Estimates distance from the rssi-to-txPower ratio, using a power curve from ratio 1 upward; rssi
 * 0 gives -1.
 */
package app.beacon

object DistanceEstimator {

	private const val SCALE = 0.42093
	private const val EXPONENT = 6.9476
	private const val OFFSET = 0.54992

	fun estimateDistance(txPower: Int, rssi: Double): Double {
		if (rssi == 0.0) return -1.0

		Logger.log("calculating distance based on mRssi: $rssi, txPower: $txPower")

		val ratio = rssi * 1.0 / txPower
		val distance: Double
		// For example, rssi -59 with txPower -59 gives ratio 1.0 and 0.42093 + 0.54992 ≈ 0.97.
		if (ratio < 1.0) {
			distance = Math.pow(ratio, 10.0)
		} else {
			val accuracy = SCALE * Math.pow(ratio, EXPONENT) + OFFSET
			distance = accuracy
		}

		Logger.log("avg rssi: $rssi ratio: $ratio distance: $distance")
		return distance
	}
}
