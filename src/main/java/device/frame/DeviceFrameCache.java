/*
 * Keeps the latest raw frame of each recognised type for one serial, and is compared and hashed by
 * that serial alone. parseFrame picks the slot from the byte at index 8 and overwrites any older
 * frame of that type. getFrames returns the live map, not a copy.
 */
package device.frame;

import frametype.FrameType;

import java.nio.charset.Charset;
import java.util.HashMap;

public class DeviceFrameCache {
  private HashMap<FrameType, String> frames;
  private String serial;
  private int channel;
  private String name;

  public DeviceFrameCache(String name, String serial, int channel) {
    this.frames = new HashMap<>();
    this.name = name;
    this.serial = serial;
    this.channel = channel;
  }

  /**
   * Throws for arrays shorter than nine bytes and ignores codes it does not list; ISO-8859-1 maps
   * each byte to exactly one char, so the string keeps every byte intact.
   */
  public void parseFrame(byte[] bytes) {
    switch (bytes[8]) {
      case 3:
        frames.put(FrameType.HISTORY_ERROR_INFO_FRAME,
            new String(bytes, Charset.forName("ISO-8859-1")));
        return;
      case 4:
        frames.put(FrameType.AGING_INFO_FRAME,
            new String(bytes, Charset.forName("ISO-8859-1")));

        return;
      case 5:
      // -123 and -122 are the signed forms of 0x85 and 0x86, that is 5 and 6 with the top bit set,
      // so they share those slots.
      case -123:
        frames.put(FrameType.DEVICE_RUN_INFO_FRAME, new String(bytes, Charset.forName("ISO-8859-1")));
        return;
      case 6:
      case -122:
        frames.put(FrameType.DEVICE_STATIC_INFO_FRAME,
            new String(bytes, Charset.forName("ISO-8859-1")));

        return;
    }
  }


  public String getSerial() {
    return serial;
  }

  public HashMap<FrameType, String> getFrames() {
    return frames;
  }

  public String getName() {
    return name;
  }

  public int getChannel() {
    return channel;
  }

  public void setChannel(int channel) {
    this.channel = channel;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    DeviceFrameCache that = (DeviceFrameCache) o;
    return serial.equals(that.serial);
  }

  @Override
  public int hashCode() {
    return serial.hashCode();
  }
}
