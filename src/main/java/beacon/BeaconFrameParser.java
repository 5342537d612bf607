/*
 * Sorts BLE beacon advertisements into FrameType values and builds the pair of setup frames used
 * for configuration. frameTypeFromAdvertisement matches hex prefixes of a raw payload.
 * frameTypeFromJson reads the serviceData string and the serviceUUIDs array from a JSON form of
 * the advertisement. It tries a config UUID pair first, then service-data prefixes, then an F1FF
 * UUID together with 44-character service data. Input that matches no rule gives FrameUnknown, not
 * null.
 */
package beacon;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import u5.FrameType;

public class BeaconFrameParser {

    /**
     * Puts dashes into the 8-4-4-4-12 layout, so 32 characters become five groups. Shorter input
     * comes back unchanged, and characters past index 32 are dropped.
     */
    public static String formatUuid(String s) {
        if (s.length() < 32)
            return s;
        return s.substring(0, 8) + "-" + s.substring(8, 12) + "-" +
                s.substring(12, 16) + "-" + s.substring(16, 20) +
                "-" + s.substring(20, 32);
    }

    public static FrameType frameTypeFromAdvertisement(byte[] data){


        // The matching below is case-sensitive prefix matching on this hex string, and the first
        // rule that matches wins.
        String dataString = BleUtils.toHexString(data);

        if (dataString.startsWith("A0")) {
            return FrameType.FrameiBeacon;
        }
        if (dataString.startsWith("00")) {
            return FrameType.FrameUID;
        }
        if (dataString.startsWith("10")) {
            return FrameType.FrameURL;
        }
        if (dataString.startsWith("20")) {
            // TLM needs 20 followed by 00; any other second code falls through to FrameUnknown.
            // startsWith with an offset returns false on a short string rather than throwing.
            if (dataString.startsWith("00", 2)){
                return FrameType.FrameTLM;
            }
        }

        if (dataString.startsWith("A1")) {
            // Under A1, characters 2 to 4 hold a sub-type code, and an unlisted code ends in
            // FrameUnknown. Unlike the JSON path, line beacon is code 14 here and there is no OTA
            // code.
            if (dataString.substring(2,4).equals("08")) {
                return FrameType.FrameDeviceInfo;
            }
            if (dataString.substring(2,4).equals("01")) {
                return FrameType.FrameHTSensor;
            }
            if (dataString.substring(2,4).equals("03")) {
                return FrameType.FrameAccSensor;
            }
            if (dataString.substring(2,4).equals("05")) {
                return FrameType.FrameLightSensor;
            }
            if (dataString.substring(2,4).equals("10")) {
                return FrameType.FrameForceSensor;
            }
            if (dataString.substring(2,4).equals("11")) {
                return FrameType.FramePIRSensor;
            }
            if (dataString.substring(2,4).equals("12")) {
                return FrameType.FrameTVOCSensor;
            }
            if (dataString.substring(2,4).equals("13")) {
                return FrameType.FrameTempSensor;
            }
            if (dataString.substring(2,4).equals("14")) {
                return FrameType.FrameLineBeacon;
            }
        }

        return FrameType.FrameUnknown;

    }

