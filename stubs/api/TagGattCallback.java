// Stand-in: the ESL tag SDK's GATT event listener (made-up name api.TagGattCallback; the tag SDK is not served and
// not in the tree): the events of Android's BluetoothGattCallback, which app/ble's GattManager hands on to it one
// for one and its tag connection manager overrides.
package api;

import android.bluetooth.BluetoothGattCallback;

public abstract class TagGattCallback extends BluetoothGattCallback {
}
