/*
 * iBeacon frame, identified by uuid, major and minor. Both parse paths pass a hex string to
 * parseData. parseFrame builds that string from the fourth array after its first two bytes, while
 * parseString uses its argument unchanged and keeps it in rawData. In parseFrame, calibration is
 * the last byte of the fourth array.
 */
package ble.frame;

import java.util.Arrays;

import beacon.BeaconFrameParser;
import beacon.BleUtils;
import u5.FrameType;

public class iBeaconFrame extends BaseFrame {
    private String uuid;
    private int major;
    private int minor;
    private int txPower;

    private String rawData;

    /**
     * Characters 0–32 are the 16-byte uuid, formatted by BeaconFrameParser. Characters 32–36 and
     * 36–40 are major and minor, read unsigned, so "0001" gives 1 and "FFFF" gives 65535.
     */
    private void parseData(String rawData) {
        uuid = BeaconFrameParser.formatUuid(rawData.substring(0, 32));
        major = Integer.parseInt(rawData.substring(32, 36), 16);
        minor = Integer.parseInt(rawData.substring(36, 40), 16);

        byte[] bytes = BleUtils.hexToBytes(rawData);
        // txPower is the next-to-last byte of the decoded string, read signed, so 0xC5 gives -59.
        // It is taken from the end rather than a fixed offset.
        txPower = bytes[bytes.length - 2];
    }

    @Override
    public boolean isSameFrame(BaseFrame frame) {
        // A frame of the same type is cast to iBeaconFrame. This frame's uuid must already be set
        // by a parse call, since equals is called on it.
        if (frame.getFrameType() == getFrameType()) {
            iBeaconFrame beaconFrame = (iBeaconFrame) frame;
            return uuid.equals(beaconFrame.getUuid()) &&
                    major == beaconFrame.getMajor() &&
                    minor == beaconFrame.getMinor();
        }
        return false;
    }

    @Override
    public void parseFrame(byte[][] rawDataArray) {
        setFrameType(FrameType.FrameiBeacon);

        byte[] entry0 = rawDataArray[0];
        byte[] entry2 = rawDataArray[2];
        byte[] entry3 = rawDataArray[3];

        rssi = entry0[0];
        // The last byte of the raw fourth array is used for calibration; it is also the last byte
        // of the body passed to parseData.
        calibration = entry3[entry3.length - 1];
        battery = BleUtils.bytesToInt(entry2);

        byte[] body = Arrays.copyOfRange(entry3, 2, entry3.length);
        String _rawData = BleUtils.bytesToHex(body);
        parseData(_rawData);
    }

    @Override
    public void parseString(String rawData) {
        this.rawData = rawData;
        setFrameType(FrameType.FrameiBeacon);

        parseData(rawData);
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public int getTxPower() {
        return txPower;
    }

    public String getUuid() {
        return uuid;
    }

}
