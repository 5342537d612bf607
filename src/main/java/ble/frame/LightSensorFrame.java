/*
 * Light-sensor frame. parseString reads a one-byte index and a two-byte light level from fixed hex
 * positions, and parseFrame copies the signal fields from three byte arrays.
 */
package ble.frame;

import beacon.BleUtils;
import u5.FrameType;

public class LightSensorFrame extends BaseFrame {
    private int index;
    private int lightLevel;

    @Override
    public boolean isSameFrame(BaseFrame frame) {
        return false;
    }

    @Override
    public void parseFrame(byte[][] rawDataArray) {
        setFrameType(FrameType.FrameLightSensor);

        byte[] entry0 = rawDataArray[0];
        byte[] entry1 = rawDataArray[1];
        byte[] entry2 = rawDataArray[2];

        rssi = entry0[0];
        calibration = entry1[0];
        battery = BleUtils.bytesToInt(entry2);
    }

    @Override
    public void parseString(String rawData) {
        setFrameType(FrameType.FrameLightSensor);

        // The four hex characters are read unsigned (0 to 65535). The single value 0x8000 (32768)
        // is replaced by Integer.MIN_VALUE, and every other value is kept as read.
        lightLevel = Integer.parseInt(rawData.substring(10, 14), 16);
        if (lightLevel == 0x8000)
            lightLevel = Integer.MIN_VALUE;
        index = Integer.parseInt(rawData.substring(8, 10), 16);
    }
}
