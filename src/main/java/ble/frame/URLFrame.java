/*
 * URL beacon frame. Both parse paths decode URL bytes with UrlCodec. parseFrame decodes the fourth
 * array after its first two bytes, and parseString decodes the bytes after the tx power at byte 3.
 * isSameFrame compares URLs with outer whitespace and all spaces removed.
 */
package ble.frame;

import java.util.Arrays;

import beacon.BleUtils;
import beacon.UrlCodec;
import u5.FrameType;

public class URLFrame extends BaseFrame {

    private int txPower;
    private String url;

    @Override
    public boolean isSameFrame(BaseFrame frame) {
        if (frame.getFrameType() == getFrameType()) {
            URLFrame urlFrame = (URLFrame) frame;
            // Both sides are trimmed and stripped of spaces, so "a .b" and "a.b" match.
            return url.trim().replaceAll(" ", "").equals(urlFrame.getUrl().trim().replace(" ", ""));
        }
        return false;
    }

    @Override
    public void parseFrame(byte[][] rawDataArray) {
        setFrameType(FrameType.FrameURL);

        byte[] entry0 = rawDataArray[0];
        byte[] entry1 = rawDataArray[1];
        byte[] entry2 = rawDataArray[2];
        byte[] entry3 = rawDataArray[3];

        rssi = entry0[0];
        calibration = entry1[0];
        battery = BleUtils.bytesToInt(entry2);

        // The first two bytes of the fourth array are dropped, and body is a full copy of what
        // remains.
        byte[] urlBytes = Arrays.copyOfRange(entry3, 2, entry3.length);
        byte[] body = Arrays.copyOfRange(urlBytes, 0, urlBytes.length);
        url = UrlCodec.decode(body);
    }

    @Override
    public void parseString(String rawData) {
        setFrameType(FrameType.FrameURL);

        byte[] bytes = BleUtils.hexToBytes(rawData);
        txPower = bytes[3];

        // The URL bytes run from byte 4 to the end. A string of exactly four bytes gives an empty
        // array to decode.
        byte[] body = Arrays.copyOfRange(bytes, 4, bytes.length);
        url = UrlCodec.decode(body);

    }

    /**
     * Every read trims the URL and strips its spaces; a frame that was never parsed throws
     * NullPointerException here.
     */
    public String getUrl() {
        return url.trim().replaceAll(" ", "");
    }

}
