/*
 * Drives a background beacon service over Messenger messages and reports its state to one
 * listener. loadLibrary2 stores the settings, checks Bluetooth and location permission, then
 * starts and binds the service. Once connected, the config is sent along with a reply Messenger,
 * whose handler turns state messages into BeaconInfo. startMonitoring and stopMonitoring work only
 * after a uuid is stored and the connection is up. Every change goes through updateState, which
 * drops repeats and calls the listener on the main thread, limiting repeat beacon reports by
 * notifyIntervalSeconds.
 */
package app.beacon

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import u5.a_2 as DwBluetoothState
import app.functional.Pair2
import jp.calmelio.syvemex.beaconlibrary.service.BeaconService

@Suppress("EnumEntryName")
class BeaconManager {
	/**
	 * raw is the integer exchanged with the service under the "state" key.
	 */
	enum class State(val raw: Int) {
		Uninitiated(0),
		InitiateError(1),
		StopMonitoring(2),
		BleDisable(3),
		LocDisable(4),
		NoDevice(5),
		Beacon(6),
		ServiceConnected(7);

		companion object {
			/**
			 * For example, 6 gives Beacon, while an unknown value such as 99 falls back to
			 * Uninitiated.
			 */
			fun fromRaw(raw: Int): State = values().firstOrNull { state -> state.raw == raw } ?: Uninitiated
		}
	}

	var notification: Notification? = null
		private set
	var notificationId: Int = -1
		private set

	/**
	 * Call this before loadLibrary2; only a set notification with an id other than -1 makes it
	 * start the service with startForegroundService.
	 */
	fun setForegroundNotification(notification: Notification, notificationId: Int) {
		this.notification = notification
		this.notificationId = notificationId
	}

	/**
	 * Returns 0 once binding or reconfiguring has begun, 1 for an empty uuid and 3 when
	 * ensureReady fails. context must be set first because ensureReady dereferences it.
	 */
	fun loadLibrary2(context: Context, listener: StateListener, uuid: String = "E30C64A3-9669-48CC-99CA-5EED81C1C252", radius: Double = 3.0, notifyIntervalSeconds: Int = 60, debug: Boolean = false): Int {
		Logger.enabled = debug
		this.context = context
		Logger.log("loadLibrary($uuid, $radius, $notifyIntervalSeconds)")
		this.radius = radius
		this.notifyIntervalSeconds = notifyIntervalSeconds
		if (uuid.isEmpty()) {
			// invalid parameter
			return 1
		}
		this.listener = listener

		// listener is assigned just above so the BleDisable state posted here reaches it; uuid
		// stays unset on failure, so start and stop return 4.
		if (!ensureReady()) {
			// Bluetooth not usable
			return 3
		}
		this.uuid = uuid
		uuidNoDashes = uuid.replace("-","")

		// A first bind configures the service from onServiceConnected; an existing binding only
		// gets the new config.
		if (!mIsBound) {
			val intent = Intent(context, BeaconService::class.java)
			if (this.notification != null && this.notificationId != -1) {
				ContextCompat.startForegroundService(context, intent)
			} else {
				context.startService(intent)
			}
			context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE)
		} else {
			sendConfig()
		}

