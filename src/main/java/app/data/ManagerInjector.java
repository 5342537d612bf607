/*
 * Gives a WLFieldLoader its Context and WLFieldApi by writing the context and repos fields, with
 * no null checks.
 */
package app.data;

import android.content.Context;

import app.data.source2.WLFieldApi;

public final class ManagerInjector {
    public static void setContext(WLFieldLoader api, Context context) {
        api.context = context;
    }
    public static void setClient(WLFieldLoader api, WLFieldApi client) {
        api.repos = client;
    }
}
