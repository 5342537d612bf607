/*
 * Holds a code, a label, a priority and one FrameData per FrameType. addEntry replaces any entry
 * already stored for that type, and priority stays 0 until setPriority is called.
 */
package device.frame;

import frametype.FrameType;

import framedata.FrameData;

import java.util.HashMap;

public class DeviceRecord {
  private int priority;
  private HashMap<FrameType, FrameData> entries;
  private String label;
  private String code;

  public DeviceRecord(String code, String label) {
    this.label = label;
    this.code = code;
    this.entries = new HashMap<>();
  }

  public void addEntry(FrameType frameType, FrameData frameData) {
    this.entries.put(frameType, frameData);
  }

  public String getLabel() {
    return label;
  }

  public void setPriority(int priority) {
    this.priority = priority;
  }
}
