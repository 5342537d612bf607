/*
 * Sets the Context and the WLFieldApi of an EventFetcher by assigning its context and repos fields
 * directly.
 */
package app.data;

import android.content.Context;

import app.data.source2.WLFieldApi;

public final class ContextHolderInjector {
    public static void setContext(EventFetcher api, Context context) {
        api.context = context;
    }
    public static void setClient(EventFetcher api, WLFieldApi client) {
        api.repos = client;
    }
}
