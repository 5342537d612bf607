/*
 * Static setters that write a Context and a WLFieldApi directly into a SubmitUseCase; setClient
 * stores the client in the field named repos.
 */
package app.data;

import android.content.Context;

import app.data.source2.WLFieldApi;

public final class ClientInjector {
    public static void setContext(SubmitUseCase api, Context context) {
        api.context = context;
    }
    public static void setClient(SubmitUseCase api, WLFieldApi client) {
        api.repos = client;
    }
}
