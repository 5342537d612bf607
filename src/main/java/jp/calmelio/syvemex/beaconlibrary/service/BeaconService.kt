/*
 * Runs a bound foreground service that picks out iBeacon frames matching either of two configured
 * UUIDs and reports the nearest one to a client over Messenger. The client binds through onBind
 * and sends message 1 with the UUIDs, radius and a replyTo messenger. Message 2 starts scanning,
 * and message 3 tears the service down. onCreate sets up the manager, hooks Bluetooth state
 * callbacks and enters the foreground. Results flow through onScanResults into sendState, which
 * posts message 11 to the stored reply messenger. Until message 1 arrives, replyMessenger is null
 * and every reply is dropped.
 */
package jp.calmelio.syvemex.beaconlibrary.service

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import app.beacon.BeaconManager as BleState
import app.beacon.BeaconInfo as DeviceState
import app.beacon.DistanceEstimator as Distance
import app.beacon.Logger
import ble.frame.iBeaconFrame as IBeaconFrame
import java.lang.ref.WeakReference

class BeaconService : Service() {

    /**
     * Null until onCreate assigns it; every use goes through ?., so a call made while it is null
     * does nothing.
     */
    private var beaconManager: com.melrelix.beaconplus.sdk.a_2? = null


    /**
     * Set only by message 1; while it is null, sendState builds its message but sends nothing.
     */
    private var replyMessenger: Messenger? = null
    /**
     * Compared with each iBeacon frame's uuid by exact string equality; message 1 sets both fields
     * together.
     */
    private var uuid: String = ""
    private var secondUuid: String = ""
    /**
     * Its binder is returned from onBind, so client messages are handled by IncomingHandler on the
     * main looper.
     */
    private val messenger = Messenger(IncomingHandler(this))

    /**
     * Upper bound on the distance of a reported beacon; message 1 overwrites it and falls back to
     * 3.0 when the bundle lacks "radius".
     */
    private var radius: Double = 3.0

    /**
     * Puts the state's raw code and the notify flag in a Bundle and adds major, minor, power and
     * mac only for the Beacon state. notify defaults to true.
     */
    private fun sendState(deviceState: DeviceState, notify: Boolean = true) {
        val data = Bundle()
        data.putInt("state", deviceState.state.raw)
        data.putBoolean("notify", notify)
        if (deviceState.state == BleState.State.Beacon) {
            data.putInt("major", deviceState.major)
            data.putInt("minor", deviceState.minor)
            // For Beacon states built in onScanResults, power carries the estimated distance,
            // because the distance is passed in that constructor position.
            data.putDouble("power", deviceState.power)
            data.putString("mac", deviceState.macAddress)
        }

        // message code 11 carries the beacon state back to the client
        val msg: Message = Message.obtain(null, 11)
        msg.setData(data)
        replyMessenger?.send(msg)
    }


    companion object {

        /**
         * NotSupported and PowerOff both report BleDisable with notify true; PowerOn and any other
         * value, null included, are only logged.
         */
        private fun onBluetoothState(service: BeaconService, bluetoothState: u5.a_2?) {
            when (bluetoothState) {
                u5.a_2.BluetoothStateNotSupported -> {
                    Logger.log("BluetoothStateNotSupported")
                    service.sendState(DeviceState(BleState.State.BleDisable), true)
                }

                u5.a_2.BluetoothStatePowerOff -> {
                    Logger.log("BluetoothStatePowerOff")
                    service.sendState(DeviceState(BleState.State.BleDisable), true)
                }

                u5.a_2.BluetoothStatePowerOn -> {
                    Logger.log("BluetoothStatePowerOn")
                }

                else -> {
                    Logger.log("BluetoothState.else")
                }
            }
        }
        /**
         * Matches are keyed by estimated distance, so two beacons at exactly the same distance
         * overwrite each other and the later one wins. All frames of one result share that
         * result's mac and rssi.
         */
        private fun onScanResults(service: BeaconService, scanResults: List<p5.a_2>) {
            var map = mutableMapOf<Double, DeviceState>()
            scanResults.forEach { result ->
                val mac = result.mMTFrameHandler.i()
                val rssi = result.mMTFrameHandler.j()
                result.mMTFrameHandler.g().forEach {
                    if (it.frameType == u5.FrameType.FrameiBeacon) {
                        with(it as IBeaconFrame) {
                            if (it.uuid == service.uuid || it.uuid == service.secondUuid) {
                                Logger.log("found: ${it.uuid}, ${it.major}, ${it.minor}, ${it.txPower}")

                                // Derived from the frame's txPower and the result's rssi; this one
                                // value is both the map key and the reported distance.
                                val distance = Distance.estimateDistance(it.txPower, rssi)
                                map[distance] =
                                    DeviceState(BleState.State.Beacon, it.major, it.minor, distance, mac)
                            }
                        }
                    }
                }
            }

            if (map.isEmpty()) {
                service.sendState(DeviceState(BleState.State.NoDevice))
            } else {
                // The map is non-empty here, so min yields the smallest distance, which is the
                // nearest match.
                val distanceKey = map.keys.min()
                // the nearest beacon only counts when it lies inside the radius
                if (!(distanceKey >= service.radius)) {
                    // The !! holds because distanceKey was taken from this map's own keys.
                    val deviceState = map[distanceKey]
                    service.sendState(
                        DeviceState(
                            BleState.State.Beacon,
                            deviceState!!.major,
                            deviceState.minor,
                            distanceKey,
                            deviceState.macAddress
                        )
                    )
                } else {
                    service.sendState(DeviceState(BleState.State.NoDevice))
                }
            }
        }
    }

