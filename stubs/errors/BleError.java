// Stand-in: the vendor beacon SDK's error (made-up names errors.BleError and error.BleError; SDK not served): an
// error code and its message, as DeviceSession makes them (62008 "Timeout", 62009 "Failed").
package errors;

public class BleError {
    private final int code;
    private final String message;

    public BleError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + " " + message;
    }
}
