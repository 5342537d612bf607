/*
 * Stores a ReportApi in the repos field of a GroupRepository.
 */
package app.group;

import app.remote.api.ReportApi;

public final class EventInjector {
    public static void setEvent(GroupRepository instance, ReportApi event) {
        instance.repos = event;
    }
}
