package frametype;

/**
 * Stand-in for the frame-type enum of the tag device's SDK (made-up name frametype.FrameType): the kinds of
 * information frame that a device sends, as device/frame's DeviceFrameCache files them. Only the constants
 * that the code names.
 */
public enum FrameType {
    HISTORY_ERROR_INFO_FRAME,
    AGING_INFO_FRAME,
    DEVICE_RUN_INFO_FRAME,
    DEVICE_STATIC_INFO_FRAME
}
