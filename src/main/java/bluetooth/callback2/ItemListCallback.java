/*
 * Callback that receives a whole list of BeaconDevice objects in one call.
 */
package bluetooth.callback2;

import java.util.List;

import devices.BeaconDevice;

public interface ItemListCallback {

    void onItems(final List<BeaconDevice> devices);

}
