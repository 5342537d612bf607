/*
 * Decodes a device's advertisement-info bytes into a firmware version, an advertising and tx-power
 * capability and a list of supported frame types. parseAdvertisement reads a six-byte header:
 * version and flag bytes, then a 16-bit mask whose set bits each add one FrameType. A device-info
 * type is added too when the DeviceInfoListener given through setDeviceInfo reports more than one
 * frame, so that setter must run before parsing. Bytes after the header are kept in data.
 */
package com.melrelix.beaconplus.sdk;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import common.BeaconFrame;
import common.ConnectableState;
import common.DeviceInfoListener;
import u5.FrameType;
import common.TxPowerMode;

public class DeviceInfo2 {
    private byte[] data;

    public ArrayList<BeaconFrame> frames = new ArrayList<>();

    private boolean connected;

    private int version;
    private ConnectableState connectableMode = ConnectableState.CONNECTABLE_NONE;
    /**
     * Appended to by every parseAdvertisement call and never cleared, so it reflects a single
     * record only when parsing happens once.
     */
    private List<FrameType> frameTypes = new ArrayList<>();
    private TxPowerMode capability;

    protected void setConnectableMode(ConnectableState connectableMode) {
        this.connectableMode = connectableMode;
    }

    private DeviceInfoListener deviceInfo;
    protected void setDeviceInfo(DeviceInfoListener deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    protected void setConnected(boolean connected) {
        this.connected = connected;
    }

    protected void parseAdvertisement(byte[] bytes) {
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        // Byte 0 is skipped, byte 1 is the version, byte 2 is skipped and byte 3 holds the flags;
        // a record shorter than six bytes throws BufferUnderflowException.
        buffer.get();
        // Read as a signed byte, so raw values above 127 come out negative.
        version = buffer.get();
        buffer.get();
        byte flags = buffer.get();
        boolean advCapability = (flags & 1) == 1;
        boolean txPowerCapability = (flags & 2) == 2;
        // Flag bit 0 means advertising support and bit 1 tx-power support; for example flags 0x03
        // give ADV_TX_POWER_SUPPORTED and 0x02 give TX_POWER_SUPPORTED.
        capability = advCapability && txPowerCapability ? TxPowerMode.ADV_TX_POWER_SUPPORTED : advCapability ? TxPowerMode.ADV_SUPPORTED : txPowerCapability ? TxPowerMode.TX_POWER_SUPPORTED : TxPowerMode.NONE;
        // Big-endian by ByteBuffer default, so byte 4 is the high half; for example bytes 0x01
        // 0x04 set bits 8 and 2, giving iBeacon and TLM.
        short uuid = buffer.getShort();
        boolean isUrl = (uuid & 2) == 2;
        boolean isTlm = (uuid & 4) == 4;
        boolean isIBeacon = (uuid & (1 << 8)) == 1 << 8;
        boolean isAcc = (uuid & (1 << 9)) == 1 << 9;
        boolean isHt = (uuid & (1 << 0xa)) == 1 << 0xa;
        boolean isLight = (uuid & (1 << 0xb)) == 1 << 0xb;
        boolean isForce = (uuid & (1 << 0xc)) == 1 << 0xc;
        boolean isPir = (uuid & (1 << 0xd)) == 1 << 0xd;
        // The short is sign-extended to int, but masking with 1 << 15 still yields exactly 0x8000
        // when the top bit is set, so this test holds.
        boolean isTemp = (uuid & (1 << 0xf)) == 1 << 0xf;
        boolean isTVoc = (uuid & (1 << 0xe)) == 1 << 0xe;
        boolean isLine = (uuid & 8) == 8;
        // Types are appended in this fixed order, not bit order; line beacon (bit 3) comes last of
        // the mask types.
        if ((uuid & 1) == 1) {
            frameTypes.add(FrameType.FrameUID);
        }
        if (isUrl) {
            frameTypes.add(FrameType.FrameURL);
        }
        if (isTlm) {
            frameTypes.add(FrameType.FrameTLM);
        }
        if (isIBeacon) {
            frameTypes.add(FrameType.FrameiBeacon);
        }
        if (isAcc) {
            frameTypes.add(FrameType.FrameAccSensor);
        }
        if (isHt) {
            frameTypes.add(FrameType.FrameHTSensor);
        }
        if (isLight) {
            frameTypes.add(FrameType.FrameLightSensor);
        }
        if (isForce) {
            frameTypes.add(FrameType.FrameForceSensor);
        }
        if (isPir) {
            frameTypes.add(FrameType.FramePIRSensor);
        }
        if (isTemp) {
            frameTypes.add(FrameType.FrameTempSensor);
        }
        if (isTVoc) {
            frameTypes.add(FrameType.FrameTVOCSensor);
        }
        if (isLine) {
            frameTypes.add(FrameType.FrameLineBeacon);
        }
        if (deviceInfo != null && deviceInfo.getFrameCount() > 1) {
            frameTypes.add(FrameType.FrameDeviceInfo);
        }
        // Keeps everything after the six header bytes; for a six-byte record this is empty.
        data = Arrays.copyOfRange(bytes, buffer.position(), bytes.length);
    }

    public int getVersion() {
        return version;
    }

    public List<FrameType> getFrameTypes() {
        return frameTypes;
    }

    public DeviceInfoListener getDeviceInfo() {
        return deviceInfo;
    }
}
