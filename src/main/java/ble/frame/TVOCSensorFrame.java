/*
 * TVOC-sensor frame. Both parse methods first run the BaseFrame versions, which do nothing.
 * parseString reads a one-byte index and a one-byte TVOC reading from fixed hex positions and logs
 * the reading. isSameFrame defers to BaseFrame, which returns false.
 */
package ble.frame;

import android.util.Log;

import beacon.BleUtils;
import u5.FrameType;

public class TVOCSensorFrame extends BaseFrame {

    private int index;
    private int tvoc;

    @Override
    public boolean isSameFrame(BaseFrame frame) {
        return super.isSameFrame(frame);
    }

    @Override
    public void parseFrame(byte[][] rawDataArray) {
        super.parseFrame(rawDataArray);
        setFrameType(FrameType.FrameTVOCSensor);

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
        setFrameType(FrameType.FrameTVOCSensor);

        index = Integer.parseInt(rawData.substring(8, 10), 16);
        // Only two hex characters are read, so tvoc ranges from 0 to 255; "FF" gives 255.
        tvoc = Integer.parseInt(rawData.substring(10, 12), 16);
        Log.e("Frame_tag", "value==" + tvoc);
    }
}
