/*
 * Runs an unfiltered, low-latency Bluetooth LE scan and passes each advertisement to one
 * registered BluetoothDataListener as device, RSSI and raw scan-record bytes. A single
 * process-wide instance holds the application context, the current listener and the scanner from
 * the last startScan, which stopScan reuses. Call setListener before startScan, or early results
 * are dropped.
 */
package app.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import bluetooth.callback.BluetoothDataListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于扫描蓝牙
 */
final class BleScanner {

    private static BleScanner instance;
    private BluetoothLeScanner scanner;
    private Context context;
    private BluetoothDataListener listener;

    /**
     * Left empty, so the scan is not filtered and every advertisement seen is reported.
     */
    private List<ScanFilter> filters = new ArrayList<>();

    /**
     * A report delay of 0 delivers each result at once through onScanResult instead of batching it
     * into onBatchScanResults.
     */
    private ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).setReportDelay(0).build();


    /**
     * 传递一个广播数据
     */
    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {

            if (listener != null) {
                listener.onDataReceived(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes());
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }
    };

    /**
     * 单例设计者模式
     */
    private BleScanner(Context context) {
        // Only the application context is kept, so the long-lived singleton does not hold on to
        // the caller's context.
        this.context = context.getApplicationContext();
    }

    public static BleScanner getInstance(Context context) {
        if (instance == null) {
            synchronized (BleScanner.class) {
                if (instance == null) {
                    instance = new BleScanner(context);
                }
            }

        }
        return instance;
    }


    /**
     * 开始扫描
     */
    public void startScan() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager.getAdapter();
        // The scanner is looked up again on every call. It is null while Bluetooth is off; then no
        // scan starts, and stopScan does nothing until a later start succeeds.
        scanner = adapter.getBluetoothLeScanner();

        if (scanner != null) {
            scanner.startScan(filters, settings, scanCallback);
        }
    }

    public void setListener(BluetoothDataListener listener) {
        this.listener = listener;
    }

    public void stopScan() {
        if (scanner != null && this.scanCallback != null) {
            scanner.stopScan(scanCallback);
        }
    }
}
