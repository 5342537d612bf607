package bluetooth.callback2;

import android.bluetooth.BluetoothDevice;

/**
 * Single abstract method, so a lambda can implement it.
 */
public interface DeviceDataCallback {

    /**
     * 接收到数据
     *
     * @param device 设备
     * @param type   数据类型，用来解析数据
     * @param data   数据
     */
    void onDeviceData(final BluetoothDevice device, final int type, final byte[] data);

}
