/*
 * Runs a timed BLE scan that groups valid advertisement records by upper-cased MAC into
 * DeviceFrameCache entries. While scanning, a Handler task hands the live list to the listener
 * about every second. When the timeout passes (at least 3 s), a stop task ends the scan and
 * reports a snapshot through onFinish. buildTag later turns one cache into a DeviceRecord. It
 * derives the key from the password, installs it in SignatureUtils and CipherHelper, and decodes
 * each stored frame by the type byte at offset 8. Scheduling uses a Handler created in the
 * constructor with no arguments, so that constructor needs a thread with a Looper.
 */
package app.ble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import bluetooth.callback.BluetoothDataListener;

import scan.CalendarCallback;
import scan.TagScanner;

import util.BluetoothStateProvider;
import util.CipherHelper;
import util.CryptoUtils;
import util.LogUtils;
import util.ScanRecordFilter;
import util.SignatureUtils;

import model.BluetoothState;
import model.FrameType;

import frames.AgingInfoFrame;
import frames.DeviceRunInfoFrame;
import frames.DeviceStaticInfoFrame;
import frames.FrameData;
import frames.HistoryErrorInfoFrame;

import device.frame.DeviceFrameCache;
import device.frame.DeviceRecord;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 主要用于根据 mac 来更新设备数据
 */


class TagScanManager implements TagScanner, BluetoothDataListener {
    private CalendarCallback listener;

    private final String TAG = "ScanTagManager";

    private volatile Context context;

    /**
     * 设备加密 key
     */
    private byte[] key;

    /**
     * The list and devicesByAddress hold the same cache objects: the list keeps discovery order
     * for callbacks, and the map gives lookup by MAC.
     */
    private ArrayList<DeviceFrameCache> devices;

    private HashMap<String, DeviceFrameCache> devicesByAddress;

    private int timeout = 10 * 1000;

    /**
     * 设置当前是否正在扫描
     */
    private volatile boolean scanning = false;

    private HashMap<String, DeviceRecord> tagsByAddress;

    private Handler handler;


    private volatile DeviceRecord currentRecord;

    TagScanManager() {
        handler = new Handler();
        this.tagsByAddress = new HashMap<>();
        devices = new ArrayList<>();
        devicesByAddress = new HashMap<>();
    }

    /**
     * First runs 1000 ms after beginScan, then reposts itself every 1030 ms until scanning is
     * false. It passes the live list, not a copy.
     */
    private Runnable scanRunnable = new Runnable() {
        @Override
        public void run() {
            if (!scanning) {
                handler.removeCallbacks(scanRunnable);
                return;
            }
            handler.postDelayed(this, 1030);
            if (listener != null) {
                listener.onUpdate(devices);
            }
        }
    };


    /**
     * The copy is taken before clearCaches empties devices, so onFinish still receives every cache
     * found during the scan.
     */
    private Runnable stopRunnable = new Runnable() {
        @Override
        public void run() {
            ArrayList<DeviceFrameCache> devicesCopy = new ArrayList<>(devices);
            stopScan(context);
            clearCaches();
            if (listener != null) {
                listener.onFinish(devicesCopy);
            }
        }
    };

    /**
     * 开始扫描
     */
    private void beginScan(Context context) {
        // Pending tasks from an earlier scan are removed so an old stop timer cannot end this scan
        // early.
        clearCaches();
        scanning = true;
        handler.removeCallbacks(scanRunnable);
        handler.removeCallbacks(stopRunnable);
        handler.postDelayed(scanRunnable, 1000);
        this.context = context;
        BleScanner scanner = BleScanner.getInstance(context);
        scanner.startScan();
        scanner.setListener(this);
    }

    /**
     * 扫描结果返回
     *
     * @param device     设备
     * @param rssi       信号强度
     * @param scanRecord 广播包
     */
    @Override
    public void onDataReceived(BluetoothDevice device, int rssi, byte[] scanRecord) {
        // Upper-casing makes the map key independent of how the platform cases the address.
        String mac = device.getAddress().toUpperCase();
        Log.i(TAG, "scan all device is: " + mac);
        if (!ScanRecordFilter.isValid(scanRecord)) {
            return;
        }
        Log.i(TAG, "scanResult:" + mac + " " + Arrays.toString(scanRecord));
        // For a known device, the rssi is overwritten with the newest value and the new record is
        // parsed into the same cache.
        if (devicesByAddress.containsKey(mac)) {
            DeviceFrameCache cache = devicesByAddress.get(mac);
            cache.setChannel(rssi);
            cache.parseFrame(scanRecord);
        } else {
            String name = device.getName();
            if (TextUtils.isEmpty(name)) {
                name = "UnnamedLabel";
            }
            DeviceFrameCache cache = new DeviceFrameCache(name, mac, rssi);
            cache.parseFrame(scanRecord);
            devicesByAddress.put(mac, cache);
            devices.add(cache);
        }
    }

    /**
     * 停止扫描
     */
    @Override
    public void stopScan(Context context) {
        this.context = context;
        scanning = false;
        handler.removeCallbacks(scanRunnable);
        handler.removeCallbacks(stopRunnable);
        // The platform scanner is stopped only while Bluetooth is on. Scanning state and scheduled
        // tasks are reset regardless.
        if (BluetoothStateProvider.getState(context).equals(BluetoothState.BLUETOOTH_ON)) {
            BleScanner.getInstance(context).stopScan();
        }
    }

