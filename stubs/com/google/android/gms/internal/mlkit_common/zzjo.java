// Stand-in: zzjo, ML Kit common's internal logger registry (com.google.mlkit:common, Google's Maven only): zza(name)
// gives the one logger of the ML Kit library of that name.
package com.google.android.gms.internal.mlkit_common;

import java.util.HashMap;
import java.util.Map;

public final class zzjo {
    private static final Map<String, zzjb> loggers = new HashMap<>();

    private zzjo() {}

    public static synchronized zzjb zza(String libraryName) {
        zzjb logger = loggers.get(libraryName);
        if (logger == null) {
            logger = new zzjb(libraryName);
            loggers.put(libraryName, logger);
        }
        return logger;
    }
}
