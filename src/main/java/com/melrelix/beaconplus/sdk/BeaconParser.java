/*
 * Collects the frames one advertising device sends across repeated scan records. parse takes the
 * frame type from the raw bytes, converts the same bytes to JSON and hands the "serviceData"
 * string to a frame object chosen by that type. UID, URL and qualifying iBeacon frames go into a
 * list that grows only with frames no stored frame matches via isSameFrame. TLM, sensor and
 * line-beacon frames are kept one per type code, each new record replacing the last, while a
 * device-info frame only updates name and minor. The setters store scan metadata beside the
 * frames, and getAllFrames merges both collections for callers.
 */
package com.melrelix.beaconplus.sdk;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import beacon.BeaconFrameParser;
import beacon.BleUtils;
import u5.FrameType;
import ble.frame.AccSensorFrame;
import ble.frame.BaseFrame;
import ble.frame.DeviceInfoFrame;
import ble.frame.ForceSensorFrame;
import ble.frame.HTSensorFrame;
import ble.frame.LightSensorFrame;
import ble.frame.LineBeaconFrame;
import ble.frame.PIRSensorFrame;
import ble.frame.TLMFrame;
import ble.frame.TVOCSensorFrame;
import ble.frame.TempSensorFrame;
import ble.frame.UIDFrame;
import ble.frame.URLFrame;
import ble.frame.iBeaconFrame;

public class BeaconParser {
    /**
     * Kept until a device-info frame supplies a name.
     */
    private String name = "Unnamed";


    private int rssi;
    private long timestamp;
    private int frameCount;
    private String address;
    /**
     * Written by both the iBeacon branch and the device-info branch, so the value from whichever
     * of those records was parsed last wins.
     */
    private int minor;
    private boolean connectable;

    /**
     * Reused output buffer for getAllFrames; a list returned earlier changes its contents on the
     * next call.
     */
    private ArrayList<BaseFrame> frameList = new ArrayList<>();
    /**
     * Holds distinct frames by isSameFrame; each branch that writes it first synchronizes on this
     * list.
     */
    private ArrayList<BaseFrame> frames = new ArrayList<>();
    /**
     * One latest frame per FrameType code; its branches write it without taking the lock that
     * guards frames.
     */
    private HashMap<Integer, BaseFrame> framesByType = new HashMap<>();

    protected void setRssi(int value) {
        rssi = value;
    }
    protected void setTimestamp(long value) {
        timestamp = value;
    }
    protected void setAddress(String address) {
        this.address = address;
    }
    protected void setConnectable(boolean connectable) {
        this.connectable = connectable;
    }

