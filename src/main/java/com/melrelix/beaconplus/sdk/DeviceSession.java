/*
 * Per-connection state for a GATT session: the gatt handle, a 16-byte command buffer and a FIFO of
 * StateListener callbacks waiting for device replies. Replies arrive through
 * notifyListener.onBytes, where the second and third bytes select the reply kind. Acknowledgement
 * replies remove the oldest pending callback, cancel the timeout and report success or BleError
 * 62009. timeoutTask reports 62008 to the oldest callback instead. Callbacks are matched to
 * replies only by queue order, so callbacks must be queued in the order their commands are sent.
 */
package com.melrelix.beaconplus.sdk;

import android.bluetooth.BluetoothGatt;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;

import common.ConnectConfig;
import u5.FrameType;
import errors.BleError;
import ble.frame.BaseFrame;
import beacon.BleUtils;
import beacon.DebugLog;
import records.BeaconRecord;
import records.DataRecord;
import records.EnvironmentRecord;
import records.TemperatureRecord;
import bluetooth.callback2.ByteDataCallback;
import bluetooth.callback2.DefaultService;
import bluetooth.callback2.StateListener;

public class DeviceSession {
    private ConnectConfig config;
    protected DefaultService getDefaultService() {
        return null;
    }
    public DeviceInfo2 advInfo;
    public HashMap<String, String> properties = new HashMap<>();
    public ArrayList<BaseFrame> results = new ArrayList<>();
    public LinkedList<DataRecord> records = new LinkedList<>();

    private BluetoothGatt gatt;
    /**
     * Fixed at 16 bytes; fillBuffer writes from index 0 and copyToBufferTail fills indexes 8 to
     * 15.
     */
    private byte[] buffer = new byte[16];
    protected boolean ready;

    protected void setGatt(BluetoothGatt gatt) {
        this.gatt = gatt;
    }

    protected BluetoothGatt getGatt() {
        return gatt;
    }

    protected byte[] getBuffer() {
        return buffer;
    }

    protected void setConfig(ConnectConfig config) {
        this.config = config;
    }

    /**
     * An array longer than 16 bytes throws ArrayIndexOutOfBoundsException; a shorter one leaves
     * the later bytes from an earlier command in place.
     */
    protected void fillBuffer(byte[] array) {
        for (int i = 0;i < array.length;i++) buffer[i] = array[i];
    }

    private boolean writing;
    private boolean reading;

    private LinkedList<StateListener> pendingCallbacks = new LinkedList<>();
    /**
     * removeFirst throws NoSuchElementException on an empty queue, while the notification and
     * timeout paths use pollFirst and tolerate it.
     */
    protected StateListener popCallback() {
        if (writing || reading) {
            writing = false;
            reading = false;
            // The timeout is cancelled here only while a read or write flag is set.
            handler.removeCallbacks(timeoutTask);
        }
        return pendingCallbacks.removeFirst();
    }

    /**
     * Needs at least eight input bytes: array[0..7] go to buffer[8..15].
     */
    protected void copyToBufferTail(byte[] array) {
        for (int i = 8;i < buffer.length;i++) buffer[i] = array[i - 8];
    }

