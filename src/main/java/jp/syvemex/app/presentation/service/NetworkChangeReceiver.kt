/*
 * Reports network state as strings on an optional PublishSubject. It combines connectivity
 * broadcasts with Firebase Realtime Database's ".info/connected" flag. When a broadcast says the
 * network is connected, it restarts Firebase monitoring, notifies reconnectListener, and emits
 * NETWORK_RECONNECTED. Monitoring then emits NETWORK_IS_CONNECTED when connected, or
 * NETWORK_DISCONNECTED when an error reaches the subscriber.
 */
package jp.syvemex.app.presentation.service

import android.accounts.NetworkErrorException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import app.log.Logger
import app.result.EmptyResult
import app.util.AppEnvironment
import com.google.firebase.database.FirebaseDatabase
import jp.syvemex.app.common.extension.isNetworkConnected
import jp.syvemex.app.common.extension.observeOnce
import jp.syvemex.app.common.extension.withRetry
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class NetworkChangeReceiver(
  private val stateSubject: PublishSubject<String>? = null
) : BroadcastReceiver() {

  /**
   * Lazy, so the Firebase reference is not looked up until monitoring first starts.
   */
  private val connectedRef by lazy {
    FirebaseDatabase.getInstance().getReference(".info/connected").ref
  }
  private var connectionSubscription: Disposable? = null
  /**
   * Counts snapshots only for the log line, and is reset when monitoring restarts.
   */
  private var eventCounter = 0

  var reconnectListener: ReconnectListener? = null

  /**
   * Disposes any earlier subscription first, so only one monitoring chain stays active.
   */
  fun startMonitoringConnection(context: Context?) {
    connectionSubscription?.apply {
      dispose()
      connectionSubscription = null
      eventCounter = 0
    }

    // A not-connected result becomes a NetworkErrorException so that it passes through
    // withRetry(5). Any error that still reaches subscribe emits NETWORK_DISCONNECTED.
    connectionSubscription = connectedRef.observeOnce()
      .map { dataSnapshot ->
        Logger.print("--------->${++eventCounter} ")

        // Firebase's flag counts only when the device itself reports a connection. A null flag
        // value is treated as disconnected.
        when (isNetworkConnected(AppEnvironment.application)) {
          true -> dataSnapshot.getValue(Boolean::class.java) ?: false
          false -> false
        }
      }
      .flatMap { isConnected ->
        if (isConnected) Observable.just(EmptyResult()) else Observable.error(NetworkErrorException())
      }
      .withRetry(5)
      .subscribe({ stateSubject?.onNext("NETWORK_IS_CONNECTED") }, { stateSubject?.onNext("NETWORK_DISCONNECTED") })
  }

  override fun onReceive(context: Context?, intent: Intent?) {
    // Broadcasts without extras are ignored. The "networkInfo" extra is cast to NetworkInfo to
    // read its connection state.
    if (intent?.extras != null) {
      if ((intent.extras!!.get("networkInfo") as NetworkInfo).isConnected) {
        startMonitoringConnection(context)
        reconnectListener?.onReconnect()
        stateSubject?.onNext("NETWORK_RECONNECTED")
      } else {
        stateSubject?.onNext("NETWORK_DISCONNECTED")
      }
    }
  }

  interface ReconnectListener {
    fun onReconnect()
  }

  companion object
}
