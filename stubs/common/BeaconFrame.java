// Stand-in: the vendor beacon SDK's frame type that DeviceInfo2 lists (made-up name common.BeaconFrame; SDK not
// served). No member is called.
package common;

public interface BeaconFrame {
}
