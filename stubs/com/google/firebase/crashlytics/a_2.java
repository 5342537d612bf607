/* Made-up name under which AppStartup reaches the Crashlytics stand-in: a_2.a() is FirebaseCrashlytics.getInstance(). */
package com.google.firebase.crashlytics;

public final class a_2 {
    private a_2() {
    }

    public static FirebaseCrashlytics a() {
        return FirebaseCrashlytics.getInstance();
    }
}