    protected void parse(byte[] data) {
        // The type comes from the raw bytes, while the payload comes from the JSON form built
        // next, so both must describe the same record.
        FrameType type = BeaconFrameParser.frameTypeFromJson(data);
        JSONObject jsObject = BleUtils.toJson(data);
        // Stays null when the JSON has no "serviceData" key, because the exception is swallowed
        // and parsing goes on.
        String serviceData = null;
        try {
            serviceData = jsObject.getString("serviceData");
        } catch (JSONException e) {}

        try {
            jsObject.getString("manufacturerData");
        } catch (JSONException e) {}

        // True only when serviceUUIDs holds "F1FF" and the service data string is exactly 44
        // characters; a missing array or missing service data leaves it false.
        boolean isTestBeacon = false;
        try {
            JSONArray uuidsArray = jsObject.getJSONArray("serviceUUIDs");
            for (int i = 0; i < uuidsArray.length(); i++) {
                if ("F1FF".equals(uuidsArray.getString(i))) {
                    if (serviceData != null) {
                        if (serviceData.length() == 44) {
                            isTestBeacon = true;
                        }
                    }
                }
            }
        } catch (JSONException e) {}


        // Types with no case here, such as a config frame, reach default and leave every field
        // unchanged.
        switch (type) {
            case FrameUID:
                synchronized (frames) {
                    UIDFrame uidFrame = new UIDFrame();
                    uidFrame.parseString(serviceData);
                    // Linear scan, so the cost of adding grows with the number of distinct UID,
                    // URL and iBeacon frames already held.
                    boolean containUid = false;
                    for (BaseFrame frame : frames) {
                        if (frame.isSameFrame(uidFrame)) {
                            containUid = true;
                            break;
                        }
                    }
                    if (!containUid) frames.add(uidFrame);
                }
                return;
            case FrameURL:
                synchronized (frames) {
                    URLFrame urlFrame = new URLFrame();
                    urlFrame.parseString(serviceData);
                    boolean containUrl = false;
                    for (BaseFrame frame : frames) {
                        if (frame.isSameFrame(urlFrame)) {
                            containUrl = true;
                            break;
                        }
                    }
                    if (!containUrl) frames.add(urlFrame);
                }
                return;
            // No duplicate check: a new TLM frame always replaces the previous one under the same
            // key.
            case FrameTLM:
            {
                TLMFrame tlmFrame = new TLMFrame();
                tlmFrame.parseString(serviceData);
                framesByType.put(type.getCode(), tlmFrame);
            }
            return;
            case FrameiBeacon:
                synchronized (frames) {
                    iBeaconFrame iBeaconFrame = new iBeaconFrame();
                    // iBeacon records are stored only for the test-beacon shape; any other iBeacon
                    // record is dropped without changing state.
                    if (isTestBeacon) {
                        // With the 44-character length checked above, this is the last two hex
                        // digits, so minor falls in 0 to 255; for example "...1A" gives 26.
                        String minorString = serviceData.substring(42);
                        minor = Integer.parseInt(minorString, 16);
                        iBeaconFrame.parseString(serviceData);
                        boolean contains = false;
                        for (BaseFrame frame : frames) {
                            if (frame.isSameFrame(iBeaconFrame)) {
                                contains = true;
                                break;
                            }
                        }
                        if (!contains) frames.add(iBeaconFrame);
                    }
                }
                return;
            case FrameAccSensor:
            {
                AccSensorFrame frame = new AccSensorFrame();
                frame.parseString(serviceData);
                framesByType.put(type.getCode(), frame);
            }
            return;
            case FrameHTSensor:
            {
                HTSensorFrame frame = new HTSensorFrame();
                frame.parseString(serviceData);
                framesByType.put(type.getCode(), frame);
            }
            return;
            case FrameLightSensor:
            {
                LightSensorFrame frame = new LightSensorFrame();
                frame.parseString(serviceData);
                framesByType.put(type.getCode(), frame);
            }
            return;
            case FramePIRSensor:
            {
                PIRSensorFrame frame = new PIRSensorFrame();
                frame.parseString(serviceData);
                framesByType.put(type.getCode(), frame);
            }
            return;
            case FrameDeviceInfo:
            {
                DeviceInfoFrame frame = new DeviceInfoFrame();
                frame.parseString(serviceData);
                // The device-info frame is not added to either collection, so getAllFrames never
                // returns it.
                name = frame.deviceName;
                minor = frame.index;
            }
            return;
            case FrameTVOCSensor:
            {
                TVOCSensorFrame frame = new TVOCSensorFrame();
                frame.parseString(serviceData);
                framesByType.put(type.getCode(), frame);
            }
            return;
            case FrameTempSensor:
            {
                TempSensorFrame frame = new TempSensorFrame();
                frame.parseString(serviceData);
                framesByType.put(type.getCode(), frame);
            }
            return;
            case FrameLineBeacon:
            {
                LineBeaconFrame frame = new LineBeaconFrame();
                frame.parseString(serviceData);
                framesByType.put(type.getCode(), frame);
            }
            return;
            case FrameForceSensor:
            {
                ForceSensorFrame frame = new ForceSensorFrame();
                frame.parseString(serviceData);
                framesByType.put(type.getCode(), frame);
            }
            return;
            default: break;
        }
    }

    protected void setFrameCount(int frameCount) {
        this.frameCount = frameCount;
    }

    /**
     * Deduplicated frames come first, then per-type frames in HashMap iteration order; the same
     * shared list object is returned each time.
     */
    public ArrayList<BaseFrame> getAllFrames() {
        frameList.clear();
        frameList.addAll(frames);
        frameList.addAll(framesByType.values());
        return frameList;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getAddress() {
        return address;
    }

    public int getRssi() {
        return rssi;
    }
}