    private Handler handler = new Handler();
    /**
     * Removes the oldest callback on expiry, so a reply arriving after this is matched to the next
     * queued callback.
     */
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            writing = false;
            reading = false;
            StateListener callback = pendingCallbacks.pollFirst();
            BleError error = new BleError(62008, "Timeout");
            if (callback != null) callback.onStateChanged(false, error);
        }
    };

    protected ByteDataCallback getNotifyListener() {
        return notifyListener;
    }

    ScanCache.Listener listener = new ScanCache.Listener() {
    };
    private final ScanCache cache = new ScanCache(listener);
    public ScanCache getCache() {
        return cache;
    }

    private ByteDataCallback notifyListener = new ByteDataCallback(){
        @Override
        public void onBytes(byte[] value) {
            // With at least 16 bytes guaranteed, every branch below can read indexes up to 10.
            if (value.length < 16) return;
            // Status 0 reports success and 1 failure; any other status still consumes the callback
            // but never calls it.
            if (value[0] == 0x01 && value[1] == 0x02 && value[2] == 0x15) {
                StateListener callback = pendingCallbacks.pollFirst();
                handler.removeCallbacks(timeoutTask);
                switch (value[3]) {
                    case 0:
                        if (callback != null) callback.onStateChanged(true, null);
                        break;
                    case 1:
                        if (callback != null) {
                            BleError error = new BleError(62009, "Failed");
                            callback.onStateChanged(false, error);
                        }
                        break;
                    default:
                        break;
                }
            }
            else if (value[1] == 2 && value[2] == 20) {
                StateListener callback = pendingCallbacks.pollFirst();
                handler.removeCallbacks(timeoutTask);
                if (value[3] != 0) {
                    BleError error = new BleError(62009, "Failed");
                    if (callback != null) callback.onStateChanged(false, error);
                }
                else {
                    if (callback != null) callback.onStateChanged(true, null);
                }
            }
            else if (value[2] == 0x17) {
                // no listener is ever registered for this response
                if (value[3] != 0) {
                    new BleError(62009, "Failed");
                }
                throw new NullPointerException();
            }
            else if (value[1] == 0x02 && value[2] == 0x0C) {
                // the cache's default config is always null, so delivery fails
                cache.getDefaultConfig();
                throw new NullPointerException();
            }
            else if (value[2] == 0x19) {
                // Bytes 3 and 4 form an unsigned big-endian count, for example 0x01 0x2C gives
                // 300; it is only logged.
                int count = ((value[3] & 0xFF) << 8) | (value[4] & 0xFF);
                DebugLog.log("count", BleUtils.toHexString(value));
                DebugLog.log("count", count+"");
            }
            else if (value[2] == 0x1B) {
                StateListener callback = pendingCallbacks.pollFirst();
                handler.removeCallbacks(timeoutTask);
                switch (value[3]) {
                    case 0:
                        // Notifications are re-enabled on the gatt before success is reported.
                        BleUtils.enableNotification(gatt);
                        if (callback != null) callback.onStateChanged(true, null);
                        break;
                    case 1:
                        BleError error = new BleError(62009, "Failed");
                        if (callback != null) callback.onStateChanged(false, error);
                        break;
                    default:
                        break;
                }
            }
            else if (value[2] == 0x21) {
                BeaconRecord record = new BeaconRecord();
                record.setEnabled(true);
                cache.getDefaultConfig();
                throw new NullPointerException();
            }
            else if (value[1] == 0x09 && value[2] == 0x0C) {
                // timestamp, then temperature and humidity as signed 8.8 fixed point
                int timestamp = BleUtils.toInt(Arrays.copyOfRange(value, 3, 7));
                // Integer byte plus unsigned fraction byte over 256: 0x19 0x80 gives 25.5, and -3
                // with 0x80 gives -2.5 because the fraction is added.
                float temperature = value[7] + (value[8] & 0xFF) / 256.0f;
                float humidity = value[9] + (value[10] & 0xFF) / 256.0f;
                // Formatting to two decimals and parsing back rounds the stored values to
                // hundredths.
                String tempString = String.format(Locale.US, "%.2f", temperature);
                String humString = String.format(Locale.US, "%.2f", humidity);
                // An all-zero entry is dropped.
                if (timestamp == 0 && temperature == 0.0f && humidity == 0.0f) return;
                // A raw temperature of 0x80 0x00 drops the whole entry, as does the same humidity
                // value on the next line.
                if (value[7] == -128 && value[8] == 0) return;
                if (value[9] == -128 && value[10] == 0) return;
                boolean isTempHumi = false;
                boolean isTemp = false;
                // The loop stops at the first HT or temperature type, so list order decides, and
                // DeviceInfo2 adds HT before temperature.
                for (FrameType type : advInfo.getFrameTypes()) {
                    if (type == FrameType.FrameHTSensor) {
                        isTempHumi = true;
                        break;
                    }
                    if (type == FrameType.FrameTempSensor) {
                        isTemp = true;
                        break;
                    }
                }
                if (isTempHumi) {
                    EnvironmentRecord enviRecord = new EnvironmentRecord();
                    enviRecord.setTimestamp(timestamp);
                    enviRecord.setTemperature(Float.parseFloat(tempString));
                    enviRecord.setHumidity(Float.parseFloat(humString));
                    cache.getDefaultConfig();
                    throw new NullPointerException();
                }
                else if (isTemp) {
                    TemperatureRecord temperatureRecord = new TemperatureRecord();
                    temperatureRecord.setTimestamp(timestamp);
                    temperatureRecord.setTemperature(Float.parseFloat(tempString));
                    cache.getDefaultConfig();
                    throw new NullPointerException();
                }
            }
        }
        @Override
        public void onEnabled(boolean enabled) {

        }
    };
}
