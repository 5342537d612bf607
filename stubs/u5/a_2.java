// Stand-in: the made-up name u5.a_2 for the vendor beacon SDK's Bluetooth-state enum (com.melrelix beaconplus
// SDK, not served): the states that BeaconService tells apart.
package u5;

public enum a_2 {
  BluetoothStateNotSupported,
  BluetoothStatePowerOff,
  BluetoothStatePowerOn
}
