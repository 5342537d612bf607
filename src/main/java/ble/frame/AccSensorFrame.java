/*
 * Acceleration-sensor frame. parseFrame copies the inherited signal fields from three byte arrays,
 * and parseString decodes a hex string into an index and three axis values. Each axis is a signed
 * whole byte plus an unsigned fraction byte divided by 256. isSameFrame always returns false.
 */
package ble.frame;

import java.util.Arrays;

import beacon.BleUtils;
import beacon.DebugLog;
import u5.FrameType;

public class AccSensorFrame extends BaseFrame {

    private int index;

    private double accX, accY, accZ;

    @Override
    public boolean isSameFrame(BaseFrame frame) {
        return false;
    }

    @Override
    public void parseFrame(byte[][] rawDataArray) {
        setFrameType(FrameType.FrameAccSensor);

        byte[] entry0 = rawDataArray[0];
        byte[] entry1 = rawDataArray[1];
        byte[] entry2 = rawDataArray[2];

        rssi = entry0[0];
        calibration = entry1[0];
        battery = BleUtils.bytesToInt(entry2);
        DebugLog.debug("AccFrame", "updateConnectionValue " + Arrays.toString(rawDataArray) + " " + battery);
    }

    @Override
    public void parseString(String rawData) {
        setFrameType(FrameType.FrameAccSensor);
        byte[] bytes = BleUtils.hexToBytes(rawData);
        // Hex characters 8–10 are the same byte as bytes[4] of the decoded array, read here
        // unsigned.
        index = Integer.parseInt(rawData.substring(8, 10), 16);

        // For example, bytes 0x01, 0x80 give 1 + 128/256 = 1.5, and bytes 0xFF, 0x80 give -1 + 0.5
        // = -0.5.
        accX = bytes[5] + (0xFF & bytes[6]) / 256.0f;
        accY = bytes[7] + (0xFF & bytes[8]) / 256.0f;
        accZ = bytes[9] + (0xFF & bytes[10]) / 256.0f;
        // If any axis has a whole part of -128, all three become Double.MIN_VALUE. The cast
        // truncates toward zero (-127.5 becomes -127), so this matches only when the fraction byte
        // is 0.
        if ((int) accX == -128 || (int) accY == -128 || (int) accZ == -128) {
            accX = accY = accZ = Double.MIN_VALUE;
        }
        DebugLog.debug("AccFrame", "updateValueWithData " + rawData + " " + accX + " " + accY + " " + accZ);
    }

}
