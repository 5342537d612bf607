/*
 * Assigns a Context and a WLFieldApi to an EventCalendarFetcher's context and repos fields; either
 * setter can run first.
 */
package app.data;

import android.content.Context;

import app.data.source2.WLFieldApi;

public final class ProviderInjector {
    public static void setContext(EventCalendarFetcher api, Context context) {
        api.context = context;
    }
    public static void setClient(EventCalendarFetcher api, WLFieldApi client) {
        api.repos = client;
    }
}
