/*
 * Turns Firebase's connection-state node into a single check that emits EmptyResult when connected
 * and fails with NetworkErrorException otherwise. detectConnection reads a snapshot of the node
 * and moves work to the app's network scheduler. It then combines the device's own network state
 * with the snapshot's boolean and maps the outcome to success or error. That result goes to
 * retryWithDelay with the caller's retry count and delay.
 */
package app.common.repository

import android.accounts.NetworkErrorException
import app.common.model.EmptyResult
import app.core.service.ConnectivityService
import app.util.AppEnvironment
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import jp.syvemex.app.common.extension.isNetworkConnected
import jp.syvemex.app.common.extension.observeOnce
import jp.syvemex.app.common.extension.retryWithDelay
import io.reactivex.Observable
import io.reactivex.ObservableSource

open class ConnectionObserver : ConnectivityService {

    /**
     * Built on the first call to detectConnection, then reused by every later call on this
     * instance.
     */
    private val connectedRef by lazy { getConnectedRef() }

    override fun detectConnection(retryCount: Int, delayMs: Long): Observable<*> {
        return connectedRef.observeOnce()
            .observeOn(AppEnvironment.instance.networkScheduler)
            .map { readConnectedValue(it) }
            .flatMap { toConnectionResult(it) }
            .retryWithDelay(retryCount, delayMs)
    }

    private fun toConnectionResult(isConnected: Boolean): ObservableSource<*> {
        return if (isConnected) {
            Observable.just(EmptyResult())
        } else {
            Observable.error<EmptyResult>(NetworkErrorException())
        }
    }

    companion object {
        // Firebase node that reports whether the client is connected
        private fun getConnectedRef(): DatabaseReference {
            return FirebaseDatabase.getInstance()
                .getReference(".info/connected")
                .ref
        }

        private fun readConnectedValue(dataSnapshot: DataSnapshot): Boolean {
            // A device without network gives false even if the snapshot says true, and a missing
            // snapshot value also counts as false.
            return if (AppEnvironment.instance.application.isNetworkConnected()) {
                dataSnapshot.getValue(Boolean::class.java) ?: false
            } else {
                false
            }
        }
    }
}
