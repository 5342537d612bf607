// Stand-in: the vendor beacon SDK's default GATT service of a connected beacon (made-up name
// bluetooth.callback2.DefaultService; SDK not served). DeviceSession only returns it; no member is called.
package bluetooth.callback2;

public interface DefaultService {
}
