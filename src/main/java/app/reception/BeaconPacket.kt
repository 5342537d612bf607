package app.reception

/**
 * データのデコードを行う.
 *
 * @property seq UInt8
 * @property macAddress String : MACアドレス
 * @property type Int : 1 温湿度  2 消毒
 * @property value String : 温湿度 or 消毒
 */
class BeaconPacket(data: ByteArray) {
    /**
     * The byte array needs at least 8 bytes, and type 1 needs 10.
     */
    var mRssi = 0
    var seq = 0 //UInt8
    var macAddress = "" // MACアドレス
    var type = 0  // 1:温湿度, 2:消毒
    var value = "" // 温湿度 or 消毒

    init {
        seq = data[0].toInt() and 0xFF
        // Byte arguments print as unsigned hex, so -1 gives FF.
        macAddress = String.format(
            "%02X:%02X:%02X:%02X:%02X:%02X",
            data[1], data[2], data[3], data[4], data[5], data[6]
        )
        type = data[7].toInt()
        value = when (type) {
            // Little-endian tenths, e.g. bytes 44 and 1 give 44 + 256 = 300, printed as 30.0.
            1 -> String.format("%.1f", (((data[8].toInt() and 0xFF) +
                    (data[9].toInt() shl 8)) / 10.0))
            2 -> "消毒"
            else -> ""
        }
    }

    override fun toString(): String {
        return "$macAddress $value"
    }
}
