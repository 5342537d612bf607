// Stand-in: the vendor beacon SDK's connection settings (made-up name common.ConnectConfig; the com.melrelix
// beaconplus SDK is not served). DeviceSession only keeps it; no member is called.
package common;

public class ConnectConfig {
}
