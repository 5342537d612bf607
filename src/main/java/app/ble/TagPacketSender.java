/*
 * Splits image data into 126-byte chunks and writes each chunk over BLE as a command-40 frame.
 * Each frame is a 12-byte header followed by the chunk encrypted with the shared CipherHelper
 * instance. The header carries the chunk count, the chunk index, a length byte, two bytes of the
 * plaintext signature and the 3-byte size of the whole image. The key must already be set in
 * CipherHelper and SignatureUtils. Separately, buildPayload builds 16-byte masked payloads from 8
 * data bytes and 8 signature bytes.
 */
package app.ble;

import android.util.Log;

import util.CipherHelper;
import util.LogUtils;
import util.SignatureUtils;

import constants.Uuids;

import java.util.Arrays;

class TagPacketSender {

    /**
     * Sends the first sendBytes bytes, then recurses on the rest with currentCount one higher, so
     * recursion depth equals the chunk count. For example, 300 bytes with size 126 go out as 126,
     * 126 and 48 bytes with indexes 1, 2 and 3.
     */
    private static void sendChunked(int sendBytes, String mac, byte[] bytes, int currentCount, int dataCount, int totalDataSize) {
        if (bytes.length > sendBytes) {
            byte[] subBytes = new byte[sendBytes];
            byte[] nextBytes = new byte[bytes.length - sendBytes];
            System.arraycopy(bytes, 0, subBytes, 0, subBytes.length);
            System.arraycopy(bytes, subBytes.length, nextBytes, 0, nextBytes.length);
            // 传输并加入 掩码签名
            sendCommand(mac, subBytes, currentCount, dataCount, totalDataSize);
            currentCount++;
            sendChunked(sendBytes, mac, nextBytes, currentCount, dataCount, totalDataSize);
        } else {
            sendCommand(mac, bytes, currentCount, dataCount, totalDataSize);
        }
    }

    /**
     * 发送命令
     *
     * @param mac 发送的目标
     * @param cp  发送的命令
     */
    static void sendBrushImage(String mac, byte[] cp) {
        LogUtils.log("TagOperate", "send brush image data one by one");
        int size = 126;
        int data = 1;
        // Ceiling division. For example, 300 bytes give 300 / 126 + 1 = 3 chunks, and 252 bytes
        // give exactly 2. Empty data gives 0, and sendFrame then drops the single empty chunk.
        if (cp.length % size == 0) {
            data = cp.length / size;
        } else if (cp.length % size != 0) {
            data = cp.length / size + 1;
        }
        sendChunked(size, mac, cp, 1, data, cp.length);
    }


    /**
     * 用命令 40 发送单个分包
     *
     * @param mac    mac 地址
     * @param packet 包
     */
    private static void sendCommand(String mac, byte[] packet, int currentCount, int dataCount, int dataTotalCount) {
        byte command = 40;
        sendFrame(mac, packet, currentCount, dataCount, dataTotalCount, command);
    }

    // 刷图片
    private static void sendFrame(String mac, byte[] payload, int index, int total, int dataTotalCount, byte command) {
        Log.e("TagSend", "addRequestHeader send mud data: " + Arrays.toString(payload));
        if (payload == null || payload.length == 0) {
            return;
        }
        int length = payload.length;
        // 加密
        byte[] encrypted = CipherHelper.getInstance().encrypt(payload);
        // The buffer is sized from the encrypted length, but byte 5 below uses the plaintext
        // length.
        byte[] sendBytes = new byte[12 + encrypted.length];
        sendBytes[0] = command;

        // Despite the variable names, bytes 1-2 hold the chunk count and bytes 3-4 hold this
        // chunk's index, both big-endian.
        byte[] currentPackage = toHexBytes(total, 2);
        System.arraycopy(currentPackage, 0, sendBytes, 1, currentPackage.length);

        byte[] totalPackage = toHexBytes(index, 2);
        System.arraycopy(totalPackage, 0, sendBytes, 1 + 2, totalPackage.length);

        // The value is truncated to one byte, so a full 126-byte chunk gives 138, which is stored
        // as the signed byte -118.
        sendBytes[5] = (byte) (length + 12);
        // 签名使用未加密的数据
        byte[] signature = SignatureUtils.sign(payload);

        sendBytes[6] = signature[0];
        sendBytes[7] = signature[1];
        sendBytes[8] = (byte) 00;

        // The whole image size goes in bytes 9-11 as 3 big-endian bytes, so it must stay below
        // 16,777,216.
        byte[] XX = toHexBytes(dataTotalCount, 3);
        System.arraycopy(XX, 0, sendBytes, 9, XX.length);

        System.arraycopy(encrypted, 0, sendBytes, 12, encrypted.length);
        Log.e("TagSend", "send data: " + Arrays.toString(sendBytes));
        GattManager.getInstance().writeCharacteristic(mac, Uuids.SERVICE_UUID,
                Uuids.CHARACTERISTIC_UUID,
                sendBytes);
    }



