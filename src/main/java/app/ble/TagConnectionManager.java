/*
 * Drives each tag, keyed by upper-case address, through connection, key handshake and image
 * transfer, tracking its step in states and posting events to the TagEventListener. connect
 * records the tag, asks GattManager to connect and arms a 15 s timeout. A connection triggers
 * service discovery, then the tag is sent 8 random bytes. Its checked reply completes a 16-byte
 * vector that yields CryptoHelper.key, and the record moves into the shared tags map. sendImage
 * then hands data to TagPacketSender; write callbacks report progress, and a decrypted reply
 * ending in 0 marks success and tears the connection down.
 */
package app.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import event.TagEvent;

import api.ProgressListener;
import api.TagEventListener;
import api.TagGattCallback;
import api.TagManager;

import device.frame.DeviceRecord;

import util.CalendarCallback;
import util.CryptoHelper;
import util.FileUtils;

import static config.GattUuids.CHARACTERISTIC_UUID;
import static config.GattUuids.DESCRIPTOR_UUID;
import static config.GattUuids.SERVICE_UUID;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;

/**
 * Connects to tags, performs the key handshake and sends image data.
 */
class TagConnectionManager extends TagGattCallback implements TagManager {
    private final String TAG = "ConnTagManager";

    // connection timeout in milliseconds
    private final int timeoutMillis = 15000;

    /**
     * callback
     */
    private TagEventListener callback;
    /**
     * shared GATT request manager
     */
    private GattManager gattManager;

    /**
     * Per-tag step: CONNECTING, CONNECTED, WAITING_IV, DONE, then SENDING_IMAGE after sendImage,
     * or FAILED when discovery fails. A missing entry means the tag is unknown or cleaned up.
     */
    private HashMap<String, Integer> states;
    // hashmap of label to tags trying to connect
    private HashMap<String, DeviceRecord> pendingTags;
    /**
     * The map from ProxyHolder; a record is added only after its tag's handshake succeeds.
     */
    private volatile HashMap<String, DeviceRecord> tags;

    private Handler handler;
    private DeviceRecord pendingTag;

    private final int STATE_CONNECTING = 1;
    private final int STATE_CONNECTED = 2;
    private final int STATE_FAILED = -1;
    private final int STATE_DISCONNECTED = -2;
    private final int STATE_WAITING_IV = 3;
    private final int STATE_SENDING_IMAGE = 4;
    private final int STATE_DONE = 5;

