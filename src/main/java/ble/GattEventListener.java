/*
 * Lists the events BluetoothGattManager forwards from its GATT callback, each with the arguments
 * of the matching BluetoothGattCallback method. For the read and write completions the manager
 * calls the listener before its 20 ms pause and queue advance, so an implementation that blocks
 * delays the next queued operation.
 */
package ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

public interface GattEventListener {
     void onCharacteristicChanged(BluetoothGatt gatt,
            BluetoothGattCharacteristic characteristic);

     void onCharacteristicWrite(BluetoothGatt gatt,
            BluetoothGattCharacteristic characteristic, int status);

     void onCharacteristicRead(BluetoothGatt gatt,
            BluetoothGattCharacteristic characteristic, int status);

     void onConnectionStateChange(BluetoothGatt gatt, int status, int newState);

     void onDescriptorRead(BluetoothGatt gatt,
            BluetoothGattDescriptor descriptor, int status);

     void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status);

     void onDescriptorWrite(BluetoothGatt gatt,
            BluetoothGattDescriptor descriptor, int status);

     void onReliableWriteCompleted(BluetoothGatt gatt, int status);

     void onServicesDiscovered(BluetoothGatt gatt, int status);

}
