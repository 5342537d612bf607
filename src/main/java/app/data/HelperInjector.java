/*
 * Direct field writers for an EventEntityLoader: setContext fills context, and setClient puts the
 * WLFieldApi into repos.
 */
package app.data;

import android.content.Context;

import app.data.source2.WLFieldApi;

public final class HelperInjector {
    public static void setContext(EventEntityLoader api, Context context) {
        api.context = context;
    }
    public static void setClient(EventEntityLoader api, WLFieldApi client) {
        api.repos = client;
    }
}
