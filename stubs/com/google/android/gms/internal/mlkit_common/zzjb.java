// Stand-in: zzjb, ML Kit common's internal logger of one ML Kit library (com.google.mlkit:common is published only
// on Google's Maven, not served). The code only holds it (MlKitCommonHelper); zzjo.zza gives it.
package com.google.android.gms.internal.mlkit_common;

public final class zzjb {
    private final String libraryName;

    zzjb(String libraryName) {
        this.libraryName = libraryName;
    }
}
