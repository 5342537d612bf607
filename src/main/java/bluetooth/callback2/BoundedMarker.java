/*
 * Empty marker interface whose type parameter is limited to BeaconRecord subtypes.
 */
package bluetooth.callback2;

import records.BeaconRecord;

public interface BoundedMarker<T extends BeaconRecord> {

}
