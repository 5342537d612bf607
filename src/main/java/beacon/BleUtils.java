package beacon;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.UUID;

/**
 * Byte and hex helpers of the beacon code, and the reading of a BLE advertisement (its AD structures) into the
 * JSON that the frame parsers read: "serviceUUIDs" (each UUID's bytes in hex, as they stand in the record),
 * "serviceData" and "manufacturerData" (their bytes in hex). Hex is upper case.
 */
public final class BleUtils {

    /** The Client Characteristic Configuration descriptor, which turns notifications on. */
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final SecureRandom RANDOM = new SecureRandom();

    private BleUtils() {
    }

    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) return "";
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) sb.append(String.format(Locale.US, "%02X", b & 0xFF));
        return sb.toString();
    }

    public static String toHexString(byte[] bytes) {
        return bytesToHex(bytes);
    }

    public static byte[] hexToBytes(String hex) {
        int len = hex.length() / 2;
        byte[] out = new byte[len];
        for (int i = 0; i < len; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    /** Hex of character codes to text, e.g. "4142" gives "AB"; a NUL ends the text. */
    public static String hexToString(String hex) {
        StringBuilder sb = new StringBuilder();
        for (byte b : hexToBytes(hex)) {
            if (b == 0) break;
            sb.append((char) (b & 0xFF));
        }
        return sb.toString();
    }

    /** The bytes as one unsigned big-endian number, e.g. {0x01, 0x02} gives 258. */
    public static int bytesToInt(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) value = (value << 8) | (b & 0xFF);
        return value;
    }

    public static int toInt(byte[] bytes) {
        return bytesToInt(bytes);
    }

    public static int twoBytesToInt(byte[] bytes) {
        return ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
    }

    public static int toUnsignedInt(byte b) {
        return b & 0xFF;
    }

    /** Four bytes, big-endian. */
    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    public static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) out.write(part, 0, part.length);
        return out.toByteArray();
    }

    /** Copies length bytes of src into dest from offset on. */
    public static void copyBytes(byte[] dest, int offset, int length, byte[] src) {
        System.arraycopy(src, 0, dest, offset, length);
    }

    public static byte[] randomBytes(int count) {
        byte[] out = new byte[count];
        RANDOM.nextBytes(out);
        return out;
    }

    /** A command frame for the device: its length, the command byte, then the payload. */
    public static byte[] buildCommand(byte command, byte[] payload) {
        byte[] out = new byte[payload.length + 2];
        out[0] = (byte) (payload.length + 1);
        out[1] = command;
        System.arraycopy(payload, 0, out, 2, payload.length);
        return out;
    }

    /** Turns on the notifications of every characteristic of the connection that can notify. */
    public static void enableNotification(BluetoothGatt gatt) {
        for (BluetoothGattService service : gatt.getServices()) {
            for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                if ((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0) continue;
                gatt.setCharacteristicNotification(c, true);
                BluetoothGattDescriptor d = c.getDescriptor(CCCD);
                if (d != null) {
                    d.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    gatt.writeDescriptor(d);
                }
            }
        }
    }

    public static void releaseGatt(BluetoothGatt gatt) {
        if (gatt == null) return;
        gatt.disconnect();
        gatt.close();
    }

    public static JSONObject toJson(byte[] scanRecord) {
        return parseAdvertisementJson(scanRecord);
    }

    /**
     * Reads the AD structures of a scan record (length, type, data ...; a zero length ends it). Returns null when
     * the record is null or malformed.
     */
    public static JSONObject parseAdvertisementJson(byte[] scanRecord) {
        if (scanRecord == null) return null;
        JSONObject json = new JSONObject();
        JSONArray uuids = new JSONArray();
        try {
            int i = 0;
            while (i < scanRecord.length) {
                int length = scanRecord[i] & 0xFF;
                if (length == 0) break;
                if (i + length >= scanRecord.length) return null;
                int type = scanRecord[i + 1] & 0xFF;
                byte[] data = new byte[length - 1];
                System.arraycopy(scanRecord, i + 2, data, 0, length - 1);
                switch (type) {
                    case 0x02: case 0x03: addUuids(uuids, data, 2); break;
                    case 0x04: case 0x05: addUuids(uuids, data, 4); break;
                    case 0x06: case 0x07: addUuids(uuids, data, 16); break;
                    case 0x16: json.put("serviceData", bytesToHex(data)); break;
                    case 0xFF: json.put("manufacturerData", bytesToHex(data)); break;
                    default: break;
                }
                i += length + 1;
            }
            json.put("serviceUUIDs", uuids);
        } catch (JSONException | IndexOutOfBoundsException e) {
            return null;
        }
        return json;
    }

    private static void addUuids(JSONArray uuids, byte[] data, int size) {
        for (int j = 0; j + size <= data.length; j += size) {
            byte[] one = new byte[size];
            System.arraycopy(data, j, one, 0, size);
            uuids.put(bytesToHex(one));
        }
    }
}
