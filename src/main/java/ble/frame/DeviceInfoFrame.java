/*
 * Device-information frame. parseFrame copies the signal fields from the first three byte arrays.
 * parseString reads the index from hex characters 8–10 and passes everything from character 22 on
 * to be decoded as the device name.
 */
package ble.frame;

import beacon.BleUtils;
import u5.FrameType;

public class DeviceInfoFrame extends BaseFrame {
    public int index;

    public String deviceName;

    @Override
    public boolean isSameFrame(BaseFrame frame) {
        return false;
    }

    @Override
    public void parseFrame(byte[][] rawDataArray) {
        setFrameType(FrameType.FrameDeviceInfo);

        byte[] entry0 = rawDataArray[0];
        byte[] entry1 = rawDataArray[1];
        byte[] entry2 = rawDataArray[2];

        rssi = entry0[0];
        calibration = entry1[0];
        battery = BleUtils.bytesToInt(entry2);
    }

    @Override
    public void parseString(String rawData) {
        setFrameType(FrameType.FrameDeviceInfo);

        index = Integer.parseInt(rawData.substring(8, 10), 16);

        // substring(22) throws StringIndexOutOfBoundsException when rawData is shorter than 22
        // characters.
        deviceName = BleUtils.hexToString(rawData.substring(22));
    }
}
