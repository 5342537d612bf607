/*
 * Runs a bound Android service that takes one beacon through a GATT connection and configuration
 * read, one step at a time. Callbacks from BluetoothGattManager reach callbackListener and move
 * the integer state forward. Connection leads to service discovery. Discovery leads to system info
 * reads, and the firmware string picks an AES key. An encrypted command read must contain the
 * device MAC and yields a session token. An authentication write follows, then token-encrypted
 * commands for time sync, configuration status, device info, slot reads, triggers and PIR data.
 * Most steps post a disconnecting timeout Runnable on handler, which the matching reply removes,
 * and all results are stored in session.connection.
 */
package com.melrelix.beaconplus.sdk;

import android.app.Service;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import beacon.AesEcbCipher;
import beacon.BeaconFrameParser;
import beacon.BleUtils;
import beacon.Logger;
import ble.BluetoothGattManager;
import ble.GattEventListener;
import callbacks.NotifyCallback;
import callbacks.ResultCallback;
import core.SessionHolder;
import data.PirData;
import data.TriggerData;
import enums.Connectable;
import enums.ConnectionState;
import enums.FrameType;
import enums.TriggerType;
import enums.VersionType;
import errors.ErrorInfo;
import frame.AccSensorFrame;
import frame.BaseFrame;
import frame.DeviceInfoFrame;
import frame.ForceSensorFrame;
import frame.HtSensorFrame;
import frame.IBeaconFrame;
import frame.LightSensorFrame;
import frame.LineBeaconFrame;
import frame.PirFrame;
import frame.TempFrame;
import frame.TlmFrame;
import frame.TvocFrame;
import frame.UidFrame;
import frame.UrlFrame;
import uuids.GattUuids;
import uuids.LineBeaconUuids;

/**
 * All handshake progress lives in the instance fields below, so each instance follows one device
 * at a time, and every callback reads and writes the same state, token and slot buffers.
 */
public class ConnectService extends Service {

    /**
     * Delays in milliseconds passed to handler.postDelayed. They are static, so they are shared by
     * every instance. lineBeaconTimeout is used for both the slot read and the LINE beacon data
     * request.
     */
    private static int lineBeaconTimeout = 10000 ;
    private static int triggerReadTimeout = 5000 ;
    private static int triggerEndTimeout = 5000 ;
    private static int serviceDiscoverTimeout = 5000 ;
    private static int versionReadTimeout = 10000 ;
    /**
     * Longest wait. It covers the time between the accepted authentication write and the device's
     * 0x13 notification when needsAuth is set.
     */
    private static int notifyWaitTimeout = 20000 ;
    private static int tokenTimeout = 5000 ;
    private static int triggerCheckTimeout = 5000 ;
    private static int configTimeout = 5000 ;

    /**
     * Set in initClients from onCreate. Every timeout task dereferences it, so no task may run
     * before onCreate.
     */
    private BluetoothGattManager bleClient ;
    private ConnectionHelper connectionHelper ;
    /**
     * Holds the per-connection data. The timeout tasks take the MAC to disconnect from
     * session.module, and every reply is stored into session.connection.
     */
    private SessionHolder session = new SessionHolder() ;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the service. The
     * posted discovery, read and timeout work all runs on that thread in posting order.
     */
    public Handler handler = new Handler() ;
    /**
     * current step of the connection sequence
     */
    private int state = 0 ;
    /**
     * The numbering matters: onConnectionStateChange restarts discovery only when state is at most
     * stateConnecting. That test covers 0, 1 and the negative failed and disconnected values, so a
     * new connect after failure or disconnect starts again from discovery.
     */
    private final int stateConnecting = 1 ;
    private final int stateConnected = 2 ;
    private final int stateServicesFound = 3 ;
    private final int stateNotifyEnabled = 4 ;
    private final int stateTokenStart = 5 ;
    private final int stateVersionWait = 6 ;
    private final int stateTokenSent = 7 ;
    private final int stateConfigWait = 8 ;
    private final int stateSlotRead = 9 ;
    private final int stateTriggerRead = 10 ;
    private final int stateTriggerWait = 11 ;
    private final int stateCompleted= 12 ;
    private final int stateFailed = -1 ;
    private final int stateDisconnected = -2 ;
    /**
     * Computed from the 0x16 reply and copied into DeviceInfo2 as CONNECTABLE_YES or
     * CONNECTABLE_NO when the device info characteristic is read.
     */
    private boolean connectable ;
    /**
     * Set while parsing slots when any slot holds a LINE beacon frame. It is cleared right after
     * the extra LINE beacon request is sent, so the next slot parse starts false.
     */
    private boolean lineBeaconFound ;

    private HashMap<String, SessionHolder> sessionMap = new HashMap<>();
    private HashMap<String,Integer> valueMap = new HashMap<>();
    /**
     * Together with hwidReceived, this tracks which of the two LINE beacon replies arrived. Only
     * when both are true is lineDataTimeoutTask removed and both flags reset.
     */
    private boolean lotReceived ;
    private boolean hwidReceived ;
    /**
     * Chosen from the firmware string read. While it stays UNDEFIND, the first successful command
     * write fails the connection.
     */
    private VersionType versionType = VersionType.UNDEFIND ;
    /**
     * slot selected by the last slot index write
     */
    private Integer slotIndex ;
    /**
     * Refreshed from deviceInfo on every advertising data read, so the last-slot test always uses
     * the parsed slot count.
     */
    private int slotCount ;
    /**
     * raw values of the four slot characteristics per slot
     */
    private byte[][][] slotData ;
    /**
     * device requires authentication
     */
    private boolean needsAuth ;

    /**
     * connect timeout
     */
    private Runnable connectTimeoutTask= new Runnable(){
        @Override
        public void run() {
            // Every timeout task below only disconnects the device named in session.module. None
            // of them changes state or reports a failure itself. This one is removed whenever a
            // connection state change is handled.
            bleClient.disconnect(session.module.getMacAddress());
        }
    } ;

    /**
     * system info read timeout after service discovery
     */
    private Runnable discoverTimeoutTask= new Runnable(){
        @Override
        public void run() {
            // Armed once both services are found and the system info reads are issued. Only the
            // manufacturer characteristic read removes it.
            bleClient.disconnect(session.module.getMacAddress());
        }
    } ;

    /**
     * key exchange timeout after the version read
     */
    private Runnable versionTimeoutTask= new Runnable(){
        @Override
        public void run() {
            // Armed after the firmware string is read and the encrypted command read is queued.
            // The first successful command write in stateNotifyEnabled removes it.
            bleClient.disconnect(session.module.getMacAddress());
        }
    } ;

    /**
     * tokenTimeout
     */
    private Runnable tokenTimeoutTask= new Runnable(){
        @Override
        public void run() {
            // Armed just before the 0x0a time sync command is sent. The 0x0a notification removes
            // it.
            bleClient.disconnect(session.module.getMacAddress());
        }
    } ;

    /**
     * checkTimeout
     */
    private Runnable checkTimeoutTask= new Runnable(){
        @Override
        public void run() {
            // Armed after the 0x0a reply while requestConfigStatus is pending. The 0x16 reply
            // removes it.
            bleClient.disconnect(session.module.getMacAddress());
        }
    } ;

