// Stand-in: the ESL tag SDK's log helper (made-up name util.CalendarCallback; the tag SDK is not served): debug
// lines to logcat.
package util;

import android.util.Log;

public final class CalendarCallback {
    private static final String TAG = "TagSdk";

    private CalendarCallback() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
