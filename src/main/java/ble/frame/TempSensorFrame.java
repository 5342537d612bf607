/*
 * Temperature-sensor frame. Both parse methods first run the BaseFrame versions, which do nothing.
 * parseString reads an index from hex characters 8–10 and a temperature made of a signed whole
 * byte plus a fraction byte divided by 256, then logs it. isSameFrame returns BaseFrame's false.
 */
package ble.frame;

import android.util.Log;

import beacon.BleUtils;
import u5.FrameType;

public class TempSensorFrame extends BaseFrame {
    private int index;
    private float temperature;

    @Override
    public boolean isSameFrame(BaseFrame frame) {
        return super.isSameFrame(frame);
    }

    @Override
    public void parseFrame(byte[][] rawDataArray) {
        super.parseFrame(rawDataArray);
        setFrameType(FrameType.FrameTempSensor);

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
        setFrameType(FrameType.FrameTempSensor);
        index=Integer.parseInt(rawData.substring(8,10),16);
        byte[] bytes=BleUtils.hexToBytes(rawData);
        // The local variable shadows the field. For example, bytes 0xFE, 0xC0 give -2 + 192/256 =
        // -1.25.
        float temperature=bytes[5]+(0xFF&bytes[6])/256.0f;
        this.temperature=temperature;
        // The reading becomes Float.MIN_VALUE only when the truncated whole part is -128, which
        // needs whole byte 0x80 and fraction byte 0.
        if((int)temperature==-128){
        	this.temperature=Float.MIN_VALUE;
        }
		Log.e("Frame_tag", "value==" + this.temperature);
    }
}
