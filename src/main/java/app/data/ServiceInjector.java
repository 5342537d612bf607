/*
 * Wires a LectureListFetcher by storing the Context in context and the WLFieldApi client in repos.
 */
package app.data;

import android.content.Context;

import app.data.source2.WLFieldApi;

public final class ServiceInjector {
    public static void setContext(LectureListFetcher api, Context context) {
        api.context = context;
    }
    public static void setClient(LectureListFetcher api, WLFieldApi client) {
        api.repos = client;
    }
}
