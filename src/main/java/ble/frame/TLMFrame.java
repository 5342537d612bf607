/*
 * Telemetry frame. parseString decodes fixed big-endian byte offsets of the hex string into
 * battery voltage, temperature, advertisement count and uptime. It needs at least 16 decoded bytes
 * or it throws ArrayIndexOutOfBoundsException. parseFrame copies only the signal fields.
 */
package ble.frame;

import beacon.BleUtils;
import u5.FrameType;

public class TLMFrame extends BaseFrame {

    private int batteryVoltage;
    private double temperature;
    private int advertisementCount;
    private int uptime;

    @Override
    public boolean isSameFrame(BaseFrame frame) {
        return false;
    }

    @Override
    public void parseFrame(byte[][] rawDataArray) {
        setFrameType(FrameType.FrameTLM);

        byte[] entry0 = rawDataArray[0];
        byte[] entry1 = rawDataArray[1];
        byte[] entry2 = rawDataArray[2];

        rssi = entry0[0];
        calibration = entry1[0];
        battery = BleUtils.bytesToInt(entry2);
    }

    @Override
    public void parseString(String rawData) {
        setFrameType(FrameType.FrameTLM);

        byte[] bytes = BleUtils.hexToBytes(rawData);

        // The two bytes are combined big-endian and then cast to short, so values from 0x8000 up
        // come out negative: 0x0BB8 gives 3000 and 0xFFFF gives -1.
        batteryVoltage = (short) ((bytes[4] & 0x00FF) << 8 | (bytes[5] & 0x00FF));

        // Signed whole byte plus fraction: bytes 0x15, 0x80 give 21.5.
        temperature = bytes[6] + (0xFF & bytes[7]) / 256.0f;

        // The four bytes are combined big-endian into an int, so a top byte of 0x80 or more makes
        // the count negative.
        advertisementCount = (bytes[8] & 0xFF) << 24 | ((bytes[9] & 0xFF) << 16) |
                ((bytes[10] & 0xFF) << 8) | ((bytes[11] & 0xFF));

        uptime = (bytes[12] & 0xFF) << 24 | ((bytes[13] & 0xFF) << 16) |
                ((bytes[14] & 0xFF) << 8) | (bytes[15] & 0xFF);
    }
}
