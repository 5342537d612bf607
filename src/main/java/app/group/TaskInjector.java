/*
 * Stores a ScheduleApi in the repos field of a ContentsSaver.
 */
package app.group;

import app.remote.api.ScheduleApi;

public final class TaskInjector {
    public static void setTask(ContentsSaver instance, ScheduleApi task) {
        instance.repos = task;
    }
}