		return 0
	}

	/**
	 * bindService is asynchronous, so calling this straight after loadLibrary2 returns 4 until
	 * onServiceConnected has stored the messenger.
	 */
	fun startMonitoring(): Int {
		Logger.log("startMonitoring")
		if (uuid.isEmpty()) {
			// not initialized
			return 4
		}

		if (serviceMessenger == null)
			return 4

		if (!ensureReady()) {
			return 3
		}

		// 2: start monitoring
		serviceMessenger?.send(Message.obtain(null, 2))
		updateState(BeaconInfo(State.NoDevice))
		return 0
	}

	/**
	 * After a successful stop the binding is dropped, so loadLibrary2 must run again before
	 * startMonitoring.
	 */
	fun stopMonitoring(): Int {
		Logger.log("stopMonitoring")
		if (uuid.isEmpty()) {
			// not initialized
			return 4
		}

		if (serviceMessenger == null) {
			return 4
		}

		if (!ensureReady()) {
			updateState(BeaconInfo(State.BleDisable))
			return 3
		}

		// 3: stop monitoring
		serviceMessenger?.send(Message.obtain(null, 3))
		updateState(BeaconInfo(State.StopMonitoring))
		if (mIsBound)
			context?.unbindService(mConnection)
		serviceMessenger = null
		mIsBound = false
		return 0
	}

	private val mConnection = object : ServiceConnection {
		override fun onServiceConnected(className: ComponentName, service: IBinder) {
			Logger.log("onServiceConnected: ")
			// This is called when the connection with the service has been
			// established, giving us the service object we can use to
			// interact with the service.  We are communicating with the
			// service using a Messenger, so here we get a client-side
			// representation of that from the raw IBinder object.
			this@BeaconManager.serviceMessenger = Messenger(service)
			this@BeaconManager.mIsBound = true

			sendConfig()
			// ServiceConnected goes to the listener but is never kept as the current state.
			updateState(BeaconInfo(State.ServiceConnected))
		}

		override fun onServiceDisconnected(className: ComponentName) {
			// This is called when the connection with the service has been
			// unexpectedly disconnected -- that is, its process crashed.
			this@BeaconManager.serviceMessenger = null
			this@BeaconManager.mIsBound = false
		}
	}

	/**
	 * Stops at the first failing check; when Bluetooth is off and context is an Activity, the user
	 * is also asked to enable it.
	 */
	private fun ensureReady(): Boolean {
		if (bluetoothState(context!!) != DwBluetoothState.BluetoothStatePowerOn) {
			updateState(BeaconInfo(State.BleDisable))
			requestBluetoothEnable()
			return false
		}
		if (!hasLocationPermission()) {
			updateState(BeaconInfo(State.BleDisable))
			return false
		}

		return true
	}

	private fun bluetoothState(context: Context): DwBluetoothState {
		return if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
			DwBluetoothState.BluetoothStateNotSupported
		} else {
			val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
			if (bluetoothManager.adapter.isEnabled) DwBluetoothState.BluetoothStatePowerOn
			else DwBluetoothState.BluetoothStatePowerOff
		}
	}

	private fun requestBluetoothEnable() {
		(context as? Activity)?.startActivityForResult(
			Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 300)
	}

	/**
	 * API 28 and below check coarse location, newer levels fine location. The request only starts
	 * here, so this returns false until a later call finds the permission granted.
	 */
	private fun hasLocationPermission(): Boolean {
		// Check if permission is enabled
		val perm = if (Build.VERSION.SDK_INT <= 28)
			Manifest.permission.ACCESS_COARSE_LOCATION
		else
			Manifest.permission.ACCESS_FINE_LOCATION

		if (ContextCompat.checkSelfPermission(context!!, perm) != PackageManager.PERMISSION_GRANTED) {
			(context as? Activity)?.let { ActivityCompat.requestPermissions(it, arrayOf(perm), 400) }
			return false
		}

		return true
	}

	/**
	 * Suppresses only when the last notified beacon is the same beacon as info and at most
	 * notifyIntervalSeconds have passed. Non-beacon states always notify. With 60 s, the same
	 * beacon 30 s later is suppressed and 61 s later is reported.
	 */
	private fun shouldNotify(info: BeaconInfo): Boolean {
		val last = lastNotified
		return !(last != null && last.second?.isSameBeacon(info) != false && System.currentTimeMillis() - (lastNotified?.first
			?: 0) <= notifyIntervalSeconds * 1000)
	}

	private fun sendConfig() {
		// 1: configure the service
		val msg: Message = Message.obtain(null, 1)
		// UUID2 carries the uuid with dashes removed, so "A-B" becomes "AB".
		val b = Bundle().apply {
			putString("UUID", uuid)
			putString("UUID2", uuidNoDashes)
			putDouble("radius", radius)
		}
		msg.data = b
		// Replies from the service arrive on the main looper through this handler.
		msg.replyTo = Messenger(IncomingHandler())
		serviceMessenger?.send(msg)
	}

	private inner class IncomingHandler : Handler(Looper.getMainLooper()) {
		override fun handleMessage(msg: Message) {
			when (msg.what) {
				// state update from the service
				11 -> {
					val state = msg.data.getInt("state")
					val notify = msg.data.getBoolean("notify")
					// The extra keys are read only for Beacon; a missing "mac" throws at the !!.
					val newBeaconInfo = if (State.fromRaw(state) == State.Beacon) {
						BeaconInfo(State.fromRaw(state),
							msg.data.getInt("major"), msg.data.getInt("minor"),
							msg.data.getDouble("power"), msg.data.getString("mac")!!
						)
					} else
						BeaconInfo(State.fromRaw(state))
					Logger.log("receiver message from service: $newBeaconInfo")
					updateState(newBeaconInfo, notify)
				}

				else -> {
					Logger.log("unknown message from service: $msg")
					super.handleMessage(msg)
				}
			}
		}
	}

	private var context: Context? = null
	var mIsBound = false

	private var listener: StateListener? = null
	private var serviceMessenger: Messenger? = null
	private var state: BeaconInfo = BeaconInfo(State.Uninitiated)
	private var uuid: String = ""
	private var uuidNoDashes: String = ""
	private var radius = 3.0
	private var notifyIntervalSeconds = 60
	/**
	 * Milliseconds paired with the last beacon that passed through updateState with notify set.
	 */
	private var lastNotified: Pair2<Long, BeaconInfo>? = null

	private fun updateState(newState: BeaconInfo, notify: Boolean = true) {
		// BeaconInfo has no equals override, so this only skips the very same instance.
		if (newState == state) return

		// A beacon with unchanged major and minor is dropped even if power or MAC changed.
		if (newState.state == State.Beacon && state.state == State.Beacon &&
			newState.major == state.major && newState.minor == state.minor)
			return

		Logger.log("setState: before:$state, after:$newState, nofity:$notify")

		val before = state
		if (newState.state != State.ServiceConnected)
			state = newState
		if (notify) {
			if (shouldNotify(newState))
				// Posting keeps every listener call on the main thread, after updateState returns.
				Handler(Looper.getMainLooper()).post {
					listener?.onStateChanged(before, newState)
				}

			// This is refreshed even when the call was suppressed, so the interval counts from the
			// last report.
			if (newState.state == State.Beacon)
				lastNotified = Pair2(System.currentTimeMillis(), newState)
		}
	}

	interface StateListener {
		fun onStateChanged(before: BeaconInfo, after: BeaconInfo)
	}

	companion object {
		/**
		 * Created eagerly; getInstance always returns this one object.
		 */
		private var instance = BeaconManager()
		fun getInstance() = instance
	}
}
