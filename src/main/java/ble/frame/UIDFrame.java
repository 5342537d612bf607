/*
 * UID beacon frame, identified by its namespace and instance id strings. parseFrame takes both ids
 * from the hex of the fourth array after its first two bytes. parseString takes them from fixed
 * hex positions and reads txPower from byte 3. isSameFrame compares both ids when the frame types
 * match.
 */
package ble.frame;

import java.util.Arrays;

import beacon.BleUtils;
import u5.FrameType;

public class UIDFrame extends BaseFrame {

    private int txPower;
    private String namespaceId;
    private String instanceId;

    @Override
    public boolean isSameFrame(BaseFrame frame) {
        // A frame of the same type is cast to UIDFrame. This frame's ids must already be set by a
        // parse call, since equals is called on them.
        if (frame.getFrameType() == getFrameType()) {
            UIDFrame uidFrame = (UIDFrame) frame;
            return namespaceId.equals(uidFrame.getNamespaceId()) &&
                    instanceId.equals(uidFrame.getInstanceId());
        }
        return false;
    }

    @Override
    public void parseFrame(byte[][] rawDataArray) {
        setFrameType(FrameType.FrameUID);

        byte[] entry0 = rawDataArray[0];
        byte[] entry1 = rawDataArray[1];
        byte[] entry2 = rawDataArray[2];
        byte[] entry3 = rawDataArray[3];

        rssi = entry0[0];
        calibration = entry1[0];
        battery = BleUtils.bytesToInt(entry2);

        // After the first two bytes are skipped, the next 10 bytes (20 hex characters) are the
        // namespace and the following 6 bytes (12) are the instance. The substrings throw if the
        // remainder is shorter than 16 bytes.
        byte[] body = Arrays.copyOfRange(entry3, 2, entry3.length);
        String _rawData = BleUtils.bytesToHex(body);
        namespaceId = _rawData.substring(0, 20);
        instanceId = _rawData.substring(20, 32);
    }

    @Override
    public void parseString(String rawData) {
        setFrameType(FrameType.FrameUID);

        byte[] data = BleUtils.hexToBytes(rawData);
        // Byte 3, hex characters 6–8, is read as a signed byte, so 0xEE gives -18.
        txPower = data[3];
        // Characters 8–28 are bytes 4–13 and characters 28–40 are bytes 14–19, directly after the
        // tx power byte.
        namespaceId = rawData.substring(8, 28);
        instanceId = rawData.substring(28, 40);
    }

    public String getInstanceId() {
        return instanceId;
    }

    public String getNamespaceId() {
        return namespaceId;
    }

}