    /**
     * configTimeout
     */
    private Runnable configTimeoutTask= new Runnable(){
        @Override
        public void run() {
            // Armed after the 0x16 reply, when the device info characteristic read is issued.
            // Reading device info removes it.
            bleClient.disconnect(session.module.getMacAddress());
        }
    } ;

    /**
     * slot read timeout
     */
    private Runnable lineBeaconTimeoutTask= new Runnable(){
        @Override
        public void run() {
            // Armed when the per-slot reads start. It is removed only when the last slot's
            // advertising data arrives while state is still stateSlotRead.
            bleClient.disconnect(session.module.getMacAddress());
        }
    } ;

    /**
     * lineDataTimeout
     */
    private Runnable lineDataTimeoutTask= new Runnable(){
        @Override
        public void run() {
            // Armed by readLineBeaconSlots. It is removed only after both the hwid and the lot key
            // replies have been handled.
            bleClient.disconnect(session.module.getMacAddress());
        }
    } ;

    /**
     * triggerDataTimeout
     */
    private Runnable triggerReadTimeoutTask= new Runnable(){
        @Override
        public void run() {
            // Armed before the per-slot 0x18 trigger commands are sent. The first 0x18 reply
            // removes it.
            bleClient.disconnect(session.module.getMacAddress());
        }
    } ;

    /**
     * notifyWaitTimeout
     */
    private Runnable notifyWaitTask= new Runnable(){
        @Override
        public void run() {
            // Armed when needsAuth makes the handshake wait for the device. Any 0x13 notification
            // removes it, whatever its status byte.
            bleClient.disconnect(session.module.getMacAddress());
        }
    } ;

    /**
     * triggerEndTimeout
     */
    private Runnable triggerEndTimeoutTask= new Runnable(){
        @Override
        public void run() {
            // Armed when the last slot's trigger arrives. It is removed by the 0x22 PIR reply, or
            // by checkTriggerCompletion when no PIR frame is supported.
            bleClient.disconnect(session.module.getMacAddress());
        }
    } ;

