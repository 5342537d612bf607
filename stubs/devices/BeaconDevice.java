// Stand-in: the vendor beacon SDK's scanned beacon (made-up name devices.BeaconDevice; the com.melrelix beaconplus
// SDK is not served). ItemListCallback hands a list of them on; no member is called.
package devices;

public class BeaconDevice {
}
