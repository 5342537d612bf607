package framedata;

/**
 * Stand-in for the base type of a decoded frame in the tag device's SDK (made-up name framedata.FrameData);
 * device/frame's DeviceRecord only keeps such values by frame type, so it has no members.
 */
public abstract class FrameData {
}
