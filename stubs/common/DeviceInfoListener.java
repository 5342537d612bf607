// Stand-in: the vendor beacon SDK's device-information source (made-up name common.DeviceInfoListener; SDK not
// served): how many frames the beacon is set to send (DeviceInfo2 lists the device-info frame when it is more than one).
package common;

public interface DeviceInfoListener {
    int getFrameCount();
}