    /**
     * The GATT listener is registered here, before any client can bind and start a connection.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // init ble
        initClients();
    }

    /**
     * Binder handing out this service instance.
     */
    public class LocalBinder extends Binder {
        /**
         * Hands bound clients in the same process this exact instance, so they can call the public
         * request methods.
         */
        public ConnectService getService() {
            return ConnectService.this;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // A fresh binder per bind; each one resolves to the same service instance.
        return new LocalBinder();
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        // Drops every pending timeout and posted step so none runs after destruction. The device
        // is not disconnected here.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * callbackListener
     */
    private GattEventListener callbackListener = new GattEventListener() {

        // Every notification is decrypted with the session token obtained during the command
        // characteristic read. result[2] selects the handler. Any decrypted message that does not
        // throw is then also passed raw to the NotifyCallback. An exception, such as a failed
        // decrypt or a short message, marks the device data as not decrypted and skips the
        // callback.
        @Override
        public void onCharacteristicChanged(final BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            byte[] data = characteristic.getValue();
            byte[] mToken = session.connection.getToken();
            try {
                byte[] result = AesEcbCipher.decrypt(mToken, data);
                Logger.debug("mira_ChangedCharacteristic", Arrays.toString(result)) ;
                switch (result[2]) {
                    // Reply to the 0x0a command sent by sendTimeSync. It advances to
                    // stateTokenSent, arms the check timeout and asks for configuration status,
                    // whose reply is the 0x16 case.
                    case 0x0a:
                        handler.removeCallbacks(tokenTimeoutTask);
                        byte versionCode = result[3];
                        state = stateTokenSent;
                        handler.postDelayed(checkTimeoutTask, triggerCheckTimeout);
                        requestConfigStatus();
                        break;

                    // A zero status byte in result[3] means success. While the handshake waits in
                    // stateTokenStart, success continues the sequence with a time sync. In any
                    // other state the outcome goes to the ResultCallback instead.
                    case 0x13// command of authenticaion
                        :
                        handler.removeCallbacks(notifyWaitTask);
                        if (result[3] == 0x00) {
                            if (state == stateTokenStart) {
                                state = stateVersionWait;
                                handler.postDelayed(tokenTimeoutTask, tokenTimeout);
                                // send gmt time
                                int gmtTime = (int) (System.currentTimeMillis() / 1000);
                                sendTimeSync(BleUtils.intToBytes(gmtTime));
                            } else {
                                ResultCallback f = session.connection.getResultCallback();
                                if (f != null) {
                                    f.onResult(true, null);
                                }
                            }
                        }else {
                            // A failure status is reported only outside the handshake. During
                            // stateTokenStart it removes notifyWaitTask and reports nothing.
                            if (state != stateTokenStart) {
                                ResultCallback f = session.connection.getResultCallback();
                                if (f != null) {
                                    f.onResult(false, new ErrorInfo(62009L, "Failed"));
                                }
                            }
                        }

                        break;
                    // One trigger per slot: result[3] is the slot index and result[4] the trigger
                    // code. A code without a case below leaves the trigger type null.
                    case 0x18:
                        handler.removeCallbacks(triggerReadTimeoutTask);
                        TriggerData d = new TriggerData();
                        d.setIndex(result[3]);
                        TriggerType triggerType = null;
                        switch (result[4]){
                            case 0x00:{
                                triggerType =TriggerType.MOTION_DETECT;
                                d.setTriggerType(triggerType);
                                break;
                            }
                            case 0x01:{
                                triggerType =TriggerType.TEMPERATURE_ABOVE_ALARM;
                                d.setTriggerType(triggerType);
                                break;
                            }
                            case 0x02:{
                                triggerType =TriggerType.TEMPERATURE_BELOW_ALARM;
                                d.setTriggerType(triggerType);
                                break;
                            }
                            case 0x03:{
                                triggerType =TriggerType.HUMIDITY_ABOVE_ALRM;
                                d.setTriggerType(triggerType);
                                break;
                            }
                            case 0x04:{
                                triggerType =TriggerType.HUMIDITY_BELOW_ALRM;
                                d.setTriggerType(triggerType);
                                break;
                            }
                            case 0x05:{
                                triggerType =TriggerType.LIGHT_ABOVE_ALRM;
                                d.setTriggerType(triggerType);
                                break;
                            }
                            case 0x06:{
                                triggerType =TriggerType.BTN_PUSH_EVT;
                                d.setTriggerType(triggerType);
                                break;
                            }
                            case 0x07:{
                                triggerType =TriggerType.BTN_RELEASE_EVT;
                                d.setTriggerType(triggerType);
                                break;
                            }
                            case 0x08:{
                                triggerType =TriggerType.BTN_STAP_EVT;
                                d.setTriggerType(triggerType);
                                break;
                            }
                            case 0x09:{
                                triggerType =TriggerType.BTN_DTAP_EVT;
                                d.setTriggerType(triggerType);
                                break;
                            }
                            case 0x0a:{
                                triggerType =TriggerType.BTN_TTAP_EVT;
                                d.setTriggerType(triggerType);
                                break;
                            }
                            case 0x0b:{
                                triggerType =TriggerType.LIGHT_BELOW_ALARM;
                                d.setTriggerType(triggerType);
                                break;
                            }
                            case 0x0c:{
                                triggerType =TriggerType.FORCE_ABOVE_ALRM;
                                d.setTriggerType(triggerType);
                                break;
                            }
                            case 0x0d:{
                                triggerType =TriggerType.FORCE_BELOW_ALRM;
                                d.setTriggerType(triggerType);
                                break;
                            }
                            case 0x0e:{
                                triggerType =TriggerType.PIR_DETECT;
                                d.setTriggerType(triggerType);
                                break;
                            }
                            case 0x0f:{
                                triggerType =TriggerType.TVOC_ABOVE_ALARM;
                                d.setTriggerType(triggerType);
                                break;
                            }
                            case 0x10:{
                                triggerType =TriggerType.TVOC_BELOW_ALARM;
                                d.setTriggerType(triggerType);
                                break;
                            }
                            // The cast turns the label into -1, the signed value a 0xff byte has.
                            // The int literal 255 alone could not label a switch on a byte.
                            case (byte) 0xff:
                                triggerType = TriggerType.TRIGGER_SRC_NONE;
                                d.setTriggerType(triggerType);
                                break;
                        }

                        // Bytes 5 to 8 hold the condition, converted by BleUtils.bytesToInt.
                        int condition = BleUtils.bytesToInt(Arrays.copyOfRange(result, 5, 9));
                        Logger.debug("ConnectService","getTriggerCondition ,trigger："+d.getTriggerType()+" condition:"+condition);
                        d.setCondition(condition);
                        // Newer firmware appends more fields. Delay is little-endian in bytes 9
                        // and 10, so 0x2c then 0x01 gives 0x012c = 300. Byte 11 is the repeat
                        // count, and byte 12 equal to zero means enabled.
                        if(((session.connection.deviceInfo.getVersionType()).getValue()>4)){
                            short delay = (short) ((result[9] & 0xff) | ((result[10] & 0xff) << 8));
                            d.setDelay(delay);
                            d.setRepeat(result[11]);
                            if (result[12] == 0x00) {
                                d.setEnabled(true);
                            } else {
                                d.setEnabled(false);
                            }
                        }
                       // Triggers are appended in arrival order with no check for a slot seen
                       // before.
                       session.connection.triggers.add(d);
                        // The reply for the highest slot index ends the trigger phase. With 3
                        // slots, index 2 gives 2 + 1 == 3, which arms the end timeout and checks
                        // whether PIR data must be fetched.
                        if (((result[3]+1) == session.connection.deviceInfo.getSlotCount()) ) {
                            handler.postDelayed(triggerEndTimeoutTask, triggerEndTimeout);
                            checkTriggerCompletion();
                        }
                        break;

                    // PIR reply requested by checkTriggerCompletion. result[3] equal to 1 means
                    // triggered, and bytes 4 and 5 hold the delay. Storing it completes the
                    // sequence.
                    case 0x22: {
                        Logger.info("GET_PIR_DATA");
                        handler.removeCallbacks(triggerEndTimeoutTask) ;
                        int delay2 = BleUtils.twoBytesToInt(Arrays.copyOfRange(result,4,6)) ;
                        boolean pirValue = false ;
                        if(result[3] == 0x01 ){
                            pirValue = true ;
                        }
                        PirData pirData = new PirData() ;
                        pirData.setDelay(delay2) ;
                        pirData.setTriggered(pirValue);
                        session.connection.getDeviceData().getSensorMap().put(FrameType.FramePIRSensor.name() , pirData) ;
                        state = stateCompleted;

                        break;
                    }
                    // Reply to requestLineConfig. A second byte of 3 carries two trigger bit
                    // masks, and 4 carries three. Both forms add to deviceInfo.triggerTypes.
                    case 0x1c:
                        if(result[1] == 0x03  ){
                            parseTriggerTypes(result[3], result[4]);
                        }else if(result[1] ==  0x04){
                            parseTriggerData(result[3], result[4], result[5]);
                        }
                        break ;
                    // Scans every second byte from index 4, stopping before the last byte, for a
                    // zero. For example, with 8 bytes it checks indices 4 and 6, and any zero
                    // there makes the device connectable.
                    case 0x16:
                        handler.removeCallbacks(checkTimeoutTask);
                        int value = 4;
                        boolean bleConnectable = false;
                        while (value < result.length - 1) {
                            if (result[value] == 0x00) {
                                bleConnectable = true;
                                break;
                            }
                            value = value + 2;
                        }
                        connectable = bleConnectable;
                        // Only the handshake moves on to reading device info. A 0x16 reply in a
                        // later state just updates connectable.
                        if (state == stateTokenSent) {
                            state = stateConfigWait;
                            handler.postDelayed(configTimeoutTask, configTimeout);
                            enableNotify(gatt);
                        }
                        break;
                    // LINE beacon responses to readLineBeaconSlots, or results of LINE beacon set
                    // commands.
                    case 0x29:
                        handleLineBeaconData(result);
                        Logger.debug("dealLineBeacon","dealLineBeacon");
                        break;

                }
                // This runs after the switch, so the client sees every decrypted notification,
                // including the handshake ones handled above.
                NotifyCallback cx = session.connection.getNotifyCallback();
                if (cx != null) {
                    Logger.info(BleUtils.bytesToHex(result));
                    cx.onNotify(result);
                }
            } catch (Exception e) {
                e.printStackTrace();

                // The flag is set on the device data, and the handshake state is left unchanged.
                session.connection.getDeviceData().setDecrypted(false);
            }

        }

        // The work is posted to the handler thread. Both systemInfoService and commandService must
        // be present. Then notifications are enabled on the command characteristic and every
        // system info characteristic is read. The firmware read result drives the next step.
        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        List<BluetoothGattService> services = gatt.getServices();
                        int found = 0;
                        if (services != null) {
                            for (BluetoothGattService service : services) {
                                if (service.getUuid()
                                        .equals(GattUuids.systemInfoService)) {
                                    found++;
                                }
                                if (service.getUuid()
                                        .equals(GattUuids.commandService)) {
                                    found++;
                                }
                            }
                            // found counts matching services, so anything but exactly two matches
                            // fails and disconnects at once.
                            if (found != 2) {
                                onConnectFailed(gatt.getDevice().getAddress());
                                bleClient.disconnect(gatt.getDevice().getAddress());
                                return;
                            }

                            BluetoothGattCharacteristic c = gatt.getService(GattUuids.commandService)
                                    .getCharacteristic(GattUuids.commandCharacteristic);
                            if (c != null) {
                                // This only turns on local delivery in Android. The descriptor
                                // write below is what asks the peripheral to send notifications.
                                gatt.setCharacteristicNotification(c, true);
                                BluetoothGattDescriptor d = c
                                        .getDescriptor(GattUuids.notifyDescriptor);
                                if (d != null) {
                                    d.setValue(
                                            BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                    // The descriptor write is not awaited; onDescriptorWrite is
                                    // empty, and the sequence goes on through the system info
                                    // reads issued just after.
                                    bleClient.writeDescriptor(gatt.getDevice().getAddress(),
                                            GattUuids.commandService, GattUuids.commandCharacteristic,
                                            GattUuids.notifyDescriptor,
                                            BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                }

                                BluetoothGattService sysInfo = gatt.getService(GattUuids.systemInfoService);
                                if (sysInfo != null) {
                                    state = stateServicesFound;
                                    handler.postDelayed(discoverTimeoutTask, serviceDiscoverTimeout);

                                    // One read per system info characteristic. Each result is
                                    // stored in systemInfo by its UUID in onCharacteristicRead.
                                    for (BluetoothGattCharacteristic ch : sysInfo.getCharacteristics()) {
                                        bleClient.readCharacteristic(gatt.getDevice().getAddress(),
                                                GattUuids.systemInfoService, ch.getUuid());

                                    }
                                } else {
                                    Logger.debug("tag", "sysInfo null") ;
                                }
                                // Returning here skips the shared failure path below.
                                return;
                            }
                        }
                    }
                    // Reached on a failed discovery status, a null service list, or a missing
                    // command characteristic.
                    onConnectFailed(gatt.getDevice().getAddress());
                    bleClient.disconnect(gatt.getDevice().getAddress());
                }
            });

        }