    /**
     * 分发扫描数据
     *
     * @param tag    箱子
     * @param record 对应的扫描数据
     */
    private void dispatchScanRecord(DeviceRecord tag, byte[] record) {
        // Byte 8 of a record is the frame type and the frame body starts at byte 9. Each case
        // returns silently when the record is too short for its body. Unknown types add nothing to
        // the record.
        if (record.length < 9)
            return;

        LogUtils.log("ScanTagManager", "dealWithScanRecord " + tag.getLabel() + " "+ record.length + " " + Arrays.toString(record));
        FrameType type = null;
        FrameData t = null;
        byte[] newData;
        switch (record[8]) {
            case 3:
                // 历史错误信息帧
                if (record.length < 9 + 12)
                    return;
                t = new HistoryErrorInfoFrame();
                newData = new byte[12];
                System.arraycopy(record, 9, newData, 0, 12);
                ((HistoryErrorInfoFrame) t).parseFrame(newData);
                type = FrameType.HISTORY_ERROR_INFO_FRAME;
                break;
            case 4:
                // 老化信息帧

                if (record.length < 9 + 6)
                    return;
                t = new AgingInfoFrame();
                newData = new byte[6];
                System.arraycopy(record, 9, newData, 0, 6);
                ((AgingInfoFrame) t).parseFrame(newData);
                type = FrameType.AGING_INFO_FRAME;
                break;
            case 5:
                // 箱子运行信息
                if (record.length < 9 + 18)
                    return;
                t = new DeviceRunInfoFrame();
                newData = new byte[18];
                System.arraycopy(record, 9, newData, 0, 18);
                ((DeviceRunInfoFrame) t).parseFrame(newData);
                type = FrameType.DEVICE_RUN_INFO_FRAME;
                break;
            case 6:
                if (record.length < 9 + 8)
                    return;
                t = new DeviceStaticInfoFrame();
                newData = new byte[8];
                System.arraycopy(record, 9, newData, 0, 8);
                ((DeviceStaticInfoFrame) t).parseFrame(newData);
                type = FrameType.DEVICE_STATIC_INFO_FRAME;
                tag.addEntry(type, t);
                break;
            // Encrypted static frame: the 10-byte body is taken from bytes 9-18. Byte 26 replaces
            // the last key byte, and byte 25 is passed as the extra decrypt argument, so at least
            // 27 bytes are needed. key is always set here, because buildTag, the only caller,
            // assigns it first.
            case -122:
                if (record.length < 27)
                    return;
                t = new DeviceStaticInfoFrame();
                newData = new byte[10];
                System.arraycopy(record, 9, newData, 0, 10);
                key[key.length - 1] = record[26];
                newData = CryptoUtils.decrypt(key, newData, new byte[]{record[25]});
                ((DeviceStaticInfoFrame) t).parseFrame(newData);
                type = FrameType.DEVICE_STATIC_INFO_FRAME;
                break;
            // Encrypted run frame: the 18-byte body is taken from bytes 9-26. Bytes 28 and 27 play
            // the same roles as above, so at least 29 bytes are needed.
            case -123:
                if (record.length < 29)
                    return;
                t = new DeviceRunInfoFrame();
                newData = new byte[18];
                System.arraycopy(record, 9, newData, 0, 18);
                key[key.length - 1] = record[28];
                newData = CryptoUtils.decrypt(key, newData, new byte[]{record[27]});
                ((DeviceRunInfoFrame) t).parseFrame(newData);
                type = FrameType.DEVICE_RUN_INFO_FRAME;
                break;
            default:
                return;
        }
        tag.addEntry(type, t);
    }

    /**
     * 构造一个完整的设备
     *
     * @param cache    缓存设置
     * @param password mud 密码
     * @return 最终的设备
     */
    @Override
    public DeviceRecord buildTag(DeviceFrameCache cache, String password) {
        // ISO-8859-1 maps each character 0-255 to exactly one byte. The same charset turns the
        // stored frame strings back into their original bytes below. Each call replaces the key,
        // the installed signing and cipher keys, and currentRecord.
        byte[] key = password.getBytes(Charset.forName("ISO-8859-1"));
        this.key = key;
        SignatureUtils.prepareKey(key);
        CipherHelper.getInstance().setKey(key);
        currentRecord = new DeviceRecord(cache.getName(), cache.getSerial());
        // The cache's channel holds the last rssi seen, so signal strength becomes the record's
        // priority.
        currentRecord.setPriority(cache.getChannel());
        Set<Map.Entry<FrameType, String>> ets = cache.getFrames().entrySet();
        for (Map.Entry<FrameType, String> et : ets) {

            byte[] value = et.getValue().getBytes(Charset.forName("ISO-8859-1"));
            LogUtils.log(TAG, "setEaxKeyByAddress value:" + Arrays.toString(value));
            dispatchScanRecord(currentRecord, value);
        }
        return currentRecord;
    }


    /**
     * 轮询机制
     *
     * @param context  上下文
     * @param timeout  监听的时间
     * @param listener 更新数据的回调函数
     */
    @Override
    public void startScan(Context context, final int timeout, CalendarCallback listener) {
        // The listener is stored before beginScan so the first periodic update can reach it.
        this.listener = listener;
        beginScan(context);
        int time = timeout;
        // Short timeouts are raised to 3 s. For example, 1000 ms becomes 3000 ms and 10000 ms is
        // kept.
        if (timeout < 3 * 1000) {
            time = 3 * 1000;
        }
        handler.postDelayed(stopRunnable, time);
    }

    /**
     * 清空缓存
     */
    public void clearCaches() {
        // devices is the same list handed to onUpdate, so listeners holding it will see it empty.
        tagsByAddress.clear();
        devices.clear();
        devicesByAddress.clear();
    }


}
