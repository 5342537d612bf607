// Stand-in: the made-up name u5.FrameType for the vendor beacon SDK's frame-type enum (com.melrelix beaconplus
// SDK, not served): the frame kinds that ble/frame and BeaconService name.
package u5;

public enum FrameType {
  FrameAccSensor,
  FrameDeviceInfo,
  FrameForceSensor,
  FrameHTSensor,
  FrameLightSensor,
  FrameLineBeacon,
  FramePIRSensor,
  FrameTLM,
  FrameTVOCSensor,
  FrameTempSensor,
  FrameUID,
  FrameURL,
  FrameiBeacon
}
