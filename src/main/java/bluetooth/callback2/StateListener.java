/*
 * Listener told of an enabled or disabled state change together with a BleError value.
 */
package bluetooth.callback2;

import errors.BleError;

public interface StateListener {

    void onStateChanged(boolean enabled, BleError error);

}