        // The status and the characteristic UUID decide the outcome. A successful command write in
        // stateNotifyEnabled can only be the authentication write from sendAuthToken, and it moves
        // the handshake on. Other successful command writes go to the client, and failed writes
        // are reported only after the sequence has completed.
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic, int status) {
           Logger.debug("mira_WriteCharacteristic",Arrays.toString(characteristic.getValue()));
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (characteristic.getUuid()
                        .equals(GattUuids.commandCharacteristic)) {

                    if (state == stateNotifyEnabled) {
                        handler.removeCallbacks(versionTimeoutTask);
                        // Must happen before any sendEncrypted call, because sendEncrypted takes
                        // the device address from the stored gatt.
                        session.connection.setGatt(gatt);
                        session.connection.setConnectionState(ConnectionState.ConnectionStateConnected);
                        int gmtTime = (int) (System.currentTimeMillis() / 1000);
                        switch (versionType) {
                            // The oldest firmware needs no authentication notification and goes
                            // straight to the time sync.
                            case VERSIONBASE: {
                                state = stateVersionWait;
                                handler.postDelayed(tokenTimeoutTask, tokenTimeout);
                                sendTimeSync(BleUtils.intToBytes(gmtTime));
                            }
                            break;
                            case VERSIONMAX:
                            case VERSION0_9_8:
                            case VERSION0_9_9:
                            case VERSION2_2_60:
                            case VERSION2_0_0: {
                                // needsAuth comes from bit 0x10 of byte 15 of the decrypted
                                // command read. When set, the time sync waits for a successful
                                // 0x13 notification.
                                if (needsAuth) {
                                    // wait for the authentication notification
                                    state = stateTokenStart;
                                    handler.postDelayed(notifyWaitTask, notifyWaitTimeout);
                                } else {
                                    state = stateVersionWait;
                                    handler.postDelayed(tokenTimeoutTask, tokenTimeout);
                                    sendTimeSync(BleUtils.intToBytes(gmtTime));
                                }
                                break;
                            }
                            // The firmware read never assigned a version, so the handshake cannot
                            // choose a path and the connection fails.
                            case UNDEFIND: {
                                onConnectFailed(gatt.getDevice().getAddress());
                                bleClient.disconnect(gatt.getDevice().getAddress());

                                break;
                            }
                            default:
                                break;
                        }
                    }
                    else if (state == stateTriggerWait){
                        // no write callback in this state
                    } else {
                        // Any other successful command write, including the handshake's own time
                        // sync and request writes, is passed to the client as onWrite(true).
                        NotifyCallback n = session.connection.getNotifyCallback();

                        if (n != null){
                            n.onWrite(true);
                        }


                    }
                } else if (characteristic.getUuid()
                        .equals(LineBeaconUuids.slotIndexCharacteristic)) {
                    // Remembers which slot the last index write selected. The following slot
                    // characteristic reads store their values into that row of slotData.
                    slotIndex = characteristic.getIntValue(
                            characteristic.FORMAT_UINT8, 0);
                } else if (!characteristic.getUuid()
                        .equals(LineBeaconUuids.advDataCharacteristic)
                        && !characteristic.getUuid()
                        .equals(LineBeaconUuids.advIntervalCharacteristic)
                        && characteristic.getUuid()
                        .equals(LineBeaconUuids.operationCharacteristic)) {
                    // Only a write to the operation characteristic gets here, since matching it
                    // already excludes the two other UUIDs tested.
                    ResultCallback f = session.connection.getResultCallback();
                    if (f != null) {
                        f.onResult(true, null);
                    }
                }
            } else {
                // Write failures before stateCompleted are ignored here, so a failed handshake
                // write is left to the timeouts.
                if (state == stateCompleted) {
                    if (characteristic.getUuid()
                            .equals(GattUuids.commandCharacteristic)) {
                        NotifyCallback f = session.connection.getNotifyCallback();
                        if (f != null) {
                            f.onWrite(false);
                        }
                    } else if (characteristic.getUuid()
                            .equals(LineBeaconUuids.operationCharacteristic)) {
                        ResultCallback f = session.connection.getResultCallback();
                        if (f != null) {
                            f.onResult(false, null);
                        }

                    }
                }
            }
        }

        // Dispatches on characteristic UUID; the read status is not checked. The firmware, command
        // and device info branches each start the next handshake step, the system info branches
        // only record strings, and the slot branches fill slotData.
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic,
                                         int status) {
            byte[] value = characteristic.getValue() ;
            Logger.debug("mira_ReadCharacteristic",Arrays.toString(value));
            if(value!=null  && value.length >0 ){
                Logger.debug(characteristic.getUuid().toString(),BleUtils.bytesToHex(value)) ;
            }
            if (characteristic.getUuid()
                    .equals(GattUuids.commandCharacteristic)) {
                try {

                    byte[] value2 = characteristic.getValue();
                    // Decrypted with the key chosen by the firmware read. That read always comes
                    // first, because this read is only issued from the firmware branch.
                    byte[] result = AesEcbCipher.decrypt(GattUuids.currentKey,value2);
                    if (result.length >= 14) {
                        // Bytes 6 to 13 become the 8-byte session token used by sendEncrypted and
                        // by notification decryption.
                        byte[] token = Arrays.copyOfRange(result, 6, 14);
                        String data = BleUtils.bytesToHex(result);

                        // The first 6 bytes, as 12 hex characters, must equal the device MAC
                        // without colons, compared case-insensitively. For example,
                        // AA:BB:CC:DD:EE:FF must match aabbccddeeff.
                        if (gatt.getDevice().getAddress().toLowerCase()
                                .replaceAll(":", "")
                                .equals(data.substring(0, 12).toLowerCase())) {
                            session.connection.setToken(token);
                            if ((result[15] & 0x10) != 0) {
                                needsAuth = true;
                            } else {
                                needsAuth = false;
                            }
                            // Writes the encrypted authentication block. Its write callback
                            // continues the handshake.
                            sendAuthToken(gatt);
                        } else {
                            onConnectFailed(gatt.getDevice().getAddress());
                            bleClient.disconnect(gatt.getDevice().getAddress());

                        }
                    } else {
                        onConnectFailed(gatt.getDevice().getAddress());
                        bleClient.disconnect(gatt.getDevice().getAddress());

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    onConnectFailed(gatt.getDevice().getAddress());
                    bleClient.disconnect(gatt.getDevice().getAddress());

                }
            } else if (characteristic.getUuid()
                    .equals(GattUuids.manufacturerCharacteristic)) {
                // Of the system info reads, only the manufacturer result removes the discovery
                // timeout.
                handler.removeCallbacks(discoverTimeoutTask);
                session.connection.systemInfo.put(GattUuids.manufacturerKey,
                        characteristic.getStringValue(0));
            } else if (characteristic.getUuid()
                    .equals(GattUuids.modelCharacteristic)) {
                session.connection.systemInfo.put(GattUuids.modelKey,
                        characteristic.getStringValue(0));
            } else if (characteristic.getUuid()
                    .equals(GattUuids.nameCharacteristic)) {
                String productName = characteristic.getStringValue(0);

                // The last character of the reported name is dropped, so a value of ABC1 is stored
                // as ABC.
                session.connection.systemInfo.put(GattUuids.nameKey,
                        productName.substring(0, productName.length() - 1));
            } else if (characteristic.getUuid()
                    .equals(GattUuids.serialCharacteristic)) {
                session.connection.systemInfo.put(GattUuids.serialKey,
                        characteristic.getStringValue(0));
            } else if (characteristic.getUuid()
                    .equals(GattUuids.firmwareCharacteristic)) {
                String data = characteristic.getStringValue(0);
                session.connection.systemInfo.put(GattUuids.firmwareKey,
                        data);

                // pick the x.y.z version out of the firmware string
                Pattern pattern = Pattern.compile("[0-9]+\\.[0-9]+\\.[0-9]+");
                Matcher matcher = pattern.matcher(data);
                if (matcher.find()){
                    data = matcher.group(0);
                    Logger.debug("data",data);
                    String[] versionArray = data.split("\\.");
                    // Worked cases: 0.9.7 gives VERSIONBASE and 0.9.8 gives VERSION0_9_8. Then
                    // 1.2.3 gives VERSION0_9_9 and 1.5.0 gives VERSION2_2_60. Then 2.1.10 gives
                    // VERSION2_0_0, and 3.0.0 or 0.10.0 fall to the final else as VERSION2_2_60. A
                    // string with no match uses VERSIONBASE.
                    if ((Integer.parseInt(versionArray[0]) == 0 && Integer.parseInt(versionArray[1]) <= 9 && Integer.parseInt(versionArray[2]) <= 7)){
                        versionType = VersionType.VERSIONBASE;
                        GattUuids.currentKey = GattUuids.baseKey;

                    }else if((Integer.parseInt(versionArray[0]) == 0 && Integer.parseInt(versionArray[1]) == 9 && Integer.parseInt(versionArray[2]) == 8)){
                        versionType = VersionType.VERSION0_9_8;
                        GattUuids.currentKey = GattUuids.extendedKey;

                    }else if((Integer.parseInt(versionArray[0])<= 1 && Integer.parseInt(versionArray[1])  < 3)){
                        versionType = VersionType.VERSION0_9_9;
                        GattUuids.currentKey = GattUuids.extendedKey;

                    }else if(Integer.parseInt(versionArray[0]) == 1 && Integer.parseInt(versionArray[1])  <= 99){
                        versionType = VersionType.VERSION2_2_60;
                        GattUuids.currentKey = GattUuids.extendedKey;

                    }else if((Integer.parseInt(versionArray[0]) == 2 && Integer.parseInt(versionArray[1]) <= 2 && Integer.parseInt(versionArray[2]) < 60)){
                        versionType = VersionType.VERSION2_0_0;
                        GattUuids.currentKey = GattUuids.extendedKey;

                    }else{
                        versionType = VersionType.VERSION2_2_60;
                        GattUuids.currentKey = GattUuids.extendedKey;

                    }
                }else{
                    versionType = VersionType.VERSIONBASE;
                    GattUuids.currentKey = GattUuids.baseKey;
                }
                // The version timeout is armed first. state switches to stateNotifyEnabled only
                // inside the posted runnable that queues the encrypted command read handled above.
                handler.postDelayed(versionTimeoutTask, versionReadTimeout);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        state = stateNotifyEnabled;

                        bleClient.readCharacteristic(gatt.getDevice().getAddress(),
                                GattUuids.commandService,
                                GattUuids.commandCharacteristic);
                    }
                });
            } else if (characteristic.getUuid()
                    .equals(GattUuids.hardwareCharacteristic)) {
                session.connection.systemInfo.put(GattUuids.hardwareKey,
                        characteristic.getStringValue(0));
            } else if (characteristic.getUuid()
                    .equals(LineBeaconUuids.deviceInfoCharacteristic)) {
                handler.removeCallbacks(configTimeoutTask);
                // Builds the device info from values gathered earlier in the handshake plus the
                // raw characteristic. Its slot count and supported frames steer the slot and
                // trigger reads that follow.
                DeviceInfo2 d = new DeviceInfo2() ;
                d.setNeedsAuth(needsAuth);
                d.setConnectable(connectable?Connectable.CONNECTABLE_YES:Connectable.CONNECTABLE_NO) ;
                d.setVersionType(versionType) ;

                d.parse(characteristic.getValue());
                session.connection.deviceInfo = d ;
                // The 0x1c reply to this request fills deviceInfo.triggerTypes, which later
                // decides whether triggers are read.
                requestLineConfig() ;

                state = stateSlotRead ;
                handler.postDelayed(lineBeaconTimeoutTask, lineBeaconTimeout);
                initSlotReads(gatt);
            } else if (characteristic.getUuid()
                    .equals(LineBeaconUuids.radioTxPowerCharacteristic)) {
                // Stored in the row of the slot selected by the most recent slot index write.
                slotData[slotIndex
                        .intValue()][0] = characteristic.getValue();
            } else if (characteristic.getUuid()
                    .equals(LineBeaconUuids.advTxPowerCharacteristic)) {
                slotData[slotIndex
                        .intValue()][1] = characteristic.getValue();
            } else if (characteristic.getUuid()
                    .equals(LineBeaconUuids.advIntervalCharacteristic)) {
                slotData[slotIndex
                        .intValue()][2] = characteristic.getValue();
            } else if (characteristic.getUuid()
                    .equals(LineBeaconUuids.advDataCharacteristic)) {
                slotData[slotIndex
                        .intValue()][3] = characteristic.getValue();
                // Reading the last slot's advertising data ends the slot phase. With 4 slots, that
                // is the read while slotIndex is 3.
                slotCount = session.connection.deviceInfo.getSlotCount() ;
                // the last slot's data completes the slot read
                if (slotIndex == (slotCount - 1)) {
                    if (state == stateSlotRead) {
                        handler.removeCallbacks(lineBeaconTimeoutTask);
                        ArrayList<BaseFrame> frames = new ArrayList<BaseFrame>();
                        for (int i = 0; i < slotCount; i++) {
                            byte[][] data = slotData[i];
                            // The frame type comes from the advertising data bytes. A type the
                            // device does not list as supported, or an advertising interval value
                            // of zero, is treated as FrameUnknown.
                            FrameType frameType = BeaconFrameParser.parseFrameType(data[3]);

                            String frameTypeValue = frameType.getValue()+"";
                            Logger.debug("frameTypeValue",frameTypeValue);
                            if (!session.connection.deviceInfo.getSupportedFrames().contains(frameType)) {
                                frameType = FrameType.FrameUnknown;
                            }
                            if (BleUtils.toUnsignedInt(data[2]) == 0) {
                                frameType = FrameType.FrameUnknown;
                            }
                            // Each known type gets its frame object, parsed from all four raw
                            // values of its slot. Unknown slots become a BaseFrame of type
                            // FrameNone, and a type with no case here adds no entry for that slot.
                            switch (frameType) {
                                case FrameUnknown: {
                                    BaseFrame bF = new BaseFrame();
                                    bF.setSlot(i);
                                    bF.setFrameType(FrameType.FrameNone);
                                    frames.add(bF);
                                    String frameTypeUnknown = "FrameUnknown";
                                    Log.e("frameType",frameTypeUnknown);
                                    break;
                                }
                                case FrameiBeacon: {
                                    IBeaconFrame br = new IBeaconFrame();
                                    br.setSlot(i);
                                    br.parse(data);
                                    frames.add(br);
                                    String iBeacon = "FrameiBeacon";
                                    Log.e("frameType",iBeacon);
                                    break;
                                }

                                case FrameUID: {
                                    UidFrame br = new UidFrame();
                                    br.setSlot(i);
                                    br.parse(data);
                                    frames.add(br);
                                    String uid = "FrameUID";
                                    Log.e("frameType",uid);
                                    break;
                                }
                                case FrameURL: {
                                    UrlFrame br = new UrlFrame();
                                    br.setSlot(i);
                                    br.parse(data);
                                    frames.add(br);
                                    String url = "FrameURL";
                                    Log.e("frameType",url);
                                    break;
                                }
                                case FrameTLM: {
                                    TlmFrame br = new TlmFrame();
                                    br.setSlot(i);
                                    br.parse(data);
                                    frames.add(br);
                                    String TLM = "FrameTLM";
                                    Log.e("frameType",TLM);
                                    break;
                                }
                                case FrameDeviceInfo: {
                                    DeviceInfoFrame br = new DeviceInfoFrame();
                                    br.setSlot(i);
                                    br.parse(data);
                                    frames.add(br);
                                    String RemoteUnpackDeviceInfoFrame = "FrameDeviceInfo";
                                    Log.e("frameType",RemoteUnpackDeviceInfoFrame);
                                    break;
                                }
                                case FrameHTSensor: {
                                    HtSensorFrame br = new HtSensorFrame();
                                    br.setSlot(i);
                                    br.parse(data);
                                    frames.add(br);
                                    String RemoteUnpackHTSensorFrame = "FrameHTSensor";
                                    Log.e("frameType",RemoteUnpackHTSensorFrame);
                                    break;
                                }
                                case FrameAccSensor: {
                                    AccSensorFrame br = new AccSensorFrame();
                                    br.setSlot(i);
                                    br.parse(data);
                                    frames.add(br);
                                    String RemoteUnpackACCSensorFrame = "FrameAccSensor";
                                    Log.e("frameType",RemoteUnpackACCSensorFrame);
                                    break;
                                }
                                case FrameLightSensor: {
                                    LightSensorFrame br = new LightSensorFrame();
                                    br.setSlot(i);
                                    br.parse(data);
                                    frames.add(br);
                                    String RemoteUnpackLightSensorFrame = "FrameLightSensor";
                                    Log.e("frameType",RemoteUnpackLightSensorFrame);
                                    break;
                                }
                                case FrameForceSensor: {
                                    ForceSensorFrame br = new ForceSensorFrame();
                                    br.setSlot(i);
                                    br.parse(data);
                                    frames.add(br);
                                    String RemoteUnpackForceSensorFrame = "FrameForceSensor";
                                    Log.e("frameType",RemoteUnpackForceSensorFrame);
                                    break;
                                }
                                case FramePIRSensor: {
                                    PirFrame br = new PirFrame();
                                    br.setSlot(i);
                                    br.parse(data);
                                    frames.add(br);
                                    String RemoteUnpackPIRSensorFrame = "FramePIRSensor";
                                    Log.e("frameType",RemoteUnpackPIRSensorFrame);
                                    break;
                                }
                                case FrameTempSensor: {
                                    TempFrame br = new TempFrame();
                                    br.setSlot(i);
                                    br.parse(data);
                                    frames.add(br);
                                    String RemoteUnpackTempSensorFrame = "FrameTempSensor";
                                    Log.e("frameType",RemoteUnpackTempSensorFrame);
                                    break;
                                }
                                case FrameTVOCSensor: {
                                    TvocFrame br = new TvocFrame();
                                    br.setSlot(i);
                                    br.parse(data);
                                    frames.add(br);
                                    String RemoteUnpackTVOCSensorFrame = "FrameTVOCSensor";
                                    Log.e("frameType",RemoteUnpackTVOCSensorFrame);
                                    break;
                                }
                                case FrameLineBeacon: {
                                    LineBeaconFrame br = new LineBeaconFrame();
                                    br.setSlot(i);
                                    br.parse(data);
                                    frames.add(br);
                                    lineBeaconFound = true;
                                    String RemoteUnpackLineBeaconFrame = "FrameLineBeacon";
                                    Log.e("frameTypeLineBeacon",RemoteUnpackLineBeaconFrame);
                                    break;
                                }
                            }
                        }

                        // Replaces the whole frame list, so each completed slot read starts a
                        // fresh set.
                        session.connection.frames = frames;

                        // LINE beacon frames also need hwid, vendor key and lot key, which are
                        // requested separately and added to those frames as the replies arrive.
                        if (lineBeaconFound) {
                            readLineBeaconSlots() ;
                            lineBeaconFound = false;
                            Logger.debug("readValueLineBeacon","readLineBeaconSlotData()");

                        }

                        // Triggers are read only when the version value is at least 4 and the 0x1c
                        // reply has already listed some trigger types. Otherwise the sequence ends
                        // here.
                        if (((versionType.getValue()) >= 4) && (session.connection.deviceInfo.triggerTypes.size() > 0)) {
                            state = stateTriggerRead;
                            handler.postDelayed(triggerReadTimeoutTask, triggerReadTimeout);
                            readTriggers2() ;
                            Logger.debug("readValueTrigger","readTriggers()");
                        }
                        else {
                            state = stateCompleted;
                            Logger.debug("state","state_completed");

                        }
                    }
                }
            }
        }

        // The event is handled 200 ms later on the handler, inside a lock shared by all instances.
        // A successful connect starts discovery only from the early or reset states. A disconnect
        // or any failure status reports the outcome, releases the gatt and disconnects.
        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt,
                                            final int status, final int newState) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    synchronized (ConnectService.class) {
                        handler.removeCallbacks(connectTimeoutTask);
                        if (status == BluetoothGatt.GATT_SUCCESS) {
                            if (newState == BluetoothProfile.STATE_CONNECTED) {
                                Logger.info("STATE_CONNECTED");

                                // This keeps a repeated connected event from restarting discovery
                                // in the middle of a handshake.
                                if (state <= stateConnecting) {
                                    state = stateConnected;
                                    gatt.discoverServices();
                                }
                            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                                Logger.info("STATE_DISCONNECTED");

                                onDisconnected(gatt.getDevice().getAddress());
                                BleUtils.releaseGatt(gatt);
                                bleClient.disconnect(gatt.getDevice().getAddress());
                            }
                        } else {
                            Logger.info("STATE_CONNECTFAILED"+newState+status);
                            onConnectFailed(gatt.getDevice().getAddress());
                            BleUtils.releaseGatt(gatt);
                            bleClient.disconnect(gatt.getDevice().getAddress());

                        }
                    }
                }
            }, 200);


        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt,
                                     BluetoothGattDescriptor descriptor, int status) {

        }

        // The descriptor write result is not used; the flow depends only on the reads and writes
        // above.
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt,
                                      BluetoothGattDescriptor descriptor, int status) {

        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {

        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {

        }


    };

    /**
     * initClients
     */
    private void initClients() {
        // The manager is a shared instance, and this service's listener is set as its callback.
        bleClient = BluetoothGattManager.getInstance();

        bleClient.setCallback(callbackListener);

        connectionHelper = ConnectionHelper.getInstance(this);
    }

    /**
     * Sends command 0x0a with the given four time bytes, encrypted with the session token. The
     * reply is the 0x0a case of onCharacteristicChanged.
     */
    public void sendTimeSync(byte[] gmtTime) {
        sendEncrypted(BleUtils.buildCommand((byte) 0x0a, gmtTime));
    }

    /**
     * send encrypt auth token
     * @param gatt
     */
    private void sendAuthToken(final BluetoothGatt gatt) {
        byte[] deviceMacAddress = BleUtils
                .hexToBytes(gatt.getDevice().getAddress()
                        .replaceAll(":", ""));
        byte[] deviceRandom = BleUtils.randomBytes(8);
        this.session.connection.setRandom(deviceRandom);
        byte[] a = BleUtils.concat(
                deviceMacAddress, deviceRandom);
        // Two zero bytes bring 14 bytes up to the 16-byte block.
        byte[] passedKey = new byte[2];

        byte[] b = BleUtils.concat(a, passedKey);
        byte[] encryptString = new byte[0];
        try {
            encryptString = AesEcbCipher.encrypt(GattUuids.currentKey, b);
            Logger.debug("tagencryptString",BleUtils.bytesToHex(encryptString));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final byte[] finalEncryptString = encryptString;
        handler.post(new Runnable() {
            @Override
            public void run() {
                bleClient.writeCharacteristic(gatt.getDevice().getAddress(), GattUuids.commandService, GattUuids.commandCharacteristic, finalEncryptString);
            }
        });
    }

    /**
     * Command 0x16 with a single zero argument. Its reply sets connectable and, during the
     * handshake, leads to the device info read.
     */
    public void requestConfigStatus() {
        sendEncrypted(BleUtils.buildCommand((byte) 0x16, new byte[]{0}));
    }

    /**
     * Command 0x1c with a single zero argument. Its reply lists the trigger types through
     * parseTriggerTypes or parseTriggerData.
     */
    public void requestLineConfig() {
        sendEncrypted(BleUtils.buildCommand((byte) 0x1c, new byte[]{0}));
    }

    /**
     * initSlotReads
     * @param gatt
     */
    public void initSlotReads(BluetoothGatt gatt) {
        final int count = session.connection.deviceInfo.getSlotCount();
        final String address = gatt.getDevice().getAddress() ;
        slotData=new  byte[count][4][];
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < count; i++) {
                    BluetoothGattManager.getInstance().writeCharacteristic(address,
                            LineBeaconUuids.configService,
                            LineBeaconUuids.slotIndexCharacteristic,
                            new byte[]{(byte) i});
                    BluetoothGattManager.getInstance().readCharacteristic(address, LineBeaconUuids.configService, LineBeaconUuids.radioTxPowerCharacteristic);
                    BluetoothGattManager.getInstance().readCharacteristic(address, LineBeaconUuids.configService, LineBeaconUuids.advTxPowerCharacteristic);
                    BluetoothGattManager.getInstance().readCharacteristic(address, LineBeaconUuids.configService, LineBeaconUuids.advIntervalCharacteristic);
                    BluetoothGattManager.getInstance().readCharacteristic(address, LineBeaconUuids.configService, LineBeaconUuids.advDataCharacteristic);

                }
            }
        });
    }

    /**
     * Adds the trigger types flagged in the two bit masks.
     * @param start bits for trigger values from 8
     * @param num bits for trigger values from 0
     */
    private void parseTriggerTypes(byte start, byte num) {
        Logger.debug("ConnectService","trigger type, start:"+num+" "+start);

        int count = 0;
        for (int i = 0; i < 8; i++) {
            count = (1 << i);
            // Masking with 1 << i for i below 8 tests only the low eight bits, so a negative byte
            // still reads correctly.
            if ((count & start) != 0) {
                for (TriggerType t : TriggerType.values()) {
                    if (t.getValue() == (8+i)) {
                        Logger.info("value"+t);
                        Logger.debug("ConnectService","add trigger type:"+t.name()+" "+t.getValue());
                        session.connection.deviceInfo.triggerTypes.add(t) ;
                    }
                }

            }
        }

        count = 0;
        for (int i = 0; i < 8; i++) {
            count = (1 << i);
            if ((count & num) != 0) {
                for (TriggerType t : TriggerType.values()) {
                    if (t.getValue() == (i)) {
                        Logger.debug("ConnectService","add trigger type:"+t.name()+" "+t.getValue());

                        session.connection.deviceInfo.triggerTypes.add(t) ;
                    }
                }

            }
        }

    }

    /**
     * parseTriggerData
     * @param highOne
     * @param middleOne
     * @param lowOne
     */
    private void parseTriggerData(byte highOne, byte middleOne,
                                  byte lowOne) {
        int count = 0;
        int high = highOne;
        int middle = middleOne;
        int low = lowOne;

        // Converts the signed byte to 0 to 255, so 0xF0, read as -16, becomes 240.
        if (high < 0) {
            high += 256;
        }
        if (middle < 0) {
            middle += 256;
        }
        if (low < 0) {
            low += 256;
        }
        Logger.debug("ConnectService","add trigger data:"+high+" "+middle+" "+low);

        for (int i = 0; i < high; i++) {
            count = 1 << i;
            if ((count & high) != 0) {
                for (TriggerType t : TriggerType.values()) {
                    if (t.getValue() == (16+i)) {
                        Logger.debug("ConnectService","add trigger type: i="+i+" "+t.name()+" "+t.getValue());

                        session.connection.deviceInfo.triggerTypes.add(t) ;
                    }
                }
            }
        }
        count = 0;
        for (int i = 0; i < middle; i++) {
            count = 1 << i;
            if ((count & middle) != 0) {
                for (TriggerType t : TriggerType.values()) {
                    if (t.getValue() == (8+i)) {
                        Logger.debug("ConnectService","add trigger type: i="+i+" "+t.name()+" "+t.getValue());

                        session.connection.deviceInfo.triggerTypes.add(t) ;
                    }
                }
            }
        }

        count = 0;
        for (int i = 0; i < low; i++) {
            count = 1 << i;
            if ((count & low) != 0) {
                for (TriggerType t : TriggerType.values()) {
                    if (t.getValue() == (0+i)) {
                        Logger.debug("ConnectService","add trigger type: i="+i+" "+t.name()+" "+t.getValue());
                        session.connection.deviceInfo.triggerTypes.add(t) ;
                    }
                }
            }
        }
    }

    /**
     * Requests the trigger of every slot.
     */
    public void readTriggers2() {
        for (int i = 0; i < session.connection.deviceInfo.getSlotCount(); i++) {

            sendEncrypted(BleUtils.buildCommand((byte)0x18,new byte[]{(byte) i}));
        }
    }

    /**
     * Requests the LINE Beacon data of the device.
     */
    private void readLineBeaconSlots() {
        // Sends the two prepared frames, each encrypted with the token, and arms a timeout. The
        // answers arrive as 0x29 notifications handled by handleLineBeaconData.
        byte[][] frames = BeaconFrameParser.createSetupFrames();
        sendEncrypted(frames[0]) ;
        sendEncrypted(frames[1]) ;
        handler.postDelayed(lineDataTimeoutTask, lineBeaconTimeout);
    }

    /**
     * Handles LINE Beacon responses: hwid, vendor key and lot key data, or set results.
     * @param data decrypted notification
     */
    private void handleLineBeaconData(byte[] data) {
        // A second byte other than 3 carries data, and 3 carries a set result. For data, result[3]
        // equal to 1 holds hwid and vendor key, and 3 holds the lot key. The other byte values are
        // ignored.
        if (data[1] != 3) {
            if (data[3] == 1) {
                hwidReceived = true;
                // Bytes 4 to 12 give 9 bytes, or 18 hex characters. The first 10 hex characters (5
                // bytes) are the hwid and the remaining 8 (4 bytes) are the vendor key.
                String hex = BleUtils.bytesToHex(Arrays.copyOfRange(data, 4, 13));
                String hwid = hex.substring(0, 10);
                String vendorKey = hex.substring(10);
                Logger.debug("hwid_verdor_data", " ,hwid: " + hwid);
                // Every LINE beacon frame in the current frame list gets the same values.
                for (BaseFrame frame : session.connection.frames) {
                    if (frame instanceof LineBeaconFrame) {
                        LineBeaconFrame lineFrame = (LineBeaconFrame) frame;
                        lineFrame.setHwid(hwid);
                        lineFrame.setVendorKey(vendorKey);
                    }
                }
            }
            if (data[3] == 3) {
                lotReceived = true;
                // Bytes 4 to 11 give an 8-byte lot key, stored as 16 hex characters.
                String lotKey = BleUtils.bytesToHex(Arrays.copyOfRange(data, 4, 12));
                Logger.debug("hwid_verdor_data", ",lot_key received");
                for (BaseFrame frame : session.connection.frames) {
                    if (frame instanceof LineBeaconFrame) {
                        ((LineBeaconFrame) frame).setLotKey(lotKey);
                    }
                }
            }
            if (lotReceived && hwidReceived) {
                handler.removeCallbacks(lineDataTimeoutTask);
                hwidReceived = false;
                lotReceived = false;
            }
        } else {
            // Set results are only logged. Type 0 covers hwid and vendor key, type 2 the lot key,
            // and a zero result byte is success.
            byte type = data[3];
            String message;
            if (type == 0) {
                message = data[4] == 0 ? "hwid vendory_key__success" : "hwid vendory_key__fail";
            } else {
                if (type != 2) {
                    return;
                }
                message = data[4] == 0 ? "lot_key__success" : "lot_key__fail";
            }
            Logger.debug("setLineBeacon", message);
        }
    }

    /**
     * Requests PIR data if a PIR frame is supported, else completes the connection.
     */
    public void checkTriggerCompletion() {
        // One 0x22 request is sent for each FramePIRSensor entry among the supported frames. With
        // none, the end timeout is removed and the sequence completes now. Otherwise the 0x22
        // reply completes it.
        boolean hasPir = false ;
        for(FrameType type :session.connection.deviceInfo.getSupportedFrames()){
            switch (type) {
                case FramePIRSensor:
                    hasPir = true ;
                    sendEncrypted(BleUtils.buildCommand((byte) 0x22, new byte[]{0}));// get_pir_data
                    break ;
                default:
                    break ;
            }
        }

        if (!hasPir ) {
            handler.removeCallbacks(triggerEndTimeoutTask) ;
            state = stateCompleted;
        }
    }

    /**
     * Reads the device info characteristic.
     * @param gatt
     */
    public void enableNotify(final BluetoothGatt gatt) {
        BluetoothGattManager.getInstance().readCharacteristic(gatt.getDevice().getAddress(),
                LineBeaconUuids.configService,
                LineBeaconUuids.deviceInfoCharacteristic);

    }

    /**
     * send Encrypted byte[]
     * @param data
     */
    public void sendEncrypted(byte[] data) {
        // Encrypts with the session token and writes to the command characteristic of the gatt
        // stored in the write callback. Both must be set before the first call. If encryption or
        // the write throws, the trace is printed and nothing is reported to the caller.
        byte[] encryptedString = new byte[0];
        try {
            encryptedString = AesEcbCipher.encrypt(
                    session.connection.getToken(), data);
            BluetoothGattManager.getInstance().writeCharacteristic(session.connection.getGatt().getDevice().getAddress(),
                    GattUuids.commandService, GattUuids.commandCharacteristic, encryptedString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * cancelTimeout
     * @param state
     */
    private void cancelTimeout(int state) {
        // Removes only the single timeout that the given state arms. stateConnected and
        // stateCompleted map to none, as do any values without a case, such as the failed and
        // disconnected states.
        Runnable callback = null ;
        switch (state) {
            // These labels compile because the state fields are final ints set from constants,
            // which makes them constant expressions.
            case stateConnecting :
                callback = connectTimeoutTask;
                break;
            case stateConnected :
                break;
            case stateServicesFound :
                callback = discoverTimeoutTask;
                break;
            case stateNotifyEnabled :
                callback = versionTimeoutTask;
                break;
            case stateTokenStart :
                callback = notifyWaitTask;
                break;
            case stateVersionWait :
                callback = tokenTimeoutTask;
                break;
            case stateTokenSent :
                callback = checkTimeoutTask;
                break;
            case stateConfigWait :
                callback = configTimeoutTask;
                break;
            case stateSlotRead :
                callback = lineBeaconTimeoutTask;
                break;
            case stateTriggerRead :
                callback = triggerReadTimeoutTask;
                break;
            case stateTriggerWait :
                callback = triggerEndTimeoutTask ;
                break;
            case stateCompleted :
                break;
        }
        if(callback!=null){
            handler.removeCallbacks(callback) ;
        }
    }

    /**
     * onConnectFailed
     * @param address
     */
    private void onConnectFailed(String address){
        // Cancels the current step's timeout before leaving the state machine. In OTA mode it
        // scans for the OTA device instead of reporting a failed connection state.
        cancelTimeout(state) ;
        state = stateFailed ;
        if(session.connection.otaMode){
            Logger.info("scanotadevice");
            session.connection.scanOtaDevice();
        }else {
            session.connection.setConnectionState(ConnectionState.ConnectionStateConnectFailed);
        }

    }

    /**
     * onDisconnected
     * @param address
     */
    private void onDisconnected(String address){
        // Same cancel and state reset as a failure, but outside OTA mode no connection state is
        // reported from here.
        cancelTimeout(state) ;
        state = stateDisconnected;
        if(session.connection.otaMode){
            Logger.info("scanotadevice");
            session.connection.scanOtaDevice();
        }
    }
}
