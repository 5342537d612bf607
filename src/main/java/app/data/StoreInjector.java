/*
 * Field setters for a PrefectureLoader: setContext writes context, setClient writes the WLFieldApi
 * into the repos field.
 */
package app.data;

import android.content.Context;

import app.data.source2.WLFieldApi;

public final class StoreInjector {
    public static void setContext(PrefectureLoader api, Context context) {
        api.context = context;
    }
    public static void setClient(PrefectureLoader api, WLFieldApi client) {
        api.repos = client;
    }
}
