// Stand-in: the vendor beacon SDK's connectable-state enum (made-up name common.ConnectableState; the com.melrelix
// beaconplus SDK is not served). Only the constant the code names: a device that takes no connection.
package common;

public enum ConnectableState {
    CONNECTABLE_NONE
}
