/*
 * Singleton that runs a BLE scan through BleScanner and keeps one BeaconDevice per Bluetooth
 * address in static collections. Each result reaching scanCallback is posted to the Handler, and
 * handleScanResult posts once more before the work runs on the Handler's thread. A first sighting
 * creates a device only for a recognized frame type; later sightings refresh rssi, timestamp and
 * elapsed time and parse the new record. After each handled record the listener receives the whole
 * devices list, but only while scanning and with a listener set. getInstance must run before
 * startScan or stopScan, because it captures the context those methods pass to BleScanner.
 */
package com.melrelix.beaconplus.sdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Observable;

import bluetooth.callback2.DeviceDataCallback;
import bluetooth.callback2.ItemListCallback;
import bluetooth.callback2.ResultCallback;
import beacon.BeaconFrameParser;
import device.BeaconDevice;
import common.FrameType;
import scanner.BleScanner;

public class ConnectionHelper extends Observable{
    private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
            handleScanResult(device,rssi,scanRecord);
        }
    };
    private DeviceDataCallback scanCallback = new DeviceDataCallback() {
        @Override
        public void onDeviceData(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
            // Together with the post inside handleScanResult, a result is processed two
            // message-loop turns after it arrives, always on the Handler's thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    handleScanResult(device, rssi, scanRecord);
                }
            });
        }
    };

    private void handleScanResult(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Devices are keyed by address alone, so each hardware address maps to exactly
                    // one BeaconDevice, stored in both the list and the map.
                    String address = device.getAddress();
                    if (!devicesByAddress.containsKey(address)) {
                        FrameType frameType = BeaconFrameParser.frameTypeFromJson(scanRecord);
                        // A new address is tracked only for these frame types; any other type,
                        // FrameUnknown included, is dropped, and that address stays untracked
                        // until a listed type arrives.
                        switch (frameType) {
                            case FrameLightSensor:
                            case FrameAccSensor:
                            case FrameHTSensor:
                            case FrameUID:
                            case FrameURL:
                            case FrameiBeacon:
                            case FrameTLM:
                            case FrameConfig:
                            case FrameDeviceInfo:
                            case FramePIRSensor:
                            case FrameTVOCSensor:
                            case FrameTempSensor:
                            case FrameForceSensor:
                            case FrameLineBeacon:
                                BeaconDevice device1 = new BeaconDevice();
                                device1.parser.setRssi(rssi);
                                device1.parser.setAddress(device.getAddress());
                                long now = System.currentTimeMillis();
                                device1.parser.setTimestamp(now);
                                // A first sighting stores the fixed value 10001; later sightings
                                // store the milliseconds since the previous record instead.
                                int frameCount = 10001;
                                device1.parser.setFrameCount(frameCount);
                                // Connectable is only ever set to true here and in the update
                                // branch, never back to false.
                                if (frameType == FrameType.FrameConfig) device1.parser.setConnectable(true);
                                device1.parser.parse(scanRecord);
                                devices.add(device1);
                                devicesByAddress.put(address, device1);
                                // The device is stored before this check, so records seen while no
                                // listener is set or scanning is off are still tracked, just not
                                // reported.
                                if (listener == null || !scanning) return;
                                break;
                            default:
                                return;
                        }
                    } else {
                        BeaconDevice device1 = devicesByAddress.get(address);
                        FrameType frameType = BeaconFrameParser.frameTypeFromJson(scanRecord);
                        // For a known address every type except FrameUnknown is accepted,
                        // including types that would not have created the device.
                        switch (frameType) {
                            case FrameConfig:
                                device1.parser.setConnectable(true);
                                break;
                            case FrameUnknown:
                                return;
                            default:
                                break;
                        }
                        device1.parser.setRssi(rssi);
                        device1.parser.setAddress(device.getAddress());
                        long now = System.currentTimeMillis();
                        // Elapsed time since the last record; for example a timestamp of 1000 and
                        // now of 1350 gives 350. The int cast wraps for gaps above
                        // Integer.MAX_VALUE milliseconds.
                        long frameCount = now - device1.parser.getTimestamp();
                        device1.parser.setFrameCount((int) frameCount);
                        device1.parser.setTimestamp(now);
                        device1.parser.parse(scanRecord);
                        if (listener == null || !scanning) return;
                    }
                    // The listener receives the shared static list itself, which later results
                    // keep changing.
                    listener.onItems(devices);
                }
            });
    }

    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The binder is cast without a check, so this expects a ConnectService.LocalBinder;
            // disconnection leaves the stored service reference in place.
            ConnectService.LocalBinder binder = (ConnectService.LocalBinder)iBinder;
            ConnectService service = binder.getService();
            ConnectionHelper.this.service = service;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    private boolean scanning;
    private ResultCallback filter;
    private ItemListCallback listener;
    private ConnectService service;
    /**
     * Set only by the first getInstance call; contexts passed to later calls are ignored.
     */
    private static Context context;
    /**
     * Static and only added to, so tracked devices outlive stopScan and startScan cycles.
     */
    public static ArrayList<BeaconDevice> devices = new ArrayList<>();
    private static HashMap<String,BeaconDevice> devicesByAddress = new HashMap<>();
    /**
     * Bound to the looper of the thread that first calls getInstance, which is where all scan
     * handling runs.
     */
    private Handler handler = new Handler();
    private static ConnectionHelper instance;

    public static ConnectionHelper getInstance(Context context) {
        if(instance == null) {
            synchronized (ConnectionHelper.class) {
                if(instance == null) {
                    instance = new ConnectionHelper();
                    ConnectionHelper.context = context.getApplicationContext();
                }
            }
        }
        return instance;
    }

    public ResultCallback getFilter() {
        return filter;
    }

    public void setFilter(ResultCallback filter) {
        this.filter = filter;
    }

    public void setListener(ItemListCallback listener) {
        this.listener = listener;
    }

    public void startScan() {
        // The flag is set before the scanner starts, so results from the first callbacks are
        // reported.
        scanning = true;
        BleScanner scanner = BleScanner.getInstance(context);
        scanner.start();
        scanner.setCallback(scanCallback);
    }

    public void stopScan() {
        // Results already posted to the Handler still update devices after this, but no longer
        // notify the listener.
        scanning = false;
        BleScanner scanner = BleScanner.getInstance(context);
        scanner.stop();
    }
}
