/*
 * Forwards lifecycle events from a LifecycleOwner to a PauseHandler: ON_RESUME calls its onResume
 * and ON_PAUSE calls its onPause. Other events, and the onAny pass, do nothing.
 */
package jp.syvemex.app.presentation.widget;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class PauseHandler_LifecycleAdapter implements GeneratedAdapter {
    final PauseHandler mReceiver;

    PauseHandler_LifecycleAdapter(PauseHandler receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        // When a logger is supplied, approveCall returns false for a method already recorded by
        // that logger, so a receiver method is not run twice through the same logger. With no
        // logger, each call goes straight through.
        boolean hasLogger = logger != null;
        // Nothing is done on the onAny pass; only the specific-event pass reaches the receiver.
        if (!onAny) {
            if (event == Lifecycle.Event.ON_RESUME) {
                if (!hasLogger || logger.approveCall("onResume", 1)) {
                    this.mReceiver.onResume();
                }

            } else if (event == Lifecycle.Event.ON_PAUSE) {
                if (!hasLogger || logger.approveCall("onPause", 1)) {
                    this.mReceiver.onPause();
                }

            }
        }
    }
}
