// Stand-in: the made-up name p5.a_2 for a device that the beacon SDK's scanner found (the vendor SDK is not
// served): its frame handler gives the device's MAC address, its signal strength and the frames it sent.
package p5

import ble.frame.BaseFrame

class a_2(@JvmField val mMTFrameHandler: FrameHandler) {

    class FrameHandler(private val mac: String, private val rssi: Double, private val frames: List<BaseFrame>) {
        /** The frames the device advertised. */
        fun g(): List<BaseFrame> = frames

        /** The MAC address. */
        fun i(): String = mac

        /** The received signal strength (dBm). */
        fun j(): Double = rssi
    }
}
