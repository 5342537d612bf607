/*
 * Common base for beacon frames. It holds public rssi, calibration and battery fields with preset
 * defaults, a frame type that subclasses set while parsing, and parse methods that do nothing; the
 * default isSameFrame returns false.
 */
package ble.frame;

import u5.FrameType;

public class BaseFrame {

    private FrameType frameType;

    public int rssi = -4;

    public int calibration = -24;

    public int battery = 100;

    private int sequence;

    public FrameType getFrameType() {
        return frameType;
    }

    public boolean isSameFrame(BaseFrame frame) {
        return false;
    }

    public void parseFrame(byte[][] rawDataArray) {

    }

    public void parseString(String rawData) {

    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setFrameType(FrameType frameType) {
        this.frameType = frameType;
    }
}