    public static FrameType frameTypeFromJson(byte[] data) {

        // If the JSON cannot be parsed, the result is FrameUnknown; otherwise the checks run in a
        // fixed order and the first match decides.
        JSONObject json = BleUtils.parseAdvertisementJson(data);

        if (json == null){
            return FrameType.FrameUnknown;
        }


        //serviceData None null
        String serviceData = json.optString("serviceData");

        Log.e("serviceData", serviceData);

        //manufacturerData None null
        String manufactData = json.optString("manufacturerData");


        // The config frame is recognised only with empty service data and exactly two serviceUUIDs
        // entries, AAFE first and the long string second; swapping the order fails the match.
        if (serviceData == null || serviceData.equals("")){

            JSONArray jsonarr = json.optJSONArray("serviceUUIDs");

            if (jsonarr != null){
                if (jsonarr.length() == 2){
                    String uuid1 = jsonarr.optString(0);
                    String uuid2 = jsonarr.optString(1);
                    if (uuid1.equals("AAFE")){
                        if (uuid2.equals("9ECADC240EE5A9E093F304820100287F")){
                            return FrameType.FrameConfig;
                        }
                    }
                }
            }
        }

        if (serviceData != null){
            // The length above 8 keeps substring(6,8) in range. Characters 0 to 4 hold the prefix,
            // and 4 to 8 hold the frame and sub-type codes; for example, AAFE2000… gives TLM.
            if (serviceData.length() > 8){
                if (serviceData.startsWith("AAFE")){
                    if ("00".equals(serviceData.substring(4,6))){
                        return FrameType.FrameUID;
                    }
                    if ("10".equals(serviceData.substring(4,6))){
                        return FrameType.FrameURL;
                    }
                    if ("20".equals(serviceData.substring(4,6))){
                        if ("00".equals(serviceData.substring(6,8))){
                            return FrameType.FrameTLM;
                        }
                    }
                }

                if (serviceData.startsWith("E1FF")) {
                    // E1FF data must carry A1 at 4 to 6, and the code at 6 to 8 then picks the
                    // type; for example, E1FFA105… gives FrameLightSensor.
                    if ("A1".equals(serviceData.substring(4,6))) {

                        if ("01".equals(serviceData.substring(6,8))) { // 温湿度
                            return FrameType.FrameHTSensor;
                        }

                        if ("03".equals(serviceData.substring(6,8))) {
                            return FrameType.FrameAccSensor;
                        }

                        if ("05".equals(serviceData.substring(6,8))) {
                            return FrameType.FrameLightSensor;
                        }

                        if ("07".equals(serviceData.substring(6,8))) {
                            return FrameType.FrameOTA;
                        }

                        if ("08".equals(serviceData.substring(6,8))) {
                            return FrameType.FrameDeviceInfo;
                        }

                        if ("10".equals(serviceData.substring(6,8))) {
                            return FrameType.FrameForceSensor;
                        }

                        if ("11".equals(serviceData.substring(6,8))) {
                            return FrameType.FramePIRSensor;
                        }

                        if ("12".equals(serviceData.substring(6,8))) {
                            return FrameType.FrameTVOCSensor;
                        }

                        if ("13".equals(serviceData.substring(6,8))) {
                            return FrameType.FrameTempSensor;
                        }
                    }
                }

                if (serviceData.startsWith("6FFE")) {
                    return FrameType.FrameLineBeacon;
                }
            }
        }

        // Also reached when service data matched no prefix. Any F1FF entry, combined with service
        // data of exactly 44 characters, gives iBeacon.
        JSONArray array = json.optJSONArray("serviceUUIDs");
        if (array == null) {
            return FrameType.FrameUnknown;
        }
        for (int j = 0; j < array.length(); j++) {
            String uuid = array.optString(j);
            if ("F1FF".equals(uuid)){
                if (serviceData != null){
                    if (serviceData.length() == 44){
                        return FrameType.FrameiBeacon;
                    }
                }
            }
        }
        return FrameType.FrameUnknown;
    }

    /**
     * 创建配置的setup帧
     */
    public static byte[][] createSetupFrames() {
        // The two frames differ only in byte 3 (1 versus 3). A single 12-byte random draw is
        // copied into both at offset 4, and 4 + 12 fills each 16-byte frame.
        byte[] data1 = new byte[16];
        data1[0] = 0;
        data1[1] = 2;
        data1[2] = 41;
        data1[3] = 1;
        byte[] random = BleUtils.randomBytes(12); // setup 后面的内容是随机生成的
        BleUtils.copyBytes(data1, 4, random.length, random);

        byte[] data2 = new byte[16];
        data2[0] = 0;
        data2[1] = 2;
        data2[2] = 41;
        data2[3] = 3;
        BleUtils.copyBytes(data2, 4, random.length, random);
        return new byte[][]{data1, data2};
    }
}
