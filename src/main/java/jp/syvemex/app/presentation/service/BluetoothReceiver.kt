/*
 * Turns Bluetooth adapter state broadcasts into callbacks on an optional listener that its owner
 * assigns.
 */
package jp.syvemex.app.presentation.service

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class BluetoothReceiver : BroadcastReceiver() {
  interface BluetoothStateListener {
    fun onBluetoothOn()
    fun onBluetoothOff()
  }

  var stateListener: BluetoothStateListener? = null

  override fun onReceive(context: Context?, intent: Intent?) {
    // A null intent or action compares as false and is ignored. States other than STATE_ON and
    // STATE_OFF, including the ERROR default for a missing extra, reach no callback.
    if (intent?.action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
      val bluetoothState = intent?.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)

      when(bluetoothState) {
        BluetoothAdapter.STATE_ON -> stateListener?.onBluetoothOn()
        BluetoothAdapter.STATE_OFF -> stateListener?.onBluetoothOff()
      }
    }
  }
}
