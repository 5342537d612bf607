package u5;

/**
 * Stand-in for the frame-type enum of the vendor's beacon SDK (the made-up name u5.FrameType): the kinds of
 * advertisement frame that the app's beacon parsers tell apart. Only the constants that the code names.
 */
public enum FrameType {
    FrameNone,
    FrameUnknown,
    FrameiBeacon,
    FrameUID,
    FrameURL,
    FrameTLM,
    FrameLineBeacon,
    FrameConfig,
    FrameOTA,
    FrameDeviceInfo,
    FrameAccSensor,
    FrameForceSensor,
    FrameHTSensor,
    FrameLightSensor,
    FramePIRSensor,
    FrameTempSensor,
    FrameTVOCSensor;

    /** A number of its own for each type (BeaconParser keys the latest frame of each type by it). */
    public int getCode() {
        return ordinal();
    }
}
