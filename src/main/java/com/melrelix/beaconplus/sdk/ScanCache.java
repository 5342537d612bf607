/*
 * Holds a map of BeaconRecord entries keyed by string and an enabled flag that starts false;
 * getDefaultConfig returns null, and the Listener interface declares no methods.
 */
package com.melrelix.beaconplus.sdk;

import java.util.HashMap;
import java.util.Map;

import records.BeaconRecord;
import bluetooth.callback2.BoundedMarker;

public class ScanCache {
    public interface Listener {
    }

    public BoundedMarker getDefaultConfig() {
        return null;
    }
    public Map<String, BeaconRecord> getEntries() {
        return entries;
    }

    private Map<String, BeaconRecord> entries = new HashMap<>();
    private boolean enabled;
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private Listener scanner;

    public ScanCache(Listener scanner) {
        this.scanner = scanner;
        enabled = false;
    }
}
