/*
 * PIR-sensor frame. Both parse methods first run the BaseFrame versions, which do nothing.
 * parseString reads a one-byte index and a two-byte value from fixed hex positions and logs the
 * value. isSameFrame defers to BaseFrame, which returns false.
 */
package ble.frame;

import android.util.Log;

import beacon.BleUtils;
import u5.FrameType;

public class PIRSensorFrame extends BaseFrame {
    private int index;
    private int value;

    @Override
    public boolean isSameFrame(BaseFrame frame) {
        return super.isSameFrame(frame);
    }

    @Override
    public void parseFrame(byte[][] rawDataArray) {
        super.parseFrame(rawDataArray);
        setFrameType(FrameType.FramePIRSensor);

        byte[] entry0 = rawDataArray[0];
        byte[] entry1 = rawDataArray[1];
        byte[] entry2 = rawDataArray[2];

        rssi = entry0[0];
        calibration = entry1[0];
        battery = BleUtils.bytesToInt(entry2);
    }

    @Override
    public void parseString(String rawData) {
        super.parseString(rawData);
        setFrameType(FrameType.FramePIRSensor);

        index = Integer.parseInt(rawData.substring(8, 10), 16);
        // Characters 10–14 are read as unsigned hex, 0 to 65535, so "0100" gives 256.
        value = Integer.parseInt(rawData.substring(10, 14), 16);
        Log.e("Frame_tag", "value==" + value);
    }
}
