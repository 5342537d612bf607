// Stand-in: the vendor beacon SDK's per-beacon setting record (made-up name records.BeaconRecord; SDK not served):
// whether it is on, which DeviceSession sets.
package records;

public class BeaconRecord {
    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
