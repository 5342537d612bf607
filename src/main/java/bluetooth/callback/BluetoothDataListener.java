package bluetooth.callback;

import android.bluetooth.BluetoothDevice;

/**
 * 蓝牙设备数据通知监听器
 *
 */
public interface BluetoothDataListener {

    /**
     * 蓝牙设备数据通知
     */
    public void onDataReceived(BluetoothDevice device,int responseId, byte[] value);
}