    /**
     * 用于发送数据转换
     *
     * @param valueNum     传入的数据
     * @param bytesToFetch 需要拆分的字节数量
     * @return 拆分的字节
     */
    private static byte[] toHexBytes(int valueNum, int bytesToFetch) {
        // Returns valueNum as bytesToFetch big-endian bytes built through a hex string. For
        // example, 300 becomes "12c", then "012c", then "00012c", which gives {0x00, 0x01, 0x2C}
        // for 3 bytes. The value must be non-negative and fit in bytesToFetch bytes, or the write
        // loop runs past retdata and throws ArrayIndexOutOfBoundsException.
        byte[] retdata = new byte[bytesToFetch];

        String Value8B = Integer.toHexString(valueNum);
        if (Value8B.length() % 2 != 0) {
            Value8B = "0" + Value8B;
        }
        // This is the number of "00" pairs needed to reach the fixed width. It is zero when the
        // value already fills it.
        int index = (bytesToFetch * 2 - Value8B.length()) / 2;

        for (int i = 0; i < index; i++)// 高位补"00"
        {
            Value8B = "00" + Value8B;
        }

        char[] szchar = Value8B.toCharArray();

        index = 0;
        for (int i = 0; i <= Value8B.length() - 2; i += 2) {
            String ls_tep = String.valueOf(szchar[i]) + szchar[i + 1];

            retdata[index++] = (byte) Integer.parseInt(ls_tep, 16);
        }

        return retdata;
    }



    /**
     * 构建掩码数据
     *
     * @param original 原始数据
     * @return 签名后的数据
     */
    public static byte[] buildPayload(byte[] original) {
        LogUtils.log("TagSend 原始数据:", Arrays.toString(original));
        // The original must have at least 8 bytes and the signature at least 8, or arraycopy
        // throws.
        byte[] payload = new byte[16];
        byte[] signature = SignatureUtils.sign(original);
        LogUtils.log("TagSend 加签数据:", Arrays.toString(signature));
        System.arraycopy(original, 0, payload, 0, 8);
        System.arraycopy(signature, 0, payload, 8, 8);
        LogUtils.log("TagSend 合并数据:", Arrays.toString(payload));
        payload = reverseBytes(payload);
        LogUtils.log("TagSend 混淆数据:", Arrays.toString(payload));
        return payload;
    }

    /**
     * 字节间隔交换
     *
     * @param original 原始数据
     * @return 间隔交换顺序数据
     */
    public static byte[] reverseBytes(byte[] original) {
        // Swaps bytes in place and returns the same array. Each even index i in the first half
        // trades places with its mirror m - i - 1. For 16 bytes, the swapped pairs are 0↔15, 2↔13,
        // 4↔11 and 6↔9, and odd positions stay where they are. Null or odd-length input returns
        // null.
        if (original == null || original.length % 2 != 0) {
            return null;
        }
        int m = original.length;
        for (int i = 0; i < original.length / 2; i = i + 2) {
            byte b = original[i];
            original[i] = original[m - i - 1];
            original[m - i - 1] = b;
        }
        return original;
    }
}
