/*
 * Line beacon frame. parseString passes the hex string to parseData, which sets each field only
 * when the string is long enough, so short input leaves later fields unchanged. parseFrame sets
 * the inherited signal fields from the first three arrays. Setters let callers assign namespaceId,
 * description and label directly.
 */
package ble.frame;

import java.util.Arrays;

import beacon.BleUtils;
import u5.FrameType;

public class LineBeaconFrame extends BaseFrame{
	private String namespaceId;
	private int txPower;
	private String instanceId;
	private int sequenceNumber;
	private String extra;
	
    private String description;
    private String label;
	
	/**
	 * Positions count hex characters, two per byte. namespaceId is characters 6–16 (bytes 3–7) and
	 * txPower is byte 8 (characters 16–18). instanceId is characters 18–26, sequenceNumber 26–30
	 * and extra 30–32. The txPower guard checks the decoded byte length.
	 */
	private void parseData(String str){
		byte[] data = BleUtils.hexToBytes(str);
		if(str.length() >= 16)
			namespaceId = str.substring(6, 16);
		if(data.length > 8)
			txPower = data[8];
		if(str.length() >= 26)
			instanceId = str.substring(18, 26);
		// Integer.valueOf reads the two bytes unsigned, so "00FF" gives 255.
		if(str.length() >= 30)
			sequenceNumber = Integer.valueOf(str.substring(26, 30), 16);
		if(str.length() >= 32)
			extra = str.substring(30, 32);
	}

	@Override
	public void parseFrame(byte[][] rawDataArray) {
        setFrameType(FrameType.FrameLineBeacon);
        
        byte[] flag = rawDataArray[0];
		byte[] mode = rawDataArray[1];
		byte[] power = rawDataArray[2];
		byte[] data = rawDataArray[3];
		rssi = flag[0];
		calibration = mode[0];
		battery = BleUtils.bytesToInt(power);
        
        byte[] body = Arrays.copyOfRange(data, 2, data.length);
        String linebeaconDate = BleUtils.bytesToHex(body);
        
	}
	
	@Override
    public void parseString(String rawData) {
		setFrameType(FrameType.FrameLineBeacon);
        parseData(rawData);
    }
	
    public void setNamespaceId(String namespaceId) {
    	this.namespaceId = namespaceId;
    }
    
    public void setDescription(String description) {
        this.description = description;
    }
    
    public void setLabel(String label) {
        this.label = label;
    }
}
