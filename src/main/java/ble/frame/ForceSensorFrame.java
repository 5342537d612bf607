/*
 * Force-sensor frame. Both parse methods first run the BaseFrame versions, which do nothing, and
 * then set the type. parseString reads a one-byte index and a two-byte force value from fixed hex
 * positions and logs the force. BaseFrame's isSameFrame, which returns false, applies.
 */
package ble.frame;

import android.util.Log;

import beacon.BleUtils;
import u5.FrameType;

public class ForceSensorFrame extends BaseFrame {
    private int index;
    private int force;
	@Override
	public void parseFrame(byte[][] rawDataArray) {
		super.parseFrame(rawDataArray);
		setFrameType(FrameType.FrameForceSensor);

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
		setFrameType(FrameType.FrameForceSensor);
    	index = Integer.parseInt(rawData.substring(8, 10), 16);
    	
    	// The four hex characters are read unsigned, so "01F4" gives 500 and the range is 0 to
    	// 65535.
    	force = Integer.parseInt(rawData.substring(10, 14), 16);
    	Log.e("hao_tag", "force==" + force);
	}
}