    /**
     * Holds the service weakly, so the handler reachable through the binder does not keep the
     * service alive; messages are ignored once the reference is cleared.
     */
    class IncomingHandler(
        service: BeaconService
    ) : Handler(Looper.getMainLooper()) {

        private val serviceRef = WeakReference(service)

        override fun handleMessage(msg: Message) {
            val service = serviceRef.get() ?: return
            when (msg.what) {
                // beacon UUIDs, radius and reply messenger
                1 -> {
                    val uuid = msg.data.getString("UUID")
                    // The !! throws if message 1 lacks "UUID" or "UUID2", so both keys are
                    // required.
                    service.uuid = uuid!!

                    val uuid2 = msg.data.getString("UUID2")
                    service.secondUuid = uuid2!!

                    val radius = msg.data.getDouble("radius", 3.0)
                    service.radius = radius

                    // sendState replies go to this messenger; a later message 1 replaces it.
                    val replyTo = msg.replyTo
                    service.replyMessenger = replyTo
                }

                // start monitoring
                2 -> {
                    Logger.log("start monitoring received")

                    serviceRef.get()?.let {
                        it.scanDevices()
                    }
                }

                // stop monitoring
                3 -> {
                    Logger.log("stop monitoring received")

                    serviceRef.get()?.let {
                        val beaconManager = it.beaconManager
                        // Calls m on the manager before the service leaves the foreground.
                        beaconManager?.m()
                    }

                    // From API 34 the Int flag overload is used, and older versions use the
                    // Boolean overload; both remove the notification.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        serviceRef.get()?.stopForeground(Service.STOP_FOREGROUND_REMOVE)
                    } else {
                        serviceRef.get()?.stopForeground(true)
                    }
                    serviceRef.get()?.stopSelf()
                }
                else -> super.handleMessage(msg)
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        Logger.log("binding")
        return messenger.binder
    }

    override fun onCreate() {
        // The manager comes from h(this), and the j callback then forwards each Bluetooth state to
        // onBluetoothState.
        beaconManager = com.melrelix.beaconplus.sdk.a_2.h(this)

        beaconManager?.let { manager ->
            manager.j { bluetoothState ->
                onBluetoothState(this@BeaconService, bluetoothState)
            }
        }
        // The service enters the foreground at creation, before any client message arrives.
        startForegroundNotification()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.log("onStartCommand")
        // START_STICKY asks the system to recreate the service after the process is killed.
        return START_STICKY
    }

    /**
     * Takes the notification and its id from the BleState singleton; if no notification is set,
     * the service does not enter the foreground here. From API 33 the location service type is
     * also passed.
     */
    private fun startForegroundNotification() {
        val notificationData = BleState.getInstance()
        val notification: Notification? = notificationData.notification
        val notificationId = notificationData.notificationId

        notification?.let {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                startForeground(notificationId, notification)
            } else {
                startForeground(
                    notificationId, notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                )
            }
        }
    }

    private fun scanDevices() {
        // Calls l on the manager, then registers a k callback whose argument goes to
        // onScanResults.
        beaconManager?.l()
        beaconManager?.k {
            onScanResults(this, it)
        }

        // Reports NoDevice right away, before any scan result has come in.
        sendState(DeviceState(BleState.State.NoDevice))
    }


}
