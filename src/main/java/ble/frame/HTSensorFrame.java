/*
 * Humidity-temperature frame. parseString decodes two readings and an index from hex characters
 * 8–10. Each reading is a signed whole byte plus an unsigned fraction byte divided by 256.
 * parseFrame copies only the signal fields.
 */
package ble.frame;

import beacon.BleUtils;
import u5.FrameType;

public class HTSensorFrame extends BaseFrame {

    private int index;
    private double humidity;
    private double temperature;

    @Override
    public boolean isSameFrame(BaseFrame frame) {
        return false;
    }

    @Override
    public void parseFrame(byte[][] rawDataArray) {
        setFrameType(FrameType.FrameHTSensor);

        byte[] entry0 = rawDataArray[0];
        byte[] entry1 = rawDataArray[1];
        byte[] entry2 = rawDataArray[2];

        rssi = entry0[0];
        calibration = entry1[0];
        battery = BleUtils.bytesToInt(entry2);
    }

    @Override
    public void parseString(String rawData) {
        setFrameType(FrameType.FrameHTSensor);

        byte[] bytes = BleUtils.hexToBytes(rawData);
        // For example, bytes 0x19, 0x40 give 25 + 64/256 = 25.25. The whole byte is signed, so
        // 0xFF gives -1 before the fraction is added.
        float temp = bytes[5] + (0xFF & bytes[6]) / 256.0f;
        float hum = bytes[7] + (0xFF & bytes[8]) / 256.0f;
        temperature = temp;
        humidity = hum;
        // If either reading has a truncated whole part of -128, both are replaced. Truncation
        // toward zero means this needs a whole byte of 0x80 and a fraction byte of 0.
        if ((int) temperature == -128 || (int) humidity == -128) {
            temperature = Double.MIN_VALUE;
            humidity = Double.MIN_VALUE;
        }
        // The index is parsed last, so malformed index hex throws only after both readings are
        // already stored.
        index = Integer.parseInt(rawData.substring(8, 10), 16);
    }

}