    /**
     * Shared by all tags: each sendImage replaces it, so every transfer's progress goes to the
     * latest listener.
     */
    private ProgressListener progressListener;
    private final int MAX_TAGS = 100;
    // per-tag handshake vectors, so that tags in handshake at once keep their own
    private final HashMap<String, byte[]> ivBuffers = new HashMap<>();
    // per-tag connection timeouts
    private final HashMap<String, Runnable> timeouts = new HashMap<>();

    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {

            //代表已经规定时间内没有连接上
            if (pendingTag != null) {
                CalendarCallback.logWithTag(TAG, "execute cd runnable in " + timeoutMillis + "s");

                setTagDisconnected(pendingTag.getLabel());

                pendingTag = null;
            }
        }
    };

    public TagConnectionManager(HashMap<String, DeviceRecord> tags) {
        gattManager = GattManager.getInstance();
        states = new HashMap<>();
        pendingTags = new HashMap<>();
        this.tags = tags;
        handler = new Handler();
    }

    /**
     * Forgets a tag entirely: timeout, GATT handle, every per-tag map and queued requests. It
     * sends no event; setTagDisconnected adds the Disconnect notification.
     */
    private void cleanupTag(String tagToRemove) {
        Log.e(TAG, "disconnectTag " + tagToRemove);
        cancelTimeout(tagToRemove);

        gattManager.disconnect(tagToRemove);
        pendingTags.remove(tagToRemove);
        tags.remove(tagToRemove);
        states.remove(tagToRemove);
        ivBuffers.remove(tagToRemove);

        gattManager.cancelRequests(tagToRemove);
    }

    private void cancelTimeout(String label) {
        Runnable timeout = timeouts.remove(label);
        if (timeout != null) {
            handler.removeCallbacks(timeout);
        }
    }

    private void notifyDisconnect(String label) {
        callback.onTagEvent(label, TagEvent.Disconnect);

    }

    private void notifyConnectComplete(String label) {
        callback.onTagEvent(label, TagEvent.Connect_Complete);
    }

    private void notifyBrushImage(String label) {
        callback.onTagEvent(label, TagEvent.BRUSH_IMAGE);
    }

    private void notifyConnectException(String label) {
        callback.onTagEvent(label, TagEvent.CONNECT_EXCEPTION);
    }

    private void notifyConnected(String label) {
        callback.onTagEvent(label, TagEvent.Connected);
    }

    private void notifyConnecting(String label) {
        callback.onTagEvent(label, TagEvent.Connecting);
    }

    // 回传进度
    private void notifyProgress(int receivePackets, int totalPackets) {
        progressListener.onProgress(receivePackets, totalPackets);
    }

    /**
     * 设置为准备 说明已经获得了密钥 可以进行刷新图片了
     */
    private void markTagReady(String tagToReady) {

        // Events are posted rather than called directly, so the listener runs on the handler's
        // thread, not the Bluetooth callback thread.
        if (callback != null) {
            handler.post(() -> notifyConnectComplete(tagToReady));
        }

        states.put(tagToReady, STATE_DONE);

        // The record also stays in pendingTags, which onCharacteristicChanged needs in order to
        // accept image-transfer replies later.
        DeviceRecord record = pendingTags.get(tagToReady);


        tags.put(tagToReady, record);

    }

    /**
     * Removes the tag and notifies the callback that it was disconnected.
     *
     * @param label tag address
     */
    private void setTagDisconnected(String label) {
        if (TextUtils.isEmpty(label)) {
            return;
        }
        Log.e(TAG, "setTagDisConnect " + label);
        cleanupTag(label);
        //回调

        if (callback != null) {
            handler.post(() -> notifyDisconnect(label));
        }
    }

    @Override
    public void sendImage(String label, byte[] bytes, ProgressListener listener) {
        label = label.toUpperCase();
        CalendarCallback.logWithTag(TAG, "sendImageData TagSend " + label + " " + bytes.length);

        states.put(label, STATE_SENDING_IMAGE);
        progressListener = listener;

        TagPacketSender.sendBrushImage(label, bytes);
    }

    @Override
    public void connect(Context context, DeviceRecord record) {

        pendingTag = record;

        String label = record.getLabel();
        String tagLabel = label.toUpperCase();

        states.put(tagLabel, STATE_CONNECTING);
        pendingTags.put(tagLabel, record);

        gattManager.connect(context, tagLabel, this);

        if (callback != null) {
            handler.post(() -> notifyConnecting(tagLabel));
        }

        //start timer
        cancelTimeout(tagLabel);
        // The older timeout for this label was cancelled just above, so at most one is armed per
        // tag. If no connection state change arrives within 15000 ms, the tag is cleaned up and
        // Disconnect is reported.
        Runnable timeout = () -> {
            CalendarCallback.logWithTag(TAG, "execute cd runnable in " + timeoutMillis + "s");
            setTagDisconnected(tagLabel);
        };
        timeouts.put(tagLabel, timeout);
        handler.postDelayed(timeout, timeoutMillis);
    }

    @Override
    public void disconnect(String label) {
        label = label.toUpperCase();
        Log.e(TAG, "disConnect " + label);
        cleanupTag(label);
    }

    @Override
    public void setCallback(TagEventListener tagEventCallback) {
        callback = tagEventCallback;
    }


    @Override
    public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
        byte[] notifiedBytes = c.getValue();

        String address = g.getDevice().getAddress();

        String notifiedTag = address.toUpperCase();
        DeviceRecord tag = pendingTags.get(notifiedTag);
        Log.e(TAG, "onCharacterChanged TagSend:原始数据" + Arrays.toString(notifiedBytes));
        Integer state = states.get(notifiedTag);

        // A notification from a tag without state or pending record is reported as
        // CONNECT_EXCEPTION. The tag is then disconnected without a Disconnect event.
        if (state == null || tag == null) {

            if (callback != null) {
                handler.post(() -> notifyConnectException(notifiedTag));
            }

            disconnect(notifiedTag);

            return;
        }

        if (state == STATE_WAITING_IV) {
            // The handshake reply must hold at least 16 bytes; anything shorter ends the
            // connection.
            if (notifiedBytes == null || notifiedBytes.length < 16) {
                setTagDisconnected(notifiedTag);
                return;
            }
            byte[] reverseBytes = TagPacketSender.reverseBytes(notifiedBytes);
            if (reverseBytes == null || reverseBytes.length < 16) {
                setTagDisconnected(notifiedTag);
                return;
            }
            // Of the bytes from TagPacketSender.reverseBytes, 0..7 go to keyDate and 8..15 to
            // IVBack.
            byte[] keyDate = new byte[8];
            byte[] IVBack = new byte[8];

            System.arraycopy(reverseBytes, 0, keyDate, 0, 8);
            System.arraycopy(reverseBytes, 8, IVBack, 0, 8);


            keyDate = FileUtils.encode(keyDate);

            // The first half of FileUtils.encode(keyDate) must match the same positions of IVBack.
            // If encode returns 8 bytes, bytes 0..3 are compared, and any mismatch disconnects the
            // tag.
            for (int i = 0; i < keyDate.length / 2; i++) {
                if (keyDate[i] != IVBack[i]) {

                    setTagDisconnected(notifiedTag);
                    return;
                }
            }
            // Completes the vector made in onServicesDiscovered: 0..7 already hold the random
            // bytes sent, and 8..15 now get bytes 0..7 of the reply.
            byte[] ivBuffer = ivBuffers.get(notifiedTag);
            System.arraycopy(reverseBytes, 0, ivBuffer, 8, 8);

            // 生成密匙
            byte[] key = new byte[4];
            // The key is ivBuffer bytes 0..3, the first four random bytes sent, passed through
            // FileUtils.encode. CryptoHelper.key is static, so the last tag to finish its
            // handshake sets the key for every decryption.
            System.arraycopy(ivBuffer, 0, key, 0, 4);
            CryptoHelper.key = FileUtils.encode(key);

            CalendarCallback.logWithTag(TAG, "onCharacterChanged TagSend " + "总向量值为：" + "new ivB:" + Arrays.toString(CryptoHelper.key));
            markTagReady(notifiedTag);

        } else if (state == STATE_SENDING_IMAGE) {
            //解析图片发送的响应,检验是否成功
            if (notifiedBytes == null || notifiedBytes.length < 12) {
                // Replies shorter than 12 bytes are only logged; the tag stays connected and in
                // SENDING_IMAGE.
                Log.e(TAG, "brush image failed");
                return;
            }
            // The first 12 bytes are skipped and the rest decrypted; a 28-byte reply decrypts
            // bytes 12..27, which is 16 bytes. A final plaintext byte of 0 counts as success.
            int checkRespLength = notifiedBytes.length - 12;
            byte[] checkRespTemp = new byte[checkRespLength];

            System.arraycopy(notifiedBytes, 12, checkRespTemp, 0, checkRespLength);

            byte[] plainBytes = CryptoHelper.getInstance().decrypt(checkRespTemp);

            if (plainBytes != null && plainBytes.length > 0 && plainBytes[plainBytes.length - 1] == 0) {

                Log.e("esl_network", "brush image success");
                Log.e(TAG, "brush image success");

                // Cleanup runs before BRUSH_IMAGE is posted, so the listener finds the handle
                // closed and the tag gone from every map.
                cleanupTag(notifiedTag);

                if (callback != null) {
                    handler.post(() -> notifyBrushImage(notifiedTag));
                }

            } else {
                Log.e(TAG, "brush image failed");
            }

        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {

        byte[] notifiedBytes = c.getValue();


        CalendarCallback.logWithTag(TAG, "onCharacterWrite: status: " + status + " " + Arrays.toString(notifiedBytes));
        String notifiedTag = g.getDevice().getAddress();

        Integer state = states.get(notifiedTag);

        if (state == null) {
            return;
        }

        // Status 0 is GATT_SUCCESS; progress is reported only for successful writes during an
        // image transfer.
        if (status == 0) {
            if (state == STATE_SENDING_IMAGE) {

                if (progressListener != null) {

                    byte[] finalConfirm = new byte[4];
                    // Bytes 1..4 of the value just written form two big-endian 16-bit numbers.
                    // Bytes 1..2 become totalPackets and 3..4 receivePackets, so the value needs
                    // at least 5 bytes.
                    System.arraycopy(notifiedBytes, 1, finalConfirm, 0, 4);
                    // 应答字节序列转为完整的十六进制字符串
                    String high = null, lower = null;
                    String[] confirmTem = new String[4];
                    for (int i = 0; i < 4; i++) {

                        // toHexString of a negative byte gives eight digits, so only the last two
                        // are kept below: (byte)0x9C becomes ffffff9c, then 9c.
                        String hV = Integer.toHexString(finalConfirm[i]);
                        if (hV.length() < 2) {
                            hV = "0" + hV;
                        }
                        confirmTem[i] = hV;
                    }

                    high = confirmTem[0].substring(confirmTem[0].length() - 2) + confirmTem[1].substring(confirmTem[1].length() - 2);

                    lower = confirmTem[2].substring(confirmTem[2].length() - 2) + confirmTem[3].substring(confirmTem[3].length() - 2);

                    // Example: bytes 00 0A 00 03 give high 000a = 10 and lower 0003 = 3, reported
                    // as 3 of 10 packets.
                    int high2 = Integer.parseInt(high, 16);

                    int low2 = Integer.parseInt(lower, 16);

                    handler.post(() -> notifyProgress(low2, high2));

                }
            }

        }
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
        String address = g.getDevice().getAddress();

        String notifiedTag = address.toUpperCase();

        CalendarCallback.logWithTag(TAG, "onConnectStateChange " + notifiedTag + " " + status + " " + newState);
        // Any connection state change, success or not, ends this tag's connect timeout.
        cancelTimeout(notifiedTag);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            switch (newState) {
                case BluetoothProfile.STATE_CONNECTED:
                    states.put(notifiedTag, STATE_CONNECTED);
                    //回调
                    if (callback != null) {
                        handler.post(() -> notifyConnected(notifiedTag));
                    }

                    g.discoverServices();
                    break;

                case BluetoothProfile.STATE_DISCONNECTED:
                    CalendarCallback.logWithTag(TAG, "onConnectStateChange STATE_DISCONNECTED");
                    setTagDisconnected(notifiedTag);
                    break;
            }
        } else {
            // Any non-success status is handled as a disconnect, whatever newState says.
            String s = "onConnectStateChange STATE_DISCONNECTED " + status + "  " + newState;
            CalendarCallback.logWithTag(TAG, s);
            setTagDisconnected(notifiedTag);
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt g, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {

            BluetoothGattService mService = g.getService(SERVICE_UUID);
            // A tag lacking the expected service or characteristic is disconnected at once.
            BluetoothGattCharacteristic mCharacteristic = mService == null ? null : mService.getCharacteristic(CHARACTERISTIC_UUID);
            if (mCharacteristic == null) {
                setTagDisconnected(g.getDevice().getAddress());
                return;
            }
            // Turns on notification delivery locally; the descriptor write below asks the tag
            // itself to send them.
            g.setCharacteristicNotification(mCharacteristic, true);


            BluetoothGattDescriptor descriptor = mCharacteristic.getDescriptor(DESCRIPTOR_UUID);
            if (descriptor != null) {
                byte[] value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
                descriptor.setValue(value);
                // Queued in GattManager ahead of the handshake write below, so the handshake bytes
                // go out only after the descriptor write's callback.
                GattManager.getInstance().writeDescriptor(g.getDevice().getAddress(), SERVICE_UUID, CHARACTERISTIC_UUID, DESCRIPTOR_UUID, value);
            }

            // The state changes before the handshake is sent, so the tag's reply reaches the
            // vector check in onCharacteristicChanged.
            states.put(g.getDevice().getAddress(), STATE_WAITING_IV);

            byte[] writeHandshakeTemp = new byte[8];
            Random random = new SecureRandom();
            byte[] ivBuffer = new byte[16];
            ivBuffers.put(g.getDevice().getAddress().toUpperCase(), ivBuffer);

            for (int i = 0; i < 8; i++) {
                // nextInt(128) yields 0..127, so each handshake byte has its top bit clear; the
                // same bytes fill ivBuffer 0..7.
                writeHandshakeTemp[i] = (byte) (random.nextInt(128));
                ivBuffer[i] = writeHandshakeTemp[i];
            }

            GattManager.getInstance().writeCharacteristic(g.getDevice().getAddress(), SERVICE_UUID, CHARACTERISTIC_UUID, TagPacketSender.buildPayload(writeHandshakeTemp));
        } else {

            states.put(g.getDevice().getAddress(), STATE_FAILED);
            setTagDisconnected(g.getDevice().getAddress());
        }
    }

}
