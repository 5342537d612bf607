// Stand-in: the vendor beacon SDK's logged sensor reading (made-up name records.DataRecord; SDK not served): the
// time it was taken (seconds, as the beacon sends it). DeviceSession keeps a list of them.
package records;

public abstract class DataRecord {
    private int timestamp;

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }
}
