// Stand-in: the vendor beacon SDK's capability enum (made-up name common.TxPowerMode; SDK not served): which of
// advertising-interval and TX-power settings a beacon supports, as DeviceInfo2 reads them from two flag bits.
package common;

public enum TxPowerMode {
    NONE,
    ADV_SUPPORTED,
    TX_POWER_SUPPORTED,
    ADV_TX_POWER_SUPPORTED
}
